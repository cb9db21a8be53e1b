/*
 * Lets a Dagger component inject dependencies into a SettingActivity.
 */
package ir.cyverio.kanape.ui.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
