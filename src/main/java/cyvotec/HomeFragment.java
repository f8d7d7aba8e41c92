/*
 * Drives the home screen list and its toolbar. Views are bound in onCreateView, the toolbar menu
 * and scroll listener are added in onViewCreated, and the presenter and list layout are set up in
 * onActivityCreated; the fragment lifecycle calls them in that order, which these methods rely on.
 * The presenter receives the app's ApiResponseCache and this fragment, and showProgress and
 * showMessage are the LoadingView side that DeferredViewUpdate also uses. Taps on list items
 * arrive through the ItemListener callbacks, which log analytics events and open activities, a
 * dialog or links through the hosting MainActivity.
 */
package cyvotec;

import app.rx.RxMainScheduler;
import rxthreads.RxScheduler;
import app.rx.RxSchedulers;
import app.rx.RxSubscriber;

import app.homepage.HomeSectionAdapter;
import app.homepage.ItemListener;

import app.ui.ActionClickListener;
import shift.DelegatingCallback;
import app.util.ErrorReporter;
import app.ui3.Browser;
import app.video.VideoSheetDialog;
import analytics.Analytics;

import com.google.android.gms.internal.ads.be;
import com.google.android.gms.internal.measurement.Q1_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.btrackplaylist.BTracksPlaylistActivity;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumsActivity;
import com.zallatix.backtrackit.activities.eartraining.EarTrainingActivity;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.BackingTrackPerformance;
import com.zallatix.backtrackit.data.LoadingView;
import com.zallatix.backtrackit.data.ResponseCallback;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment implements LoadingView, ItemListener {
    /**
     * Assigned in onActivityCreated and null before that, so anything that calls into it, such as
     * DeferredViewUpdate mode 0, must run afterwards.
     */
    public be presenter;
    public RecyclerView recyclerView;
    public HomeSectionAdapter adapter;
    public ProgressBar progressBar;
    public TextView messageText;
    public Button actionButton;
    public Toolbar toolbar;
    public PlayerView playerView;

    /**
     * Built with this fragment when the fragment is constructed and added to recyclerView as a
     * scroll listener in onViewCreated.
     */
    public final y_2 itemDecoration = new y_2(1, this);
    public View overlayView;

    public SimpleExoPlayer player;

    /**
     * Runs after onCreateView and onViewCreated, so recyclerView is already bound. The presenter
     * gets the shared ApiResponseCache in B and this fragment in z before its first d(false) call;
     * then a request for default values starts, and the list layout is set last.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApiResponseCache cache = BacktrackitApp.responseRepository;
        be newPresenter = new be();
        newPresenter.B = cache;
        this.presenter = newPresenter;
        newPresenter.z = this;
        newPresenter.d(false);
        be current = this.presenter;
        // Asks the cache's api for default values with the key "3", subscribed on RxMainScheduler;
        // a ResponseCallback built with code 3 and the same presenter handles the result.
        Single rxSource = ((ApiResponseCache) current.B).api.getDefaultValues("3").subscribeOn(RxMainScheduler.INSTANCE);
        RxScheduler rxScheduler = RxSchedulers.defaultScheduler();
        ResponseCallback callback = new ResponseCallback(3, current);
        // A NullPointerException from subscribe is rethrown as is; any other Throwable is reported
        // through ErrorReporter and rethrown inside a NullPointerException whose cause is the
        // original, so callers see one exception type.
        try {
            rxSource.subscribe(new RxSubscriber(callback, rxScheduler));
        } catch (NullPointerException e4) {
            throw e4;
        } catch (Throwable th) {
            ErrorReporter.report(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        // Lets RecyclerView skip re-measuring itself when adapter contents change; this holds only
        // while item changes never alter the list's own size.
        this.recyclerView.setHasFixedSize(true);
        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setInitialPrefetchItemCount(4);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Inflates without attaching, because the fragment manager attaches the returned view, and
     * binds every view field. toolbar must be bound before updateTitle, which writes its title.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.recyclerView = view.findViewById(R.id.recycler);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.messageText = view.findViewById(R.id.text_message);
        this.overlayView = view.findViewById(R.id.overlay);
        this.actionButton = view.findViewById(R.id.button_action);
        // Code 14 selects this listener's action for the button that DeferredViewUpdate reveals in
        // the error state.
        this.actionButton.setOnClickListener(new ActionClickListener(14, this));
        this.playerView = view.findViewById(R.id.player_view);
        this.toolbar = view.findViewById(R.id.toolbar);
        updateTitle();

        this.toolbar.setOverflowIcon(getContext().getDrawable(R.drawable.ic_account_music));
        this.toolbar.setPadding(0, Browser.getStatusBarHeight(getActivity()), 0, 0);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs toolbar from onCreateView; a DelegatingCallback with code 13 and this fragment
        // receives the menu item clicks.
        this.toolbar.inflateMenu(R.menu.menu_home);
        this.toolbar.setOnMenuItemClickListener(new DelegatingCallback(13, this));
        this.recyclerView.addOnScrollListener(this.itemDecoration);
    }

    /**
     * getActivity() is null once the fragment is detached, and then the tap is dropped; the cast
     * assumes the host is MainActivity, as in the other callbacks.
     */
    @Override
    public final void onGenreSelected(Genre genre) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openGenre(genre);
        }
    }

    /**
     * Logs the musician's title under "musician", then opens musician.url through Browser.open.
     */
    @Override
    public final void onMusicianSelected(Musician musician) {
        Map hashMap = new HashMap();
        hashMap.put("musician", musician.title);
        Analytics.logEventWithParams(getContext(), "Clicked Musician", hashMap);
        Browser.open(getContext(), musician.url);
    }

    /**
     * label picks the target. The five feature labels open their screen only when an Intent for it
     * resolves, otherwise they show the update toast, as unknown labels do; "url" opens link with
     * ACTION_VIEW. For example "eartraining" starts EarTrainingActivity for result with code 2355.
     * The promo click is logged after any branch that returns normally; an exception skips the log
     * and shows the toast.
     */
    @Override
    public final void onPairSelected(String label, String link) {
        try {
            if ("singing".equals(label)) {
                // resolveActivity returns null when no component matches the Intent, and that case
                // is treated as needing an app update.
                if (new Intent(getActivity(), SingingExerciseActivity.class).resolveActivity(getContext().getPackageManager()) != null) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.startActivity(new Intent(activity, SingingExerciseActivity.class));
                } else {
                    showUpdateToast();
                }
            } else if ("eartraining".equals(label)) {
                if (new Intent(getActivity(), EarTrainingActivity.class).resolveActivity(getContext().getPackageManager()) != null) {
                    MainActivity activity = (MainActivity) getActivity();
                    FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openEarTraining");
                    activity.startActivityForResult(new Intent(activity, EarTrainingActivity.class), 2355);
                } else {
                    showUpdateToast();
                }
            } else if ("chordslooper".equals(label)) {

                if (new Intent(getActivity(), ChordsLooperActivity.class).resolveActivity(getContext().getPackageManager()) != null) {
                    MainActivity activity = (MainActivity) getActivity();
                    FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openChordsLooper");
                    activity.startActivity(new Intent(activity, ChordsLooperActivity.class));
                } else {
                    showUpdateToast();
                }
            } else if ("tracksplitter".equals(label)) {
                // The launch itself is left to MainActivity.openSplitTracks; the resolve check
                // only decides between that call and the toast.
                if (new Intent(getActivity(), SplitTrackActivity.class).resolveActivity(getContext().getPackageManager()) != null) {
                    ((MainActivity) getActivity()).openSplitTracks();
                } else {
                    showUpdateToast();
                }
            } else if ("interactivedrums".equals(label)) {
                if (new Intent(getActivity(), InteractiveDrumsActivity.class).resolveActivity(getContext().getPackageManager()) != null) {
                    MainActivity activity = (MainActivity) getActivity();
                    FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openInteractiveDrumList");
                    activity.startActivityForResult(new Intent(activity, InteractiveDrumsActivity.class), 2348);
                } else {
                    showUpdateToast();
                }
            } else if ("url".equals(label)) {
                // If no app handles the link, startActivity throws ActivityNotFoundException, and
                // the catch below turns it into the update toast.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
            } else {
                showUpdateToast();
            }

            Map hashMap = new HashMap();
            hashMap.put("link", link);
            hashMap.put("id", label);
            Analytics.logEventWithParams(getContext(), "Clicked Promo", hashMap);
        } catch (Exception e) {
            showUpdateToast();
        }
    }

    /**
     * The performance reaches VideoSheetDialog as the "performance" parcelable argument;
     * "video_sheet" is its tag in the parent fragment manager.
     */
    @Override
    public final void onPerformanceSelected(BackingTrackPerformance performance) {
        Map hashMap = new HashMap();
        hashMap.put("id", performance.getId());
        Analytics.logEventWithParams(getContext(), "Clicked Backing Track Performance", hashMap);

        VideoSheetDialog dialog = new VideoSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("performance", performance);
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "video_sheet");
    }

    /**
     * Logs the click and, only while attached, calls MainActivity.openPurchase with "Join
     * Premium"; onSelectAll follows the same pattern with its own event and string.
     */
    @Override
    public final void onReload() {
        Analytics.logEvent(getContext(), "Clicked Join Premium");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openPurchase("Join Premium");
        }
    }

    @Override
    public final void onSelectAll() {
        Analytics.logEvent(getContext(), "Clicked Get Featured");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openPurchase("Musicians Performance Get Featured");
        }
    }

    /**
     * Sends the playlist as the "playlist" extra and starts BTracksPlaylistActivity for result
     * with code 2357; nothing happens while detached.
     */
    @Override
    public final void onTracksPlaylistSelected(BackingTracksPlaylist playlist) {
        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            Intent intent = new Intent(activity, BTracksPlaylistActivity.class);
            intent.putExtra("playlist", playlist);
            activity.startActivityForResult(intent, 2357);
        }
    }

    /**
     * Hands the track to MainActivity.openBackingTrackPage only while attached.
     */
    @Override
    public final void onTrackRemoved(BackingTrack track) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openBackingTrackPage(track);
        }
    }

    /**
     * The int argument is not used: each call posts DeferredViewUpdate mode 1 to messageText, so
     * the error state is applied on the UI thread whichever thread calls this. Before onCreateView
     * binds messageText the call does nothing.
     */
    @Override
    public final void showMessage(int i) {
        View view = this.messageText;
        if (view != null) {
            view.post(new DeferredViewUpdate(this, 1));
        }
    }

    /**
     * The button and message are hidden on every call, so showing or hiding progress both clear
     * the error state; DeferredViewUpdate calls this first and then makes them visible again.
     */
    @Override
    public final void showProgress(boolean isVisible) {
        this.actionButton.setVisibility(View.GONE);
        this.messageText.setVisibility(View.GONE);
        this.progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public final void showUpdateToast() {
        Toast.makeText(getContext(), "Please update BACKTRACKIT in order to access this feature", 0).show();
    }

    /**
     * Maps the number from Q1_2.n(context).t() to a title: 1 gives "Guitarist", 6 gives "Singer",
     * and any value outside 1 to 6, such as 0, falls back to "Home". toolbar must already be
     * bound.
     */
    public final void updateTitle() {
        String str;
        switch (Q1_2.n(getContext()).t()) {
            case 1:
                str = "Guitarist";
                break;
            case 2:
                str = "Bassist";
                break;
            case 3:
                str = "Pianist";
                break;
            case 4:
                str = "Drummer";
                break;
            case 5:
                str = "String player";
                break;
            case 6:
                str = "Singer";
                break;
            default:
                str = "Home";
                break;
        }
        this.toolbar.setTitle(str);
    }
}
