package com.zallatix.backtrackit.pushnotifications;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Firebase messaging service that relies on the default message handling.
 */
public class PushNotificationService extends FirebaseMessagingService {
}
