/*
 * Drives the full-screen player for the song queue: it shows the current song in a ViewPager,
 * mirrors MusicService's play, tempo, key and loop state, and opens the scale, chord, equalizer,
 * queue and track-splitting screens. onCreate and onResume take a valid index from SongQueue and
 * MusicService and pass it to showSongAt. showSongAt either moves the pager, whose onPageSelected
 * then calls setCurrentSong, or calls setCurrentSong directly; suppressServiceSync decides whether
 * the change also reaches MusicService.startPlaySong. setCurrentSong refreshes labels, art and
 * tool visibility, and starts a background load plus, when enabled, a bpm and key analysis. Loop
 * editing keeps rangeStart, rangeEnd and beatCount in beats or bars, following
 * MusicService.isLoopBeat, writes both unit pairs back to MusicService, and debounces service
 * updates through loopHandler.
 */
package com.zallatix.backtrackit.activities

import adapters.SongPagerAdapter
import adapters.SongPagerListener

import org.greenrobot.eventbus.Subscribe as EventHandler

import cache.CachePolicy

import app.ui.ActivityCallable

import checks.Preconditions

import common.Utils

import config.RemoteConfigManager

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as BiasLayoutParams

import dialogs.DismissClickListener

import io.reactivex.disposables.CompositeDisposable

import disposal.Handles

import flags.FeatureFlags

import handlers.AnalysisResultHandler

import helpers.SongInfoDialogHelper

import lambdas.SwitchConsumer

import mainthread.MainThread

import observers.CallbackObserver
import observers.SerialHandle

import pager.PagerTransformer

import app.pager.PageSelectedListener as PageListener

import permissions.PermissionUtils

import app.audio.BacktrackPlayer
import app.audio.TempoMode
import app.audio.TempoConfig as TempoState

import app.handlers2.PlayerEvent as MessageEvent
import queue.SongQueue

import reactive.ResultObserver
import reactive.WorkScheduler

import requests.ImageOptions

import schedulers.SchedulerPool

import app.ui.SongInfoBpmCallback as AnalysisCallback
import screens.BaseSongActivity
import app.ui.DialogClickListener as DialogButtonListener
import app.ui.SeekStepClickListener as LoopClickListener
import app.ui.SeekJumpLongClickListener as LoopLongClickListener
import app.ui.PlayerPositionRunnable as LoopUpdateRunnable
import screens.PopupChangeListener
import app.ui.PlayerDismissListener as PopupDismissListener
import app.ui.SeekBarListener
import app.ui.ActivityToggleListener as SwitchListener

import session.ActivityHolder

import shift.ShiftMode as KeyMode
import shift.KeyConfig as KeyState
import shift.PitchTempoDialog as ShiftPopup

import io.reactivex.Single
import singles.SchedulingObserver

import sources.CallableSource

import app.tasks.DispatchRunnable as ActivityTask

import transforms.ArtTransformation

import transitions.FadeTransition

import utils.AnalysisResultConsumer
import analytics.Analytics as AppUtils
import analytics.DispatchTask as PostedRunnable
import analytics.MessageHelper as UiUtils

import app.ui3.DialogButtonListener as ErrorDialogClickListener
import app.ui3.SongOptionsFragment
import app.ui3.Browser as ViewUtils
import app.ui3.PlaybackClickListener as VocalsDialogClickListener

import wrappers.FinallyObserver

import android.annotation.SuppressLint
import android.app.Activity
import com.bumptech.glide.Glide
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.internal.measurement.Q1_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.masoudss.lib.WaveformSeekBar
import com.zallatix.BacktrackitApp
import com.zallatix.backtrackit.R
import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService
import com.zallatix.backtrackit.data.AnalysisTask
import com.zallatix.backtrackit.data.SongAnalysisManager
import com.zallatix.backtrackit.objects.BackingTrack
import com.zallatix.backtrackit.objects.SongFile
import com.zallatix.backtrackit.service.MusicService
import com.zallatix.backtrackit.splittrack.SplitTrackActivity

import java.io.File
import java.util.Locale

import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as click listener, page-change listener, SongPagerListener and media3 Player.Listener at
 * once. onCreate adds it to the shared player and onDestroy removes it again, so the two calls
 * must stay paired.
 */
@SuppressLint("LogConditional")
open class PlayerActivity : BaseSongActivity(), View.OnClickListener,
    PageListener, SongPagerListener, Player.Listener {

    /**
     * One scheduler shared by every instance. It runs the per-song load started in setCurrentSong,
     * whose results are delivered through MainThread.scheduler().
     */
    companion object {
        @JvmField
        val backgroundScheduler: WorkScheduler = SchedulerPool.computation
    }

    /**
     * onCreate binds it to progressBar5; showSaveError sets it to INVISIBLE.
     */
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var keyButton: TextView? = null
    @JvmField
    var tempoButton: TextView? = null
    @JvmField
    var nextButton: ImageView? = null
    @JvmField
    var previousButton: ImageView? = null

    @JvmField
    var saveButton: TextView? = null
    /**
     * Bound to songTitle3; showSaveError hides it and shows saveButton again.
     */
    @JvmField
    var saveErrorIndicator: TextView? = null
    @JvmField
    var progressSeekBar: AppCompatSeekBar? = null
    @JvmField
    var playButton: ImageView? = null
    @JvmField
    var loopButton: ImageView? = null
    @JvmField
    var saveLoopButton: TextView? = null
    @JvmField
    var loopPanel: View? = null
    @JvmField
    var waveformSeekBar: WaveformSeekBar? = null
    @JvmField
    var loopStartMarker: View? = null
    @JvmField
    var loopEndMarker: View? = null
    @JvmField
    var loopStartUpButton: View? = null
    @JvmField
    var loopStartDownButton: View? = null
    @JvmField
    var loopEndUpButton: View? = null
    @JvmField
    var loopEndDownButton: View? = null
    @JvmField
    var loopStartLabel: TextView? = null
    @JvmField
    var loopEndLabel: TextView? = null
    @JvmField
    var loopControls: View? = null
    @JvmField
    var vocalsSwitch: SwitchCompat? = null
    /**
     * Number of loop units for the current song, from refreshBeatVisibilityAndCount, and 0 until
     * setupLoopUi first runs. applyLoopMarkersToService and extendRangeEnd clamp indices to
     * beatCount - 1, so this must be set before either runs.
     */
    @JvmField
    var beatCount = 0
    /**
     * Holds a bar index instead of a beat index when MusicService.isLoopBeat is false, as do
     * rangeEnd and beatCount.
     */
    @JvmField
    var rangeStart = 0
    @JvmField
    var rangeEnd = 0
    /**
     * Built in onCreate and posted on uiHandler by onCreate, onStart, the play button and
     * playNextSongOrFinish. onStop and onDestroy remove it.
     */
    @JvmField
    var progressRunnable: ActivityTask? = null
    /**
     * Made visible when an automatic analysis starts for a song with no bpm and no key;
     * updateSongInfoTexts hides it again.
     */
    @JvmField
    var analyzingIndicator: View? = null
    @JvmField
    var artistText2: TextView? = null
    @JvmField
    var titleText2: TextView? = null
    @JvmField
    var positionText: TextView? = null
    @JvmField
    var durationText: TextView? = null
    /**
     * Bound to textView57; updateSongInfoTexts fills it with the formatted key, or hides it when
     * that text is empty.
     */
    @JvmField
    var keyText: TextView? = null
    @JvmField
    var albumArtView3: ImageView? = null

    @JvmField
    var viewPager: ViewPager? = null

    @JvmField
    var eqButton: TextView? = null
    @JvmField
    var vocalsButton: ImageView? = null
    @JvmField
    var vocalsGroup: View? = null
    /**
     * Hidden together with the split and vocals tools for backing tracks, or when proEnabled is
     * false.
     */
    @JvmField
    var pianoButtons: View? = null
    @JvmField
    var songToolsGroup: View? = null
    @JvmField
    var splitTwoStemsButton: View? = null
    @JvmField
    var splitFourStemsButton: View? = null
    @JvmField
    var currentSong: SongFile? = null
    /**
     * Queue index of currentSong. onResume falls back to it when MusicService's index is out of
     * range.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Time of the last Previous tap. A second tap within 300 ms of this value goes back a song
     * instead of rewinding.
     */
    @JvmField
    var lastPreviousClickMs = 0L

    /**
     * Handler() with no looper binds to the looper of the thread that creates the activity; it
     * runs the progress task.
     */
    @JvmField
    val uiHandler = Handler()
    /**
     * Used only for the delayed loop update in applyRange. Its whole queue is cleared on every
     * applyRange call and in onDestroy.
     */
    @JvmField
    val loopHandler = Handler(Looper.getMainLooper())
    /**
     * Created in onCreate and replaced with a fresh instance on every onResume after the first.
     */
    @JvmField
    var pagerAdapter: SongPagerAdapter? = null
    /**
     * Holds whether RemoteConfigManager reported ready when onCreate ran. It gates the vocals and
     * split tools in setCurrentSong and the first-time vocals dialog.
     */
    @JvmField
    var proEnabled = true
    /**
     * Tracks the running bpm and key analysis: its task, job, song and request counter. The key
     * and tempo popups also receive it through PopupChangeListener.
     */
    @JvmField
    val analysisState = SongAnalysisManager()
    /**
     * Observer of the current song's background load. It is disposed when the next song is set and
     * in onDestroy.
     */
    @JvmField
    var subscriptionTask: CallbackObserver? = null
    /**
     * One-shot flag read by onPageSelected. While true, the next page selection updates only the
     * UI and skips MusicService.startPlaySong, then the flag is cleared.
     */
    var suppressServiceSync = false

    @JvmField
    var rootView: ViewGroup? = null
    /**
     * Created in onCreate and disposed in onDestroy.
     */
    @JvmField
    var subscriptionBag: CompositeDisposable? = null
    /**
     * Shared BacktrackPlayer instance, taken in onCreate before any early finish, so onDestroy can
     * dereference it.
     */
    @JvmField
    var audioPlayer: BacktrackPlayer? = null

    /**
     * Handles saving, the storage permission dialog and the playback error dialog kept in its
     * playNextDialog field.
     */
    @JvmField
    var dialogHelper: SongInfoDialogHelper? = null


    /**
     * True until the first onResume completes. Only after that does onResume check
     * MusicService.serviceStarted and rebuild the pager adapter.
     */
    @JvmField
    var firstLaunch = true

    /**
     * Validates the queue and index before inflating any view, and every failed check calls
     * finish() and returns. After binding views and listeners it attaches the pager, hooks into
     * the shared player and fills the four practice cards.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the content extend under the system bars. The queue button's
        // top margin is pushed down further on to clear the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        audioPlayer = BacktrackPlayer.getInstance(this)
        // A null or empty queue ends the activity before setContentView, so none of the view
        // fields are bound in that case.
        val songList = SongQueue.getInstance().songs as ArrayList<*>?

        if (songList.isNullOrEmpty()) {
            finish()
            return
        }

        // MusicService.currentSongIndex decides which song opens. An index outside 0..size-1, such
        // as 5 in a five-song queue, finishes the activity.
        currentIndex = MusicService.currentSongIndex

        if (currentIndex < 0 || currentIndex >= songList.size) {
            finish()
            return
        }
        currentSong = songList[currentIndex] as SongFile?
        if (currentSong == null) {
            finish()
            return
        }

        // Read once here. Later remote config changes do not reach this screen until it is
        // recreated.
        proEnabled = RemoteConfigManager.getInstance().isReady()

        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivity onCreate index=$currentIndex")
        subscriptionBag = CompositeDisposable()
        dialogHelper = SongInfoDialogHelper(
            this,
            this
        )

        // All findViewById calls below depend on this layout, and most fields are later used with
        // !!, so an id missing from the layout throws at first use.
        setContentView(R.layout.activity_player)
        rootView = findViewById(R.id.rootView)
        songToolsGroup = findViewById(R.id.songToolsGroup)
        saveLoopButton = findViewById(R.id.saveLoopButton)
        waveformSeekBar = findViewById(R.id.waveformSeekBar)
        albumArtView3 = findViewById(R.id.albumArtView3)
        keyText = findViewById(R.id.textView57)
        analyzingIndicator = findViewById(R.id.analyzingIndicator)
        artistText2 = findViewById(R.id.songArtist2)
        titleText2 = findViewById(R.id.songTitle2)
        progressSeekBar = findViewById(R.id.songProgressBar2)
        progressBar = findViewById(R.id.progressBar5)
        positionText = findViewById(R.id.currentPos2)
        durationText = findViewById(R.id.textView61)
        keyButton = findViewById(R.id.keyButton2)
        tempoButton = findViewById(R.id.tempoButton2)
        eqButton = findViewById(R.id.eq2)
        playButton = findViewById(R.id.imageView2)
        vocalsButton = findViewById(R.id.vocalsButton2)
        loopButton = findViewById(R.id.loopButton2)
        saveButton = findViewById(R.id.saveButton3)
        nextButton = findViewById(R.id.songImageRight2)
        previousButton = findViewById(R.id.songImageLeft2)
        saveErrorIndicator = findViewById(R.id.songTitle3)
        vocalsGroup = findViewById(R.id.vocalsGroup)
        pianoButtons = findViewById(R.id.piano_buttons)
        splitTwoStemsButton = findViewById(R.id.splitTwoStemsButton)
        splitFourStemsButton = findViewById(R.id.splitFourStemsButton)

        // Sets the vocals icon from the shared BacktrackPlayer.paused flag before any song is
        // shown.
        updateSongInfo()
        // The initial icon comes from MusicService.isPlaying; after this, onIsPlayingChanged keeps
        // it current.
        if (MusicService.isPlaying) {
            playButton!!.setImageDrawable(getDrawable(R.drawable.ic_pause_72dp))
        } else {
            playButton!!.setImageDrawable(getDrawable(R.drawable.ic_play_72dp))
        }
        // With a single song there is nothing to skip to, so next is dimmed and disabled.
        // setCurrentSong re-evaluates this for every song.
        if ((SongQueue.getInstance().songs as ArrayList<*>).size == 1) {
            nextButton!!.alpha = .25f
            nextButton!!.isEnabled = false
        }


        // The root background can be null or lack dithering support. Any exception is swallowed so
        // the rest of setup continues.
        try {
            rootView!!.background.setDither(true)
        } catch (e: Exception) {
        }

        // Each of these buttons routes to onClick, which dispatches on the view id.
        keyButton!!.setOnClickListener(this)
        tempoButton!!.setOnClickListener(this)
        vocalsButton!!.setOnClickListener(this)
        eqButton!!.setOnClickListener(this)
        playButton!!.setOnClickListener(this)
        loopButton!!.setOnClickListener(this)
        saveButton!!.setOnClickListener(this)
        nextButton!!.setOnClickListener(this)
        previousButton!!.setOnClickListener(this)
        saveLoopButton!!.setOnClickListener(this)
        findViewById<View>(R.id.queueButton2).setOnClickListener(this)
        findViewById<View>(R.id.backButton).setOnClickListener(this)
        splitTwoStemsButton!!.setOnClickListener(this)
        splitFourStemsButton!!.setOnClickListener(this)
        // The progress task first runs 40 ms after creation.
        progressRunnable =
            ActivityTask(4, this)
        uiHandler.postDelayed(
            progressRunnable!!,
            40
        )
        progressSeekBar!!.setOnSeekBarChangeListener(
            SeekBarListener(this, 2)
        )
        loopPanel = findViewById(R.id.loopPanel)
        loopStartMarker = findViewById(R.id.loopStartMarker)
        loopEndMarker = findViewById(R.id.loopEndMarker)
        loopStartUpButton = findViewById(R.id.loopStartUpButton)
        loopStartDownButton = findViewById(R.id.loopStartDownButton)
        // The four step buttons share LoopClickListener and LoopLongClickListener, told apart by
        // the indexes 0 to 3. Each button uses the same index for its tap and its long press.
        loopStartUpButton!!.setOnClickListener(
            LoopClickListener(this, 0)
        )
        loopStartUpButton!!.setOnLongClickListener(
            LoopLongClickListener(this, 0)
        )
        loopStartDownButton!!.setOnClickListener(
            LoopClickListener(this, 1)
        )
        loopStartDownButton!!.setOnLongClickListener(
            LoopLongClickListener(this, 1)
        )
        loopEndUpButton = findViewById(R.id.loopEndUpButton)
        loopEndDownButton = findViewById(R.id.loopEndDownButton)
        loopEndUpButton!!.setOnClickListener(
            LoopClickListener(this, 2)
        )
        loopEndDownButton!!.setOnClickListener(
            LoopClickListener(this, 3)
        )
        loopEndUpButton!!.setOnLongClickListener(
            LoopLongClickListener(this, 2)
        )
        loopEndDownButton!!.setOnLongClickListener(
            LoopLongClickListener(this, 3)
        )
        loopStartLabel = findViewById(R.id.loopStartLabel)
        loopEndLabel = findViewById(R.id.loopEndLabel)
        loopControls = findViewById(R.id.loopControls)
        vocalsSwitch = findViewById(R.id.vocalsSwitch)
        // setupLoopUi sets this switch from MusicService.isLoopBeat; user changes go to
        // SwitchListener.
        vocalsSwitch!!.setOnCheckedChangeListener(
            SwitchListener(
                2,
                this
            )
        )

        FirebaseCrashlytics.getInstance().log("3SongInfoActivitysetViewPagerAdapter")
        viewPager = findViewById(R.id.playersongviewpager)
        viewPager!!.addOnPageChangeListener(this)
        // Keeps two pages on each side of the current one alive.
        viewPager!!.setOffscreenPageLimit(2)
        viewPager!!.setPageTransformer(false, PagerTransformer(19))
        val songs = SongQueue.getInstance().songs

        pagerAdapter = SongPagerAdapter(this, this)

        // Set before setAdapter, so a page selection caused by attaching the adapter does not send
        // a play request to MusicService.
        suppressServiceSync = true
        viewPager!!.setAdapter(pagerAdapter)

        // Shows the service's song without a play request. If currentIndex already matches the
        // pager's item, showSongAt calls setCurrentSong itself; otherwise it moves the pager and
        // onPageSelected does the update.
        showSongAt(currentIndex, sendCallback = false, syncService = false)

        // Window styling and the queue button offset are best effort. Any exception leaves the
        // default layout in place.
        try {
            val currentWindow = window
            if (currentWindow != null) {
                currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                currentWindow.addFlags(Int.MIN_VALUE)
                @Suppress("DEPRECATION")
                currentWindow.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                @Suppress("DEPRECATION")
                currentWindow.statusBarColor = Color.TRANSPARENT
            }
            // The queue button's top margin becomes 8 dp plus the status bar height, so under
            // FLAG_LAYOUT_NO_LIMITS it sits below the status bar.
            val queueButtonParams =
                findViewById<View>(R.id.queueButton2).layoutParams as BiasLayoutParams
            queueButtonParams.topMargin =
                (UiUtils.dpToPx(8f, this) + ViewUtils.getStatusBarHeight(this)).toInt()
        } catch (e: Exception) {
        }

        // The shared player may not exist yet. initPlayer runs first so that addListener has a
        // target.
        val player = audioPlayer!!
        if (player.player == null) {
            player.initPlayer()
        }
        player.player!!.addListener(this)
        // Stays set to this activity until onDestroy clears it.
        ActivityHolder.current = this

        val guitarScalesPlaceholder = getDrawable(R.drawable.ph_guitar_scales)
        val pianoPlaceholder = getDrawable(R.drawable.ph_piano_scale)
        val guitarChordsPlaceholder = getDrawable(R.drawable.ph_guitar_chord)
        val pianoChordsPlaceholder = getDrawable(R.drawable.ph_piano_chords)

        val guitarScales =
            findViewById<View>(R.id.button1)
        val guitarChords =
            findViewById<View>(R.id.button2)
        val pianoScales =
            findViewById<View>(R.id.button3)
        val pianoChords =
            findViewById<View>(R.id.button4)

        // Each card gets its label, its placeholder image and this activity as click listener.
        setupChoiceCard(guitarScales, "Guitar Scales", guitarScalesPlaceholder)
        setupChoiceCard(guitarChords, "Guitar Chords", guitarChordsPlaceholder)
        setupChoiceCard(pianoScales, "Piano Scales", pianoPlaceholder)
        setupChoiceCard(pianoChords, "Piano Chords", pianoChordsPlaceholder)

        // The cards alternate shades: the first and last get md_grey_800, and the middle two get
        // md_grey_900.
        val white = getColor(R.color.md_grey_900)
        val grey = getColor(R.color.md_grey_800)
        guitarScales.setBackgroundColor(grey)
        guitarChords.setBackgroundColor(white)
        pianoScales.setBackgroundColor(white)
        pianoChords.setBackgroundColor(grey)

        // Card clicks reach onClick under the ids button1 to button4.
        guitarScales.setOnClickListener(this)
        guitarChords.setOnClickListener(this)
        pianoScales.setOnClickListener(this)
        pianoChords.setOnClickListener(this)
    }

    /**
     * While the vocalsalert preference is still true (it defaults to true) and proEnabled is set,
     * a click only shows an info dialog. The preference is cleared before the dialog opens, so it
     * appears once. Every other click toggles vocal reduction.
     */
    fun onVocalsButtonClicked() {
        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivityUser clicked no vocals button")
        if ((Q1_2.n(this).A as SharedPreferences).getBoolean(
                "vocalsalert",
                true
            ) && proEnabled
        ) {
            (Q1_2.n(this).A as SharedPreferences).edit().putBoolean(
                "vocalsalert",
                false
            ).apply()
            val builder = AlertDialog.Builder(
                this
            )
            val inflater = layoutInflater
            val dialogLayout =
                inflater.inflate(R.layout.vocals_info_popup, null)
            builder.setView(dialogLayout)
            val alertDialog = builder.create()
            alertDialog.setCancelable(true)

            // The dialog offers the Track Splitter only when remote config is ready and its
            // track_splitter_no_vocals_dialog flag is on. Otherwise it keeps the layout's own text
            // and its ok button.
            val rcManager = RemoteConfigManager.getInstance()
            val isTrackSplitterEnabled =
                rcManager.isReady() && (rcManager.config as FeatureFlags).getBoolean("track_splitter_no_vocals_dialog")
            val okButton =
                dialogLayout.findViewById<TextView>(R.id.okbutton)
            val text =
                dialogLayout.findViewById<TextView>(R.id.text)
            val cancel =
                dialogLayout.findViewById<TextView>(R.id.cancel)

            if (isTrackSplitterEnabled) {
                okButton.text =
                    "Try Track Splitter"

                // In this exact string, offsets 4..18 cover "higher quality" and 36..50 cover
                // "Track Splitter". Changing the text means recomputing all four span ranges.
                val highlight =
                    SpannableString("For higher quality results, try the Track Splitter. It is a new feature powered by AI to remove vocals with great accuracy.")
                highlight.setSpan(
                    ForegroundColorSpan(
                        getColor(R.color.md_green_500)
                    ), 4, 18, 0
                )
                highlight.setSpan(
                    ForegroundColorSpan(
                        getColor(R.color.md_pink_300)
                    ), 36, 50, 0
                )
                highlight.setSpan(
                    StyleSpan(Typeface.BOLD),
                    4,
                    18,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                highlight.setSpan(
                    StyleSpan(Typeface.BOLD),
                    36,
                    50,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text.setText(
                    highlight,
                    TextView.BufferType.SPANNABLE
                )

                // Cancel is made visible and underlined only when the splitter is offered. It
                // closes the dialog through DismissClickListener.
                cancel.visibility = View.VISIBLE
                cancel.setOnClickListener(
                    DismissClickListener(
                        alertDialog,
                        1
                    )
                )
                cancel.paintFlags = cancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

            // VocalsDialogClickListener receives the dialog, isTrackSplitterEnabled and this
            // activity, so the ok button acts according to which text is shown.
            okButton.setOnClickListener(
                VocalsDialogClickListener(
                    alertDialog,
                    isTrackSplitterEnabled,
                    this
                )
            )
            // Any exception from show() is ignored; the preference has already been cleared either
            // way.
            try {
                alertDialog.show()
            } catch (e: Exception) {
            }

            // When the root view sits inside a ScrollView, a task is posted to that ScrollView
            // after the dialog is shown.
            val parent = rootView?.parent
            if (parent is ScrollView) {
                val scrollView = parent
                scrollView.post(
                    PostedRunnable(
                        5,
                        scrollView
                    )
                )
            }
            // Returns so the click that shows the dialog never also toggles vocal reduction.
            return
        }

        val player = audioPlayer!!
        // Flips the shared BacktrackPlayer.paused flag and applies it to the vocal remover when the
        // processor has one. The button icon follows the new state.
        val wasReduced = BacktrackPlayer.paused
        BacktrackPlayer.paused = !wasReduced
        val reduced = BacktrackPlayer.paused
        val processor = player.audioChain
        if (processor != null) {
            val remover = processor.channelProcessor
            if (remover != null) {
                remover.mergeChannels = reduced
            }
        }
        // wasReduced false means reduction has just been turned on. Only that direction shows a
        // toast and logs the analytics event.
        if (!wasReduced) {
            UiUtils.showToast(
                this,
                0,
                "Reducing Leading Instrument"
            )
            vocalsButton!!.setImageDrawable(getDrawable(R.drawable.ic_mic_off))
            AppUtils.logEvent(
                this,
                "Clicked Reduce Vocals"
            )
        } else {
            vocalsButton!!.setImageDrawable(getDrawable(R.drawable.ic_mic))
        }
    }

    /**
     * After the base handling, the player screen closes.
     */
    final override fun onRemoveFromPlaylist(songFile: SongFile?) {
        super.onRemoveFromPlaylist(songFile)
        finish()
    }

    /**
     * After the base handling, the player screen closes.
     */
    final override fun onSongDeleted(songFile: SongFile?) {
        super.onSongDeleted(songFile)
        finish()
    }

    /**
     * Every page change updates the UI. MusicService is told to play the new song unless
     * suppressServiceSync was set, in which case the flag is consumed instead.
     */
    final override fun onPageSelected(position: Int) {
        setCurrentSong(position)
        if (suppressServiceSync) {
            suppressServiceSync = false
        } else {
            MusicService.startPlaySong(this, position)
        }
    }

    /**
     * Ignores indices outside the queue. Otherwise it resets the per-song UI, replaces the
     * previous song's load and analysis, and restores or hides the loop views. It is called from
     * onPageSelected, and from showSongAt when the pager is already on the index.
     */
    fun setCurrentSong(index: Int) {
        val queue = SongQueue.getInstance() ?: return
        val songList = queue.songs as ArrayList<*>? ?: return
        if (songList.isEmpty() || index < 0 || index >= songList.size) {
            return
        }
        currentIndex = index
        currentSong = songList[index] as SongFile?
        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivitysetCurrentSongLayout")

        val helper = dialogHelper!!
        // A playback error dialog left over from the previous song is dismissed.
        val errorDialog = helper.playNextDialog as AlertDialog?
        if (errorDialog != null && errorDialog.isShowing) {
            (helper.playNextDialog as AlertDialog).dismiss()
        }
        // The tempo label resets to the placeholder until updateSongInfoTexts fills it.
        tempoButton!!.text = getString(R.string.nonbpm)

        artistText2!!.text = currentSong!!.getArtistName()
        titleText2!!.text = currentSong!!.getTitle()

        val albumArtUri = currentSong!!.getAlbumArtId()
        val artSize = ViewUtils.albumArtSize

        // The art fades in over 2000 ms and is loaded at albumArtSize in both dimensions.
        Glide.with(applicationContext).load(albumArtUri)
            .transition(FadeTransition.withDuration(2000))
            .override(
                artSize,
                artSize
            )
            .apply(
                ImageOptions.transform(
                    ArtTransformation(
                        28,
                        6
                    )
                )
            )
            .apply(
                ImageOptions().optimize()
            )
            .into(albumArtView3!!)

        // The last queue index disables next; for example, index 4 in a five-song queue.
        if (currentIndex == (SongQueue.getInstance().songs as ArrayList<*>).size -
            1
        ) {
            nextButton!!.isEnabled = false
            nextButton!!.alpha = .2f
        } else {
            nextButton!!.isEnabled = true
            nextButton!!.alpha = 1f
        }

        // Backing tracks, and a remote config that was not ready, both hide the tools and disable
        // the vocals button.
        if (currentSong !is BackingTrack && proEnabled) {
            vocalsButton!!.isEnabled = true
            vocalsButton!!.alpha = 1f
            songToolsGroup!!.visibility = View.VISIBLE
            splitTwoStemsButton!!.visibility = View.VISIBLE
            splitFourStemsButton!!.visibility = View.VISIBLE
            pianoButtons!!.visibility = View.VISIBLE
            vocalsGroup!!.visibility = View.VISIBLE
        } else {
            songToolsGroup!!.visibility = View.GONE
            vocalsButton!!.isEnabled = false
            vocalsButton!!.alpha = .2f
            splitTwoStemsButton!!.visibility = View.GONE
            splitFourStemsButton!!.visibility = View.GONE
            pianoButtons!!.visibility = View.GONE
            vocalsGroup!!.visibility = View.GONE
        }

        updateSongInfo()
        // The waveform seek bar is disabled on each song change.
        waveformSeekBar!!.isEnabled = false

        // Disposes the previous song's load before the new one is subscribed.
        if (subscriptionTask != null) {
            Handles.dispose(
                subscriptionTask!!
            )
        }

        // Runs the callable on the background scheduler and delivers its result on the main thread.
        val loadTask = ActivityCallable(6, this)
        val source = Single.fromCallable(loadTask)
        val scheduler = backgroundScheduler
        // Throws at once if the scheduler is null.
        Preconditions.requireNonNull(scheduler, "scheduler is null")
        val mainScheduler = MainThread.scheduler()
        val errorConsumer = SwitchConsumer(11)
        val successConsumer = SwitchConsumer(12)
        // Success goes to SwitchConsumer 12 and errors to SwitchConsumer 11. This observer is the
        // one stored in subscriptionTask.
        val observer = CallbackObserver(successConsumer, errorConsumer, 0)
        // The result observer delivers through the main scheduler. The subscribe observer wraps it
        // together with the source, is handed to onSubscribe and is then scheduled on the
        // background scheduler, and the returned handle is stored into its SerialHandle. In both
        // catch layers, a NullPointerException is rethrown unchanged. Any other throwable goes
        // through Utils.throwIfFatal and d_2.J, then is rethrown as a NullPointerException with
        // the original as its cause.
        try {
            val observeOnObserver: ResultObserver = SchedulingObserver(observer, mainScheduler)
            try {
                val subscribeOnObserver = SchedulingObserver(observeOnObserver, source)
                observeOnObserver.onSubscribe(subscribeOnObserver)
                val handle = scheduler.schedule(subscribeOnObserver)
                val serialHandle = subscribeOnObserver.task as SerialHandle
                Handles.replace(serialHandle, handle)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Utils.throwIfFatal(e)
                com.bumptech.glide.d_2.J(e)
                val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Utils.throwIfFatal(e)
            com.bumptech.glide.d_2.J(e)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
        subscriptionTask = observer

        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivity setZallatixSong")
        updateSongInfoTexts()
        // Analysis runs only when auto_song_analysis is on (it defaults to true) and the song has
        // neither a positive bpm nor a key.
        if ((Q1_2.n(this).A as SharedPreferences).getBoolean(
                "auto_song_analysis",
                true
            )
        ) {
            val song = currentSong!!
            if (song.bpm <= 0 && song.key == null) {
                analyzingIndicator!!.visibility = View.VISIBLE
                val songToAnalyze = currentSong!!
                val analysis = analysisState
                val callback = AnalysisCallback(
                    this,
                    songToAnalyze
                )
                // Clears the previous analysis first: currentSong is nulled, a live task is
                // disposed and any job is cancelled. analysisState therefore tracks one analysis
                // at a time.
                analysis.currentSong = null
                val runningTask = analysis.analysisTask
                if (runningTask != null && !runningTask.isDisposed()) {
                    Handles.dispose(analysis.analysisTask!!)
                }
                analysis.analysisTask = null
                val job = analysis.analysisJob
                if (job != null) {
                    job.cancel()
                }
                analysis.analysisJob = null
                val path = songToAnalyze.getPath()
                if (path != null && !path.isEmpty()) {
                    val audioFile = File(path)
                    if (audioFile.exists() && audioFile.canRead()) {
                        // Each started analysis takes the next requestCounter value, which is
                        // passed to both AnalysisTask instances. analysis.currentSong is set only
                        // once a readable file has been found.
                        val requestId = analysis.requestCounter.incrementAndGet()
                        analysis.currentSong = songToAnalyze
                        val analysisCall = AnalysisTask(analysis, songToAnalyze, requestId)
                        // Runs on SchedulerPool.io. FinallyObserver gets finallyTask alongside the
                        // observer; success goes to AnalysisResultConsumer and failure to
                        // AnalysisResultHandler, and both also receive the callback.
                        val analysisSource = CallableSource(1, analysisCall).runOn(SchedulerPool.io)
                        val finallyTask = AnalysisTask(analysis, songToAnalyze, requestId)
                        val onResult = AnalysisResultConsumer(analysis, 16, callback)
                        val onFailure = AnalysisResultHandler(analysis, songToAnalyze, callback, 7)
                        val analysisObserver = CallbackObserver(onResult, onFailure, 1)
                        try {
                            analysisSource.subscribe(FinallyObserver(analysisObserver, finallyTask, 0))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            Utils.throwIfFatal(e)
                            val wrapped = NullPointerException("subscribeActual failed")
                            wrapped.initCause(e)
                            throw wrapped
                        }
                        analysis.analysisTask = analysisObserver
                    } else {
                        // A missing or unreadable file reports failure through the callback and
                        // starts no work.
                        callback.reportBpmFailure(
                            IllegalArgumentException("Audio file does not exist or is not readable: " + path)
                        )
                    }
                } else {
                    // A null or empty path also reports failure straight away.
                    callback.reportBpmFailure(IllegalArgumentException("Song file has no path"))
                }
            }
        }

        // Duration is shown only when the player has a cached duration above zero. For example,
        // 185000 ms gives 185 s and the text 03:05, and the seek bar max becomes 185000.
        val str_sec: String
        val track_duration = audioPlayer!!.getCachedDuration()
        if (track_duration > 0) {
            var duration = track_duration
            duration /= 1000
            str_sec =
                String.format(
                    Locale.US,
                    "%02d:%02d",
                    duration / 60,
                    duration % 60
                )
            durationText!!.text = str_sec
            progressSeekBar!!.max = track_duration.toInt()
        }

        // When a loop is active, its markers are recomputed for the new song; otherwise every loop
        // view is hidden.
        if (MusicService.loopActive) {
            setupLoopUi()
        } else {
            loopPanel!!.visibility = View.GONE
            loopControls!!.visibility = View.GONE
            loopStartMarker!!.visibility = View.GONE
            loopEndMarker!!.visibility = View.GONE
        }

        updateSongInfo()
    }

    /**
     * Recomputes the loop unit count, clamps and stores the range, syncs the beat/bar switch and
     * shows the loop panel, controls and markers. Both the loop button and setCurrentSong depend
     * on it running before the range is read.
     */
    fun setupLoopUi() {
        // beatCount must be set before applyLoopMarkersToService, which clamps against it.
        beatCount = refreshBeatVisibilityAndCount()
        applyLoopMarkersToService()
        // Setting isChecked fires the SwitchListener when the value changes.
        vocalsSwitch!!.isChecked = MusicService.isLoopBeat
        loopPanel!!.visibility = View.VISIBLE
        loopControls!!.visibility = View.VISIBLE
        loopStartMarker!!.visibility = View.VISIBLE
        loopEndMarker!!.visibility = View.VISIBLE

        loopControls!!.visibility = View.GONE
        loopStartMarker!!.visibility = View.GONE
        loopEndMarker!!.visibility = View.GONE

        loopControls!!.visibility = View.VISIBLE
        loopStartMarker!!.visibility = View.VISIBLE
        loopEndMarker!!.visibility = View.VISIBLE
    }

    /**
     * Returns the number of loop units. It uses detected beats when timestamps exist and an
     * estimate from bpm and duration otherwise. In bar mode the count is divided by 4, with a
     * floor of 1.
     */
    fun refreshBeatVisibilityAndCount(): Int {
        val beatTimestampsMs = currentSong!!.getBeatTimestampsMs()
        var count: Int
        // A beat count of 0 is raised to 1 so the clamps still have a valid index.
        if (beatTimestampsMs != null && beatTimestampsMs.size > 0) {
            count = currentSong!!.getBeatCount()
            if (count == 0) {
                count = 1
            }
        } else {
            // Any bpm up to 50 is treated as 120. A 180000 ms song then gives 180 * 120 / 60 = 360
            // beats, or 90 bars.
            val bpm = currentSong!!.bpm
            val normalizedBpm = if (bpm <= 50) 120 else bpm
            val durationSec =
                audioPlayer!!.getCachedDuration().toDouble() / 1000.0
            count = ((durationSec * normalizedBpm.toDouble()) / 60.0).toInt()
            // A zero estimate, for example when no duration is cached, becomes 480. Estimates from
            // 1 to 19 become 60: a 5 s song at 120 bpm gives 10, which is replaced by 60.
            if (count == 0) {
                count = 480
            } else if (count < 20) {
                count = 60
            }
        }
        if (MusicService.isLoopBeat) {
            return count
        }
        // Integer division in bar mode: 7 beats give 1 bar, and 3 beats give max(1, 0) = 1.
        return Math.max(1, count / 4)
    }

    /**
     * A missing ratecount2 reads as -1, so the first call stores 0 and each later call adds one.
     * Any failure is ignored.
     */
    fun incrementRateCount() {
        try {
            val sp = Q1_2.n(this)
            val current = (Q1_2.n(this).A as SharedPreferences).getInt("ratecount2", -1) + 1
            (sp.A as SharedPreferences).edit().putInt("ratecount2", current).apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Used by onPlayerError's fallback. On the service's last queue index it finishes; otherwise
     * it moves the pager one song forward with a play request and reposts the progress task 200 ms
     * later.
     */
    fun playNextSongOrFinish() {
        if (MusicService.currentSongIndex == (SongQueue.getInstance().songs as ArrayList<*>).size - 1) {
            finish()
        } else {
            val pager = viewPager
            if (pager != null) {
                showSongAt(pager.currentItem + 1, true, true)
            }
            uiHandler.postDelayed(progressRunnable!!, 200)
        }
    }

    /**
     * Puts the save button back and hides both save indicators after a failed save.
     */
    fun showSaveError() {
        UiUtils.showToast(
            this,
            0,
            "Error Saving File"
        )
        saveButton!!.visibility = View.VISIBLE
        progressBar!!.visibility = View.INVISIBLE
        saveErrorIndicator!!.visibility = View.INVISIBLE
    }

    final override fun onPageScrollStateChanged(beatIndex: Int) {
    }

    /**
     * Updates only the vocals icon, from the shared BacktrackPlayer.paused flag.
     */
    fun updateSongInfo() {
        if (BacktrackPlayer.paused) {
            vocalsButton!!.setImageDrawable(getDrawable(R.drawable.ic_mic_off))
        } else {
            vocalsButton!!.setImageDrawable(getDrawable(R.drawable.ic_mic))
        }
    }

    /**
     * sendCallback is passed to ViewPager.setCurrentItem as its smoothScroll argument, so it only
     * chooses whether the pager animates. syncService is stored inverted in suppressServiceSync
     * for onPageSelected to read. A missing pager or adapter, or an index outside the adapter's
     * count, does nothing.
     */
    fun showSongAt(index: Int, sendCallback: Boolean, syncService: Boolean) {
        if (viewPager != null) {
            val adapter = pagerAdapter
            if (adapter != null && index >= 0 && index < adapter.count) {
                // When the pager is already on the index, setCurrentItem reports no page
                // selection, so setCurrentSong and the service call happen here directly.
                if (index == viewPager!!.currentItem) {
                    suppressServiceSync = !syncService
                    setCurrentSong(index)
                    if (syncService) {
                        MusicService.startPlaySong(this, index)
                    }
                    // Without a service sync, a task is posted to the pager after the update.
                    if (suppressServiceSync) {
                        viewPager!!.post(PostedRunnable(6, this))
                    }
                    return
                }
                // The flag must be set before setCurrentItem, which may call onPageSelected
                // synchronously.
                suppressServiceSync = !syncService
                val pager = viewPager!!
                pager.setCurrentItem(index, sendCallback)
            }
        }
    }

    /**
     * Fills the key text, tempo button and key button from currentSong and from MusicService's
     * playbackRateState and pitchState, so currentSong must already be set.
     */
    fun updateSongInfoTexts() {
        val keyString =
            AppUtils.formatKey(
                currentSong!!.key,
                currentSong!!.bpm,
                BacktrackitApp.noteNamingConvention,
                true
            )
        // An empty formatted key hides the key text. The analyzing indicator is hidden in both
        // branches.
        if (keyString.toString().isEmpty()) {
            keyText!!.visibility = View.INVISIBLE
            analyzingIndicator!!.visibility = View.GONE
        } else {
            analyzingIndicator!!.visibility = View.GONE
            keyText!!.visibility = View.VISIBLE
            keyText!!.setText(
                keyString,
                TextView.BufferType.SPANNABLE
            )
        }

        val tempo = MusicService.playbackRateState
        // At normal speed the button shows the song's bpm. Otherwise it shows the label at the
        // tempo index, taken from TempoState.MULTIPLIER_LABELS in multiplier mode or from labels built on the
        // song's bpm.
        if (tempo.rate == 1.0f) {
            val bpm = currentSong!!.bpm
            if (bpm > 0) {
                tempoButton!!.text = bpm.toString()
            } else {
                tempoButton!!.text = getString(R.string.nonbpm)
            }
        } else {
            val multiplier = tempo.tempoIndex
            if (tempo.type == TempoMode.MULTIPLIER) {
                tempoButton!!.text =
                    TempoState.MULTIPLIER_LABELS[multiplier]
            } else {
                // Outside multiplier mode, UiUtils.tempoLabels builds the labels from the song's
                // bpm, and the same tempo index picks one.
                tempoButton!!.text =
                    UiUtils.tempoLabels(
                        currentSong!!.bpm
                    )[multiplier]
            }
        }

        val key = MusicService.pitchState
        val mult = key.keyIndex
        // Key index 5 shows the song's own key. In a non-multiplier mode, a known key is shown
        // shifted and formatted in the note naming convention. Every other case falls back to
        // KeyState.SEMITONE_OFFSETS.
        if (mult == 5) {
            val songKey = currentSong!!.key
            if (songKey == null || songKey.isEmpty()) {
                keyButton!!.text = getString(R.string.nonkey)
            } else {
                keyButton!!.text =
                    currentSong!!.key
            }
        } else {
            if (key.type != KeyMode.MULTIPLIER) {
                val songKey = currentSong!!.key
                if (songKey != null && !songKey.isEmpty()) {
                    val displayKey = Utils.shiftedKeys(
                        currentSong!!.key
                    )[mult]
                    val isUserA = BacktrackitApp.noteNamingConvention
                    keyButton!!.text =
                        AppUtils.formatWithConvention(displayKey, isUserA)
                    // This return skips the SEMITONE_OFFSETS fallback below.
                    return
                }
            }

            keyButton!!.text =
                KeyState.SEMITONE_OFFSETS[mult]
        }
    }

    /**
     * Backing tracks get no options sheet. Other songs add SongOptionsFragment without a
     * container; commitAllowingStateLoss lets it commit even after state has been saved, and any
     * exception is swallowed.
     */
    final override fun onSongItemClicked(index: Int) {
        val song = currentSong
        if (song is BackingTrack) {
            return
        }
        try {
            val fragment = SongOptionsFragment.newInstance(
                song,
                null,
                true,
                true,
                false,
                false,
                false
            )
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.add(
                fragment,
                null
            )
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * When the song has a key, the key shifted by the current pitch index is used, with its last
     * three characters as the scale name; Amaj gives maj. Backing tracks with chords open the
     * synced screens with the track as an extra. Other songs open the plain screens with request
     * code 114.
     */
    fun openGuitarScreen(isChord: Boolean) {
        try {
            var scaleClass = "Amaj"
            var scaleName = "maj"
            val songKey = currentSong!!.key
            if (songKey != null && !songKey.isEmpty()) {
                scaleClass =
                    Utils.shiftedKeys(
                        currentSong!!.key
                    )[MusicService.pitchState.keyIndex]
                // Needs a key of at least three characters. A shorter one throws, and the catch
                // below only logs it.
                scaleName = scaleClass.substring(scaleClass.length - 3)
            }
            incrementRateCount()
            // A backing track with a null or empty chord list takes the plain-screen path, as an
            // ordinary song does.
            if (currentSong is BackingTrack && (currentSong as BackingTrack?)!!.chords != null && !(currentSong as BackingTrack?)!!.chords
                    .isEmpty()
            ) {
                if (isChord) {
                    val path = currentSong as BackingTrack?
                    val intent = Intent(
                        this,
                        GuitarChordsSyncedActivity::class.java
                    )
                    intent.putExtra(
                        "backingtrack",
                        path
                    )
                    startActivity(intent)
                } else {
                    val path = currentSong as BackingTrack?
                    val intent = Intent(
                        this,
                        GuitarScaleSyncedActivity::class.java
                    )
                    intent.putExtra(
                        "backingtrack",
                        path
                    )
                    startActivity(intent)
                }
            } else {
                // The plain chord screen gets no key extras; only ScaleActivity receives key and
                // scale.
                val intent: Intent
                if (isChord) {
                    intent = Intent(
                        this,
                        GuitarChordsActivity::class.java
                    )
                } else {
                    intent = Intent(
                        this,
                        ScaleActivity::class.java
                    )
                    intent.putExtra("key", scaleClass)
                    intent.putExtra("scale", scaleName)
                }
                // onActivityResult acts on code 114 by starting FloatingFaceBubbleService when the
                // result is RESULT_OK.
                startActivityForResult(
                    intent,
                    114
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(
                "SongInfoActivity",
                "exception showing scale activity $e"
            )
        }
    }

    /**
     * Makes the same choices as openGuitarScreen, but with the piano screens, and ScaleActivity
     * also gets ispiano set to true.
     */
    fun openPianoScreen(isChord: Boolean) {
        try {
            var scaleClass = "Amaj"
            var scaleName = "maj"
            val songKey = currentSong!!.key
            if (songKey != null && !songKey.isEmpty()) {
                scaleClass =
                    Utils.shiftedKeys(
                        currentSong!!.key
                    )[MusicService.pitchState.keyIndex]
                scaleName = scaleClass.substring(scaleClass.length - 3)
            }
            incrementRateCount()
            if (currentSong is BackingTrack && (currentSong as BackingTrack?)!!.chords != null && !(currentSong as BackingTrack?)!!.chords
                    .isEmpty()
            ) {
                if (isChord) {
                    val path = currentSong as BackingTrack?
                    val intent = Intent(
                        this,
                        PianoChordsSyncedActivity::class.java
                    )
                    intent.putExtra(
                        "backingtrack",
                        path
                    )
                    startActivity(intent)
                } else {
                    val path = currentSong as BackingTrack?
                    val intent = Intent(
                        this,
                        PianoScaleSyncedActivity::class.java
                    )
                    intent.putExtra(
                        "backingtrack",
                        path
                    )
                    startActivity(intent)
                }
            } else {
                val intent: Intent
                if (isChord) {
                    intent = Intent(
                        this,
                        PianoChordsActivity::class.java
                    )
                } else {
                    intent = Intent(
                        this,
                        ScaleActivity::class.java
                    )
                    intent.putExtra(
                        "ispiano",
                        true
                    )
                    intent.putExtra("key", scaleClass)
                    intent.putExtra("scale", scaleName)
                }
                // Unlike the guitar path, this starts without a request code, so onActivityResult
                // never sees these screens.
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(
                "SongInfoActivity",
                "exception showing scale activity for piano$e"
            )
        }
    }

    /**
     * Dispatches on the clicked view's id. The key and tempo buttons open the same popup_selector
     * layout in a ShiftPopup, mode 0 or 1, linked to analysisState through PopupChangeListener and
     * closed through PopupDismissListener.
     */
    override fun onClick(v: View) {
        val popupHelper =
            analysisState
        if (v.id == R.id.keyButton2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Key button")
            val root = rootView!!
            val song = currentSong!!
            val dismissListener = PopupDismissListener(
                this
            )
            val changeListener = PopupChangeListener(
                0,
                popupHelper
            )
            // Any exception while inflating or showing the popup is printed and logged, and the
            // screen stays as it was.
            try {
                val inflater = getSystemService("layout_inflater") as LayoutInflater
                val popupView = inflater.inflate(R.layout.popup_selector, root, false)
                val popup = ShiftPopup(this, popupView, 0)
                popup.songFile = song
                popup.listener = changeListener
                popup.setOnDismissListener(dismissListener)
                popup.show()
                // Bumps ratecount2 in the same way as incrementRateCount, with its own ignored
                // failure.
                val preferences = Q1_2.n(this).A as SharedPreferences
                try {
                    val count = preferences.getInt("ratecount2", -1) + 1
                    preferences.edit().putInt("ratecount2", count).apply()
                } catch (e: Exception) {
                }
                AppUtils.logEvent(
                    this,
                    "Clicked Shift Key"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("TempoSelectorPopup", "exception showing tempo dialog$e")
            }
        } else if (v.id == R.id.tempoButton2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Tempo button")
            val root = rootView!!
            val song = currentSong!!
            val dismissListener = PopupDismissListener(
                this
            )
            val changeListener = PopupChangeListener(
                0,
                popupHelper
            )
            try {
                val inflater = getSystemService("layout_inflater") as LayoutInflater
                val popupView = inflater.inflate(R.layout.popup_selector, root, false)
                // Same flow as the key button, except for mode 1 and the event that is logged.
                val popup = ShiftPopup(this, popupView, 1)
                popup.songFile = song
                popup.listener = changeListener
                popup.setOnDismissListener(dismissListener)
                popup.show()
                val preferences = Q1_2.n(this).A as SharedPreferences
                try {
                    val count = preferences.getInt("ratecount2", -1) + 1
                    preferences.edit().putInt("ratecount2", count).apply()
                } catch (e: Exception) {
                }
                AppUtils.logEvent(
                    this,
                    "Clicked Shift Tempo"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("TempoSelectorPopup", "exception showing tempo dialog$e")
            }
        } else if (v.id == R.id.vocalsButton2) {
            onVocalsButtonClicked()
        } else if (v.id == R.id.eq2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on EQ button")
            // The equalizer is offered only when the shared player has an equalizerHolder;
            // otherwise a toast explains that it is unavailable.
            val equalizer =
                BacktrackPlayer.getInstance(this).equalizerHolder
            if (equalizer != null) {
                incrementRateCount()
                // Once eqturnedon is true, the equalizer screen opens directly. Before that, a
                // warning dialog appears whose Ok button goes to DialogButtonListener and whose
                // Cancel does nothing.
                if ((Q1_2.n(this).A as SharedPreferences)
                        .getBoolean("eqturnedon", false)
                ) {
                    startActivity(
                        Intent(
                            this,
                            EqualizerActivity::class.java
                        )
                    )
                } else {
                    val builder =
                        AlertDialog.Builder(this)
                            .setTitle("Equaliser")
                    builder.setMessage(
                        "Equaliser might result in audio distortion depending on your device.\n\nIf you face audio issues, please disable it."
                    )
                    builder.setNegativeButton("Cancel", null)
                    builder.setPositiveButton("Ok", DialogButtonListener(this, 2))
                    val dialog = builder.create()
                    dialog.show()
                }
            } else {
                UiUtils.showToast(
                    this,
                    0,
                    "Sorry, the Equalizer is not available on your device"
                )
            }
        } else if (v.id == R.id.imageView2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivityUser clicked play")
            // Play and pause go through the service. The progress task is removed and posted again
            // 50 ms later, so only one copy is queued.
            MusicService.startTogglePlayPause(this)
            val rs = uiHandler
            try {
                rs.removeCallbacks(progressRunnable!!)
                rs.postDelayed(progressRunnable!!, 50)
            } catch (e: Exception) {
            }
        } else if (v.id == R.id.button1) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on guitar button")
            openGuitarScreen(false)
        } else if (v.id == R.id.button3) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on piano button")
            openPianoScreen(false)
        } else if (v.id == R.id.button4) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on piano chord button")
            openPianoScreen(true)
        } else if (v.id == R.id.button2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on guitar chord button")
            openGuitarScreen(true)
        } else if (v.id == R.id.saveButton3) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Save button")
            // From Android R on, no storage permission is checked before saving. Earlier versions
            // need WRITE_EXTERNAL_STORAGE: with it the song is saved; without it, either the
            // rationale dialog is shown or the permission is requested with code 189, answered in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                PermissionUtils.checkSelf(
                    this,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dialogHelper!!.saveSong(
                    false,
                    currentSong
                )
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    dialogHelper!!.showPermissionDialog()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        189
                    )
                }
            }
        } else if (v.id == R.id.loopButton2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Loop button")
            // An active loop is ended by sending the EXITLOOP action to MusicService. The loop
            // views stay visible until onMessageEvent receives type 92.
            if (MusicService.loopActive) {
                FirebaseCrashlytics.getInstance()
                    .log("3MusicService: startActionExitLoop")
                startForegroundService(
                    Intent(
                        this,
                        MusicService::class.java
                    )
                        .setAction("com.zallatix.backtrackit.event.EXITLOOP")
                )
            } else {
                AppUtils.logEvent(
                    this,
                    "Clicked Loop"
                )
                // setupLoopUi clamps rangeStart and rangeEnd before they are passed to the
                // service.
                setupLoopUi()
                MusicService.startLoop(
                    this,
                    rangeStart,
                    rangeEnd
                )
            }
        } else if (v.id == R.id.songImageRight2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Next button")
            // showSongAt ignores an index past the end, so next does nothing on the last song.
            if (viewPager != null) {
                showSongAt(viewPager!!.currentItem + 1, true, true)
            }
        } else if (v.id == R.id.songImageLeft2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Previous button")
            // A second tap within 300 ms, or a tap during the first 5000 ms of the song, goes back
            // a song, or rewinds to 0 when already at the first song. Otherwise the current song
            // rewinds. At 12 s, one tap rewinds, and a second tap 200 ms later goes back.
            val now = System.currentTimeMillis()
            if (now - lastPreviousClickMs <= 300 || audioPlayer!!.getPosition() <= 5000) {
                if (viewPager == null) {
                    // Without a pager, only the tap time is recorded.
                    lastPreviousClickMs = now
                    return
                }
                val target = viewPager!!.currentItem -
                        1
                if (target < 0) {
                    // This early return leaves lastPreviousClickMs unchanged.
                    audioPlayer!!.seek(0)
                    return
                } else {
                    showSongAt(target, true, true)
                }
            } else {
                audioPlayer!!.seek(0)
            }
            lastPreviousClickMs = now
        } else if (v.id == R.id.queueButton2) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Queue button")
            // The queue screen receives the pager's current item and is started with code 55;
            // onActivityResult passes that code only to the base class.
            val queueIntent = Intent(
                this,
                QueueActivity::class.java
            )
            queueIntent.putExtra("currentsongindex", viewPager!!.currentItem)
            startActivityForResult(
                queueIntent,
                55
            )
        } else if (v.id == R.id.saveLoopButton) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivity User clicked on Save Loop button")
            // Saves with true as the first argument, where the Save button passes false.
            dialogHelper!!.saveSong(
                true,
                currentSong
            )
        } else if (v.id == R.id.backButton) {
            finish()
        } else if (v.id == R.id.splitTwoStemsButton) {
            // Playback is paused first. The splitter then opens with the song, the stems type and
            // action 3.
            MusicService.sendPause(this)
            val songFile = currentSong
            val intent = Intent(
                this,
                SplitTrackActivity::class.java
            )
            intent.putExtra("songFile", songFile)
            intent.putExtra("stemsType", "2stems")
            intent.putExtra("action", 3)
            startActivity(intent)
        } else if (v.id == R.id.splitFourStemsButton) {
            MusicService.sendPause(this)
            val songFile = currentSong
            val intent = Intent(
                this,
                SplitTrackActivity::class.java
            )
            intent.putExtra("songFile", songFile)
            intent.putExtra("stemsType", "4stems")
            intent.putExtra("action", 3)
            startActivity(intent)
        }
    }

    final override fun onPlaybackStateChanged(playbackState: Int) {
        // On STATE_READY, any error dialog is dismissed, the play icon is synced from the player,
        // and the duration text and both seek bar maxima are taken from the cached duration.
        if (playbackState == Player.STATE_READY) {
            val helper = dialogHelper!!
            try {
                val errorDialog = helper.playNextDialog as AlertDialog?
                if (errorDialog != null && errorDialog.isShowing) {
                    (helper.playNextDialog as AlertDialog).dismiss()
                }
            } catch (e: Exception) {
            }

            val audioStatus = audioPlayer!!.player
            onIsPlayingChanged(audioStatus != null && audioStatus.isPlaying)

            val track_duration = audioPlayer!!.getCachedDuration()
            var duration = track_duration
            duration /= 1000
            // Unlike setCurrentSong, this path formats even a zero duration, which gives 00:00.
            durationText!!.text = String.format(
                Locale.US,
                "%02d:%02d",
                duration / 60,
                duration % 60
            )
            progressSeekBar!!.max = audioPlayer!!.getCachedDuration().toInt()
            waveformSeekBar!!.maxProgress = audioPlayer!!.getCachedDuration().toFloat()
        }
    }

    final override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playButton!!.setImageDrawable(getDrawable(R.drawable.ic_pause))
        } else {
            playButton!!.setImageDrawable(getDrawable(R.drawable.ic_play))
        }
    }

    final override fun onPlayerError(error: PlaybackException) {
        val helper = dialogHelper!!
        // The error dialog is built only on the first error and kept in
        // dialogHelper.playNextDialog; later errors reuse it.
        val existingDialog = helper.playNextDialog as AlertDialog?
        val host = helper.activity as PlayerActivity
        if (existingDialog == null) {
            val builder = AlertDialog.Builder(host)
            // Both buttons use ErrorDialogClickListener with the helper, told apart by 1 and 2.
            // setCancelable(false) means the back key cannot dismiss the dialog.
            val dialogView = host.layoutInflater.inflate(R.layout.dialog_playback_error, null)
            builder.setView(dialogView)
            dialogView.findViewById<TextView>(R.id.title).text = host.getString(R.string.playback_error_title)
            dialogView.findViewById<TextView>(R.id.text).text = host.getString(R.string.playback_error_text)
            val okButton = dialogView.findViewById<Button>(R.id.okbutton)
            okButton.text = host.getString(R.string.playback_error_action)
            okButton.setOnClickListener(ErrorDialogClickListener(helper, 1))
            val secondButton = dialogView.findViewById<Button>(R.id.secondbutton)
            secondButton.text = host.getString(R.string.close)
            secondButton.visibility = View.VISIBLE
            secondButton.setOnClickListener(ErrorDialogClickListener(helper, 2))
            val dialog = builder.create()
            helper.playNextDialog = dialog
            dialog.setCancelable(false)
        }
        // The dialog is shown only when it is not already showing. If show() throws, the activity
        // advances with playNextSongOrFinish.
        try {
            val errorDialog = helper.playNextDialog as AlertDialog?
            if (errorDialog != null && !errorDialog.isShowing) {
                (helper.playNextDialog as AlertDialog).show()
                FirebaseCrashlytics.getInstance()
                    .log("3SongInfoDialogHelper showing song playback error dialog")
                AppUtils.logEvent(host, "Showing Song Playback Error Dialog")
            }
        } catch (e: Exception) {
            (helper.owner as PlayerActivity).playNextSongOrFinish()
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only code 189, from the Save button, is handled here. A grant saves the song; a denial
        // or an empty result shows the permission dialog.
        if (requestCode == 189) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialogHelper!!.saveSong(
                    false,
                    currentSong
                )
            } else {
                dialogHelper!!.showPermissionDialog()
            }
        } else {
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Moves the loop end by delta and refuses any step past the last index. An accepted change
     * moves the marker at once and reaches the service only after the one-second wait in
     * applyRange.
     */
    fun extendRangeEnd(delta: Int) {
        // With beatCount 16, maxEnd is 15: rangeEnd 14 plus 1 is accepted, and 15 plus 1 is
        // refused.
        val maxEnd = Math.max(0, beatCount -
                1)
        val newEnd = rangeEnd +
                delta

        if (newEnd > maxEnd) {
            return
        }
        rangeEnd = newEnd
        onRangeEndChanged()
        applyRange(rangeStart, rangeEnd)
    }

    /**
     * Reads the loop from MusicService in the active unit (beats, or bars when isLoopBeat is
     * false). It clamps both ends into 0..beatCount-1 and keeps the end at least two units after
     * the start where there is room. It then writes the range back in both units. With beatCount
     * 10, a stored range of 8..8 becomes 8..9, because the end cannot pass index 9.
     */
    fun applyLoopMarkersToService() {
        // isLoopBeat picks which stored pair is read: loopStartStep and loopEndStep in beat mode,
        // loopStartBeat and loopEndBeat in bar mode.
        if (MusicService.isLoopBeat) {
            rangeStart = MusicService.loopStartStep
            rangeEnd = MusicService.loopEndStep
        } else {
            rangeStart = MusicService.loopStartBeat
            rangeEnd = MusicService.loopEndBeat
        }
        // A beatCount of 0 still gives index 0, so the clamps below never produce a negative
        // bound.
        val maxIndex = Math.max(0, beatCount -
                1)
        rangeStart = Math.max(0, Math.min(rangeStart, maxIndex))
        rangeEnd = Math.max(0, Math.min(rangeEnd, maxIndex))
        // With beatCount 2 the maximum index is 1, so a range 0..0 becomes 0..1; the two-unit gap
        // cannot be met there.
        if (rangeEnd < rangeStart +
            2
        ) {
            rangeEnd = Math.min(
                rangeStart + 2,
                maxIndex
            )
            if (rangeEnd > maxIndex) {
                rangeStart = Math.max(0, rangeEnd -
                        2)
            }
        }
        // Both unit pairs are kept in step with a factor of 4. Beats 9..14 store bars 2..3
        // (floored), and bars 3..5 store beats 12..20. Whichever pair matches isLoopBeat is read
        // later, so both must be written here.
        if (MusicService.isLoopBeat) {
            MusicService.loopStartStep = rangeStart
            MusicService.loopEndStep = rangeEnd
            MusicService.loopStartBeat =
                Math.floor(rangeStart / 4.0).toInt()
            MusicService.loopEndBeat =
                Math.floor(rangeEnd / 4.0).toInt()
        } else {
            MusicService.loopStartBeat = rangeStart
            MusicService.loopEndBeat = rangeEnd
            MusicService.loopStartStep = rangeStart * 4
            MusicService.loopEndStep = rangeEnd * 4
        }
        // Both markers are repositioned from the final clamped values.
        onRangeStartChanged()
        onRangeEndChanged()
    }

    /**
     * Debounces service updates. Each call drops every pending callback and message on loopHandler
     * and posts one LoopUpdateRunnable a second later. Three taps 200 ms apart lead to a single
     * update, sent 1000 ms after the last tap, with the last range.
     */
    fun applyRange(start: Int, end: Int) {
        val handler = loopHandler
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(LoopUpdateRunnable(this, start, end), 1000)
    }

    /**
     * Places the start marker as a horizontal bias along the track. The beat index is rangeStart,
     * or rangeStart * 4 in bar mode. Its time comes from the quantized grid, then from detected
     * beat timestamps, and from bpm and grid start only when both of those give a negative value
     * or are missing.
     */
    fun onRangeStartChanged() {
        val beat = if (MusicService.isLoopBeat) rangeStart else rangeStart * 4
        var positionMs = 0f
        if (currentSong!!.hasQuantizedBeatGrid() &&
            currentSong!!.getQuantizedBeatTimestampMs(beat)
                .also { positionMs = it } >= 0.0f
        ) {
        } else {
            val beatTimestampsMs = currentSong!!.getBeatTimestampsMs()
            if (beatTimestampsMs != null && beatTimestampsMs.size > 0 &&
                currentSong!!.getBeatTimestampMs(beat)
                    .also { positionMs = it } >= 0.0f
            ) {
            } else {
                val bpm = currentSong!!.bpm
                val normalizedBpm = if (bpm <= 50) 120 else bpm
                val baseOffsetMs = if (currentSong!!.getBeatgridStartMs() >=
                    0.0f
                ) currentSong!!.getBeatgridStartMs() else 0.0f
                // With bpm 120 and a grid start of 500 ms, beat 8 lands at 500 + 500 * 8 = 4500
                // ms. A bpm up to 50 counts as 120, and a negative grid start counts as 0.
                positionMs = baseOffsetMs + ((60000.0f / normalizedBpm.toFloat()) * beat)
            }
        }
        // Dividing by at least 1 avoids a division by zero when no duration is cached. 4500 ms in
        // a 180000 ms track gives 0.025, and the bias is then clamped to 0..1.
        val bias = positionMs /
                Math.max(
                    1L,
                    audioPlayer!!.getCachedDuration()
                )
        val startParams = loopStartMarker!!.layoutParams as BiasLayoutParams
        startParams.horizontalBias = Math.max(0.0f, Math.min(1.0f, bias))
        loopStartMarker!!.layoutParams = startParams
        loopStartLabel!!.text = rangeStart.toString()
    }

    /**
     * Same calculation as onRangeStartChanged, applied to the end marker and label.
     */
    fun onRangeEndChanged() {
        val beat = if (MusicService.isLoopBeat) rangeEnd else rangeEnd * 4
        var positionMs = 0f
        if (currentSong!!.hasQuantizedBeatGrid() &&
            currentSong!!.getQuantizedBeatTimestampMs(beat)
                .also { positionMs = it } >= 0.0f
        ) {
        } else {
            val beatTimestampsMs = currentSong!!.getBeatTimestampsMs()
            if (beatTimestampsMs != null && beatTimestampsMs.size > 0 &&
                currentSong!!.getBeatTimestampMs(beat)
                    .also { positionMs = it } >= 0.0f
            ) {
            } else {
                val bpm = currentSong!!.bpm
                val normalizedBpm = if (bpm <= 50) 120 else bpm
                val baseOffsetMs = if (currentSong!!.getBeatgridStartMs() >=
                    0.0f
                ) currentSong!!.getBeatgridStartMs() else 0.0f
                positionMs = baseOffsetMs + ((60000.0f / normalizedBpm.toFloat()) * beat)
            }
        }
        val bias = positionMs /
                Math.max(
                    1L,
                    audioPlayer!!.getCachedDuration()
                )
        // A position beyond the cached duration clamps to 1, which puts the end marker at the
        // right edge.
        val endParams = loopEndMarker!!.layoutParams as BiasLayoutParams
        endParams.horizontalBias = Math.max(0.0f, Math.min(1.0f, bias))
        loopEndMarker!!.layoutParams = endParams
        loopEndLabel!!.text = rangeEnd.toString()
    }

    /**
     * Reposts the progress task 100 ms after the screen becomes visible, removing any queued copy
     * first. It returns early when onCreate finished before creating the task.
     */
    final override fun onStart() {
        super.onStart()
        FirebaseCrashlytics.getInstance().log("3SongInfoActivity onStart")
        val runnable = progressRunnable ?: return
        val handler = uiHandler
        try {
            handler.removeCallbacks(runnable)
            handler.postDelayed(
                progressRunnable!!,
                100
            )
        } catch (e: Exception) {
        }
    }

    /**
     * On the first resume, onCreate's checks stand in for the service check. Later resumes close
     * the screen if MusicService was not started, and any resume closes it when the queue is
     * empty.
     */
    final override fun onResume() {
        super.onResume()
        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivityonResume mFirstLaunch=$firstLaunch, isServiceAlive=${MusicService.serviceStarted}")
        if (!firstLaunch && !MusicService.serviceStarted) {
            finish()
            return
        }

        val songList = SongQueue.getInstance().songs as ArrayList<*>?
        if (songList.isNullOrEmpty()) {
            finish()
            return
        }

        // Later resumes replace the pager adapter with a new instance, which is reported without a
        // page-selection guard.
        if (!firstLaunch && pagerAdapter != null) {
            try {
                pagerAdapter = SongPagerAdapter(this, this)
                viewPager!!.setAdapter(pagerAdapter)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("3SongInfoActivityexception notifying pager adapter")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Shows MusicService's index when it is within the queue, otherwise currentIndex. Neither
        // case sends a play request.
        val serviceIndex = MusicService.currentSongIndex
        if (serviceIndex < 0 || serviceIndex >= songList.size) {
            showSongAt(currentIndex, sendCallback = false, syncService = false)
        } else {
            showSongAt(serviceIndex, sendCallback = false, syncService = false)
        }

        // Cleared only after a resume that passed every check.
        firstLaunch = false
    }

    /**
     * Stops the progress task while the screen is not visible; onStart posts it again.
     */
    final override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("3SongInfoActivityonStop")
        try {
            val runnable = progressRunnable
            if (runnable != null) {
                val handler = uiHandler
                handler.removeCallbacks(runnable)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Undoes what onCreate and setCurrentSong set up: the progress task, the subscription bag, the
     * player listener, pending loop updates, the current song load and the ActivityHolder
     * reference.
     */
    final override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("3SongInfoActivity onDestroy")
        super.onDestroy()

        // Clean up lifecycle-scoped state.
        if (progressRunnable != null) {
            uiHandler.removeCallbacks(progressRunnable!!)
        }
        if (subscriptionBag != null) {
            subscriptionBag!!.dispose()
        }
        // audioPlayer is set before onCreate's first early finish, so it is available here even
        // when setup stopped early.
        val player = audioPlayer!!.player
        if (player != null) {
            player.removeListener(this)
        }

        loopHandler.removeCallbacksAndMessages(null)
        if (subscriptionTask != null) {
            Handles.dispose(
                subscriptionTask!!
            )
        }
        ActivityHolder.current = null
    }

    /**
     * Sets the card's title and loads its placeholder drawable into backingTrackImage through
     * Glide, with the default cache policy and the shared image options.
     */
    fun setupChoiceCard(
        card: View,
        label: String,
        placeholder: Drawable?
    ) {
        card.setOnClickListener(this)
        val titleText = card.findViewById<TextView>(R.id.cardTitle)
        titleText.text = label

        val imageView = card.findViewById<ImageView>(R.id.backingTrackImage)
        Glide.with(card)
            .`as`(
                Drawable::class.java
            )
            .load(placeholder)
            .apply(
                ImageOptions().cachePolicy(CachePolicy.DEFAULT)
            )
            .apply(ImageOptions.shared())
            .into(imageView)
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK from request 114, the guitar scale or chord screen.
        // FloatingFaceBubbleService starts with keyindex and scaleindex as its key and scale
        // extras; missing keys read as 0.
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            val startIntent = Intent(
                this,
                FloatingFaceBubbleService::class.java
            )
            // A null data intent throws here and is caught, so the service still starts, without
            // extras.
            try {
                if (data!!.extras != null) {
                    startIntent.putExtra("key", data.extras!!.getInt("keyindex"))
                    startIntent.putExtra("scale", data.extras!!.getInt("scaleindex"))
                }
            } catch (e: Exception) {
            }
            startForegroundService(startIntent)
        }
    }

    /**
     * EventBus delivers these events on the main thread, so views can be touched directly.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        FirebaseCrashlytics.getInstance()
            .log("3SongInfoActivity onMessageEvent event=$event")
        Log.d(
            "SongInfoActivity",
            "onMessageEvent =$event"
        )
        // Type 91 shows event.index without a play request, type 89 closes the screen and type 92
        // hides every loop view. Other types are only logged.
        if (event.type == 91) {
            FirebaseCrashlytics.getInstance()
                .log("3SongInfoActivityhandleOnSongChanged index=" + event.index)
            showSongAt(event.index, sendCallback = false, syncService = false)
        } else if (event.type == 89) {
            finish()
        } else if (event.type == 92) {
            loopPanel!!.visibility = View.GONE
            loopControls!!.visibility = View.GONE
            loopStartMarker!!.visibility = View.GONE
            loopEndMarker!!.visibility = View.GONE
        }
    }
}
