package ir.cyverio.kanape.event

import ir.cyverio.kanape.models.Notification

/**
 * Constructed from a Notification, but the parameter is not declared as a property.
 */
class NotificationEvent(notification: Notification) {
    // Declared but never assigned from the constructor argument
    private lateinit var notification: Notification
}
