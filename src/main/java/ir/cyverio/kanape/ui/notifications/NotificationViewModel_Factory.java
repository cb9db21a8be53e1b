/*
 * Builds NotificationViewModel instances for Dagger: get() asks the stored provider for a
 * NotificationRepository and hands it to newInstance, which calls the view model's constructor.
 */
package ir.cyverio.kanape.ui.notifications;

import dagger.internal.Factory;

import ir.cyverio.kanape.repository.NotificationRepository;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * Queried on every get() call, so the repository's lifetime follows this provider's scope.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public NotificationViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider);
  }

  /**
   * Static so a caller already holding a repository can build the view model without a factory.
   */
  public static NotificationViewModel newInstance(NotificationRepository notificationRepository) {
    return new NotificationViewModel(notificationRepository);
  }
}
