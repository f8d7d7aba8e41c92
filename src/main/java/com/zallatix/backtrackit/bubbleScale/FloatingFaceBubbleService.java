/*
 * Shows a guitar fretboard over other apps, highlighting the notes of a chosen root and chord
 * type, and carries a Remove PendingIntent aimed back at this service. onCreate builds three
 * overlay windows: a hidden delete bar at the bottom, a hidden full-screen panel holding two
 * spinners and the fretboard grid, and a small pulsing bubble at the top-left. Tapping the bubble
 * calls togglePanel, which shows or hides the panel. buildFretboard refills the grid from a root
 * note and a chord type, and the spinner listeners receive the service itself. The CLOSE intent
 * reaches onStartCommand, which removes all three windows and stops the service. State lives in
 * public fields, and onCreate must run before togglePanel or buildFretboard because it creates the
 * views both of them use.
 */
package com.zallatix.backtrackit.bubbleScale;

import app.tasks.DispatchRunnable;

import analytics.Language;
import analytics.MessageHelper;
import analytics.NoteLabels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.e_2;
import androidx.core.app.j;
import androidx.core.app.p_2;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import java.util.ArrayList;

import app.ui3.Browser;

import listeners.BubbleTouchListener;
import listeners.SpinnerSelectionListener;

public class FloatingFaceBubbleService extends Service {

    public WindowManager windowManager;
    public LinearLayout deleteContainer;
    public LinearLayout bubbleContainer;
    public LinearLayout panelContainer;
    public LinearLayout panelContent;
    public RelativeLayout spinnerRow;

    public WindowManager.LayoutParams bubbleParams;

    public ImageView bubbleIcon;
    public LinearLayout fretboardRows;

    public Spinner rootSpinner;
    public Spinner typeSpinner;

    /**
     * Display size in pixels, read once in onCreate from the default display's metrics.
     */
    public int screenWidth, screenHeight;
    public int touchStartX = 0;
    public int touchStartY = 0;
    public Animation bubblePulse;
    /**
     * When true, buildFretboard inserts each fret column at index 0, so the columns come out in
     * reverse with fret 12 first.
     */
    public boolean reversedOrder = false;
    /**
     * Labels chosen in onCreate from the naming convention. They are indexed in step with
     * NoteLabels.ENGLISH, so the array needs at least 78 entries (13 frets × 6 strings).
     */
    public String[] noteLabels;
    public NotificationManager notificationManager;
    public int windowType;
    public Animation showAnimation;

    /**
     * Whether togglePanel last opened the panel; it starts false because the panel window is added
     * hidden.
     */
    public boolean panelOpen = false;

    /**
     * Notification channel id; onCreate creates the channel only if none with this id exists yet.
     */
    public final String channelId = "6686";

    public FloatingFaceBubbleService() {
    }

    /**
     * Static, so it works on whatever service instance it is given. Opening flips the panel
     * window's requested orientation, shows the panel, moves the bubble to 0,0 and animates the
     * grid. Closing only hides the panel container and restores the small icon.
     */
    public static void togglePanel(FloatingFaceBubbleService service) {
        if (service.panelOpen) {
            service.panelOpen = false;
            service.panelContainer.setVisibility(View.GONE);
            // In the collapsed state, show collapsed icon
            service.bubbleIcon.setImageResource(R.drawable.ic_small_icon);
            service.bubbleIcon.setPadding(0, 0, 0, 0);
        } else {
            service.panelOpen = true;
            // Requests the opposite of the current orientation: a portrait device gets a landscape
            // panel, and any other state gets portrait.
            int orientation = service.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((WindowManager.LayoutParams) service.panelContainer.getLayoutParams()).screenOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                ((WindowManager.LayoutParams) service.panelContainer.getLayoutParams()).screenOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            // The params of an already added window are edited in place, and the window manager
            // applies the new orientation only through this call.
            service.windowManager.updateViewLayout(service.panelContainer, service.panelContainer.getLayoutParams());
            service.panelContainer.setVisibility(View.VISIBLE);
            // panelContent starts GONE in onCreate, so it must be made visible here as well as its
            // container.
            service.panelContent.setVisibility(View.VISIBLE);
            // Show panel
            // Force bubble to top-left corner when panel opens
            service.bubbleParams.x = 0;
            service.bubbleParams.y = 0;
            // The new x and y take effect only through this updateViewLayout call on the bubble
            // window.
            service.windowManager.updateViewLayout(service.bubbleContainer, service.bubbleParams);
            // A failing animation is swallowed so the panel still opens.
            try {
                service.fretboardRows.startAnimation(service.showAnimation);
            } catch (Exception e) {
            }
            // Handler() binds to the calling thread's looper, which is the main thread when the
            // call comes from the bubble's click listener. The DispatchRunnable with code 10 runs
            // 1000 ms later.
            new Handler().postDelayed(new DispatchRunnable(10, service), 1000);
        }
    }

    /**
     * Builds the set of note names for the root and chord type, then lays out 13 fret columns of 6
     * string cells. A cell's label shows only when its English note name is in that set. Needs
     * fretboardRows and noteLabels from onCreate.
     */
    public final void buildFretboard(String note, String scale) {
        ArrayList<String> scaleNotes = new ArrayList<>();

        int[] scaleNotesIdx = MessageHelper.parseOffsets(scale);
        // Takes the first index in NOTE_NAMES equal to the root and adds the names at that index
        // plus each offset. For example, if A were at index i and the offsets were 4 and 7, the
        // set would hold the names at i, i+4 and i+7. If no name matches, the set stays empty and
        // every cell is hidden.
        for (int i = 0; i < 24; i++) {
            if (MessageHelper.NOTE_NAMES[i].equals(note)) {
                scaleNotes.add(MessageHelper.NOTE_NAMES[i]);
                for (int e = 0; e < scaleNotesIdx.length; e++) {
                    scaleNotes.add(MessageHelper.NOTE_NAMES[i + scaleNotesIdx[e]]);
                }

                break;
            }
        }
        // idx walks all 78 cells, fret by fret and string by string. It indexes both
        // NoteLabels.ENGLISH and noteLabels, so the two arrays must share one cell order.
        int idx = 0;
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Clears the previous columns, so each call replaces the board rather than adding to it.
        fretboardRows.removeAllViewsInLayout();
        // One params object is shared by every column. Its weight of 1 splits the width of
        // fretboardRows, which is horizontal by default, equally across the 13 columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // Create fretboard grid to mirror fretboard layout
        for (int fret = 0; fret < 13; ++fret) {
            LinearLayout row = new LinearLayout(this);
            // Each "row" is a vertical column for one fret: its 6 string cells followed by the
            // fret number.
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(params);
            for (int string = 0; string < 6; ++string) {
                View bubbleView = layoutInflater.inflate(R.layout.bubble_layout, null);
                TextView note_text = bubbleView.findViewById(R.id.txt_title);
                // The first and last cells make the spacer on their outer edge transparent.
                if (string == 0) {
                    bubbleView.findViewById(R.id.left_spacing).setBackgroundColor(0x00000000);
                } else if (string == 5) {
                    bubbleView.findViewById(R.id.right_spacing).setBackgroundColor(0x00000000);
                }

                // Membership is tested by the English name, while the text shown comes from
                // noteLabels at the same index, so translated labels still line up with the
                // English set.
                if (scaleNotes.contains(NoteLabels.ENGLISH[idx])) {
                    note_text.setText(noteLabels[idx]);
                    // These longer labels get a smaller text size
                    if (noteLabels[idx].equals("Соль") || noteLabels[idx].equals("Соль#")) {
                        // getTextSize returns pixels while setTextSize takes sp, hence the
                        // conversion before the 0.76 scale.
                        note_text.setTextSize(MessageHelper.toScaledPixels(note_text.getTextSize() * 0.76f, this));
                    }
                    // The root note's cell gets the red rounded background at every fret where
                    // that note appears.
                    if (NoteLabels.ENGLISH[idx].equals(note)) {
                        note_text.setBackground(getDrawable(R.drawable.rounded_red_textview));
                    }
                    // In column 0 the circle background is cleared and the nut is hidden, whether
                    // or not the note is shown; the else branch repeats this.
                    if (fret == 0) {
                        bubbleView.findViewById(R.id.circle).setBackgroundColor(0x00000000);
                        bubbleView.findViewById(R.id.nut).setVisibility(View.GONE);
                    }

                } else {
                    // INVISIBLE rather than GONE keeps the cell's space, so the grid stays
                    // aligned.
                    note_text.setVisibility(View.INVISIBLE);
                    if (fret == 0) {
                        bubbleView.findViewById(R.id.circle).setBackgroundColor(0x00000000);
                        bubbleView.findViewById(R.id.nut).setVisibility(View.GONE);
                    }
                }
                row.addView(bubbleView);
                ++idx;
            }
            TextView fretnumber = new TextView(this);
            // Only frets 1, 3, 5, 7, 9 and 12 get a number; the others still get an empty TextView
            // with the same padding.
            if (fret == 1 || fret == 3 || fret == 5 || fret == 7 || fret == 9 || fret == 12) {
                fretnumber.setText(fret + "");
            } else {
                fretnumber.setText("");
            }
            fretnumber.setPadding(0, 10, 0, 0);
            fretnumber.setTextColor(Browser.TEXT_COLOR);
            fretnumber.setGravity(Gravity.CENTER);
            fretnumber.setTypeface(Browser.TYPEFACE);
            row.addView(fretnumber);
            // Inserting each new column at 0 leaves the last one built, fret 12, in first
            // position.
            if (reversedOrder) {
                fretboardRows.addView(row, 0);
            } else {
                fretboardRows.addView(row);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // Order matters here: channel and notification come first, then labels and animations,
        // then the views. fretboardRows and noteLabels must exist before buildFretboard runs. The
        // windows are added in this order: delete bar, panel, bubble.
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel(channelId) == null) {
            // Low importance posts without sound; the badge is turned off and the content is
            // visible on the lock screen.
            NotificationChannel channel = new NotificationChannel(channelId, "Floating Fretboard", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Shows overlay of guitar fretboard");
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);

        }

        p_2 builder = new p_2(this, channelId);
        builder.e = p_2.c("Floating Fretboard");
        builder.f = p_2.c("Backtrackit");
        builder.C.icon = R.drawable.ic_notif;
        builder.k = false;
        builder.w = Browser.NOTIFICATION_COLOR;
        builder.j = -1;
        // The close intent targets this same service with the floatingfrets.CLOSE action, which
        // onStartCommand matches.
        Intent closeActionIntent = new Intent(this, FloatingFaceBubbleService.class);
        closeActionIntent.setAction("floatingfrets.CLOSE");
        int[] scaleNotesIdx = MessageHelper.defaultOffsets;
        // FLAG_IMMUTABLE stops holders of the PendingIntent from changing the close intent; the
        // request code is 0.
        builder.a(new j(R.drawable.ic_close_notif, "Remove",
                PendingIntent.getService(this, 0, closeActionIntent, PendingIntent.FLAG_IMMUTABLE)));
        Notification notification = builder.b();

        e_2.f(this, 1070,
                notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);

        // Read once here and used only for the delete bar's requested orientation.
        int orientation = getResources().getConfiguration().orientation;
        // TYPE_APPLICATION_OVERLAY windows draw over other apps and need the overlay permission,
        // without which addView fails.
        windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        reversedOrder = Q1_2.n(this).o();
        // Any convention other than English, French or Russian falls back to the English labels.
        noteLabels = (BacktrackitApp.noteNamingConvention == Language.English) ? NoteLabels.ENGLISH :
                (BacktrackitApp.noteNamingConvention == Language.French) ? NoteLabels.FRENCH :
                (BacktrackitApp.noteNamingConvention == Language.Russian) ? NoteLabels.RUSSIAN : NoteLabels.ENGLISH;
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show_animat);
        bubblePulse = AnimationUtils.loadAnimation(this, R.anim.pulse_bubble);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        bubbleIcon = new ImageView(this);
        bubbleIcon.setBackgroundColor(getColor(R.color.darker_white));

        bubbleIcon.setImageResource(R.drawable.ic_small_icon);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        panelContainer = new LinearLayout(this);
        panelContainer.setBackgroundColor(getColor(R.color.darker_white));

        panelContent = new LinearLayout(this);
        panelContent.setVisibility(View.GONE);
        panelContent.setBackgroundColor(getColor(R.color.olive_background));
        // 12dp converted to pixels, used as padding for both the panel content and the delete bar.
        int padding_value = (int) MessageHelper.dpToPx(12, this);
        panelContent.setPadding(padding_value, padding_value, padding_value, padding_value);
        panelContent.setOrientation(LinearLayout.VERTICAL);
        panelContent.setGravity(Gravity.CENTER);

        // Spinner row with the root note spinner and the chord type spinner to its right
        spinnerRow = new RelativeLayout(this);
        RelativeLayout.LayoutParams spinnerRowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams spinnerParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rootSpinner = new Spinner(this);
        spinnerRow.addView(rootSpinner, spinnerParams);
        rootSpinner.setId(R.id.root_spinner);

        spinnerRow.setBackgroundColor(getColor(R.color.olive_background));
        typeSpinner = new Spinner(this);
        spinnerRow.addView(typeSpinner, spinnerParams2);
        // These are the spinnerParams2 attached by addView, changed in place. RIGHT_OF points at
        // rootSpinner by id, so the setId call above must come first.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) typeSpinner.getLayoutParams();
        params.addRule(RelativeLayout.RIGHT_OF, rootSpinner.getId());

        // --- Setup chord type spinner ---
        ArrayAdapter<String> chordAdapter = new ArrayAdapter<>(
                this,
                R.layout.custom_spinner,
                MessageHelper.chordTypes
        );
        typeSpinner.setAdapter(chordAdapter);
        // Opaque white with SRC_ATOP tints the spinner's background drawable white.
        typeSpinner.getBackground().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.SRC_ATOP);
        // Selects the first item without animation, before the listeners are attached below.
        typeSpinner.setSelection(0, false);

        // --- Setup root note spinner ---
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.custom_spinner,
                NoteLabels.labelsFor(BacktrackitApp.noteNamingConvention)
        );
        rootSpinner.setAdapter(adapter);
        rootSpinner.getBackground().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.SRC_ATOP);
        rootSpinner.setSelection(0, false);

        panelContent.addView(spinnerRow, spinnerRowParams);

        // Selection listeners
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        rootSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        // Full-screen panel window. FLAG_NOT_FOCUSABLE leaves key input with the app underneath,
        // and the panel requests landscape until togglePanel sets its orientation.
        WindowManager.LayoutParams panelParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        panelParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        WindowManager.LayoutParams deleteParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // The delete bar requests the orientation the device had at creation, or unspecified when
        // it was neither portrait nor landscape.
        deleteParams.screenOrientation = (orientation == Configuration.ORIENTATION_LANDSCAPE)
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : (orientation == Configuration.ORIENTATION_PORTRAIT)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

        // Must exist before the buildFretboard call below, which fills it.
        fretboardRows = new LinearLayout(this);
        panelContent.addView(fretboardRows);

        deleteContainer = new LinearLayout(this);
        deleteContainer.setBackgroundColor(getColor(R.color.amber));
        deleteContainer.setGravity(Gravity.CENTER);
        deleteContainer.setPadding(padding_value, padding_value, padding_value, padding_value);
        deleteContainer.setVisibility(View.GONE);
        ImageButton imageButton = new ImageButton(this);
        imageButton.setBackgroundColor(getColor(R.color.darker_white));
        imageButton.setImageResource(R.drawable.ic_delete);
        deleteContainer.addView(imageButton);

        // Pinned to the bottom edge and added while hidden.
        deleteParams.gravity = Gravity.BOTTOM;
        windowManager.addView(deleteContainer, deleteParams);

        LinearLayout.LayoutParams panelContentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // panelContent fills the container, whose window is added hidden; togglePanel reveals
        // both.
        panelContainer.addView(panelContent, panelContentParams);
        panelContainer.setVisibility(View.GONE);
        windowManager.addView(panelContainer, panelParams);

        // Draws an initial board for root A and the first chord type before the panel is ever
        // shown.
        buildFretboard("A", MessageHelper.chordTypes[0]);

        bubbleParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        bubbleParams.gravity = Gravity.TOP | Gravity.LEFT;
        bubbleParams.x = 0;
        bubbleParams.y = 100;
        // The bubble window is a 72dp square converted to pixels, anchored top-left at 0,0.
        int size = (int) MessageHelper.dpToPx(72, this);
        bubbleParams = new WindowManager.LayoutParams(
                size, size,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        bubbleParams.gravity = Gravity.TOP | Gravity.LEFT;
        bubbleParams.x = 0;
        bubbleParams.y = 0;
        bubbleContainer = new LinearLayout(this);
        bubbleContainer.setGravity(Gravity.LEFT);
        bubbleContainer.addView(bubbleIcon);
        // Added after the panel window of the same type, so the bubble stacks above it.
        windowManager.addView(bubbleContainer, bubbleParams);
        // A failing pulse animation is ignored so creation continues.
        try {
            bubbleIcon.startAnimation(bubblePulse) ;
        } catch (Exception e) {}

        try {
            // Click and touch listeners both sit on bubbleContainer, and the click fires only when
            // the touch listener does not consume the event.
            bubbleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    togglePanel(FloatingFaceBubbleService.this);
                }
            });
            //Set touch listener for bubble (drag/click handled)
            bubbleContainer.setOnTouchListener(new BubbleTouchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs one open event each time the service is created.
        NoteLabels.logEvent(this, "Open Floating Fretboard");
    }

    @Override
    public final int onStartCommand(Intent intent, int flag, int startId) {

        // Only a non-null intent with the floatingfrets.CLOSE action does anything; any other
        // start command leaves the overlay as it is. Removing all three windows before stopSelf
        // keeps them from outliving the service.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("floatingfrets.CLOSE")) {
                    windowManager.removeView(deleteContainer);
                    windowManager.removeView(bubbleContainer);
                    windowManager.removeView(panelContainer);
                    stopSelf();
                }
            }
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }
}
