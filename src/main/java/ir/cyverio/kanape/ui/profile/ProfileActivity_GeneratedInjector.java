/*
 * Lets a Dagger component inject dependencies into a ProfileActivity.
 */
package ir.cyverio.kanape.ui.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
