/*
 * Builds and holds the app's dependency graph. At the core are a network stack (logging
 * interceptor, HTTP client, Gson converter, Retrofit, AppService), one repository per feature, and
 * a ViewPump config, each made lazily on first request and then cached for the component's life.
 * Nested builder and implementation pairs form narrower scopes: the singleton hands out
 * activity-retained and service components, retained components hand out activity components, and
 * activity components hand out fragment and view components. View models are reached through a
 * class-name-to-provider map whose SwitchingProvider turns an integer id into a factory call that
 * pulls repositories from the singleton fields. The only required input is an
 * ApplicationContextModule given to Builder before build(); it supplies the Application used for
 * the context and the view-model factories.
 */
package ir.cyverio.kanape;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.github.inflationx.viewpump.ViewPump;

import ir.cyverio.kanape.api.AppService;
import ir.cyverio.kanape.hilt.NetworkModule;
import ir.cyverio.kanape.hilt.NetworkModule_GetRetrofitFactory;
import ir.cyverio.kanape.hilt.NetworkModule_GsonConverterFactoryFactory;
import ir.cyverio.kanape.hilt.NetworkModule_GsonFactory;
import ir.cyverio.kanape.hilt.NetworkModule_HttpLoggingInterceptorFactory;
import ir.cyverio.kanape.hilt.NetworkModule_OkHttpClientFactory;
import ir.cyverio.kanape.hilt.NetworkModule_ProvideAppServiceFactory;
import ir.cyverio.kanape.hilt.NetworkModule_ProvideCalligraphyDefaultConfigFactory;
import ir.cyverio.kanape.hilt.NetworkModule_ProvideContextFactory;
import ir.cyverio.kanape.repository.BuyPackageRepository;
import ir.cyverio.kanape.repository.CastRepository;
import ir.cyverio.kanape.repository.CategoryRepository;
import ir.cyverio.kanape.repository.CommentRepository;
import ir.cyverio.kanape.repository.EditProfiletRepository;
import ir.cyverio.kanape.repository.HistoryRepository;
import ir.cyverio.kanape.repository.LoginRepository;
import ir.cyverio.kanape.repository.MainRepository;
import ir.cyverio.kanape.repository.MovieDetailRepository;
import ir.cyverio.kanape.repository.MovieSeriesPopRepository;
import ir.cyverio.kanape.repository.NotificationRepository;
import ir.cyverio.kanape.repository.PlayerRepository;
import ir.cyverio.kanape.repository.ProfiletRepository;
import ir.cyverio.kanape.repository.SearchRepository;
import ir.cyverio.kanape.repository.SeriesDetailsRepository;
import ir.cyverio.kanape.repository.SettingRepository;
import ir.cyverio.kanape.repository.SplashRepository;
import ir.cyverio.kanape.repository.SportsRepository;
import ir.cyverio.kanape.ui.auth.LoginActivity;
import ir.cyverio.kanape.ui.auth.LoginViewModel;
import ir.cyverio.kanape.ui.auth.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.auth.firstpage.AuthFragment;
import ir.cyverio.kanape.ui.auth.forgetPassword.ForgetCodeFragment;
import ir.cyverio.kanape.ui.auth.forgetPassword.ForgetPasswordFragment;
import ir.cyverio.kanape.ui.auth.login.LoginFragment;
import ir.cyverio.kanape.ui.auth.otp.OtpFragment;
import ir.cyverio.kanape.ui.auth.register.RegisterCodeFragment;
import ir.cyverio.kanape.ui.auth.register.RegisterPasswordFragment;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageActivity;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel;
import ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.buyPackage.fragments.BuyPackageDetailFragment;
import ir.cyverio.kanape.ui.buyPackage.fragments.BuyPackageFragment;
import ir.cyverio.kanape.ui.cast.CastActivity;
import ir.cyverio.kanape.ui.cast.CastViewModel;
import ir.cyverio.kanape.ui.cast.CastViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.comment.CommentFragment;
import ir.cyverio.kanape.ui.comment.CommentViewModel;
import ir.cyverio.kanape.ui.comment.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.download.DownloadActivity;
import ir.cyverio.kanape.ui.download.OfflineExoPlayerActivity;
import ir.cyverio.kanape.ui.exoplayer.PlayerActivity;
import ir.cyverio.kanape.ui.exoplayer.PlayerViewModel;
import ir.cyverio.kanape.ui.exoplayer.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.history.BuyHistoryActivity;
import ir.cyverio.kanape.ui.history.HistoryViewModel;
import ir.cyverio.kanape.ui.history.HistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.MainActivity;
import ir.cyverio.kanape.ui.main.bookmark.BookmarkActivity;
import ir.cyverio.kanape.ui.main.bookmark.WatchHistoryActivity;
import ir.cyverio.kanape.ui.main.films.MoviesSeriesFragment;
import ir.cyverio.kanape.ui.main.films.MoviesSeriesViewModel;
import ir.cyverio.kanape.ui.main.films.MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.game.GameDetailActivity;
import ir.cyverio.kanape.ui.main.game.GameDetailRepository;
import ir.cyverio.kanape.ui.main.game.GameViewModel;
import ir.cyverio.kanape.ui.main.game.GameViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.game.GamesFragment;
import ir.cyverio.kanape.ui.main.game.PlayGameActivity;
import ir.cyverio.kanape.ui.main.game.category.CategoryViewModel;
import ir.cyverio.kanape.ui.main.game.category.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemActivity;
import ir.cyverio.kanape.ui.main.game.categoryGame.CategoryGameItemFragment;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemActivity;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryItemFragment;
import ir.cyverio.kanape.ui.main.game.categoryItems.CategoryPageFragment;
import ir.cyverio.kanape.ui.main.home.HomeFragment;
import ir.cyverio.kanape.ui.main.home.HomeViewModel;
import ir.cyverio.kanape.ui.main.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.home.MainViewModel;
import ir.cyverio.kanape.ui.main.home.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.podcast.PodcastFragment;
import ir.cyverio.kanape.ui.main.popUp.MovieSeriesPopViewModel;
import ir.cyverio.kanape.ui.main.popUp.MovieSeriesPopViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.main.search.SearchFragment;
import ir.cyverio.kanape.ui.main.search.SearchViewModel;
import ir.cyverio.kanape.ui.main.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailActivity;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel;
import ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.notifications.NotificationActivity;
import ir.cyverio.kanape.ui.notifications.NotificationViewModel;
import ir.cyverio.kanape.ui.notifications.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.profile.EditProfileActivity;
import ir.cyverio.kanape.ui.profile.EditProfileViewModel;
import ir.cyverio.kanape.ui.profile.EditProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.profile.ProfileActivity;
import ir.cyverio.kanape.ui.profile.ProfileViewModel;
import ir.cyverio.kanape.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.seriesDetails.EpisodesActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailActivity;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailsViewModel;
import ir.cyverio.kanape.ui.seriesDetails.SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.setting.SettingActivity;
import ir.cyverio.kanape.ui.setting.fragments.ActiveDevicesFragment;
import ir.cyverio.kanape.ui.setting.fragments.NewPasswordFragment;
import ir.cyverio.kanape.ui.setting.fragments.SettingMainFragment;
import ir.cyverio.kanape.ui.setting.fragments.SettingViewModel;
import ir.cyverio.kanape.ui.setting.fragments.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import ir.cyverio.kanape.ui.setting.fragments.SubtitleStyleFragment;
import ir.cyverio.kanape.ui.splash.SplashActivity;
import ir.cyverio.kanape.ui.splash.SplashViewModel;
import ir.cyverio.kanape.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton-scoped component. Its state lives in the volatile fields below, and each one is
 * replaced by the real object once built. Instances come only from Builder, because the
 * constructor is private.
 */
public final class DaggerAppKanape_HiltComponents_SingletonC extends AppKanape_HiltComponents.SingletonC {
  /**
   * Kept for the component's whole life because context(), both provideFactory() methods and both
   * getHiltInternalFactoryFactory() methods ask it for the Application on each call. Only
   * context() caches what it derives from it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Each lazy singleton field holds either its own fresh MemoizedSentinel, meaning not yet built,
   * or the built object, so it is typed Object. Each field has a separate sentinel instance, which
   * is also the lock used while building that binding, so threads building different bindings lock
   * different objects.
   */
  private volatile Object viewPump = new MemoizedSentinel();

  /**
   * Read only by okHttpClient(), as one of its two inputs.
   */
  private volatile Object httpLoggingInterceptor = new MemoizedSentinel();

  /**
   * Context derived from the Application, cached so okHttpClient() always gets the same one.
   */
  private volatile Object context = new MemoizedSentinel();

  /**
   * One shared HTTP client; its only reader is retrofit().
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  /**
   * Input to gsonConverterFactory() only.
   */
  private volatile Object gson = new MemoizedSentinel();

  /**
   * Wraps the cached gson; the second input to retrofit().
   */
  private volatile Object gsonConverterFactory = new MemoizedSentinel();

  /**
   * Single Retrofit instance; appService() is its only reader.
   */
  private volatile Object retrofit = new MemoizedSentinel();

  /**
   * The one AppService behind every repository in this file, including the MainRepository and
   * SplashRepository that are built anew on each request.
   */
  private volatile Object appService = new MemoizedSentinel();

  /**
   * From here down, each repository field wraps the shared AppService and is read by one
   * view-model factory method in ViewModelCImpl. reentrantCheck means at most one instance of each
   * is ever stored per component.
   */
  private volatile Object buyPackageRepository = new MemoizedSentinel();

  private volatile Object castRepository = new MemoizedSentinel();

  private volatile Object categoryRepository = new MemoizedSentinel();

  private volatile Object commentRepository = new MemoizedSentinel();

  private volatile Object editProfiletRepository = new MemoizedSentinel();

  /**
   * Read by gameViewModel().
   */
  private volatile Object gameDetailRepository = new MemoizedSentinel();

  private volatile Object historyRepository = new MemoizedSentinel();

  private volatile Object loginRepository = new MemoizedSentinel();

  private volatile Object movieDetailRepository = new MemoizedSentinel();

  private volatile Object movieSeriesPopRepository = new MemoizedSentinel();

  /**
   * Read by moviesSeriesViewModel(), not by a view model named after sports.
   */
  private volatile Object sportsRepository = new MemoizedSentinel();

  private volatile Object notificationRepository = new MemoizedSentinel();

  private volatile Object playerRepository = new MemoizedSentinel();

  private volatile Object profiletRepository = new MemoizedSentinel();

  private volatile Object searchRepository = new MemoizedSentinel();

  private volatile Object seriesDetailsRepository = new MemoizedSentinel();

  private volatile Object settingRepository = new MemoizedSentinel();

  /**
   * Only stores the module. Nothing else is built here, so the object graph is assembled piece by
   * piece as bindings are first asked for.
   */
  private DaggerAppKanape_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  /**
   * The only way to get an instance. The caller must set applicationContextModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lazy singleton by double-checked locking. The first unsynchronized read returns at once after
   * the first build. Otherwise the thread locks on the sentinel it saw, rereads the field in case
   * another thread finished first, and only then calls the provider. The volatile field makes the
   * stored object visible to other threads once written.
   */
  private ViewPump viewPump() {
    Object local = viewPump;
    if (local instanceof MemoizedSentinel) {
      // Locking the sentinel object rather than this component keeps unrelated bindings from
      // contending for one monitor.
      synchronized (local) {
        local = viewPump;
        if (local instanceof MemoizedSentinel) {
            // A static provider call, so no NetworkModule instance is needed to build this.
            local = NetworkModule_ProvideCalligraphyDefaultConfigFactory.provideCalligraphyDefaultConfig();
          // reentrantCheck returns the new object for storing, but throws IllegalStateException if
          // the field already holds a different built object. That would happen only if building
          // this binding had recursively built it again.
          viewPump = DoubleCheck.reentrantCheck(viewPump, local);
        }
      }
    }
    // Past the block, local is a built object from one of the two paths and never the sentinel, so
    // this cast matches what was stored.
    return (ViewPump) local;
  }

  /**
   * Same locking pattern as viewPump(). The interceptor is created with no inputs and feeds only
   * the HTTP client.
   */
  private HttpLoggingInterceptor httpLoggingInterceptor() {
    Object local = httpLoggingInterceptor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = httpLoggingInterceptor;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_HttpLoggingInterceptorFactory.httpLoggingInterceptor();
          httpLoggingInterceptor = DoubleCheck.reentrantCheck(httpLoggingInterceptor, local);
        }
      }
    }
    return (HttpLoggingInterceptor) local;
  }

  /**
   * Takes the Application from applicationContextModule and passes it through NetworkModule's
   * context provider. The result is stored, so later calls skip both provider calls.
   */
  private Context context() {
    Object local = context;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = context;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          context = DoubleCheck.reentrantCheck(context, local);
        }
      }
    }
    return (Context) local;
  }

  /**
   * On first call this resolves httpLoggingInterceptor() and context() while holding its own
   * sentinel lock. Locks are therefore taken in dependency order: client, then interceptor, then
   * context. The same order holds on every path that reaches them.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_OkHttpClientFactory.okHttpClient(httpLoggingInterceptor(), context());
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Gson has no inputs here and is shared only through the converter factory.
   */
  private Gson gson() {
    Object local = gson;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gson;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_GsonFactory.gson();
          gson = DoubleCheck.reentrantCheck(gson, local);
        }
      }
    }
    return (Gson) local;
  }

  /**
   * Building the converter first builds gson() if its field still holds the sentinel.
   */
  private GsonConverterFactory gsonConverterFactory() {
    Object local = gsonConverterFactory;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gsonConverterFactory;
        if (local instanceof MemoizedSentinel) {
            // gson() is called inside this binding's lock, so a first call nests the gson lock
            // under the converter's.
            local = NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory(gson());
          gsonConverterFactory = DoubleCheck.reentrantCheck(gsonConverterFactory, local);
        }
      }
    }
    return (GsonConverterFactory) local;
  }

  /**
   * Needs both the HTTP client and the converter, so a first call can trigger up to five other
   * builds beneath it.
   */
  private Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_GetRetrofitFactory.getRetrofit(okHttpClient(), gsonConverterFactory());
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }

  /**
   * Root of every repository. On a fresh component, the first call finds a sentinel and calls
   * retrofit(), which builds okHttpClient() (and with it the interceptor and context) and
   * gsonConverterFactory() (and with it gson). So six fields are filled before appService itself,
   * seven in all. A second call takes the fast path and builds nothing.
   */
  private AppService appService() {
    Object local = appService;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appService;
        if (local instanceof MemoizedSentinel) {
            local = NetworkModule_ProvideAppServiceFactory.provideAppService(retrofit());
          appService = DoubleCheck.reentrantCheck(appService, local);
        }
      }
    }
    return (AppService) local;
  }

  /**
   * Read by buyPackageViewModel(). Once appService is cached, the first call here constructs only
   * this one object.
   */
  private BuyPackageRepository buyPackageRepository() {
    Object local = buyPackageRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = buyPackageRepository;
        if (local instanceof MemoizedSentinel) {
          local = new BuyPackageRepository(appService());
          buyPackageRepository = DoubleCheck.reentrantCheck(buyPackageRepository, local);
        }
      }
    }
    return (BuyPackageRepository) local;
  }

  /**
   * Read by castViewModel(), shares the same AppService as every other repository.
   */
  private CastRepository castRepository() {
    Object local = castRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = castRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CastRepository(appService());
          castRepository = DoubleCheck.reentrantCheck(castRepository, local);
        }
      }
    }
    return (CastRepository) local;
  }

  /**
   * Backs categoryViewModel().
   */
  private CategoryRepository categoryRepository() {
    Object local = categoryRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = categoryRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CategoryRepository(appService());
          categoryRepository = DoubleCheck.reentrantCheck(categoryRepository, local);
        }
      }
    }
    return (CategoryRepository) local;
  }

  /**
   * Backs commentViewModel().
   */
  private CommentRepository commentRepository() {
    Object local = commentRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = commentRepository;
        if (local instanceof MemoizedSentinel) {
          local = new CommentRepository(appService());
          commentRepository = DoubleCheck.reentrantCheck(commentRepository, local);
        }
      }
    }
    return (CommentRepository) local;
  }

  /**
   * Backs editProfileViewModel().
   */
  private EditProfiletRepository editProfiletRepository() {
    Object local = editProfiletRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = editProfiletRepository;
        if (local instanceof MemoizedSentinel) {
          local = new EditProfiletRepository(appService());
          editProfiletRepository = DoubleCheck.reentrantCheck(editProfiletRepository, local);
        }
      }
    }
    return (EditProfiletRepository) local;
  }

  /**
   * Backs gameViewModel().
   */
  private GameDetailRepository gameDetailRepository() {
    Object local = gameDetailRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = gameDetailRepository;
        if (local instanceof MemoizedSentinel) {
          local = new GameDetailRepository(appService());
          gameDetailRepository = DoubleCheck.reentrantCheck(gameDetailRepository, local);
        }
      }
    }
    return (GameDetailRepository) local;
  }

  /**
   * Backs historyViewModel().
   */
  private HistoryRepository historyRepository() {
    Object local = historyRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = historyRepository;
        if (local instanceof MemoizedSentinel) {
          local = new HistoryRepository(appService());
          historyRepository = DoubleCheck.reentrantCheck(historyRepository, local);
        }
      }
    }
    return (HistoryRepository) local;
  }

  /**
   * Backs loginViewModel().
   */
  private LoginRepository loginRepository() {
    Object local = loginRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loginRepository;
        if (local instanceof MemoizedSentinel) {
          local = new LoginRepository(appService());
          loginRepository = DoubleCheck.reentrantCheck(loginRepository, local);
        }
      }
    }
    return (LoginRepository) local;
  }

  /**
   * Backs movieDetailsViewModel().
   */
  private MovieDetailRepository movieDetailRepository() {
    Object local = movieDetailRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = movieDetailRepository;
        if (local instanceof MemoizedSentinel) {
          local = new MovieDetailRepository(appService());
          movieDetailRepository = DoubleCheck.reentrantCheck(movieDetailRepository, local);
        }
      }
    }
    return (MovieDetailRepository) local;
  }

  /**
   * Backs movieSeriesPopViewModel().
   */
  private MovieSeriesPopRepository movieSeriesPopRepository() {
    Object local = movieSeriesPopRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = movieSeriesPopRepository;
        if (local instanceof MemoizedSentinel) {
          local = new MovieSeriesPopRepository(appService());
          movieSeriesPopRepository = DoubleCheck.reentrantCheck(movieSeriesPopRepository, local);
        }
      }
    }
    return (MovieSeriesPopRepository) local;
  }

  /**
   * Backs moviesSeriesViewModel().
   */
  private SportsRepository sportsRepository() {
    Object local = sportsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sportsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SportsRepository(appService());
          sportsRepository = DoubleCheck.reentrantCheck(sportsRepository, local);
        }
      }
    }
    return (SportsRepository) local;
  }

  /**
   * Backs notificationViewModel().
   */
  private NotificationRepository notificationRepository() {
    Object local = notificationRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notificationRepository;
        if (local instanceof MemoizedSentinel) {
          local = new NotificationRepository(appService());
          notificationRepository = DoubleCheck.reentrantCheck(notificationRepository, local);
        }
      }
    }
    return (NotificationRepository) local;
  }

  /**
   * Backs playerViewModel().
   */
  private PlayerRepository playerRepository() {
    Object local = playerRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = playerRepository;
        if (local instanceof MemoizedSentinel) {
          local = new PlayerRepository(appService());
          playerRepository = DoubleCheck.reentrantCheck(playerRepository, local);
        }
      }
    }
    return (PlayerRepository) local;
  }

  /**
   * Backs profileViewModel().
   */
  private ProfiletRepository profiletRepository() {
    Object local = profiletRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = profiletRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ProfiletRepository(appService());
          profiletRepository = DoubleCheck.reentrantCheck(profiletRepository, local);
        }
      }
    }
    return (ProfiletRepository) local;
  }

  /**
   * Backs searchViewModel().
   */
  private SearchRepository searchRepository() {
    Object local = searchRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = searchRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SearchRepository(appService());
          searchRepository = DoubleCheck.reentrantCheck(searchRepository, local);
        }
      }
    }
    return (SearchRepository) local;
  }

  /**
   * Backs seriesDetailsViewModel().
   */
  private SeriesDetailsRepository seriesDetailsRepository() {
    Object local = seriesDetailsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = seriesDetailsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SeriesDetailsRepository(appService());
          seriesDetailsRepository = DoubleCheck.reentrantCheck(seriesDetailsRepository, local);
        }
      }
    }
    return (SeriesDetailsRepository) local;
  }

  /**
   * Backs settingViewModel(). It is the last memoized repository; the two repositories made in
   * ViewModelCImpl are not cached.
   */
  private SettingRepository settingRepository() {
    Object local = settingRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = settingRepository;
        if (local instanceof MemoizedSentinel) {
          local = new SettingRepository(appService());
          settingRepository = DoubleCheck.reentrantCheck(settingRepository, local);
        }
      }
    }
    return (SettingRepository) local;
  }

  /**
   * Returns a new builder on each call. Each build() yields a separate ActivityRetainedCImpl with
   * its own lifecycle field, while all of them share this component's singletons.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Returns a new builder; the caller must pass a non-null Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Public entry point that only forwards to the private injector, which also returns the
   * instance.
   */
  @Override
  public void injectAppKanape(AppKanape appKanape) {
    injectAppKanape2(appKanape);
  }

  /**
   * Sets the app's calligraphy config from viewPump(), so the first injection is what builds that
   * singleton. Returns the instance it was given unchanged.
   */
  private AppKanape injectAppKanape2(AppKanape instance) {
    AppKanape_MembersInjector.injectMCalligraphyConfig(instance, viewPump());
    return instance;
  }

  /**
   * Needs no inputs; build() always succeeds and returns a new retained component.
   */
  private final class ActivityRetainedCBuilder implements AppKanape_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public AppKanape_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * A null service is rejected with NullPointerException when set. A never-set service is rejected
   * when build() calls checkBuilderRequirement.
   */
  private final class ServiceCBuilder implements AppKanape_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppKanape_HiltComponents.ServiceC build() {
      // Guards the case where service(...) was never called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service is passed in but ServiceCImpl does not keep it.
      return new ServiceCImpl(service);
    }
  }

  /**
   * Retained-scope component. It owns one lazily built ActivityRetainedLifecycle and is the outer
   * instance for both ActivityCImpl and ViewModelCImpl, so every view-model component is tied to
   * one of these.
   */
  private final class ActivityRetainedCImpl extends AppKanape_HiltComponents.ActivityRetainedC {
    /**
     * Starts as a sentinel and becomes the lifecycle object on first request, one per retained
     * component.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Casts because lifecycle() returns Object; the field only ever holds that factory's result
     * once built.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked locking as the singleton fields, but scoped to this retained component.
     * Two different retained components each build their own lifecycle.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Collects the Activity that ActivityCImpl needs. A null activity fails here, a missing one
     * fails in build().
     */
    private final class ActivityCBuilder implements AppKanape_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppKanape_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity component. The stored activity is used only to build the activity-level default
     * ViewModelProvider.Factory.
     */
    private final class ActivityCImpl extends AppKanape_HiltComponents.ActivityC {
      private final Activity activity;

      private ActivityCImpl(Activity activity) {
        this.activity = activity;
      }

      /**
       * Fragment components are created from this activity component, so they can reach its
       * activity-level factory set.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * The view component built here receives only a View and keeps nothing.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * This and every other activity inject method below has an empty body: no field of the
       * activity is set from this graph, and calling them has no effect.
       */
      @Override
      public void injectBookmarkActivity(BookmarkActivity bookmarkActivity) {
      }

      @Override
      public void injectBuyHistoryActivity(BuyHistoryActivity buyHistoryActivity) {
      }

      @Override
      public void injectBuyPackageActivity(BuyPackageActivity buyPackageActivity) {
      }

      @Override
      public void injectCastActivity(CastActivity castActivity) {
      }

      @Override
      public void injectCategoryGameItemActivity(CategoryGameItemActivity categoryGameItemActivity) {
      }

      @Override
      public void injectCategoryItemActivity(CategoryItemActivity categoryItemActivity) {
      }

      @Override
      public void injectDownloadActivity(DownloadActivity downloadActivity) {
      }

      @Override
      public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
      }

      @Override
      public void injectEpisodesActivity(EpisodesActivity episodesActivity) {
      }

      @Override
      public void injectGameDetailActivity(GameDetailActivity gameDetailActivity) {
      }

      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }

      @Override
      public void injectMovieDetailActivity(MovieDetailActivity movieDetailActivity) {
      }

      @Override
      public void injectNotificationActivity(NotificationActivity notificationActivity) {
      }

      @Override
      public void injectOfflineExoPlayerActivity(OfflineExoPlayerActivity offlineExoPlayerActivity) {
      }

      @Override
      public void injectPlayGameActivity(PlayGameActivity playGameActivity) {
      }

      @Override
      public void injectPlayerActivity(PlayerActivity playerActivity) {
      }

      @Override
      public void injectProfileActivity(ProfileActivity profileActivity) {
      }

      @Override
      public void injectSeriesDetailActivity(SeriesDetailActivity seriesDetailActivity) {
      }

      @Override
      public void injectSettingActivity(SettingActivity settingActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
      }

      @Override
      public void injectWatchHistoryActivity(WatchHistoryActivity watchHistoryActivity) {
      }

      /**
       * Assembles view-model factory inputs on each call: the Application, the view-model key set,
       * a new ViewModelCBuilder bound to the enclosing retained component, this activity's default
       * factory set, and an empty set where the fragment version passes fragment defaults. Nothing
       * is cached, so each call allocates a new key set, builder and default factory.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppKanape_HiltComponents_SingletonC.this.applicationContextModule), keySetSetOfString(), new ViewModelCBuilder(), defaultActivityViewModelFactorySetOfViewModelProviderFactory(), Collections.emptySet());
      }

      /**
       * Default factory for this activity, built from the activity, the Application and an empty
       * map. A new factory is made on each call.
       */
      private ViewModelProvider.Factory provideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppKanape_HiltComponents_SingletonC.this.applicationContextModule), Collections.emptyMap());
      }

      /**
       * Wraps the single activity default factory in an immutable one-element set.
       */
      private Set<ViewModelProvider.Factory> defaultActivityViewModelFactorySetOfViewModelProviderFactory(
          ) {
        return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
      }

      /**
       * Twenty keys, one per view model in getHiltViewModelMap, so the builder's size of 20
       * matches the add count. Keys here and map entries there come from separate places, so
       * adding a view model needs a key provider here, a map entry and a new SwitchingProvider id.
       */
      private Set<String> keySetSetOfString() {
        return SetBuilder.<String>newSetBuilder(20).add(BuyPackageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CastViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GameViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MovieDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MovieSeriesPopViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoviesSeriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SeriesDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      /**
       * Requires a non-null View before build(); the View is then handed to ViewCImpl.
       */
      private final class ViewCBuilder implements AppKanape_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public AppKanape_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * The View argument is accepted but not stored, so this component holds no state.
       */
      private final class ViewCImpl extends AppKanape_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      /**
       * Same pattern as the activity builder, but for a Fragment. build() throws if fragment(...)
       * was never called.
       */
      private final class FragmentCBuilder implements AppKanape_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AppKanape_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Per-fragment component, nested in an activity component. It keeps the fragment for its own
       * default factory and borrows the activity's key set and default factories.
       */
      private final class FragmentCImpl extends AppKanape_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * View components built here sit under this fragment component.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * As with the activities, this and every fragment inject method below do nothing to the
         * fragment passed in.
         */
        @Override
        public void injectActiveDevicesFragment(ActiveDevicesFragment activeDevicesFragment) {
        }

        @Override
        public void injectAuthFragment(AuthFragment authFragment) {
        }

        @Override
        public void injectBuyPackageDetailFragment(BuyPackageDetailFragment buyPackageDetailFragment) {
        }

        @Override
        public void injectBuyPackageFragment(BuyPackageFragment buyPackageFragment) {
        }

        @Override
        public void injectCategoryGameItemFragment(
            CategoryGameItemFragment categoryGameItemFragment) {
        }

        @Override
        public void injectCategoryItemFragment(CategoryItemFragment categoryItemFragment) {
        }

        @Override
        public void injectCategoryPageFragment(CategoryPageFragment categoryPageFragment) {
        }

        @Override
        public void injectCommentFragment(CommentFragment commentFragment) {
        }

        @Override
        public void injectForgetCodeFragment(ForgetCodeFragment forgetCodeFragment) {
        }

        @Override
        public void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment) {
        }

        @Override
        public void injectGamesFragment(GamesFragment gamesFragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
        }

        @Override
        public void injectMoviesSeriesFragment(MoviesSeriesFragment moviesSeriesFragment) {
        }

        @Override
        public void injectNewPasswordFragment(NewPasswordFragment newPasswordFragment) {
        }

        @Override
        public void injectOtpFragment(OtpFragment otpFragment) {
        }

        @Override
        public void injectPodcastFragment(PodcastFragment podcastFragment) {
        }

        @Override
        public void injectRegisterCodeFragment(RegisterCodeFragment registerCodeFragment) {
        }

        @Override
        public void injectRegisterPasswordFragment(
            RegisterPasswordFragment registerPasswordFragment) {
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
        }

        @Override
        public void injectSettingMainFragment(SettingMainFragment settingMainFragment) {
        }

        @Override
        public void injectSubtitleStyleFragment(SubtitleStyleFragment subtitleStyleFragment) {
        }

        /**
         * Unlike the activity version, this passes both default sets: the enclosing activity's,
         * reached through ActivityCImpl.this, and this fragment's own. The key set is borrowed
         * from the activity component. Every call builds new sets, a new ViewModelCBuilder and new
         * default factories.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppKanape_HiltComponents_SingletonC.this.applicationContextModule), ActivityCImpl.this.keySetSetOfString(), new ViewModelCBuilder(), ActivityCImpl.this.defaultActivityViewModelFactorySetOfViewModelProviderFactory(), defaultFragmentViewModelFactorySetOfViewModelProviderFactory());
        }

        /**
         * Fragment default factory, built from this fragment and the Application with an empty
         * map. It shadows the activity's provideFactory() inside this class.
         */
        private ViewModelProvider.Factory provideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppKanape_HiltComponents_SingletonC.this.applicationContextModule), Collections.emptyMap());
        }

        /**
         * One-element set holding the fragment default factory; it fills the final argument of the
         * fragment's internal factory.
         */
        private Set<ViewModelProvider.Factory> defaultFragmentViewModelFactorySetOfViewModelProviderFactory(
            ) {
          return Collections.<ViewModelProvider.Factory>singleton(provideFactory());
        }

        /**
         * Builds view components that hang off this fragment; the view is required and must be
         * non-null.
         */
        private final class ViewWithFragmentCBuilder implements AppKanape_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public AppKanape_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Takes a View but stores nothing.
         */
        private final class ViewWithFragmentCImpl extends AppKanape_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }
    }

    /**
     * Requires a SavedStateHandle. A null is rejected when set, and an unset handle is rejected by
     * build().
     */
    private final class ViewModelCBuilder implements AppKanape_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public AppKanape_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * One view-model component per build. The provider fields start null and are filled on first
     * use. The SavedStateHandle passed to the constructor is not kept, so no view model built here
     * receives it.
     */
    private final class ViewModelCImpl extends AppKanape_HiltComponents.ViewModelC {
      /**
       * Each provider field below is written once with a SwitchingProvider whose id selects the
       * matching factory method.
       */
      private volatile Provider<BuyPackageViewModel> buyPackageViewModelProvider;

      private volatile Provider<CastViewModel> castViewModelProvider;

      private volatile Provider<CategoryViewModel> categoryViewModelProvider;

      private volatile Provider<CommentViewModel> commentViewModelProvider;

      private volatile Provider<EditProfileViewModel> editProfileViewModelProvider;

      private volatile Provider<GameViewModel> gameViewModelProvider;

      private volatile Provider<HistoryViewModel> historyViewModelProvider;

      private volatile Provider<HomeViewModel> homeViewModelProvider;

      private volatile Provider<LoginViewModel> loginViewModelProvider;

      private volatile Provider<MainViewModel> mainViewModelProvider;

      private volatile Provider<MovieDetailsViewModel> movieDetailsViewModelProvider;

      private volatile Provider<MovieSeriesPopViewModel> movieSeriesPopViewModelProvider;

      private volatile Provider<MoviesSeriesViewModel> moviesSeriesViewModelProvider;

      private volatile Provider<NotificationViewModel> notificationViewModelProvider;

      private volatile Provider<PlayerViewModel> playerViewModelProvider;

      private volatile Provider<ProfileViewModel> profileViewModelProvider;

      private volatile Provider<SearchViewModel> searchViewModelProvider;

      private volatile Provider<SeriesDetailsViewModel> seriesDetailsViewModelProvider;

      private volatile Provider<SettingViewModel> settingViewModelProvider;

      private volatile Provider<SplashViewModel> splashViewModelProvider;

      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {

      }

      /**
       * Maps each view model's fully qualified class name to its provider. The raw Provider casts
       * let a Provider of a specific view model fill a Provider<ViewModel> slot. Calling this
       * fills all twenty provider fields but creates no view model; one is made only when a
       * provider's get() runs. A new map is built on every call.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(20).put("ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel", ((Provider) buyPackageViewModelProvider())).put("ir.cyverio.kanape.ui.cast.CastViewModel", ((Provider) castViewModelProvider())).put("ir.cyverio.kanape.ui.main.game.category.CategoryViewModel", ((Provider) categoryViewModelProvider())).put("ir.cyverio.kanape.ui.comment.CommentViewModel", ((Provider) commentViewModelProvider())).put("ir.cyverio.kanape.ui.profile.EditProfileViewModel", ((Provider) editProfileViewModelProvider())).put("ir.cyverio.kanape.ui.main.game.GameViewModel", ((Provider) gameViewModelProvider())).put("ir.cyverio.kanape.ui.history.HistoryViewModel", ((Provider) historyViewModelProvider())).put("ir.cyverio.kanape.ui.main.home.HomeViewModel", ((Provider) homeViewModelProvider())).put("ir.cyverio.kanape.ui.auth.LoginViewModel", ((Provider) loginViewModelProvider())).put("ir.cyverio.kanape.ui.main.home.MainViewModel", ((Provider) mainViewModelProvider())).put("ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel", ((Provider) movieDetailsViewModelProvider())).put("ir.cyverio.kanape.ui.main.popUp.MovieSeriesPopViewModel", ((Provider) movieSeriesPopViewModelProvider())).put("ir.cyverio.kanape.ui.main.films.MoviesSeriesViewModel", ((Provider) moviesSeriesViewModelProvider())).put("ir.cyverio.kanape.ui.notifications.NotificationViewModel", ((Provider) notificationViewModelProvider())).put("ir.cyverio.kanape.ui.exoplayer.PlayerViewModel", ((Provider) playerViewModelProvider())).put("ir.cyverio.kanape.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider())).put("ir.cyverio.kanape.ui.main.search.SearchViewModel", ((Provider) searchViewModelProvider())).put("ir.cyverio.kanape.ui.seriesDetails.SeriesDetailsViewModel", ((Provider) seriesDetailsViewModelProvider())).put("ir.cyverio.kanape.ui.setting.fragments.SettingViewModel", ((Provider) settingViewModelProvider())).put("ir.cyverio.kanape.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider())).build();
      }

      /**
       * A new view model on every call; only the repository underneath is shared, taken from the
       * singleton's cached field.
       */
      private BuyPackageViewModel buyPackageViewModel() {
        return new BuyPackageViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.buyPackageRepository());
      }

      /**
       * Lazily creates the provider with id 0, which get() maps back to buyPackageViewModel(). No
       * lock is taken, so two racing threads may each create one, and both dispatch to the same
       * method.
       */
      private Provider<BuyPackageViewModel> buyPackageViewModelProvider() {
        Provider<BuyPackageViewModel> provider = buyPackageViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(0);
          buyPackageViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Takes the singleton's cached CastRepository.
       */
      private CastViewModel castViewModel() {
        return new CastViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.castRepository());
      }

      /**
       * Id 1 must stay equal to the case that calls castViewModel().
       */
      private Provider<CastViewModel> castViewModelProvider() {
        Provider<CastViewModel> provider = castViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(1);
          castViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached CategoryRepository.
       */
      private CategoryViewModel categoryViewModel() {
        return new CategoryViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.categoryRepository());
      }

      /**
       * Id 2 pairs with the categoryViewModel() case.
       */
      private Provider<CategoryViewModel> categoryViewModelProvider() {
        Provider<CategoryViewModel> provider = categoryViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(2);
          categoryViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached CommentRepository.
       */
      private CommentViewModel commentViewModel() {
        return new CommentViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.commentRepository());
      }

      /**
       * Id 3 pairs with the commentViewModel() case.
       */
      private Provider<CommentViewModel> commentViewModelProvider() {
        Provider<CommentViewModel> provider = commentViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(3);
          commentViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Receives the editProfiletRepository singleton, spelled as the field is.
       */
      private EditProfileViewModel editProfileViewModel() {
        return new EditProfileViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.editProfiletRepository());
      }

      /**
       * Id 4 pairs with the editProfileViewModel() case.
       */
      private Provider<EditProfileViewModel> editProfileViewModelProvider() {
        Provider<EditProfileViewModel> provider = editProfileViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(4);
          editProfileViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Receives gameDetailRepository(), the only consumer of that singleton.
       */
      private GameViewModel gameViewModel() {
        return new GameViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.gameDetailRepository());
      }

      /**
       * Id 5 pairs with the gameViewModel() case.
       */
      private Provider<GameViewModel> gameViewModelProvider() {
        Provider<GameViewModel> provider = gameViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(5);
          gameViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached HistoryRepository.
       */
      private HistoryViewModel historyViewModel() {
        return new HistoryViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.historyRepository());
      }

      /**
       * Id 6 pairs with the historyViewModel() case.
       */
      private Provider<HistoryViewModel> historyViewModelProvider() {
        Provider<HistoryViewModel> provider = historyViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(6);
          historyViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Receives a freshly built MainRepository rather than a cached one; see mainRepository().
       */
      private HomeViewModel homeViewModel() {
        return new HomeViewModel(mainRepository());
      }

      /**
       * Id 7 pairs with the homeViewModel() case.
       */
      private Provider<HomeViewModel> homeViewModelProvider() {
        Provider<HomeViewModel> provider = homeViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(7);
          homeViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached LoginRepository.
       */
      private LoginViewModel loginViewModel() {
        return new LoginViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.loginRepository());
      }

      /**
       * Id 8 pairs with the loginViewModel() case.
       */
      private Provider<LoginViewModel> loginViewModelProvider() {
        Provider<LoginViewModel> provider = loginViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(8);
          loginViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Also calls mainRepository(), so HomeViewModel and MainViewModel each hold a separate
       * MainRepository, though both wrap the same AppService.
       */
      private MainViewModel mainViewModel() {
        return new MainViewModel(mainRepository());
      }

      /**
       * Id 9 pairs with the mainViewModel() case.
       */
      private Provider<MainViewModel> mainViewModelProvider() {
        Provider<MainViewModel> provider = mainViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(9);
          mainViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached MovieDetailRepository.
       */
      private MovieDetailsViewModel movieDetailsViewModel() {
        return new MovieDetailsViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.movieDetailRepository());
      }

      /**
       * Id 10 pairs with the movieDetailsViewModel() case.
       */
      private Provider<MovieDetailsViewModel> movieDetailsViewModelProvider() {
        Provider<MovieDetailsViewModel> provider = movieDetailsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(10);
          movieDetailsViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached MovieSeriesPopRepository.
       */
      private MovieSeriesPopViewModel movieSeriesPopViewModel() {
        return new MovieSeriesPopViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.movieSeriesPopRepository());
      }

      /**
       * Id 11 pairs with the movieSeriesPopViewModel() case.
       */
      private Provider<MovieSeriesPopViewModel> movieSeriesPopViewModelProvider() {
        Provider<MovieSeriesPopViewModel> provider = movieSeriesPopViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(11);
          movieSeriesPopViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Given the sports repository singleton; no other view model reads it.
       */
      private MoviesSeriesViewModel moviesSeriesViewModel() {
        return new MoviesSeriesViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.sportsRepository());
      }

      /**
       * Id 12 pairs with the moviesSeriesViewModel() case.
       */
      private Provider<MoviesSeriesViewModel> moviesSeriesViewModelProvider() {
        Provider<MoviesSeriesViewModel> provider = moviesSeriesViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(12);
          moviesSeriesViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached NotificationRepository.
       */
      private NotificationViewModel notificationViewModel() {
        return new NotificationViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.notificationRepository());
      }

      /**
       * Id 13 pairs with the notificationViewModel() case.
       */
      private Provider<NotificationViewModel> notificationViewModelProvider() {
        Provider<NotificationViewModel> provider = notificationViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(13);
          notificationViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached PlayerRepository.
       */
      private PlayerViewModel playerViewModel() {
        return new PlayerViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.playerRepository());
      }

      /**
       * Id 14 pairs with the playerViewModel() case.
       */
      private Provider<PlayerViewModel> playerViewModelProvider() {
        Provider<PlayerViewModel> provider = playerViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(14);
          playerViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Receives the profiletRepository singleton.
       */
      private ProfileViewModel profileViewModel() {
        return new ProfileViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.profiletRepository());
      }

      /**
       * Id 15 pairs with the profileViewModel() case.
       */
      private Provider<ProfileViewModel> profileViewModelProvider() {
        Provider<ProfileViewModel> provider = profileViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(15);
          profileViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached SearchRepository.
       */
      private SearchViewModel searchViewModel() {
        return new SearchViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.searchRepository());
      }

      /**
       * Id 16 pairs with the searchViewModel() case.
       */
      private Provider<SearchViewModel> searchViewModelProvider() {
        Provider<SearchViewModel> provider = searchViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(16);
          searchViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached SeriesDetailsRepository.
       */
      private SeriesDetailsViewModel seriesDetailsViewModel() {
        return new SeriesDetailsViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.seriesDetailsRepository());
      }

      /**
       * Id 17 pairs with the seriesDetailsViewModel() case.
       */
      private Provider<SeriesDetailsViewModel> seriesDetailsViewModelProvider() {
        Provider<SeriesDetailsViewModel> provider = seriesDetailsViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(17);
          seriesDetailsViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Uses the cached SettingRepository.
       */
      private SettingViewModel settingViewModel() {
        return new SettingViewModel(DaggerAppKanape_HiltComponents_SingletonC.this.settingRepository());
      }

      /**
       * Id 18 pairs with the settingViewModel() case.
       */
      private Provider<SettingViewModel> settingViewModelProvider() {
        Provider<SettingViewModel> provider = settingViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(18);
          settingViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Receives a new SplashRepository from splashRepository() on each call.
       */
      private SplashViewModel splashViewModel() {
        return new SplashViewModel(splashRepository());
      }

      /**
       * Id 19, the highest id; it pairs with the last case before default.
       */
      private Provider<SplashViewModel> splashViewModelProvider() {
        Provider<SplashViewModel> provider = splashViewModelProvider;
        if (provider == null) {
          provider = new SwitchingProvider<>(19);
          splashViewModelProvider = provider;
        }
        return provider;
      }

      /**
       * Not memoized, unlike the singleton repositories: each call constructs a new MainRepository
       * over the shared AppService. Two view models calling it back to back get two different
       * instances.
       */
      private MainRepository mainRepository() {
        return new MainRepository(DaggerAppKanape_HiltComponents_SingletonC.this.appService());
      }

      /**
       * Also built anew per call; splashViewModel() is its only caller.
       */
      private SplashRepository splashRepository() {
        return new SplashRepository(DaggerAppKanape_HiltComponents_SingletonC.this.appService());
      }

      /**
       * One provider class serves all twenty view models. The int id chooses the factory method in
       * get(), so the ids 0 to 19 set in the provider methods above and the cases here must stay
       * in step. A mismatch would return the wrong type and only fail at a later cast.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * Every call builds a new view model through the chosen factory method. The unchecked cast
         * holds only because each id is created by the provider method whose type parameter
         * matches its case.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // ir.cyverio.kanape.ui.buyPackage.BuyPackageViewModel 
            return (T) ViewModelCImpl.this.buyPackageViewModel();

            case 1: // ir.cyverio.kanape.ui.cast.CastViewModel 
            return (T) ViewModelCImpl.this.castViewModel();

            case 2: // ir.cyverio.kanape.ui.main.game.category.CategoryViewModel 
            return (T) ViewModelCImpl.this.categoryViewModel();

            case 3: // ir.cyverio.kanape.ui.comment.CommentViewModel 
            return (T) ViewModelCImpl.this.commentViewModel();

            case 4: // ir.cyverio.kanape.ui.profile.EditProfileViewModel 
            return (T) ViewModelCImpl.this.editProfileViewModel();

            case 5: // ir.cyverio.kanape.ui.main.game.GameViewModel 
            return (T) ViewModelCImpl.this.gameViewModel();

            case 6: // ir.cyverio.kanape.ui.history.HistoryViewModel 
            return (T) ViewModelCImpl.this.historyViewModel();

            case 7: // ir.cyverio.kanape.ui.main.home.HomeViewModel 
            return (T) ViewModelCImpl.this.homeViewModel();

            case 8: // ir.cyverio.kanape.ui.auth.LoginViewModel 
            return (T) ViewModelCImpl.this.loginViewModel();

            case 9: // ir.cyverio.kanape.ui.main.home.MainViewModel 
            return (T) ViewModelCImpl.this.mainViewModel();

            case 10: // ir.cyverio.kanape.ui.movieDetails.MovieDetailsViewModel 
            return (T) ViewModelCImpl.this.movieDetailsViewModel();

            case 11: // ir.cyverio.kanape.ui.main.popUp.MovieSeriesPopViewModel 
            return (T) ViewModelCImpl.this.movieSeriesPopViewModel();

            case 12: // ir.cyverio.kanape.ui.main.films.MoviesSeriesViewModel 
            return (T) ViewModelCImpl.this.moviesSeriesViewModel();

            case 13: // ir.cyverio.kanape.ui.notifications.NotificationViewModel 
            return (T) ViewModelCImpl.this.notificationViewModel();

            case 14: // ir.cyverio.kanape.ui.exoplayer.PlayerViewModel 
            return (T) ViewModelCImpl.this.playerViewModel();

            case 15: // ir.cyverio.kanape.ui.profile.ProfileViewModel 
            return (T) ViewModelCImpl.this.profileViewModel();

            case 16: // ir.cyverio.kanape.ui.main.search.SearchViewModel 
            return (T) ViewModelCImpl.this.searchViewModel();

            case 17: // ir.cyverio.kanape.ui.seriesDetails.SeriesDetailsViewModel 
            return (T) ViewModelCImpl.this.seriesDetailsViewModel();

            case 18: // ir.cyverio.kanape.ui.setting.fragments.SettingViewModel 
            return (T) ViewModelCImpl.this.settingViewModel();

            case 19: // ir.cyverio.kanape.ui.splash.SplashViewModel 
            return (T) ViewModelCImpl.this.splashViewModel();

            // The provider methods only ever pass ids 0 to 19, so reaching this throws an
            // AssertionError carrying the stray id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * The Service argument is not stored, and this component exposes nothing beyond its base type.
   */
  private final class ServiceCImpl extends AppKanape_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }

  /**
   * The only way to create the singleton component. The application context module is required,
   * and the network module setter is accepted only for callers that still pass one.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException rather than deferring the failure to build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Accepts a NetworkModule only to reject null. It is not stored, since every NetworkModule
     * binding above is called as a static provider and never needs an instance.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement if applicationContextModule(...) was never called;
     * otherwise it returns a component whose singletons are all still unbuilt.
     */
    public AppKanape_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppKanape_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
