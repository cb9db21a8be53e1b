/*
 * Lets a Dagger component inject dependencies into a NotificationActivity.
 */
package ir.cyverio.kanape.ui.notifications;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
