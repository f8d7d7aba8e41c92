/*
 * Simulates push delivery. The test builds a MESSAGING_EVENT intent with title and body extras,
 * resolves the service the manifest registers for that action, and runs PushNotificationService
 * with it. It then checks that exactly one notification was posted, with the given title, and that
 * its content intent opens SplashActivity.
 */
package com.zallatix.backtrackit.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zallatix.backtrackit.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message delivered to the app's messaging service is shown as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    @Test
    public void aNotificationMessageIsShownAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Recent Android versions need this permission for the service to post a notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("gcm.notification.title", "New backing tracks")
                .putExtra("gcm.notification.body", "Ten new blues tracks are waiting for you");
        // resolveService finds the manifest's handler for the action, and the resolved class name
        // makes the intent explicit, as a delivered message would be.
        Intent delivered = new Intent(message).setClassName(app, app.getPackageManager()
                .resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(PushNotificationService.class, delivered).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for a single message.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New backing tracks", shown.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, which
        // shows the screen a tap opens.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
