package ir.cyverio.kanape.event

import ir.cyverio.kanape.models.Notification

/**
 * Carries the Notification it is constructed from.
 */
class NotificationEvent(notification: Notification) {
    // Assigned from the constructor argument
    private var notification: Notification = notification
}
