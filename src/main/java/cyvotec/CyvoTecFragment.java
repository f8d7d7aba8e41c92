/*
 * Builds a grid of music-tool tiles and routes taps on them to other screens, to a service or to
 * the host activity. onCreateView inflates the layout and stores each tile in a public field.
 * bindTile then gives each tile its title, icon, badge and this fragment as click listener, and
 * applyTileColors paints the tiles from a theme value. onClick switches on the tapped view's id,
 * and nearly every branch casts the host to MainActivity, so the fragment must be hosted by that
 * activity. The promo banner, the sale banner and the track-splitter tile are shown or hidden from
 * purchase state and remote settings, both when the view is created and again on every resume.
 */
package cyvotec;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ChordQuizActivity;
import com.zallatix.backtrackit.activities.CircleOfFifthsActivity;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.MetronomeActivity;
import com.zallatix.backtrackit.activities.PianoChordsActivity;
import com.zallatix.backtrackit.activities.ScaleActivity;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;
import com.zallatix.backtrackit.activities.drummer.InteractiveDrumsActivity;
import com.zallatix.backtrackit.activities.eartraining.EarTrainingActivity;
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import remoteconfig.RemoteConfig;
import app.fonts.FontResolver;
import app.music.DispatchHolder;
import app.permissions.PermissionChecker;
import app.text.TypefaceSpanFactory;
import app.ui3.Browser;
import analytics.Analytics;

/**
 * The fragment is its own View.OnClickListener, so a single onClick serves all fourteen tiles and
 * the promo's button; bindTile and onCreateView register it.
 */
public class CyvoTecFragment extends Fragment implements View.OnClickListener {

    /**
     * Tile views stay null until onCreateView assigns them. bindTile, applyTileColors and onResume
     * dereference them, so none of these may run before that assignment.
     */
    public View guitarScalesButton;
    public View guitarChordsButton;
    public View pianoScalesButton;
    public View pianoChordsButton;
    public View metronomeButton;
    public View circleOfFifthsButton;
    public View floatingFretsButton;
    public View chordProgressionButton;
    public View interactiveDrumsButton;
    public View intervalExerciseButton;
    public View singingExerciseButton;
    public View chordsLooperButton;
    public View trackSplitterButton;
    public View chordsQuizButton;
    /**
     * updatePromoVisibility null-checks both banners, so calling it before the view exists changes
     * nothing.
     */
    public View promoBanner;
    public View saleBanner;

    @Override
    public final void onClick(View v) {


        // Dispatch is by layout id alone. A view whose id matches no branch falls through the
        // whole chain, and its tap does nothing.
        int cardId = v.getId();
        if (cardId == R.id.guitarChords) {
            ((MainActivity) getActivity()).openGuitarChords();
        } else if (cardId == R.id.guitarScales) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openGuitarScalesView");
            // Because the host activity, not the fragment, starts this screen, its result returns
            // to MainActivity's onActivityResult under this request code.
            activity.startActivityForResult(new Intent(activity, ScaleActivity.class), 110);
        } else if (cardId == R.id.pianoScales) {
            ((MainActivity) getActivity()).openPianoScales(null);
        } else if (cardId == R.id.floatingFrets) {
            MainActivity activity = (MainActivity) getActivity();
            // canDrawOverlays tells whether the app may draw over other apps. Without that right
            // the host shows its permission dialog instead, and the bubble service is not started.
            if (!Settings.canDrawOverlays(activity)) {
                activity.showOverlayPermissionDialog();
            } else {
                // On Android, a service started this way must call startForeground soon after it
                // starts, or the system stops it.
                activity.startForegroundService(new Intent(activity, FloatingFaceBubbleService.class));
            }
        } else if (cardId == R.id.chordsProgression) {
            ((MainActivity) getActivity()).openChordProgression(null);
        } else if (cardId == R.id.pianoChords) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openPianoChords");
            activity.startActivity(new Intent(activity, PianoChordsActivity.class));
        } else if (cardId == R.id.circleOfFifths) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openCircleOfFifths");
            activity.startActivity(new Intent(activity, CircleOfFifthsActivity.class));
        } else if (cardId == R.id.metronome) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openMetronome");
            activity.startActivity(new Intent(activity, MetronomeActivity.class));
        } else if (cardId == R.id.singingExercise) {
            MainActivity activity = (MainActivity) getActivity();
            activity.startActivity(new Intent(activity, SingingExerciseActivity.class));
        } else if (cardId == R.id.interactiveDrums) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openInteractiveDrumList");
            // As with guitar scales, the result of this screen goes to the host's onActivityResult
            // tagged with this code, and so does the ear-training screen's result below.
            activity.startActivityForResult(new Intent(activity, InteractiveDrumsActivity.class), 2348);
        } else if (cardId == R.id.intervalExercise) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openEarTraining");
            activity.startActivityForResult(new Intent(activity, EarTrainingActivity.class), 2355);
        } else if (cardId == R.id.chordsLooper) {
            MainActivity activity = (MainActivity) getActivity();
            FirebaseCrashlytics.getInstance().log("3BacktrackitActivity:  openChordsLooper");
            activity.startActivity(new Intent(activity, ChordsLooperActivity.class));
        } else if (cardId == R.id.promoMore) {
            // The event name is the text sent to Analytics, so renaming it splits the event's
            // history into two names.
            Analytics.logEvent(getContext(), "User clicked on upgrade from Music Tools");
            ((MainActivity) getActivity()).openPurchase("Music Tools Promo");
        } else if (cardId == R.id.trackSplitter) {
            Analytics.logEvent(getContext(), "User clicked on Track Splitter in Music Tools");
            // The flag starts as granted, and either check below can clear it. From API 33 reading
            // audio files needs READ_MEDIA_AUDIO; on older versions it needs
            // READ_EXTERNAL_STORAGE.
            boolean hasStoragePermission = true;
            String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
            if(PermissionChecker.checkPermission(getActivity(), permission)!= PackageManager.PERMISSION_GRANTED){
                hasStoragePermission = false;
            }
            // Below API 30 (R), write access is also required, and it is checked only when read
            // access already passed. Example: on API 29 with read granted but write denied, the
            // flag ends false and the host requests storage permission. On API 33 with audio
            // granted, the write check is skipped and the splitter opens.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                if(hasStoragePermission){
                    if(PermissionChecker.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                        hasStoragePermission = false;
                    }
                }
            }
            // The request code passed to the host lets it tell this permission request apart from
            // others when the result arrives.
            if (!hasStoragePermission) {
                ((MainActivity) getActivity()).requestStoragePermission(126);
            } else {
                ((MainActivity) getActivity()).openSplitTracks();
            }
        } else if (cardId == R.id.chordsQuiz) {
            MainActivity activity = (MainActivity) getActivity();
            activity.startActivity(new Intent(activity, ChordQuizActivity.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_music_tools, container, false);
        Toolbar toolbar = fragmentView.findViewById(R.id.toolbar);
        toolbar.setTitle("Music Tools");
        // The top padding equals the inset that Browser.getTopInset returns for the host, which
        // keeps the toolbar clear of that area.
        fragmentView.setPadding(0, Browser.getTopInset(getActivity()), 0, 0);
        // The icons are resolved up front as Drawables. Context.getDrawable throws
        // Resources.NotFoundException if a resource id is missing.
        Drawable guitarScalesIcon = getContext().getDrawable(R.drawable.ph_guitar_scales);
        Drawable singerIcon = getContext().getDrawable(R.drawable.ph_singer);
        Drawable interactiveDrumsIcon = getContext().getDrawable(R.drawable.ph_interactive_drums);
        Drawable metronomeIcon = getContext().getDrawable(R.drawable.ph_metronome);
        Drawable pianoScaleIcon = getContext().getDrawable(R.drawable.ph_piano_scale);
        Drawable guitarChordsIcon = getContext().getDrawable(R.drawable.ph_guitar_chord);
        Drawable pianoChordsIcon = getContext().getDrawable(R.drawable.ph_piano_chords);
        Drawable circleIcon = getContext().getDrawable(R.drawable.ph_circle);
        Drawable chordProgressionIcon = getContext().getDrawable(R.drawable.ph_chord_prog);
        Drawable floatingFretsIcon = getContext().getDrawable(R.drawable.ph_floating);
        Drawable intervalExerciseIcon = getContext().getDrawable(R.drawable.ph_ear_training);
        Drawable chordsLooperIcon = getContext().getDrawable(R.drawable.ph_chords_loop);
        Drawable trackSplitterIcon = getContext().getDrawable(R.drawable.ph_track_splitter);
        Drawable chordQuizIcon = getContext().getDrawable(R.drawable.ph_chord_quiz);
        // Every tile field must be assigned before any bindTile call. bindTile compares its
        // argument with these fields to pick badges and rotation, and a field that is still null
        // matches nothing.
        singingExerciseButton = fragmentView.findViewById(R.id.singingExercise);
        chordProgressionButton = fragmentView.findViewById(R.id.chordsProgression);
        guitarScalesButton = fragmentView.findViewById(R.id.guitarScales);
        guitarChordsButton = fragmentView.findViewById(R.id.guitarChords);
        pianoScalesButton = fragmentView.findViewById(R.id.pianoScales);
        pianoChordsButton = fragmentView.findViewById(R.id.pianoChords);
        metronomeButton = fragmentView.findViewById(R.id.metronome);
        circleOfFifthsButton = fragmentView.findViewById(R.id.circleOfFifths);
        floatingFretsButton = fragmentView.findViewById(R.id.floatingFrets);
        chordsLooperButton = fragmentView.findViewById(R.id.chordsLooper);
        intervalExerciseButton = fragmentView.findViewById(R.id.intervalExercise);
        interactiveDrumsButton = fragmentView.findViewById(R.id.interactiveDrums);
        trackSplitterButton = fragmentView.findViewById(R.id.trackSplitter);
        chordsQuizButton = fragmentView.findViewById(R.id.chordsQuiz);
        saleBanner = fragmentView.findViewById(R.id.saleBanner);
        bindTile(singingExerciseButton, "Singing Exercise", singerIcon);
        bindTile(chordProgressionButton, "Chord Progression", chordProgressionIcon);
        bindTile(guitarScalesButton, "Guitar Scales", guitarScalesIcon);
        bindTile(guitarChordsButton, "Guitar Chords", guitarChordsIcon);
        bindTile(pianoScalesButton, "Piano Scales", pianoScaleIcon);
        bindTile(pianoChordsButton, "Piano Chords", pianoChordsIcon);
        bindTile(metronomeButton, "Metronome", metronomeIcon);
        bindTile(circleOfFifthsButton, "Circle of 5th", circleIcon);
        bindTile(floatingFretsButton, "Floating Frets", floatingFretsIcon);
        bindTile(interactiveDrumsButton, "Interactive Drums", interactiveDrumsIcon);
        bindTile(intervalExerciseButton, "Interval Exercise", intervalExerciseIcon);
        bindTile(chordsLooperButton, "Chords Looper", chordsLooperIcon);
        bindTile(trackSplitterButton, "Track Splitter\n(Karaoke Maker)", trackSplitterIcon);
        bindTile(chordsQuizButton, "Chords Quiz", chordQuizIcon);
        // This must run after the tile fields are set. It only sets backgrounds and does not touch
        // titles or icons.
        applyTileColors();
        // The promo banner is looked up here; the try block below and updatePromoVisibility both
        // depend on it being set.
        promoBanner = fragmentView.findViewById(R.id.upgradePromo);

        try {
            // The headline font comes from FontResolver. Typeface.create with NORMAL keeps the
            // weight built into that font file.
            Typeface boldFont = Typeface.create(FontResolver.getFont(getContext(), R.font.montserrat_bold), Typeface.NORMAL);
            String headline = "ELEVATE YOUR SKILLS\nWITH PREMIUM";
            SpannableString spannableFeature = new SpannableString(headline);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The span runs from index 8 up to 19, end excluded, which covers "YOUR SKILLS":
                // "ELEVATE " fills indices 0 to 7, and the newline sits at 19. Editing the
                // headline means recomputing both indices. An end beyond the text length throws
                // IndexOutOfBoundsException, which the catch absorbs. Before API 28 (P) no span is
                // applied.
                spannableFeature.setSpan(TypefaceSpanFactory.create(boldFont), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ((TextView) promoBanner.findViewById(R.id.promoTitle)).setText(spannableFeature, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            // the styled headline is optional
        }
        // A tap on the promo's button reaches onClick's promoMore branch, which logs the event and
        // opens the purchase screen.
        promoBanner.findViewById(R.id.promoMore).setOnClickListener(this);

        // This is the first visibility pass; onResume repeats it each time the fragment returns to
        // the foreground.
        updatePromoVisibility();

        // The same flag check runs again in onResume, so toggling the feature takes effect without
        // recreating the view.
        if (DispatchHolder.getInstance().isTrackSplitterEnabled()) {
            trackSplitterButton.setVisibility(View.VISIBLE);
        } else {
            trackSplitterButton.setVisibility(View.GONE);
        }
        return fragmentView;
    }

    /**
     * Wires one tile: the title goes into tvTitle, the icon goes into cardIcon through Glide, and
     * this fragment becomes the listener. The layout passed in must contain tvTitle, cardIcon and
     * cardBadge, or findViewById returns null and the call throws.
     */
    public final void bindTile(View button, String title, Drawable icon) {
        button.setOnClickListener(this);
        ((TextView) button.findViewById(R.id.tvTitle)).setText(title);
        // The Drawable is the load model, with Glide's disk cache disabled for this request.
        // centerCrop scales the icon to fill the ImageView and crops whatever overflows.
        Glide.with(button).as(Drawable.class).load(icon).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).apply(RequestOptions.centerCropTransform()).into((ImageView) button.findViewById(R.id.cardIcon));
        // The badge is only ever switched on here, never off. Tiles not named in this check keep
        // whatever badge visibility the layout gives them.
        if (button == intervalExerciseButton || button == interactiveDrumsButton || button == trackSplitterButton) {
            button.findViewById(R.id.cardBadge).setVisibility(View.VISIBLE);
        }
        if (button == chordsLooperButton || button == chordsQuizButton) {
            // show these icons in their original orientation
            ((ImageView) button.findViewById(R.id.cardIcon)).setRotation(0f);
        }
    }

    /**
     * Reads three colours and sets each tile's background. The track-splitter and chords-quiz
     * tiles get fixed colours; the other twelve tiles take theirs from the switch.
     */
    public final void applyTileColors() {
        int colorOrange = getContext().getColor(R.color.colorOrange);
        int colorBrown = getContext().getColor(R.color.colorAccent);
        int colorTeal = getContext().getColor(R.color.colorTeal);

        trackSplitterButton.setBackgroundColor(colorOrange);
        chordsQuizButton.setBackgroundColor(colorTeal);

        // the tile colour scheme depends on the selected theme
        int theme = Q1_2.n(getContext()).t();
        // Values 1 and 2 share one scheme, 3, 5 and 6 share another, and 4 has its own. Example: a
        // value of 5 gives the singing tile colorOrange and the metronome colorTeal.
        switch (theme) {
            case 1:
            case 2:
                singingExerciseButton.setBackgroundColor(colorTeal);
                interactiveDrumsButton.setBackgroundColor(colorOrange);
                metronomeButton.setBackgroundColor(colorBrown);
                intervalExerciseButton.setBackgroundColor(colorBrown);
                chordsLooperButton.setBackgroundColor(colorOrange);
                guitarScalesButton.setBackgroundColor(colorOrange);
                guitarChordsButton.setBackgroundColor(colorTeal);
                pianoScalesButton.setBackgroundColor(colorTeal);
                pianoChordsButton.setBackgroundColor(colorBrown);
                floatingFretsButton.setBackgroundColor(colorBrown);
                chordProgressionButton.setBackgroundColor(colorOrange);
                circleOfFifthsButton.setBackgroundColor(colorBrown);
                break;
            case 3:
            case 5:
            case 6:
                singingExerciseButton.setBackgroundColor(colorOrange);
                interactiveDrumsButton.setBackgroundColor(colorBrown);
                metronomeButton.setBackgroundColor(colorTeal);
                intervalExerciseButton.setBackgroundColor(colorTeal);
                chordsLooperButton.setBackgroundColor(colorBrown);
                guitarScalesButton.setBackgroundColor(colorBrown);
                guitarChordsButton.setBackgroundColor(colorTeal);
                pianoScalesButton.setBackgroundColor(colorTeal);
                pianoChordsButton.setBackgroundColor(colorOrange);
                floatingFretsButton.setBackgroundColor(colorBrown);
                chordProgressionButton.setBackgroundColor(colorOrange);
                circleOfFifthsButton.setBackgroundColor(colorBrown);
                break;
            case 4:
                singingExerciseButton.setBackgroundColor(colorBrown);
                interactiveDrumsButton.setBackgroundColor(colorTeal);
                metronomeButton.setBackgroundColor(colorOrange);
                intervalExerciseButton.setBackgroundColor(colorBrown);
                chordsLooperButton.setBackgroundColor(colorTeal);
                guitarScalesButton.setBackgroundColor(colorBrown);
                guitarChordsButton.setBackgroundColor(colorTeal);
                pianoScalesButton.setBackgroundColor(colorTeal);
                pianoChordsButton.setBackgroundColor(colorOrange);
                floatingFretsButton.setBackgroundColor(colorBrown);
                chordProgressionButton.setBackgroundColor(colorOrange);
                circleOfFifthsButton.setBackgroundColor(colorBrown);
                break;
            // Any value outside 1 to 6, such as 0 or 7, uses this scheme.
            default:
                singingExerciseButton.setBackgroundColor(colorBrown);
                interactiveDrumsButton.setBackgroundColor(colorTeal);
                metronomeButton.setBackgroundColor(colorBrown);
                intervalExerciseButton.setBackgroundColor(colorBrown);
                chordsLooperButton.setBackgroundColor(colorOrange);
                guitarScalesButton.setBackgroundColor(colorBrown);
                guitarChordsButton.setBackgroundColor(colorOrange);
                pianoScalesButton.setBackgroundColor(colorTeal);
                pianoChordsButton.setBackgroundColor(colorBrown);
                floatingFretsButton.setBackgroundColor(colorBrown);
                chordProgressionButton.setBackgroundColor(colorOrange);
                circleOfFifthsButton.setBackgroundColor(colorBrown);
                break;
        }
    }

    /**
     * Hides the upgrade banner once the application instance reports a purchase. Shows the sale
     * banner whenever at least one of the two remote sale messages has text.
     */
    public final void updatePromoVisibility() {
        if (promoBanner != null) {
            promoBanner.setVisibility(BacktrackitApp.instance.isPurchased() ? View.GONE : View.VISIBLE);
        }
        if (saleBanner != null) {
            // The value held by DispatchHolder must be a RemoteConfig, or the cast throws
            // ClassCastException. Example: if premium_sale_message is empty and
            // premium_plus_sale_message has text, the && is false and the banner shows; only two
            // empty messages hide it.
            if (((RemoteConfig) DispatchHolder.getInstance().value).getString("premium_plus_sale_message").isEmpty() &&
                    ((RemoteConfig) DispatchHolder.getInstance().value).getString("premium_sale_message").isEmpty()) {
                saleBanner.setVisibility(View.GONE);
            } else {
                saleBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A purchase or a flag change made while another screen was in front shows up here on return.
     * trackSplitterButton is set by then, because onCreateView runs before onResume in the
     * fragment lifecycle.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updatePromoVisibility();
        if (DispatchHolder.getInstance().isTrackSplitterEnabled()) {
            trackSplitterButton.setVisibility(View.VISIBLE);
        } else {
            trackSplitterButton.setVisibility(View.GONE);
        }
    }
}
