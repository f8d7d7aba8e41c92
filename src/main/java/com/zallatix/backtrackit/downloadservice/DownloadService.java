/*
 * Runs file downloads as a foreground Android service fed by a first-in, first-out queue. Callers
 * go through startDownloadFile or startCancelDownloadFile; onStartCommand then either queues the
 * item or raises cancelRequested. processDownloadQueue starts the next item when no disposable is
 * active, building an Rx job around ActionCallable whose outcome goes to ResultConsumer.
 * downloadFile streams a URL into the app's files directory and updates the static progress fields
 * and the progress notification as it goes. handleDownloadComplete and handleDownloadError reset
 * that shared state, drop the notification and then pull the next queued item.
 */
package com.zallatix.backtrackit.downloadservice;

import adapters.ResultConsumer;

import E7.r;

import L8.d_2;

import analytics.Analytics;
import analytics.MessageHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.media3.datasource.ActionCallable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.data.DownloadableItem;

import io.reactivex.disposables.Disposable;

import downloads.DownloadAuthenticator;
import downloads.DownloadCancelledException;
import downloads.DownloadEvent;

import errors.ErrorReporter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;

import rxthreads.RxScheduler;
import mainthread.RxSchedulers;

import observers.SchedulingObserver;

import reactive.RxDisposable;

import schedulers.RxMainScheduler;

import app.handlers.TextBundle;

public class DownloadService extends Service {
    /**
     * Static, so shared by every instance: set to the running item's id and title inside
     * downloadFile and reset to empty afterwards. onStartCommand compares cancel and download
     * requests against currentFileId.
     */
    public static String currentFileId = "";
    public static String currentFileTitle = "";
    /**
     * Percent from 0 to 100 of the running download, or 0 when the server sends no content length.
     */
    public static int downloadProgress = 0;
    public final String notificationChannelId = "7797";
    /**
     * Set in onCreate to the pattern "@@@", three significant digits, so 1.23456 MB shows as "1.23
     * MB".
     */
    public DecimalFormat sizeFormat;
    /**
     * processDownloadQueue starts another item only while this is null or disposed.
     */
    public Disposable currentDisposable;
    /**
     * Set in onCreate to the app's private files directory, where downloadFile writes.
     */
    public File downloadDir;
    public NotificationManager notificationManager;
    /**
     * Holds the last notification built by showDownloadNotification, so onStartCommand can post it
     * again.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Holds pending DownloadableItem objects: onStartCommand appends to the tail and
     * processDownloadQueue polls from the head.
     */
    public LinkedList downloadQueue;
    /**
     * Set by a matching CANCEL command and checked once per chunk in downloadFile, which resets it
     * after stopping.
     */
    public boolean cancelRequested = false;

    /**
     * The result value only goes to the Crashlytics log. Notification removal must come before
     * processDownloadQueue: the next item calls showDownloadNotification, and a later
     * stopForeground would remove that new notification.
     */
    public static void handleDownloadComplete(DownloadService downloadService, DownloadableItem downloadableItem, int result) {
        downloadService.getClass();
        FirebaseCrashlytics.getInstance().log("3DownloadService handleDownloadComplete for file= " + downloadableItem + ", downloadresult= " + result);
        currentFileId = "";
        currentFileTitle = "";
        downloadProgress = 0;
        d_2.b().f(new DownloadEvent(11, downloadableItem.getDownloadId()));
        downloadService.removeNotification();
        downloadService.processDownloadQueue();
        HashMap<String, String> params = new HashMap<>();
        params.put("fileName", downloadableItem.getDownloadTitle());
        Analytics.logEvent(downloadService, "Downloaded File", params);
    }

    /**
     * Same reset as on completion, but the DownloadEvent uses a different code, and the user sees
     * a message built from a string resource with the item's title before the next queued item
     * starts.
     */
    public static void handleDownloadError(DownloadService downloadService, DownloadableItem downloadableItem) {
        downloadService.getClass();
        FirebaseCrashlytics.getInstance().log("3DownloadService handleError");
        currentFileId = "";
        currentFileTitle = "";
        downloadProgress = 0;
        downloadService.removeNotification();
        d_2.b().f(new DownloadEvent(13, downloadableItem.getDownloadId()));
        String string = downloadService.getString(2131951821, downloadableItem.getDownloadTitle());
        MessageHelper.showMessage(downloadService, 0, string);
        downloadService.processDownloadQueue();
    }

    /**
     * Uses startForegroundService, so the service must reach startForeground soon; onStartCommand
     * does this by posting notificationBuilder again when one exists. The fileId extra lets
     * onStartCommand ignore cancels meant for another file.
     */
    public static void startCancelDownloadFile(Context context, String fileId) {
        FirebaseCrashlytics.getInstance().log("3DownloadService startActionCancelDownloadFile");
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.zallatix.backtrackit.action.CANCEL");
        intent.putExtra("fileId", fileId);
        context.startForegroundService(intent);
    }

    /**
     * The item travels as a Parcelable extra under "file" and is read back with getParcelableExtra
     * in onStartCommand.
     */
    public static void startDownloadFile(AppCompatActivity context, DownloadableItem downloadableItem) {
        FirebaseCrashlytics.getInstance().log("3DownloadService startActionDownloadFile");
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.zallatix.backtrackit.action.DOWNLOAD");
        intent.putExtra("file", downloadableItem);
        context.startForegroundService(intent);
    }

    /**
     * Returns true once the whole stream is written and false when cancelled; other I/O errors
     * propagate to the caller. In every outcome the finally block clears the static progress state
     * and closes both streams, ignoring close errors.
     */
    public final boolean downloadFile(DownloadableItem downloadableItem) throws IOException {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Authenticator.setDefault is process-wide, so this authenticator applies to every
            // later URL connection in the app.
            Authenticator.setDefault(new DownloadAuthenticator());
            currentFileId = downloadableItem.getDownloadId();
            currentFileTitle = downloadableItem.getDownloadTitle();
            d_2.b().f(new DownloadEvent(10, downloadableItem.getDownloadId()));
            URL connection = new URL(downloadableItem.getFileDownloadUrl());
            URLConnection length = connection.openConnection();
            length.connect();
            // The length comes from this first connection, while the bytes are read through a
            // second one opened by openStream. getContentLength returns -1 when the size is
            // unknown.
            int lengthOfFile = length.getContentLength();
            inputStream = new BufferedInputStream(connection.openStream());
            // Files are named by their download file name in downloadDir, where the
            // already-downloaded checks look; an existing file of that name is truncated.
            outputStream = new FileOutputStream(new File(this.downloadDir, downloadableItem.getDownloadFileName()));
            byte[] data = new byte[1024];

            int count;
            String path;
            downloadProgress = 0;
            int lastUpdate = 0;
            long total = 0L;
            while ((count = inputStream.read(data)) != -1) {
                total += (long) count;
                // Checked after each read but before its write, so a cancelled download stops
                // without writing the chunk just read.
                if (this.cancelRequested) {
                    throw new DownloadCancelledException();
                }
                // Multiplies in long arithmetic so large files don't overflow: with lengthOfFile
                // 2,000,000 and total 1,024,000 the result is 51. An unknown length keeps progress
                // at 0.
                int progress = lengthOfFile > 0 ? (int) ((total * 100) / lengthOfFile) : 0;
                downloadProgress = progress;
                // refresh the notification every 5 percent
                if (progress >= lastUpdate) {
                    double size = (double) total / 1024.0 / 1024.0;
                    path = "0.0 MB";
                    if (progress != 0) {
                        path = this.sizeFormat.format(size) + " MB";
                    }
                    String title = downloadableItem.getDownloadTitle();
                    showDownloadNotification(downloadProgress, title, path);
                    // Rounds down to a multiple of 5 and adds 5, so at 51 the next refresh waits
                    // for 55. With an unknown length the first pass sets this to 5 while progress
                    // stays 0, so the notification is shown only once.
                    lastUpdate = progress - progress % 5 + 5;
                }
                outputStream.write(data, 0, count);
            }
            outputStream.flush();
            return true;
        } catch (DownloadCancelledException ignored) {
            d_2.b().f(new DownloadEvent(12, downloadableItem.getDownloadId()));
            this.cancelRequested = false;
            return false;
        } finally {
            currentFileId = "";
            currentFileTitle = "";
            downloadProgress = 0;
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Starts at most one item per call, and only when no disposable is active and the queue is not
     * empty.
     */
    public final void processDownloadQueue() {
        if ((this.currentDisposable == null || this.currentDisposable.isDisposed()) && downloadQueue.peek() != null) {
            DownloadableItem downloadableItem = (DownloadableItem) downloadQueue.poll();
            // TextBundle items take the split-track path, which uses its own ActionCallable and
            // ResultConsumer arguments and analytics event name; all other items take the plain
            // file path.
            if (downloadableItem instanceof TextBundle) {
                TextBundle splitTrack = (TextBundle) downloadableItem;
                FirebaseCrashlytics.getInstance().log("3DownloadService startSplitTrackDownloadProcess");
                showDownloadNotification(0, splitTrack.title, "");
                // The callable feeds the job subscribed below through a SchedulingObserver that
                // pairs ResultConsumer with the scheduler from RxSchedulers.mainThread().
                ActionCallable callable = new ActionCallable(this, 2, splitTrack);
                r observableCreate = new r(2, callable);
                RxDisposable observable = observableCreate.d(RxMainScheduler.scheduler);
                RxScheduler scheduler = RxSchedulers.mainThread();
                ResultConsumer callback = new ResultConsumer(23, this, splitTrack, false);
                try {
                    // A NullPointerException passes through unchanged. Any other Throwable is
                    // first checked by ErrorReporter.throwIfFatal and then rethrown as a
                    // NullPointerException with the original as its cause.
                    observable.subscribeActual(new SchedulingObserver(callback, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // Analytics failures are swallowed so they can't affect a download that has
                // already started.
                try {
                    HashMap<String, String> attributes = new HashMap<String, String>();
                    attributes.put("fileName", splitTrack.title);
                    Analytics.logEvent(this, "Started Downloading Split Track", attributes);
                } catch (Exception ignored) {}
            } else {
                FirebaseCrashlytics.getInstance().log("3DownloadService startDownloadProcess");
                showDownloadNotification(0, downloadableItem.getDownloadTitle(), "");
                ActionCallable callable = new ActionCallable(this, 3, downloadableItem);
                r observableCreate = new r(2, callable);
                RxDisposable observable = observableCreate.d(RxMainScheduler.scheduler);
                RxScheduler scheduler = RxSchedulers.mainThread();
                ResultConsumer callback = new ResultConsumer(22, this, downloadableItem, false);
                try {
                    observable.subscribeActual(new SchedulingObserver(callback, scheduler));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                try {
                    HashMap<String, String> attributes = new HashMap<String, String>();
                    attributes.put("fileName", downloadableItem.getDownloadTitle());
                    Analytics.logEvent(this, "Started Downloading File", attributes);
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * stopForeground(true) takes the service out of the foreground and removes its notification;
     * failures are only logged.
     */
    public final void removeNotification() {
        FirebaseCrashlytics.getInstance().log("3DownloadService removeNotification");
        try {
            stopForeground(true);
        } catch (Exception e) {
            Log.d("DownloadService", "exception removing notification for download, e=" + e);
        }
    }

    /**
     * Every exception is logged and swallowed, so a notification problem never interrupts the
     * download loop that calls this.
     */
    public final void showDownloadNotification(int progress, String title, String downloadSize) {
        try {

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("7797");
            // The channel is created only on first use; later calls reuse it.
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("7797", "Download Progress", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription("Show download progress and cancel current download");
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tapping the notification brings MainActivity forward, reusing an existing instance
            // instead of stacking a new one.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder = new NotificationCompat.Builder(this, "7797");
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(downloadSize);
            notificationBuilder.setSmallIcon(R.drawable.ic_notif);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
            notificationBuilder.setContentIntent(activity);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
            // The cancel action carries no fileId, so onStartCommand treats it as cancelling
            // whatever is downloading now.
            Intent cancelIntent = new Intent(getApplicationContext(), DownloadService.class);
            cancelIntent.setAction("com.zallatix.backtrackit.action.CANCEL");
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.ic_close_notif, "Cancel", PendingIntent.getService(getApplicationContext(), 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)));
            // A progress of 0 shows an indeterminate bar, which covers both the start of a
            // download and downloads of unknown length.
            notificationBuilder.setProgress(100, progress, progress == 0);
            // Reusing id 1110 replaces the same notification each time instead of adding new ones.
            ServiceCompat.startForeground(this, 1110, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } catch (Exception e) {
            Log.d("DownloadService", "exception creating notification for download, e=" + e);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        FirebaseCrashlytics.getInstance().log("3DownloadService onCreate");
        super.onCreate();
        downloadQueue = new LinkedList();
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        notificationManager = (NotificationManager) getSystemService("notification");
        sizeFormat = new DecimalFormat("@@@");
        downloadDir = getFilesDir();
    }

    @Override
    public final void onDestroy() {
        FirebaseCrashlytics.getInstance().log("3DownloadService onDestroy");
        super.onDestroy();
        removeNotification();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Log.d("DownloadService", "onStartCommand action=" + action);
            // Services launched with startForegroundService must call startForeground, so the last
            // notification is posted again for every command that arrives after one was built.
            if (notificationBuilder != null) {
                FirebaseCrashlytics.getInstance().log("3DownloadService updating notification");
                ServiceCompat.startForeground(this, 1110, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            }
            switch (action) {
                case "com.zallatix.backtrackit.action.CANCEL": {
                    String fileId = intent.getStringExtra("fileId");
                    // A null fileId, as sent by the notification's cancel action, cancels the
                    // current download. An id that matches only a queued item leaves the queue
                    // unchanged.
                    if (fileId == null || fileId.equals(currentFileId)) {
                        this.cancelRequested = true;
                    }
                    break;
                }
                case "com.zallatix.backtrackit.action.DOWNLOAD": {
                    DownloadableItem downloadableItem = intent.getParcelableExtra("file");
                    // Skips duplicates: an item already in the queue by equals, or one whose id
                    // matches the running download, is not added again.
                    synchronized (this) {
                        if (!this.downloadQueue.contains(downloadableItem) && currentFileId != null && !currentFileId.equals(downloadableItem.getDownloadId())) {
                            this.downloadQueue.add(downloadableItem);
                            processDownloadQueue();
                        } else {
                            Log.d("DownloadService", "already contained in the queue");
                        }
                    }
                    break;
                }
            }
        }
        // 2 is START_NOT_STICKY: if the system kills the service, it isn't recreated until a new
        // start command arrives.
        return 2;
    }
}
