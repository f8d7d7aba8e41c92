/*
 * Runs one deferred action per instance, chosen by kind: a styled toast, a media listener event, a
 * DRM session-acquired callback, a dialog or activity-result delivery, the split-track picker
 * result, or a scan result. Receiver and payload are stored untyped and cast inside run, so the
 * creator must pair each kind with matching types or run throws ClassCastException. The Int code
 * means something different in each branch: toast duration, event flag, DRM state, request code or
 * scan callback type. Kinds 0 to 6 have their own branches, and every other value goes to the scan
 * branch.
 */
package analytics

import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import app.misc.MultiHandler
import app.music.DispatchHolder
import app.support.TaggedCallback
import b2.PrimaryTextViewHolder
import com.google.android.gms.internal.measurement.Q1_2
import com.zallatix.backtrackit.objects.SongFile
import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService
import com.zallatix.backtrackit.splittrack.SplitTrackActivity
import com.zallatix.backtrackit.splittrack.SplitTrackService
import androidx.activity.result.ActivityResultRegistry
import androidx.core.content.ContextCompat
import H.DialogHolder
import java.io.File
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.c_2

// Runs one of several deferred tasks, selected by [kind]
class TaskRunnable(
    @JvmField val receiver: Any,
    @JvmField val payload: Any?,
    @JvmField val code: Int,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Takes the same values with code and payload in the other order and only forwards them to the
     * primary constructor.
     */
    constructor(receiver: Any, code: Int, payload: Any?, kind: Int) : this(receiver, payload, code, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: receiver is the Context and payload the text, which may be null; code is
                // passed to makeText as the duration.
                val context = receiver as Context
                val message = payload as String?
                try {
                    val toast = Toast.makeText(context, message, code)
                    // Styling reaches into the toast's own view; if that view is null or its first
                    // child is not a TextView, the cast throws and the catch below shows an
                    // unstyled toast instead.
                    val toastView = toast.view as ViewGroup
                    val textView = toastView.getChildAt(0) as TextView
                    textView.textSize = 18f
                    textView.setTextColor(Color.WHITE)
                    toastView.setBackgroundColor(context.getColor(2131100652))
                    // Horizontal padding comes from 18f and vertical from 6f through dpToPx, each
                    // applied to both opposite sides.
                    val horizontal = MessageHelper.dpToPx(18f, context).toInt()
                    val vertical = MessageHelper.dpToPx(6f, context).toInt()
                    toastView.setPadding(horizontal, vertical, horizontal, vertical)
                    toast.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, message, code).show()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val set = receiver as ListenerSet<Any>
                @Suppress("UNCHECKED_CAST")
                val event = payload as ListenerSet.Event<Any>
                // Kind 1: code is the event flag handed to sendEvent along with the event.
                set.sendEvent(code, event)
            }
            // Kind 2: window index and media period id are read from the dispatcher when run
            // executes, and code goes in as the session state.
            2 -> (receiver as DrmSessionEventListener.EventDispatcher).let {
                (payload as DrmSessionEventListener).onDrmSessionAcquired(it.windowIndex, it.mediaPeriodId, code)
            }
            3 -> ((receiver as DialogHolder).handler as PrimaryTextViewHolder).deliver(code, payload as Serializable?)
            // Kind 4 unwraps the value held by the MultiHandler payload and dispatches it as the
            // result for request code code.
            4 -> (receiver as ActivityResultRegistry).dispatchResult(code, (payload as MultiHandler).payload as Serializable?)
            5 -> {
                val registry = receiver as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException
                // Kind 5 reports a failed IntentSender launch: result code 0 is RESULT_CANCELED,
                // and the exception travels in the extra that the intent-sender contract reads.
                registry.dispatchResult(
                    code,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
            6 -> {
                val activity = receiver as SplitTrackActivity
                // -1 is RESULT_OK; any other result code, or OK with null data, falls through to
                // the no-song event and toast at the end.
                if (code == -1) {
                    val data = payload as Intent?
                    if (data != null) {
                        val path = data.getStringExtra("filePath")
                        when {
                            path != null -> {
                                // On API 33 and up, the notification permission is requested only
                                // when it is not granted (0 is PERMISSION_GRANTED) and no
                                // rationale should be shown.
                                if (Build.VERSION.SDK_INT >= 33 &&
                                    ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0 &&
                                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                                ) {
                                    activity.permissionLauncher.a("android.permission.POST_NOTIFICATIONS")
                                }
                                val stemsType = activity.getSelectedStemsType()
                                // 6stems needs server separation; when that is off, only the toast
                                // is shown and no split starts, yet control still reaches the
                                // interstitial and return below.
                                if ("6stems" == stemsType && !DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                    MessageHelper.showToast(
                                        activity,
                                        0,
                                        "6-stem separation requires online processing."
                                    )
                                } else {
                                    if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                        // With server separation on, a second job is refused while
                                        // Q1_2.n(activity).q() is non-null or
                                        // SplitTrackService.splitting is set; the early return
                                        // skips the request and the later interstitial call.
                                        if (Q1_2.n(activity).q() != null || SplitTrackService.splitting) {
                                            MessageHelper.showToast(
                                                activity,
                                                0,
                                                "Please wait until the current track finishes processing."
                                            )
                                            activity.showProcessing(true)
                                            TaggedCallback.getInstance(activity).loadInterstitial(
                                                activity,
                                                activity,
                                                "ca-app-pub-0000000000000000/0000000000",
                                                "Track Splitter",
                                                true
                                            )
                                            return
                                        }
                                    }
                                    // The request gets the file name cut from the path, the full
                                    // path and an empty last argument.
                                    val audioStemRequest = activity.buildRequest(
                                        stemsType,
                                        File(path).name,
                                        path,
                                        ""
                                    )
                                    // Server separation is checked again to pick the service: the
                                    // server path calls showProcessing(true), and the local
                                    // Audioshake path calls showProcessing(false).
                                    if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                        activity.showProcessing(true)
                                        SplitTrackService.startSplitService(activity, audioStemRequest)
                                    } else {
                                        activity.showProcessing(false)
                                        AudioshakeSplitTrackService.startSplitFile(activity, audioStemRequest)
                                    }
                                }
                            }
                            else -> {
                                // Without a filePath extra, the songFile parcelable, possibly
                                // null, goes to startSplit with the selected stem type.
                                activity.startSplit(
                                    data.getParcelableExtra<Parcelable>("songFile") as SongFile?,
                                    activity.getSelectedStemsType()
                                )
                            }
                        }
                        TaggedCallback.getInstance(activity).loadInterstitial(
                            activity,
                            activity,
                            "ca-app-pub-0000000000000000/0000000000",
                            "Track Splitter",
                            true
                        )
                        // Returning here keeps a handled result from also logging the no-song
                        // event.
                        return
                    }
                }
                Analytics.logEvent(activity, "Track Splitter No Song was selected")
                MessageHelper.showToast(activity, 0, "No Song was selected")
            }
            else -> {
                // Any kind not matched above lands here, so receiver must be a scan callback.
                val result = payload as ScanResult
                (receiver as ScanCallback).onScanResult(code, c_2.fromNativeScanResult(result))
            }
        }
    }
}
