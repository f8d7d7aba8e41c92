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
import e.k
import f1.PermissionChecker
import H.DialogHolder
import java.io.File
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import no.nordicsemi.android.support.v18.scanner.c_2
import no.nordicsemi.android.support.v18.scanner.e_2
import no.nordicsemi.android.support.v18.scanner.h_2

// Runs one of several deferred tasks, selected by [kind]
class TaskRunnable(
    @JvmField val receiver: Any,
    @JvmField val payload: Any?,
    @JvmField val code: Int,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Same fields as the primary constructor, with code and payload swapped in the argument order.
     */
    constructor(receiver: Any, code: Int, payload: Any?, kind: Int) : this(receiver, payload, code, kind)

    /**
     * Each kind fixes the types that receiver and payload must have; a mismatch throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val context = receiver as Context
                val message = payload as String?
                try {
                    val toast = Toast.makeText(context, message, code)
                    // code is the toast duration. A null view or a first child that is not a
                    // TextView makes a cast throw, and the catch shows a plain toast with the same
                    // text and duration.
                    val toastView = toast.view as ViewGroup
                    val textView = toastView.getChildAt(0) as TextView
                    textView.textSize = 18f
                    textView.setTextColor(Color.WHITE)
                    toastView.setBackgroundColor(context.getColor(2131100652))
                    // Padding is 18dp on the sides and 6dp on top and bottom, truncated to whole
                    // pixels.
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
                val set = receiver as CopyOnWriteArraySet<ListenerSet.ListenerHolder<Any?>>
                @Suppress("UNCHECKED_CAST")
                val event = payload as ListenerSet.Event<Any?>
                ListenerSet.a(set, code, event)
            }
            2 -> DrmSessionEventListener.EventDispatcher.c(
                receiver as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                code
            )
            3 -> ((receiver as DialogHolder).handler as PrimaryTextViewHolder).deliver(code, payload as Serializable?)
            4 -> {
                val registry: g.i_2 = receiver as k
                val result = (payload as MultiHandler).payload as Serializable?
                val key = registry.a[code] as String?
                if (key != null) {
                    val callbackHolder = registry.e[key] as g.e_2?
                    val callback: g.b_2? = callbackHolder?.a
                    // With no callback, the result is stored in f under the key instead of being
                    // delivered.
                    if (callback == null) {
                        registry.g_3.remove(key)
                        registry.f.put(key, result)
                    } else if (registry.d.remove(key)) {
                        callback.d(result)
                    }
                }
            }
            5 -> {
                val registry: g.i_2 = receiver as k
                val exception = payload as IntentSender.SendIntentException
                // Reports result code 0 with an intent carrying the exception under the androidx
                // activity-result intent-sender action and extra names.
                registry.a(
                    code,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
            6 -> {
                val activity = receiver as SplitTrackActivity
                // Only result code -1 with non-null data proceeds; anything else reaches the "No
                // Song was selected" log and toast.
                if (code == -1) {
                    val data = payload as Intent?
                    if (data != null) {
                        // A filePath extra takes precedence; songFile is read only when filePath
                        // is absent.
                        val path = data.getStringExtra("filePath")
                        when {
                            path != null -> {
                                // On API 33+, notification permission is requested only when
                                // missing and no rationale is due; the split continues either way.
                                if (Build.VERSION.SDK_INT >= 33 &&
                                    PermissionChecker.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0 &&
                                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                                ) {
                                    activity.permissionLauncher.a("android.permission.POST_NOTIFICATIONS")
                                }
                                val stemsType = activity.getSelectedStemsType()
                                // 6-stem separation is refused unless server separation is
                                // enabled.
                                if ("6stems" == stemsType && !DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                    MessageHelper.showToast(
                                        activity,
                                        0,
                                        "6-stem separation requires online processing."
                                    )
                                } else {
                                    if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                        // While a server job is pending, no new request starts;
                                        // this return also skips the later ad load, so it loads
                                        // once.
                                        if (Q1_2.n(activity).q() != null || SplitTrackService.splitting) {
                                            MessageHelper.showToast(
                                                activity,
                                                0,
                                                "Please wait until the current track finishes processing."
                                            )
                                            activity.showProcessing(true)
                                            TaggedCallback.getInstance(activity).loadInterstitialAd(
                                                activity,
                                                activity,
                                                "ca-app-pub-0000000000000000/0000000000",
                                                "Track Splitter",
                                                true
                                            )
                                            return
                                        }
                                    }
                                    val audioStemRequest = activity.buildRequest(
                                        stemsType,
                                        File(path).name,
                                        path,
                                        ""
                                    )
                                    // The server path shows processing with true, the local
                                    // service with false.
                                    if (DispatchHolder.getInstance().isServerStemsSeparationEnabled()) {
                                        activity.showProcessing(true)
                                        SplitTrackService.start(activity, audioStemRequest)
                                    } else {
                                        activity.showProcessing(false)
                                        AudioshakeSplitTrackService.startSplitFile(activity, audioStemRequest)
                                    }
                                }
                            }
                            else -> {
                                activity.startSplit(
                                    data.getParcelableExtra<Parcelable>("songFile") as SongFile?,
                                    activity.getSelectedStemsType()
                                )
                            }
                        }
                        // Reached after every filePath outcome, including the refused 6-stem case,
                        // and after startSplit.
                        TaggedCallback.getInstance(activity).loadInterstitialAd(
                            activity,
                            activity,
                            "ca-app-pub-0000000000000000/0000000000",
                            "Track Splitter",
                            true
                        )
                        // Returning keeps the no-song log and toast for missing input only.
                        return
                    }
                }
                Analytics.logEvent(activity, "Track Splitter No Song was selected")
                MessageHelper.showToast(activity, 0, "No Song was selected")
            }
            else -> {
                // Any kind not matched above lands here, so receiver must be an e_2.
                val scanner = receiver as e_2
                val result = payload as ScanResult?
                val impl = c_2.t() as h_2
                val scanResult = impl.S(result)
                scanner.b.a(code, scanResult)
            }
        }
    }
}
