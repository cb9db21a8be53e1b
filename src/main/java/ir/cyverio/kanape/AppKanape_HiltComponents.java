/*
 * Builds the app's dependency-injection graph as a tree of Dagger components. SingletonC is the
 * root, with ServiceC and ActivityRetainedC below it; ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent learns of a child only through a small builder module, which names the child in its
 * subcomponents list and binds the child's Builder to Hilt's generic builder type. Hilt's
 * component managers reach those builders through the entry-point interfaces each parent
 * implements, so a child is always built from an existing parent. The injector interfaces a
 * component implements decide which classes it can inject.
 */
package ir.cyverio.kanape;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_FragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.cyverio.kanape.hilt.NetworkModule;
import ir.cyverio.kanape.ui.auth.LoginActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.LoginViewModel_HiltModules;
import ir.cyverio.kanape.ui.auth.firstpage.AuthFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.forgetPassword.ForgetCodeFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.forgetPassword.ForgetPasswordFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.login.LoginFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.otp.OtpFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.register.RegisterCodeFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.auth.register.RegisterPasswordFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel_HiltModules;
import ir.cyverio.kanape.ui.buyPackage.fragments.BuyPackageDetailFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.buyPackage.fragments.BuyPackageFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.cast.CastActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.cast.CastViewModel_HiltModules;
import ir.cyverio.kanape.ui.comment.CommentFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.comment.CommentViewModel_HiltModules;
import ir.cyverio.kanape.ui.download.DownloadActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.download.OfflineExoPlayerActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.exoplayer.PlayerViewModel_HiltModules;
import ir.cyverio.kanape.ui.history.BuyHistoryActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.history.HistoryViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.MainActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.bookmark.BookmarkActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.bookmark.WatchHistoryActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.films.MoviesSeriesFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.films.MoviesSeriesViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.GameViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.game.GamesFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.PlayGameActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.category.CategoryViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryPageFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.home.HomeFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.home.HomeViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.home.MainViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.podcast.PodcastFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.popUp.MovieSeriesPopViewModel_HiltModules;
import ir.cyverio.kanape.ui.main.search.SearchFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.main.search.SearchViewModel_HiltModules;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel_HiltModules;
import ir.cyverio.kanape.ui.notifications.NotificationActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.notifications.NotificationViewModel_HiltModules;
import ir.cyverio.kanape.ui.profile.EditProfileActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.profile.EditProfileViewModel_HiltModules;
import ir.cyverio.kanape.ui.profile.ProfileActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.profile.ProfileViewModel_HiltModules;
import ir.cyverio.kanape.ui.seriesDetails.EpisodesActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailsViewModel_HiltModules;
import ir.cyverio.kanape.ui.setting.SettingActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.setting.fragments.ActiveDevicesFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.setting.fragments.NewPasswordFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.setting.fragments.SettingMainFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.setting.fragments.SettingViewModel_HiltModules;
import ir.cyverio.kanape.ui.setting.fragments.SubtitleStyleFragment_GeneratedInjector;
import ir.cyverio.kanape.ui.splash.SplashActivity_GeneratedInjector;
import ir.cyverio.kanape.ui.splash.SplashViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Only a holder: the private constructor blocks instances, and every component and module lives in
 * it as a nested type.
 */
public final class AppKanape_HiltComponents {
  private AppKanape_HiltComponents() {
  }

  /**
   * Installing this module in FragmentC makes ViewWithFragmentC a child of FragmentC; the
   * subcomponents attribute alone attaches it, with no provider methods.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps Hilt's generic ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, so a
     * request for the generic type yields a builder for this component; FragmentC exposes it
     * through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A leaf: it installs no modules and has no child builders, so it sees only bindings inherited
   * from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares nothing itself; its builder methods come from ViewWithFragmentComponentBuilder, and
     * the annotation lets Dagger implement it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which makes each FragmentC a child of the activity component, so
   * fragment bindings can use anything bound at activity level or above.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager, which reaches ActivityC through
     * FragmentComponentBuilderEntryPoint, receive FragmentC's builder when it asks for
     * FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Takes on the inject method of each fragment injector interface it implements, so every
   * fragment this component injects must have its injector interface in this list. Its modules add
   * the ViewWithFragmentC child and the androidx.hilt fragment factory module, and the
   * ViewWithFragmentComponentBuilderEntryPoint interface exposes that child's builder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      HiltWrapper_DefaultViewModelFactories_FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, AuthFragment_GeneratedInjector, ForgetCodeFragment_GeneratedInjector,
      ForgetPasswordFragment_GeneratedInjector, LoginFragment_GeneratedInjector, OtpFragment_GeneratedInjector,
      RegisterCodeFragment_GeneratedInjector, RegisterPasswordFragment_GeneratedInjector, BuyPackageDetailFragment_GeneratedInjector,
      BuyPackageFragment_GeneratedInjector, CommentFragment_GeneratedInjector, MoviesSeriesFragment_GeneratedInjector,
      GamesFragment_GeneratedInjector, CategoryGameItemFragment_GeneratedInjector, CategoryItemFragment_GeneratedInjector,
      CategoryPageFragment_GeneratedInjector, HomeFragment_GeneratedInjector, PodcastFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector, ActiveDevicesFragment_GeneratedInjector, NewPasswordFragment_GeneratedInjector,
      SettingMainFragment_GeneratedInjector, SubtitleStyleFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, so ViewC is a child of the activity component, not of FragmentC;
   * ViewWithFragmentC fills that role under fragments.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewComponentBuilder to ViewC.Builder, which ActivityC exposes to ViewComponentManager
     * through ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installs no modules, so it sees only bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, so ViewModelC is a sibling of ActivityC and
   * cannot see activity-level or fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelComponentBuilder to ViewModelC.Builder, so a request for the generic builder
     * yields one for ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Holds the BindsModule of each view model, while ActivityRetainedC holds the matching
   * KeyModule. Both lists name the same twenty view models, so adding or removing a view model
   * needs the same change in both places. HiltWrapper_HiltViewModelFactory_ViewModelModule and the
   * ViewModelFactoriesEntryPoint interface give Hilt's view model factory access to what is bound
   * here.
   */
  @Subcomponent(
      modules = {
          BuyPackageViewModel_HiltModules.BindsModule.class,
          CastViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MovieDetailsViewModel_HiltModules.BindsModule.class,
          MovieSeriesPopViewModel_HiltModules.BindsModule.class,
          MoviesSeriesViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SeriesDetailsViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltWrapper_HiltViewModelFactory_ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is built as a child of a retained component
   * and can use its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityComponentBuilder to ActivityC.Builder; ActivityComponentManager reaches it
     * through the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Injects each activity whose injector interface it implements, so an activity missing from that
   * list cannot be injected here. It is also the parent of FragmentC and ViewC, whose builders it
   * exposes through FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint.
   * HiltWrapper_ActivityModule, the default view model factory module and the androidx.hilt
   * ActivityModule supply its activity-level bindings.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      HiltWrapper_DefaultViewModelFactories_ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      LoginActivity_GeneratedInjector, BuyPackageActivity_GeneratedInjector,
      CastActivity_GeneratedInjector, DownloadActivity_GeneratedInjector,
      OfflineExoPlayerActivity_GeneratedInjector, PlayerActivity_GeneratedInjector,
      BuyHistoryActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      BookmarkActivity_GeneratedInjector, WatchHistoryActivity_GeneratedInjector,
      GameDetailActivity_GeneratedInjector, PlayGameActivity_GeneratedInjector,
      CategoryGameItemActivity_GeneratedInjector, CategoryItemActivity_GeneratedInjector,
      MovieDetailActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector, ProfileActivity_GeneratedInjector,
      EpisodesActivity_GeneratedInjector, SeriesDetailActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector, SplashActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, so the retained component and everything below it can use the root's
   * bindings, including those of NetworkModule.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedComponentBuilder to ActivityRetainedC.Builder; SingletonC exposes it
     * through the ActivityRetainedComponentBuilderEntryPoint wrapper it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Sits between SingletonC and ActivityC and parents both ActivityC and ViewModelC, which is why
   * the view model KeyModules and the ViewModelC builder module live here. The lifecycle module
   * and the ActivityRetainedLifecycleEntryPoint interface let Hilt's retained-component manager
   * reach this component's lifecycle binding.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BuyPackageViewModel_HiltModules.KeyModule.class,
          CastViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MovieDetailsViewModel_HiltModules.KeyModule.class,
          MovieSeriesPopViewModel_HiltModules.KeyModule.class,
          MoviesSeriesViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SeriesDetailsViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, so ServiceC is a direct child of the root and never sees retained,
   * activity or view model bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceComponentBuilder to ServiceC.Builder; ServiceComponentManager gets it through
     * the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installs no modules and implements no injector interfaces of its own, so it adds nothing
   * beyond what SingletonC provides.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
      AppKanape_GeneratedInjector {
  }
}
