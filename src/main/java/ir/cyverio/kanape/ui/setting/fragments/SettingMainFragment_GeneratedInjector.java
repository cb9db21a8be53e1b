/*
 * Lets a Dagger component inject dependencies into a SettingMainFragment.
 */
package ir.cyverio.kanape.ui.setting.fragments;

public interface SettingMainFragment_GeneratedInjector {
  void injectSettingMainFragment(SettingMainFragment settingMainFragment);
}
