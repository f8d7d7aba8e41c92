/*
 * Runs one track-splitting job as a foreground service, showing its progress in a notification
 * that has a Cancel action. startSplitFile sends an ACTION_SPLIT intent, and onStartCommand puts
 * the service in the foreground before handing the request to startSplitting. startSplitting
 * builds a TrackSplitter with a fresh output folder and plays the source file through an ExoPlayer
 * made with CustomRenderersFactory. It also subscribes to the shared progress subject so the
 * notification can be updated. The companion's isSplitting flag is one value for the whole process
 * and turns away a second split while one is running. Cancellation, onDestroy and handleError each
 * clear that flag and remove the foreground notification.
 */
package com.zallatix.backtrackit.splittrack

import B7.f_2 as ErrorHandler
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zallatix.backtrackit.R
import com.zallatix.backtrackit.activities.MainActivity
import app.audio.CustomRenderersFactory
import app.media.TrackActionHolder
import media.TrackSplitter
import analytics.Analytics
import analytics.MessageHelper
import subjects.SplitProgressSubject
import disposables.DisposableUtils
import functions.RxConsumers
import L8.d_2
import java.io.File
import java.util.UUID
import kotlin.math.round

class AudioshakeSplitTrackService : Service() {

    /**
     * Assigned in onCreate, which Android runs before any onStartCommand, so the reads in the
     * command path find it set.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var filesDirUri: Uri
    /**
     * Observer of progress for the current job. Each new split disposes the previous observer
     * before replacing it, and cancel and onDestroy dispose it too.
     */
    private var disposable: ErrorHandler<Float>? = null
    @JvmField
    var player: ExoPlayer? = null
    @JvmField
    var splitter: TrackSplitter? = null
    @JvmField
    var currentRequest: SplitTrackRequest? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var notificationBuilder: NotificationCompat.Builder? = null
    @JvmField
    var isPlaybackStopped: Boolean = false

    companion object {
        @JvmField
        var isSplitting: Boolean = false

        private const val TAG = "AudioshakeSplitTrackService"
        private const val ACTION_SPLIT =
            "com.zallatix.backtrackit.action.audioshake.splittrack.SPLIT"
        private const val ACTION_CANCEL =
            "com.zallatix.backtrackit.action.audioshake.splittrack.CANCEL"
        /**
         * Shared by startForeground and every notify call, so each progress update replaces the
         * foreground notification in place.
         */
        private const val NOTIFICATION_ID = 2210
        private const val NOTIFICATION_CHANNEL_ID = "2597"
        private const val NOTIFICATION_CHANNEL_NAME = "Split Track Progress"

        @JvmStatic
        fun startSplitFile(context: Context, request: SplitTrackRequest) {
            FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService startActionSplitFile")
            val intent = Intent(context, AudioshakeSplitTrackService::class.java).apply {
                action = ACTION_SPLIT
                putExtra("request", request)
            }
            context.startForegroundService(intent)
        }

        @JvmField
        val progress = SplitProgressSubject()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService onCreate")
        super.onCreate()
        filesDirUri = Uri.fromFile(filesDir)
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * A null intent does nothing and returns START_NOT_STICKY, which also stops the system from
     * restarting the service with a null intent after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val action = it.action
            Log.d(TAG, "onStartCommand action=$action")

            // Built once per service instance and reused by later commands, including the version
            // with the Cancel action that startSplitting installs.
            if (notificationBuilder == null) {
                try {
                    if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                        createProgressChannel()
                    }

                    val intent = Intent(this, MainActivity::class.java).apply {
                        this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }

                    val pendingIntent =
                        PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

                    notificationBuilder = NotificationCompat.Builder(
                        this,
                        NOTIFICATION_CHANNEL_ID
                    )
                        .setContentTitle("Splitting Track")
                        .setContentText("Preparing...")
                        .setSmallIcon(R.drawable.ic_notif)
                        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setProgress(100, 0, true)
                } catch (e: Exception) {

                }
            }
            FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService updating notification")
            // Every non-null command, cancel included, enters the foreground first, which meets
            // the startForegroundService deadline even when the split is then refused or the
            // action is unknown.
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                notificationBuilder!!.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )

            when (action) {
                ACTION_SPLIT -> {
                    val request = it.getParcelableExtra<SplitTrackRequest>("request")
                    // Commands arrive on the main thread, so two split intents in a row run in
                    // order: the first sets isSplitting inside startSplitting, and the second logs
                    // "already splitting a file" and returns without touching the running job.
                    synchronized(this) {
                        if (isSplitting) {
                            Log.d(TAG, "already splitting a file")
                            return START_NOT_STICKY
                        }
                        // If the request extra is missing, isSplitting stays false and nothing
                        // starts, but the foreground notification posted above remains.
                        request?.let { startSplitting(it) }
                    }
                }
                ACTION_CANCEL -> {
                    // Cancellation posts TrackActionHolder(12) through d_2.b(), and handleError
                    // posts 13. The poll and the progress subscription stop with the job.
                    isSplitting = false
                    disposable?.let { DisposableUtils.dispose(it) }
                    mainHandler.removeCallbacksAndMessages(null)
                    player?.let { p ->
                        p.stop()
                        p.clearMediaItems()
                        p.release()
                    }
                    splitter?.reset()
                    Analytics.logEvent(
                        this,
                        "Track Splitter Cancelled Splitting File"
                    )
                    removeNotification()
                    d_2.b().f(TrackActionHolder(12))
                }
                else -> {}
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService onDestroy")
        super.onDestroy()
        // Does the same teardown as cancel.
        isSplitting = false
        removeNotification()
        disposable?.let { DisposableUtils.dispose(it) }
        mainHandler.removeCallbacksAndMessages(null)
        player?.let { p ->
            p.stop()
            p.clearMediaItems()
            p.release()
        }
        splitter?.reset()
    }

    /**
     * Runs under the lock in onStartCommand and sets isSplitting at once, so overlapping requests
     * are rejected. The steps run in this order: rebuild the notification, tear down the old
     * player and splitter, create new ones, schedule the refresh and the poll, start playback,
     * then observe progress.
     */
    private fun startSplitting(request: SplitTrackRequest) {
        progress.onNext(0f)
        isSplitting = true
        FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService handleActionStartSplitting")
        currentRequest = request
        val title = request.songTitle
        // Any exception while building this notification is swallowed, so the split still runs
        // under the generic notification from onStartCommand.
        try {
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                createProgressChannel()
            }

            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(
                this,
                NOTIFICATION_CHANNEL_ID
            )
                .setContentTitle(title)
                .setContentText("Splitting Track...")
                .setSmallIcon(R.drawable.ic_notif)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)

            // Tapping Cancel sends ACTION_CANCEL back through onStartCommand. Because the intent
            // carries no extras, request code 0 and an immutable flag are enough.
            val cancelIntent = Intent(applicationContext, AudioshakeSplitTrackService::class.java).apply {
                action = ACTION_CANCEL
            }
            val cancelPendingIntent = PendingIntent.getService(
                applicationContext,
                0,
                cancelIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            notification.addAction(
                R.drawable.ic_close_notif,
                "Cancel",
                cancelPendingIntent
            )

            // The bar stays indeterminate until a value above 0 arrives, because the subscriber
            // below passes value == 0f as the indeterminate flag.
            notification.setProgress(100, 0, true)
            notificationBuilder = notification
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                notification.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } catch (_: Exception) {
        }

        // Removes anything left from an earlier job, so the new job starts with fresh objects.
        player?.let { p ->
            p.stop()
            p.clearMediaItems()
            p.release()
        }
        splitter?.reset()
        // The random UUID keeps repeat splits of the same title in separate folders under
        // filesDir.
        val songDir = File(
            filesDir.absolutePath,
            "${request.songTitle}_split_${UUID.randomUUID()}"
        )
        songDir.mkdirs()
        splitter = TrackSplitter().apply {
            this.context = this@AudioshakeSplitTrackService
            this.outputDir = songDir
            // Only the exact string "2stems" selects two stems; any other value leaves twoStems
            // false.
            this.twoStems = request.stems == "2stems"
            this.startTimeUs = Long.MIN_VALUE
            this.sinks = arrayOf()
            this.names = arrayOf()
        }
        player = ExoPlayer.Builder(
            this,
            CustomRenderersFactory(this@AudioshakeSplitTrackService)
        ).build()
        // Drops posts left from an earlier job before scheduling this job's notification refresh
        // and poll.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.post {
            notificationBuilder?.let {
                notificationManager.notify(NOTIFICATION_ID, it.build())
            }
        }
        // Polls the player once a second and saves the stems when it ends.
        mainHandler.post(app.tasks.DispatchRunnable(28, this))
        val rawFile = request.filePath
        val uri = Uri.parse(rawFile)
        isPlaybackStopped = false
        // The !! holds because player was assigned a few lines above on this same thread.
        player!!.run {
            stop()
            clearMediaItems()
            setMediaItem(
                MediaItem.fromUri(
                    uri
                )
            )
            prepare()
            play()
        }
        // Disposing the previous observer keeps a single subscriber updating the notification.
        disposable?.let { DisposableUtils.dispose(it) }
        // Observe split progress and mirror it in the foreground notification
        disposable = ErrorHandler(
            { value: Float ->
                val percent = round(value * 100).toInt()
                // For example, a value of 0.456 gives round(45.6) = 46, so the bar shows 46 of 100
                // and the text reads "Splitting Track... 46%".
                notificationBuilder?.let {
                    it.setProgress(100, percent, value == 0f)
                    it.setContentText("Splitting Track... $percent%")

                    // Update the notification
                    notificationManager.notify(NOTIFICATION_ID, it.build())
                }
            },
            { error: Throwable ->
                FirebaseCrashlytics.getInstance().recordException(error)
            },
            RxConsumers.emptyAction
        )
            .also {
                // An error from the subject is only recorded to Crashlytics. Unlike handleError,
                // it leaves isSplitting set and the notification in place.
                progress.subscribe(it)
            }
        // Analytics failures are ignored, so they cannot abort a split that has already started.
        try {
            Analytics.logEvent(
                this@AudioshakeSplitTrackService,
                "Track Splitter Started Splitting File",
                mapOf(
                    "stems" to request.stems,
                    "preview" to request.preview.toString()
                )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * stopForeground(true) removes the notification but does not stop the service, so the instance
     * stays alive until it is stopped elsewhere.
     */
    fun removeNotification() {
        FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService removeNotification")
        try {
            stopForeground(true)
        } catch (e: Exception) {
            Log.d(TAG, "exception removing notification for split, e=$e")
        }
    }

    /**
     * LOW importance keeps progress updates silent, and public lockscreen visibility shows the
     * full progress while the screen is locked.
     */
    fun createProgressChannel() {
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = "Show split track progress and cancel current job"
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Ends a failed job by clearing the flag, dropping the foreground notification and showing the
     * message. The player, splitter, poll and progress observer stay in place until the next
     * startSplitting or onDestroy tears them down.
     */
    fun handleError(errorMessage: String?) {
        FirebaseCrashlytics.getInstance().log("3AudioshakeSplitTrackService handleError")
        isSplitting = false
        removeNotification()
        d_2.b().f(TrackActionHolder(13))
        MessageHelper.show(this, 0, errorMessage)
    }
}
