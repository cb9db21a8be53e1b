/*
 * Lets a Dagger component inject dependencies into an EditProfileActivity.
 */
package ir.cyverio.kanape.ui.profile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
