/*
 * Bundles several small one-argument callbacks into one Function1, choosing the behaviour from the
 * kind fixed at construction. Some kinds only check that the argument is non-null, and some report
 * a Throwable. Others map list items or song files to string keys, or build a view. Any kind not
 * listed, including negative values, runs the Crashlytics branch.
 */
package app.chords;

import H6.PlayerListener;

import app.playlist.HeaderItem;
import app.playlist.ListItem;
import app.playlist.SongListContent;
import app.playlist.TrackItem;

import activityresult.RequestCodeGenerator;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import B0.WhenBranchException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.splittrack.AudioshakeSplitTrackService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CallbackHandlers implements Function1 {
    public final int kind;

    public CallbackHandlers(int kind) {
        this.kind = kind;
    }

    @Override // d8.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do nothing beyond this null check, which throws if the String
                // argument is null.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 2:
                ((Throwable) obj).printStackTrace();
                return Unit.INSTANCE;
            case 3:
                PlayerListener playerListener = (PlayerListener) obj;
                Intrinsics.checkNotNullParameter(playerListener, "$this$updateListeners");
                playerListener.setSelectedIndex(-1);
                return Unit.INSTANCE;
            case 4:
                ListItem listItem = (ListItem) obj;
                Intrinsics.checkNotNullParameter(listItem, "item");
                // Kind 4 builds a string key for a list row. The "h:" and "t:" prefixes keep a
                // header and a track apart even when a header title equals a song location. For
                // example, a header titled "Rock" gives "h:Rock".
                if (listItem instanceof HeaderItem) {
                    return "h:" + ((HeaderItem) listItem).title;
                }
                if (!(listItem instanceof TrackItem)) {
                    // Any ListItem that is neither a HeaderItem nor a TrackItem ends here with a
                    // WhenBranchException.
                    throw new WhenBranchException('\0', 4);
                }
                return androidx.media3.extractor.text.webvtt.a_2.i("t:", SongListContent.getSongLocation(((TrackItem) listItem).song));
            case 5:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                ImageView imageView = new ImageView(context);
                // CENTER_CROP scales the image to fill the view and crops whatever overflows it.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            case 6:
                SongFile songFile = (SongFile) obj;
                Intrinsics.checkNotNullParameter(songFile, "it");
                return SongListContent.getSongLocation(songFile);
            case 7:
                ((Throwable) obj).printStackTrace();
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((SongFile) obj, "<unused var>");
                // Kind 8 answers false for every song once the null check passes.
                return Boolean.FALSE;
            case 9:
                Intrinsics.checkNotNullParameter(obj, "it");
                return RequestCodeGenerator.REQUEST_CODE_GENERATOR.b();
            case 10:
                // Kind 10 returns a boxed Boolean that is true only for a null argument.
                return obj == null;
            case 11:
                Throwable error = (Throwable) obj;
                boolean splitting = AudioshakeSplitTrackService.isSplitting;
                Log.e("AudioshakeSplitTrackService", "Error in progress subscription", error);
                return Unit.INSTANCE;
            default:
                Throwable exception = (Throwable) obj;
                boolean splitInProgress = AudioshakeSplitTrackService.isSplitting;
                // The default branch sends the Throwable to Crashlytics and does not log it
                // locally.
                FirebaseCrashlytics.getInstance().recordException(exception);
                return Unit.INSTANCE;
        }
    }
}
