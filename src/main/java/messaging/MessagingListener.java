/*
 * Holds the messaging service it was created for, fixed at construction and exposed as a public
 * field.
 */
package messaging;

import expo.modules.notifications.service.ExpoFirebaseMessagingService;

/** Listens for the messaging service's messages. */
public final class MessagingListener {
    public final ExpoFirebaseMessagingService service;

    public MessagingListener(ExpoFirebaseMessagingService service) {
        this.service = service;
    }
}
