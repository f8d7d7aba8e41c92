/*
 * Lets the user build a looping chord progression from rows of root and scale spinners and plays
 * it through the shared player held in BacktrackitApp.storageHelper. onCreate inflates the rows
 * with adjustChordRows, then readChordsFromSpinners turns the spinner choices into Chord objects.
 * applyChordProgression rebuilds the player's concatenated media source from those chords and
 * refreshes the progression label. Spinner changes come back through onItemSelected, which either
 * starts a download of a missing scale's sounds or reapplies the progression. Between onStart and
 * onStop the activity is a player listener and EventBus subscriber: player callbacks highlight
 * rows and swap the play/pause icon, and download events lock the play button or reset the rows.
 */
package com.zallatix.backtrackit.activities.chordprogression

import analytics.Analytics
import analytics.MessageHelper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import callbacks.ActivityHolder
import app.chords.ChordTables
import chords.ChordsClickListener
import chords.DefaultSoundPacks
import app.chords.SoundPackManager
import chords.SpinnerListener
import com.bumptech.glide.Glide
import com.zallatix.BacktrackitApp
import com.zallatix.backtrackit.R
import com.zallatix.backtrackit.chordslooper.model.SoundPack
import com.zallatix.backtrackit.chordslooper.ui.customviews.DownloadProgressView
import com.zallatix.backtrackit.downloadservice.DownloadService
import com.zallatix.backtrackit.objects.Chord
import downloads.DownloadEvent
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.PlaybackListener
import player.RawDataSourceFactory
import ui.InsetsListener
import app.window.WindowUtil

/**
 * PlaybackListener lets the shared player call back into highlightCurrentChord, onPlaybackStarted
 * and onPlaybackStopped, and the activity is also the item-selected listener for every chord
 * spinner it creates.
 */
class ChordsLooperActivity : AppCompatActivity(), PlaybackListener, AdapterView.OnItemSelectedListener {

    companion object {
        private const val DEFAULT_CHORD_INDEX = 0

        @JvmStatic
        fun updateChordTextSizes(activity: ChordsLooperActivity) {
            val container = activity.chordsContainer
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val chordRow = container.getChildAt(i)
                val chordScaleSpinner = chordRow.findViewById<AppCompatSpinner>(R.id.chordsScaleSpinner)
                val chordRootSpinner = chordRow.findViewById<AppCompatSpinner>(R.id.chordsRootSpinner)
                val selectedRootView = chordRootSpinner.getChildAt(0) as? TextView
                val selectedScaleView = chordScaleSpinner.getChildAt(0) as? TextView
                if (activity.chordCount > 6) {
                    selectedRootView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.rootTextSizeLarge)
                    selectedScaleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaleTextSizeLarge)
                } else {
                    selectedRootView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.rootTextSizeSmall)
                    selectedScaleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaleTextSizeSmall)
                }
            }
        }
    }

    /**
     * Pixel sizes from getDimension, loaded in onCreate; they stay 0 until then.
     */
    private var rootTextSizeSmall: Float = 0f
    private var scaleTextSizeSmall: Float = 0f
    private var rootTextSizeLarge: Float = 0f
    private var scaleTextSizeLarge: Float = 0f

    private lateinit var rootView: ViewGroup
    /**
     * Each child is one inflated chord_row holding chordsRootSpinner and chordsScaleSpinner, and
     * child order is the play order of the progression.
     */
    lateinit var chordsContainer: ViewGroup
    private lateinit var playImageView: ImageView
    private lateinit var gradientAnimationDrawable: AnimationDrawable
    private lateinit var playDrawable: Drawable
    private lateinit var pauseDrawable: Drawable
    private lateinit var downloadProgressView: DownloadProgressView
    private lateinit var eqTextView: TextView
    private lateinit var soundpackView: View
    lateinit var soundpackImageView: ImageView
    lateinit var soundpackNameTextView: TextView
    lateinit var progressionButton: TextView

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Data model
    @JvmField val rootNotes = arrayOf("A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#")
    /**
     * Loop counts 1 through 8; onCreate and the download reset both select position 3, which shows
     * 4.
     */
    @JvmField val loopCounts = Array(8) { it + 1 }
    /**
     * Read by the same index as speedLabels, so position 1, the default selected in onCreate, is
     * 1.0 shown as "x 1.0".
     */
    private val speedMultipliers = arrayOf(0.9f, 1.0f, 1.1f)
    private val speedLabels = arrayOf("x 0.9", "x 1.0", "x 1.1")

    // Default root and scale spinner positions: C, G, A, F
    private val defaultRootIndices = intArrayOf(3, 10, 0, 8)
    /**
     * Both default arrays hold four entries and are walked together by chordIndex, so a first-run
     * call to adjustChordRows may add at most four rows; chordCount starts at 4 and the download
     * reset sets it back to 4 before calling.
     */
    private val defaultScaleIndices = intArrayOf(1, 1, 0, 1)

    // Position in the default progression while the first rows are created.
    private var chordIndex = DEFAULT_CHORD_INDEX
    // Set when a chord sound download was started from a spinner selection.
    private var downloadPending = false

    /**
     * Assigned in onCreate before any rows exist, and also handed to chordsPlayer, which is where
     * applyChordProgression reads the pack from.
     */
    lateinit var soundPack: SoundPack
    /**
     * Scale names shown in every scale spinner; the selected string becomes Chord.scale and is
     * later matched against chord sound titles.
     */
    lateinit var chordNames: Array<String>

    /** A copy of the last chord progression (ordered set of chords that are playing in the looper)
     * that we got and/or used to configure the playing. */
    var chordProgression: List<Chord>? = null

    // Highlight chords as they are currently playing.
    private var highlightColor: Int = 0
    /**
     * Row background for every row that is not the one playing; both colours are resolved in
     * onCreate.
     */
    private var normalColor: Int = 0

    /**
     * Target number of rows for adjustChordRows; above 6 it also switches the spinners to the
     * large text sizes.
     */
    @JvmField var chordCount = 4

    /**
     * App-wide object holding the player, sound pack, progression, listeners and playback flag, so
     * playback state survives this activity and onStart re-syncs the screen from it.
     */
    val chordsPlayer = BacktrackitApp.storageHelper

    var isPlaybackEnabled: Boolean = true

    /** Read the chord progression configured on the spinners on the screen and apply it
     * to the chords player; when true, log the change (not when loading on open). */

    private fun readChordsFromSpinners(logChange: Boolean) {
        if(logChange) {
            Analytics.logEvent(this, "Chord Progression Changed")
        }

        // Builds chords in row order: the root comes from rootNotes by spinner position, not from
        // the displayed note name, so position 3 gives "C" and position 10 gives "G"; the scale is
        // the spinner's selected string.
        val chordProgression = ArrayList<Chord>()
        for (i in 0 until chordsContainer.childCount) {
            val chordRow = chordsContainer.getChildAt(i)
            val chordRootIndex = (chordRow.findViewById<View>(R.id.chordsRootSpinner) as AppCompatSpinner).selectedItemPosition
            val chordRoot = rootNotes[chordRootIndex]
            val chordScale = (chordRow.findViewById<View>(R.id.chordsScaleSpinner) as AppCompatSpinner).selectedItem as String
            chordProgression.add(Chord(chordRoot, chordScale))
        }
        // Every change rebuilds the whole player source, not just the edited row.
        applyChordProgression(chordProgression)
    }

    /** Update the heavy duty chord player with a new chord progression */
    fun applyChordProgression(chordProgression: List<Chord>) {
        this.chordProgression = chordProgression  // update our own copy
        chordsPlayer.chordProgression = chordProgression
        val player = chordsPlayer.player
        // Captured before stop(), since after stop() the player no longer reports playing; it only
        // decides whether the row highlight is cleared.
        val wasPlaying = player.isPlaying
        player.stop()
        val concatenatingMediaSource = ConcatenatingMediaSource()

        for (chord in chordProgression) {
            val soundPack = chordsPlayer.soundPack
            val context = chordsPlayer.context
            val mediaResourceId = chord.mediaResourceId

            // A bundled raw resource is used only when the pack is preloaded, the scale name
            // starts with "min" or "maj" ignoring case, and the chord has a resource id other than
            // -1; any other case expects a WAV file on disk.
            val mediaSource = if (soundPack.isPreLoadedPack && (chord.scale.startsWith("min", ignoreCase = true) || chord.scale.startsWith("maj", ignoreCase = true)) && mediaResourceId != -1) {
                val uri = Uri.parse("android.resource://${context.packageName}/$mediaResourceId")
                // The raw source is left closed here; the player opens it from the media item's uri.
                val rawResourceDataSource = RawResourceDataSource(context)
                val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(mediaResourceId))
                ProgressiveMediaSource.Factory(RawDataSourceFactory(0, rawResourceDataSource)).createMediaSource(mediaItem)
            } else {
                // first() throws if no chord sound title equals the scale, so every name offered
                // in chordNames needs a chord sound with the same title.
                val chordSound = soundPack.chordSounds.first { it.title == chord.scale }
                val extractedFile = File(SoundPackManager.extractionDir(), "extracted-${chordSound.downloadId}")

                // Sharps become "<letter>sharp" and other roots are lowercased, so "C#" reads
                // csharp.wav and "E" reads e.wav from the extracted-<downloadId> folder.
                val sanitizedRoot = when (chord.root) {
                    "A#" -> "asharp"
                    "C#" -> "csharp"
                    "D#" -> "dsharp"
                    "F#" -> "fsharp"
                    "G#" -> "gsharp"
                    else -> chord.root.lowercase()
                }
                val chordFilePath = File(extractedFile, "$sanitizedRoot.wav")
                val uri = Uri.fromFile(chordFilePath)
                val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "Chords Looper"))
                val mediaItem = MediaItem.fromUri(uri)
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            }
            // Sources are appended in row order, so the player's window index equals the row index
            // that highlightCurrentChord receives.
            concatenatingMediaSource.addMediaSource(mediaSource)
        }

        player.setMediaSource(concatenatingMediaSource)
        if(wasPlaying) {
            // chord has stopped, and will now start playing at the beginning
            for (listener in chordsPlayer.listeners) {
                listener.highlightCurrentChord(-1)
            }
        }
        player.prepare()

        // The label is refreshed only once onCreate has bound progressionButton; in onCreate that
        // happens before readChordsFromSpinners, so the first label is filled.
        if (this::progressionButton.isInitialized) {
            this.chordProgression?.let { chordProgression ->
                val progression = run {
                    val result = if (chordProgression.isEmpty()) ""
                    else {
                        // The table row comes from the first chord: its index in rootNotes, or 0
                        // if not found, plus 12 when its scale contains "min", so C major uses row
                        // 3 and C minor uses row 15. Each chord is then looked up in that row and
                        // labelled by Analytics.chordLabel. One unmatched chord makes the whole
                        // text chord_not_found, and an empty progression gives an empty label.
                        val rootIndex = rootNotes.indexOf(chordProgression[0].root).takeIf { it >= 0 } ?: 0
                        val rootOffset = rootIndex + (if (chordProgression[0].scale.lowercase().contains("min")) 12 else 0)
                        val chordNames = ChordTables.chordTable[rootOffset]
                        chordProgression.map { chord ->
                            val index = chordNames.indexOfFirst { it.root == chord.root && it.scale == chord.scale }
                            if (index >= 0) Analytics.chordLabel(index, chord.scale.lowercase().contains("maj")) else "?"
                        }.joinToString(" ")
                    }
                    if (result.contains("?")) getString(R.string.chord_not_found) else result
                }
                progressionButton.text = progression
            }
        }
    }

    /**
     * Grows the container to chordCount rows or trims it from the end; existing rows keep their
     * selections. New rows on a first run take the next default root and scale, and otherwise
     * start at position 0. Equal counts change nothing but still refresh text sizes and layout.
     */
    fun adjustChordRows(isFirstRun: Boolean) {
        val currentChordCount = chordsContainer.childCount
        if (currentChordCount == 0 || currentChordCount < chordCount) {
            val chordsToAdd = chordCount - currentChordCount
            for (i in 0 until chordsToAdd) {
                // Inflated with no parent, so layout params are set by hand: full size with weight
                // 1, so the rows split the container's space evenly.
                val chordRow = layoutInflater.inflate(R.layout.chord_row, null)
                chordRow.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                chordsContainer.addView(chordRow)
                val chordRootSpinner = chordRow.findViewById<AppCompatSpinner>(R.id.chordsRootSpinner)
                val rootAdapter = ArrayAdapter(this@ChordsLooperActivity,
                    R.layout.spinner_item_root,
                    Analytics.noteNames(BacktrackitApp.noteNamingConvention)
                )
                chordRootSpinner.adapter = rootAdapter
                // The initial selection is set before this activity is attached as listener; one
                // listener serves all rows, and onItemSelected finds the row by scanning the
                // container.
                chordRootSpinner.setSelection(if (isFirstRun) defaultRootIndices[chordIndex] else DEFAULT_CHORD_INDEX, false)
                chordRootSpinner.onItemSelectedListener = this@ChordsLooperActivity
                val scaleSpinner = chordRow.findViewById<AppCompatSpinner>(R.id.chordsScaleSpinner)
                scaleSpinner.tag = "chord"
                val chordsAdapter = ArrayAdapter(this@ChordsLooperActivity,
                    R.layout.spinner_item_chord,
                    chordNames
                )
                scaleSpinner.adapter = chordsAdapter
                scaleSpinner.setSelection(if (isFirstRun) defaultScaleIndices[chordIndex] else DEFAULT_CHORD_INDEX, false)
                scaleSpinner.onItemSelectedListener = this@ChordsLooperActivity
                // Advances only on first runs and is reset to DEFAULT_CHORD_INDEX only by the
                // download reset, so defaults restart at C after that reset.
                if (isFirstRun) chordIndex++
            }
        } else {
            // remove the surplus rows from the end
            for (i in 0 until currentChordCount - chordCount) {
                // Always removes the current last child, so 6 rows with chordCount 4 drop rows 5
                // and 6.
                chordsContainer.removeViewAt(chordsContainer.childCount - 1)
            }
        }
        updateChordTextSizes(this@ChordsLooperActivity)
        chordsContainer.requestLayout()
    }

    /**
     * Loads the pack image with Glide only when the URL is non-empty; the title is set either way.
     */
    fun updateSoundPackHeader() {
        soundPack.let {
            if (it.imageUrl?.isNotEmpty()!!) {
                Glide.with(this).load(it.imageUrl).into(soundpackImageView)
            }
            soundpackNameTextView.text = it.title
        }
    }


    /**
     * True when any chord sound in the current pack has this id; used to ignore downloads of other
     * packs.
     */
    private fun hasChordSoundId(id: String): Boolean {
        return soundPack.chordSounds.map { it.id }.any {  it == id}
    }

    /**
     * Delivered on the main thread so it can touch views, and only while registered between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDownloadEvent(downloadEvent: DownloadEvent) {
        val trackId = downloadEvent.trackId

        if(!hasChordSoundId(trackId)) return // it is not relevant to us

        // Type 10 disables play. Types 12 and 13 re-enable it, clear all rows and rebuild the four
        // default rows from C, then set the loop count back to position 3. Any other type only
        // re-enables play.
        when (downloadEvent.type) {
            10 -> {
                playImageView.isEnabled = false // block the play button
            }
            12, 13 -> {
                playImageView.isEnabled = true
                chordIndex = DEFAULT_CHORD_INDEX
                chordCount = 4
                chordsContainer.removeAllViews()
                adjustChordRows(true)
                findViewById<AppCompatSpinner?>(R.id.loopCountSpinner)!!.setSelection(3, false)
            }
            else -> {
                playImageView.isEnabled = true
            }
        }
    }

    /* Highlights the chord row at the given index; any other index (e.g. -1) clears the highlight. */
    public override fun highlightCurrentChord(index: Int) {
        // Row index must match the player's window index; any index outside the rows, such as -1,
        // paints every row normalColor.
        for (i in 0 until chordsContainer.childCount) {
            chordsContainer.getChildAt(i).setBackgroundColor(if(i == index) highlightColor else normalColor)
        }
    }

    /**
     * Order matters here: views, colours and text sizes are set before adjustChordRows resizes
     * text, soundPack and chordNames before the scale adapters need them, and the rows and
     * progressionButton before readChordsFromSpinners reads and labels the progression.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup content view
        setContentView(R.layout.activity_chords_looper)
        volumeControlStream = AudioManager.STREAM_MUSIC
        // keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityHolder(11, this))

        // setup views
        rootView = findViewById(R.id.c_root)
        chordsContainer = findViewById(R.id.chords_container)
        downloadProgressView = findViewById(R.id.downloadProgressView)
        playImageView = findViewById(R.id.playImage)
        playImageView.setOnClickListener(ChordsClickListener(this, 0))

        eqTextView = findViewById(R.id.openEqualizer)
        eqTextView.setOnClickListener(ChordsClickListener(this, 1))
        eqTextView.visibility = View.GONE

        findViewById<TextView>(R.id.share).setOnClickListener(ChordsClickListener(this, 2))

        soundpackView = findViewById(R.id.soundpackView)
        soundpackImageView = findViewById(R.id.soundpackImageView)
        soundpackNameTextView = findViewById(R.id.soundpackNameTextView)
        soundpackView.setOnClickListener(ChordsClickListener(this, 3))

        progressionButton = findViewById(R.id.progressionButton)
        progressionButton.setOnClickListener(ChordsClickListener(this, 4))

        findViewById<View>(R.id.theme).setOnClickListener(ChordsClickListener(this, 5))

        // Draws edge to edge, and the insets listener on the root applies the system bar insets.
        WindowUtil.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListener(14))

        // Configure working variables.
        highlightColor = getColor(R.color.red)
        normalColor = getColor(R.color.white)

        // Calculate text sizes for spinners based on chord count.
        rootTextSizeSmall = resources.getDimension(R.dimen.spinner_selected_small_root_text_size)
        scaleTextSizeSmall = resources.getDimension(R.dimen.spinner_selected_small_scale_text_size)
        rootTextSizeLarge = resources.getDimension(R.dimen.spinner_selected_large_root_text_size)
        scaleTextSizeLarge = resources.getDimension(R.dimen.spinner_selected_large_scale_text_size)

        // Setup gradient animation.
        gradientAnimationDrawable = rootView.background as AnimationDrawable
        gradientAnimationDrawable.setEnterFadeDuration(0)
        gradientAnimationDrawable.setExitFadeDuration(3000)

        playDrawable = getDrawable(R.drawable.ic_play_circle)!!
        pauseDrawable = getDrawable(R.drawable.ic_pause_circle)!!

        // Load the sound pack and populate the chord names.
        soundPack = DefaultSoundPacks.pack

        // Registers each default chord sound with SoundPackManager before any isDownloaded check
        // in onItemSelected.
        for(chordSounds in DefaultSoundPacks.chordSounds) {
            SoundPackManager.addChordSound(chordSounds)
        }

        chordNames = soundPack.chords

        chordsPlayer.soundPack = soundPack
        downloadProgressView.setChordSoundsIds(soundPack.chordSounds)
        adjustChordRows(true)

        val loopCountSpinner = findViewById<AppCompatSpinner>(R.id.loopCountSpinner)
        val loopCountAdapter = ArrayAdapter(this@ChordsLooperActivity,
            R.layout.spinner_item_loop_count,
            loopCounts
        )
        loopCountSpinner.adapter = loopCountAdapter
        // Position 3 shows 4 loops in loopCounts; the download reset restores this same position.
        loopCountSpinner.setSelection(3, false)
        loopCountSpinner.onItemSelectedListener = SpinnerListener(this, 0)

        // Speed spinner
        val speedSpinner = findViewById<AppCompatSpinner>(R.id.speedSpinner)
        val speedAdapter = ArrayAdapter(this@ChordsLooperActivity, R.layout.spinner_item_loop_count, speedLabels)
        speedSpinner.adapter = speedAdapter
        // Position 1 is "x 1.0", the normal speed.
        speedSpinner.setSelection(1, false)
        speedSpinner.onItemSelectedListener = SpinnerListener(this, 1)

        updateSoundPackHeader()

        // logChange is false so opening the screen is not logged as a progression change.
        readChordsFromSpinners(false)
    }

    /**
     * The player outlives the activity, so playback is switched off here and remaining listeners
     * are told; any exception is printed and swallowed so destruction continues.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            chordsPlayer.isPlaybackActive = false
            chordsPlayer.player.playWhenReady = false
            for (listener in chordsPlayer.listeners) {
                listener.onPlaybackStopped()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Finds the row whose root or scale spinner fired. If that row's scale sounds are not
     * downloaded it shows a message, starts the download, applies the selection, sets
     * downloadPending and returns; the completion event later resets the rows. Otherwise, or when
     * no row matches, it resizes text and reapplies the progression.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        for (i in 0 until chordsContainer.childCount) {
            val chordRow = chordsContainer.getChildAt(i)
            val chordRootSpinner = chordRow.findViewById<Spinner>(R.id.chordsRootSpinner)
            val chordScaleSpinner = chordRow.findViewById<Spinner>(R.id.chordsScaleSpinner)
            if (parent == chordRootSpinner || parent == chordScaleSpinner) {
                // find with !! throws if the selected scale has no chord sound of that title.
                val scaleSound = soundPack.chordSounds.find { s -> s.title == chordScaleSpinner.selectedItem }!!
                if (!SoundPackManager.isDownloaded(scaleSound)) {
                    // Download the missing chord sounds; the rows are reset when the download completes.
                    MessageHelper.show(this@ChordsLooperActivity, 0, "Downloading " + scaleSound.title + " chords")
                    SoundPackManager.download(this, scaleSound)
                    readChordsFromSpinners(true)
                    downloadPending = true
                    return
                }
                break
            }
        }
        // 1. update the text sizes of the selected items
        updateChordTextSizes(this@ChordsLooperActivity)
        // 2. read the chords and apply them
        readChordsFromSpinners(true)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onStart() {
        super.onStart()
        // The player may have advanced or stopped while the screen was hidden, so highlight and
        // play icon are re-synced before listening again.
        highlightCurrentChord(chordsPlayer.player.currentWindowIndex)
        if (chordsPlayer.isPlaybackActive) {
            onPlaybackStarted()
        } else {
            onPlaybackStopped()
        }
        chordsPlayer.listeners.add(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Keeps play disabled while the download in progress belongs to this pack, because the
        // start event may have arrived while unsubscribed.
        if(hasChordSoundId(DownloadService.currentFileId!!)) {
            playImageView.isEnabled = false
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so callbacks and download events stop reaching a hidden activity.
        chordsPlayer.listeners.remove(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /** Playback has been started. */
    public override fun onPlaybackStarted() {
        // Shows the pause icon and runs the background gradient while the loop plays.
        playImageView.setImageDrawable(pauseDrawable)
        gradientAnimationDrawable.start()
    }

    /** Playback has been stopped. */
    public override fun onPlaybackStopped() {
        // Shows the play icon and freezes the gradient.
        playImageView.setImageDrawable(playDrawable)
        gradientAnimationDrawable.stop()
    }

}
