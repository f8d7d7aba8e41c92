/*
 * Posts a high-importance practice reminder notification when the broadcast arrives, creating its
 * channel first if needed. Delivery stops early when POST_NOTIFICATIONS is not granted on Android
 * 13 and later, or when the user has turned the app's notifications off. All three exits (both
 * early returns and the normal end) call Q1_2.n(context).A(false).
 */
package com.zallatix.backtrackit.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zallatix.backtrackit.R
import com.zallatix.backtrackit.activities.MainActivity
import com.google.android.gms.internal.measurement.Q1_2
import f1.a_2

class PracticeReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The same channel id is used to create the channel and to build the notification, so both
        // come from this one resource.
        val channelId = context.getString(R.string.notification_channel_practice_reminder_id)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the notification channel if it doesn't exist
        if (notificationManager.getNotificationChannel(channelId) == null) {
            // Importance is fixed when the channel is first created; because creation is skipped
            // once the channel exists, changing IMPORTANCE_HIGH here does not affect devices that
            // already have it.
            val channel = NotificationChannel(
                channelId,
                context.getString(R.string.notification_channel_practice_reminder),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description =
                context.getString(R.string.notification_channel_practice_reminder_description)
            notificationManager.createNotificationChannel(channel)
        }

        // Check for notification permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The result of a_2.a is compared with PERMISSION_GRANTED, and any other value ends
            // delivery before anything is built or shown.
            if (a_2.a(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Q1_2.n(context).A(false)
                return
            }
        }

        // Check if notifications are enabled
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Q1_2.n(context).A(false)
            return
        }

        // Create intent to open the app when the notification is tapped
        val notifyIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is required because a receiver's context is not an activity, and CLEAR_TOP
            // drops any activities above an existing MainActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Create the PendingIntent
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notif)
            .setContentTitle(context.getString(R.string.notification_practice_reminder_title))
            .setContentText(context.getString(R.string.notification_practice_reminder_text))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Show the notification
        NotificationManagerCompat.from(context)
            .notify(2003, notification)
        // The fixed id 2003 makes a new reminder replace one still on screen instead of adding
        // another.
        Q1_2.n(context).A(false)
    }
}
