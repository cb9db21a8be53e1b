/*
 * Fills the ViewPump field mCalligraphyConfig of an AppKanape: injectMembers pulls one value from
 * the stored provider on each call and passes it to the static setter, which writes the field
 * directly.
 */
package ir.cyverio.kanape;

import dagger.MembersInjector;

import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppKanape_MembersInjector implements MembersInjector<AppKanape> {
  private final Provider<ViewPump> mCalligraphyConfigProvider;

  public AppKanape_MembersInjector(Provider<ViewPump> mCalligraphyConfigProvider) {
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<AppKanape> create(Provider<ViewPump> mCalligraphyConfigProvider) {
    return new AppKanape_MembersInjector(mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(AppKanape instance) {
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  // Writes the field with no null check, so whatever value is passed, null included, replaces the
  // current one.
  public static void injectMCalligraphyConfig(AppKanape instance, ViewPump mCalligraphyConfig) {
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
