/*
 * Runs the piano screen: once the microphone and media permissions are granted, it makes sure the
 * chosen instrument's sound font is on disk, unpacking it from a bundled RAR asset when it is
 * missing. It then lays out one or two PianoKeyBoard views for the selected mode and loads them
 * into one shared FluidSynthNative from cached copies of the sound fonts. A full-screen loading
 * dialog covers each rebuild; setupPianoMode and onInstrumentLoaded show it again, and initSynth
 * or onPianoInitFinish dismiss it. The screen can also record from the microphone or record the
 * screen, save each finished recording to the records database, play back a picked audio file and
 * run a metronome panel. Separate listener classes call the companion object's static functions,
 * which act on the activity's private state, so mode and instrument changes all pass through
 * setupPianoMode or onInstrumentLoaded and then initSynth.
 */
package easy.piano.learn.grand.piano.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.ads.AdPreferences as PrefManager
import app.keyboard.ActionClickListener
import app.keyboard.PermissionResultListener
import app.keyboard.PianoKeyBoardBindingClickListener
import app.keyboard.PianoKeyBoardClickListener
import app.keyboard.PianoKeyBoardDialogClickListener
import app.keyboard.PlayerPreparedListener
import app.keyboard.SeekBarListener
import app.keyboard.ElapsedTimeUpdater
import app.keyboard.RecordingCompletionListener
import app.keyboard.SliderChangeListener
import app.keyboard.SliderTouchListener
import app.ui.binding.KeysPanelBinding
import com.google.android.material.slider.Slider
import app.ui.binding.ToggleCardBinding
import app.ui.binding.ToggleContainerBinding
import app.keyboard.DialogClickListener
import app.keyboard.DialogNoSpaceInflater
import app.keyboard.ExportRecordingCoroutine
import app.library.PianoTypeAdapter as PianoTypesAdapter
import app.ui.binding.DialogNoSpaceBinding
import com.github.junrar.Archive
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.PianoLessonBinding as ActivityPianoKeyBoardBinding
import app.ui.binding.ProgressPlayerBinding as PianoKeyBoardBinding
import app.ui.binding.RootLayoutBinding as DialogLoadingBinding
import databinding.*
import database.RecordsDatabaseHelper as RecordDatabaseHelper
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.base.BindingActivity as BaseActivity
import easy.piano.learn.grand.piano.model.Beats
import easy.piano.learn.grand.piano.model.Bpm
import easy.piano.learn.grand.piano.model.PianoMode
import easy.piano.learn.grand.piano.model.PianoType
import easy.piano.learn.grand.piano.model.RecordData
import easy.piano.learn.grand.piano.model.Subdivisions
import easy.piano.learn.grand.piano.piano.PianoKeyBoard
import easy.piano.learn.grand.piano.piano.entity.Piano
import easy.piano.learn.grand.piano.piano.listener.OnPianoListener
import easy.piano.learn.grand.piano.view_model.FluidSynthNative
import easy.piano.learn.grand.piano.view_model.RecorderModel
import enums.KeyLabelType
import record.RecordSource as RecordType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metronome.Metronome
import ref.ValueHolder
import utils.setVisible

/**
 * The activity is also the OnPianoListener of every keyboard that initSynth wires up, so keyboard
 * init and key presses come back to onPianoInitFinish and onPianoClick.
 */
class PianoKeyBoardActivity :
    BaseActivity<ActivityPianoKeyBoardBinding>(ActivityPianoKeyBoardBinding::inflate),
    OnPianoListener {

    // region Properties

    private var clickOnPermission = false
    /**
     * The full-screen loading dialog built in initPiano. It is null until then, so every show and
     * dismiss below goes through a null-safe call and is skipped while the activity is finishing
     * or destroyed.
     */
    private var dialog: Dialog? = null
    /**
     * One synth shared by both keyboards: keyboard 1 plays on channel 0 and keyboard 2 on channel
     * 1, and initSynth reloads it with every mode or instrument change.
     */
    private var fluidSynth: FluidSynthNative? = null
    /**
     * Set only in onDestroy, just before a last stopRecording, so that call saves the file without
     * a toast and without opening another screen.
     */
    private var isFinish: Boolean = false
    /**
     * True from the start of a microphone or screen recording until stopRecording;
     * onRecordButtonClick reads it to choose between stopping and showing the record options.
     */
    private var isRecording = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mProjectionManager: MediaProjectionManager? = null
    /**
     * Holds the player for the picked audio file only from the moment prepareAsync has been
     * called; stopAudio releases it and sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Used only for microphone recordings; a screen recording goes through recorderModel and
     * leaves this null.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var metronome: Metronome? = null
    /**
     * The file of the current or last recording, in Music for microphone recordings (.aac) and in
     * Movies for screen recordings (.mp4); stopRecording saves a database row for it.
     */
    private var outputFile: File? = null
    /**
     * Index of the instrument last picked in the types list (0 to 17). getInstrumentPath and
     * loadInstrument build their paths from it, so it must be set before either is called.
     */
    private var pianoInstrumentPosition: Int = 0
    /**
     * The keyboards of the current mode. Both are set to null at the start of each mode rebuild,
     * and keyboard 2 is only filled again by the dual-row and two-player modes.
     */
    private var pianoKeyboard1: PianoKeyBoard? = null
    private var pianoKeyboard2: PianoKeyBoard? = null
    /**
     * Seek bars paired with the keyboards. They are not cleared on a mode rebuild, so
     * pianoSeekBar2 can still point at the bar of an earlier dual mode.
     */
    private var pianoSeekBar1: AppCompatSeekBar? = null
    private var pianoSeekBar2: AppCompatSeekBar? = null
    private var pianoTypesAdapter: PianoTypesAdapter? = null
    private var prefManager: PrefManager? = null
    /**
     * An elapsedRealtime value, so the recording timer does not jump when the wall clock is
     * changed.
     */
    private var recordingStartTime: Long = 0L
    /**
     * Created again at each recording start. stopRecording removes the timer's pending posts
     * through it.
     */
    private var timerHandler: Handler? = null
    /**
     * One of "SingleRowMode", "DualRowMode", "TwoPlayerMode" or "FallPiano". setupPianoMode builds
     * nothing for any other value.
     */
    private var pianoModeType = "SingleRowMode"
    private val timerInterval: Long = 1000L
    /**
     * Defaults to MicRecord. The mic handler sets it, and stopRecording stores its name in the
     * database row and in the extra it passes to RecordedAudioActivity.
     */
    private var recordType: RecordType = RecordType.MicRecord
    /**
     * Chooses which keyboard gets the next instrument picked in the types list: PianoMode1 sets
     * pianoInstrument1 and PianoMode2 sets pianoInstrument2.
     */
    private var pianoMode = PianoMode.PianoMode1
    private val recorderModel: RecorderModel by viewModels()
    /**
     * Paths of the sound fonts in filesDir for keyboards 1 and 2. initSynth copies them into the
     * cache before each synth init, so the files must exist by then.
     */
    private var pianoInstrument1 = ""
    private var pianoInstrument2 = ""
    /**
     * Zoom factor of keyboard 1, kept between 0.7 and 5.5 at one decimal by zoomIn and zoomOut. It
     * is not applied again when a mode is rebuilt.
     */
    private var keyBoardSize = 1.5F
    /**
     * Path returned by the audio picker. An empty value means no file is chosen, and both
     * playAudio and onSongPlayClick do nothing with it.
     */
    private var audioPathFromStorage = ""
    /**
     * Main-thread scope for the sound-font unpacking and the no-space dialog. onDestroy cancels
     * it, which also drops any unpacking still pending.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // Permission launcher for media permissions
    // (PermissionResultListener checks them again and builds the piano, or shows the permission
    // dialog that leads to the app settings page)
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultListener(this, 0))

    /** The activity as BindingActivity hands it out once onCreate has run. */
    val activity: Activity
        get() = baseActivity

    /**
     * Builds the piano the same way checkPermissions does once no permission is missing.
     */
    fun onPermissionsGranted() {
        initPiano()
    }

    // Audio picker launcher
    private val audioPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultListener(this, 1))

    /**
     * The screen-capture consent screen. A RESULT_OK here starts the screen recording in
     * onScreenRecordResult.
     */
    private val requestScreenCapture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultListener(this, 2))

    // Timer runnable for updating recording time
    // Whole seconds since the start. For example, 125 s is shown as "02:05".
    // Minutes are not wrapped at 60.
    // ElapsedTimeUpdater reposts itself every second while the timer handler is set.
    // stopRecording also removes pending posts.
    private val timerRunnable =
        ElapsedTimeUpdater(this)

    // endregion

    // region Lifecycle Methods

    override fun initViews() {
        // The analytics instance must be set here, before any click handler, because the settings,
        // audio-pick and My creations handlers use it with !!.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putInt("PianoOpenHomeScreenId", 1)
        mFirebaseAnalytics!!.logEvent("PianoOpenHomeScreen", bundle)
        prefManager = PrefManager(this)

        // Hide navigation bar if available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the window draws behind the system bars and the navigation
            // bar is hidden; a swipe only brings it back for a moment.
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Older releases use the deprecated visibility flags, which hide both the navigation
            // bar and the status bar.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }

        // Either builds the piano now or starts the permission request whose result does so;
        // nothing on the keyboard exists before this.
        checkPermissions()

        // Set up back press handling
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The back gesture always opens the exit dialog instead of finishing; leaving the
                // screen is up to that dialog's buttons.
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first drops any sound-font unpacking still queued, so its callback cannot
        // rebuild views of a destroyed activity.
        coroutineScope.cancel()
        // Releases the native synth. Keyboards still holding it as their instrument must not be
        // played after this.
        fluidSynth?.cleanup()
        // A recording still running is stopped and saved, with no toast and no My creations.
        isFinish = true
        if (isRecording) {
            stopRecording()
        }
    }

    /**
     * clickOnPermission is set when the permission dialog sends the user to the app settings page,
     * so coming back checks the permissions again only once.
     */
    override fun onResume() {
        super.onResume()
        if (clickOnPermission) {
            clickOnPermission = false
            checkPermissions()
        }
    }

    /**
     * Picked audio stops and its player is released whenever the screen is no longer visible; it
     * does not resume by itself.
     */
    override fun onStop() {
        super.onStop()
        stopAudio()
    }

    // endregion

    // region Private Methods

    fun checkPermissions() {
        // Which permissions count depends on the Android release: from 13 on, notifications, media
        // audio and record audio; from 11 to 12, read storage and record audio; below 11, read
        // storage, write storage and record audio. If any is missing, the request is launched and
        // the method returns without building the piano.
        val hasRecordAudioPermission =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED

        when {
            // hasAllPermissions checks RECORD_AUDIO itself, so the flag computed above is only a
            // second check of the same permission.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (!hasAllPermissions(
                        this,
                        hasRecordAudioPermission,
                    )
                ) {
                    requestPermissions.launch(
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.POST_NOTIFICATIONS,
                        ),
                    )
                    return
                }
            }
            // Android 11 and 12 still ask for READ_EXTERNAL_STORAGE to read the picked audio
            // files.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val hasReadStorage =
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED
                if (!(hasReadStorage && hasRecordAudioPermission)) {
                    requestPermissions.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                        ),
                    )
                    return
                }
            }
            else -> {
                // Below Android 11 WRITE_EXTERNAL_STORAGE is also needed, because recordings are
                // written into the public Music and Movies folders.
                val hasReadStorage =
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED
                val hasWriteStorage =
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ) == PackageManager.PERMISSION_GRANTED
                if (!(hasReadStorage && hasWriteStorage && hasRecordAudioPermission)) {
                    requestPermissions.launch(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                        ),
                    )
                    return
                }
            }
        }
        // Reached only when every permission for this release is held.
        initPiano()
    }

    /**
     * Flips the key-label button and shows the panel if it was hidden, or hides it if it was
     * shown, so each label choice also closes its panel.
     */
    fun toggleKeyLabelLayout() {
        val checked = binding.buttonKeyLabel.isChecked
        binding.buttonKeyLabel.isChecked = !checked
        binding.keyLabelLayout.root.setVisible(!checked)
    }

    fun togglePianoModeLayout() {
        val checked = binding.buttonPianoMode.isChecked
        binding.buttonPianoMode.isChecked = !checked
        binding.pianoModeLayout.root.setVisible(!checked)
    }

    /**
     * Safe to call with no player: the icon goes back to play and the null-safe calls skip the
     * rest. This is also the completion path after a file finishes playing.
     */
    fun stopAudio() {
        binding.ivAudioPlay.setImageResource(R.drawable.ic_play_filled)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun onPlaybackCompleted() {
        stopAudio()
    }

    /**
     * The icon and file name are shown before anything can fail; on failure the catch below puts
     * the play icon back through stopAudio.
     */
    fun playAudio() {
        binding.ivAudioPlay.setImageResource(R.drawable.ic_pause_filled)
        binding.tvAudioName.text = File(audioPathFromStorage).name
        var created: MediaPlayer? = null
        val result =
            runCatching {
                // This return leaves playAudio itself, because runCatching is inline.
                if (audioPathFromStorage.isEmpty()) {
                    return
                }
                // A player still preparing from an earlier tap is let go before the next one.
                mediaPlayer?.release()
                mediaPlayer = null
                // created keeps the new player even when a later step throws, so the failure
                // branch can release it although mediaPlayer is still null.
                val player = MediaPlayer()
                created = player
                player.setDataSource(audioPathFromStorage)
                player.setAudioAttributes(
                    AudioAttributes
                        .Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                )
                player.setOnCompletionListener(RecordingCompletionListener(this@PianoKeyBoardActivity))
                player.setOnPreparedListener(PlayerPreparedListener(player, 0))
                player.prepareAsync()
                // Assigned only after prepareAsync succeeds, so a failed setup never leaves a
                // half-built player in mediaPlayer.
                mediaPlayer = player
            }
        // A bad path or an unreadable file ends here: the new player is released and stopAudio
        // resets the icon.
        if (result.exceptionOrNull() != null) {
            created?.release()
            stopAudio()
        }
    }

    /**
     * Gives the current keyboards the shared synth, with this activity as listener and channels 0
     * and 1, then reloads the synth from fresh cache copies of the sound fonts. Only the dual-row
     * and two-player modes wire keyboard 2 and load a second font.
     */
    fun initSynth() {
        pianoKeyboard1?.apply {
            setPianoInstrument(fluidSynth)
            // The listener is cleared and then set again, so the keyboard ends up holding this
            // activity as its only listener.
            setPianoListener(null)
            setPianoListener(this@PianoKeyBoardActivity)
            setPianoChannel(0)
        }
        // Single-row and falling modes load only the first font, and an empty second path is
        // passed to init.
        if (pianoModeType == "SingleRowMode" || pianoModeType == "FallPiano") {
            fluidSynth?.init(copySoundFontToCache(1, pianoInstrument1), "")
        } else {
            pianoKeyboard2?.apply {
                setPianoInstrument(fluidSynth)
                setPianoListener(null)
                setPianoListener(this@PianoKeyBoardActivity)
                setPianoChannel(1)
            }
            // Channel 1's font goes to cache file piano_2.sf2 and channel 0's to piano_1.sf2, so
            // the two copies never overwrite each other.
            fluidSynth?.init(
                copySoundFontToCache(1, pianoInstrument1),
                copySoundFontToCache(2, pianoInstrument2),
            )
        }
        // Ends the loading dialog that setupPianoMode or onInstrumentLoaded showed.
        if (!isFinishing && !isDestroyed) {
            dialog?.dismiss()
        }
    }

    /**
     * Runs once, after permissions: both keyboards start with instrument 0 (<filesDir>/0/0.sf2).
     * It lays out the piano, creates the recording notification channels, shows the loading
     * dialog, and wires the metronome, the panels and the instrument list.
     */
    fun initPiano() {
        fluidSynth = FluidSynthNative()
        // Both rows start with the same sound font, because pianoInstrumentPosition is still 0
        // here.
        pianoInstrument1 = getInstrumentPath()
        pianoInstrument2 = getInstrumentPath()
        // When 0.sf2 is already on disk, the keyboards and synth are built here, before the
        // loading dialog below exists, so the dialog shown afterwards is left for
        // onPianoInitFinish to dismiss.
        loadPiano()

        // Notification channels used while recording
        val context: Context = activity
        // Both channels are created with high importance, with lights and vibration. Creating a
        // channel that already exists only updates it, so running this again is harmless.
        val notificationManager = NotificationManagerCompat.from(context)
        listOf(
            "active_recording" to R.string.active_recording,
            "recording_finished" to R.string.recording_finished,
        ).forEach { (channelId, nameRes) ->
            notificationManager.createNotificationChannel(
                NotificationChannelCompat
                    .Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(context.getString(nameRes))
                    .setLightsEnabled(true)
                    .setVibrationEnabled(true)
                    .build(),
            )
        }

        // Full screen loading dialog
        val dialogBinding = DialogLoadingBinding.inflate(activity.layoutInflater)
        // The loading dialog cannot be cancelled by back or by a touch outside; only code
        // dismisses it.
        val loadingDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setContentView(dialogBinding.root)
        dialog = loadingDialog
        loadingDialog.show()

        // The metronome is tied to this activity's lifecycle. The sliders below fix its ranges: 30
        // to 252 bpm starting at 80, 1 to 8 beats starting at 4, and 1 to 4 subdivisions starting
        // at 1.
        metronome = Metronome(activity, lifecycle)
        val metronomeLayout = binding.metronomeLayout
        // Bpm changes go to onSliderValueChanged in the companion object.
        metronomeLayout.sliderBpm.apply {
            setCustomThumbDrawable(R.drawable.square_thumb)
            valueFrom = 30.0F
            valueTo = 252.0F
            value = 80.0F
            addOnChangeListener(SliderChangeListener(metronomeLayout, this@PianoKeyBoardActivity, this))
        }
        // The beats slider uses listener kind 0 and the subdivisions slider kind 1.
        metronomeLayout.sliderBeats.apply {
            setCustomThumbDrawable(R.drawable.square_thumb)
            valueFrom = 1.0F
            valueTo = 8.0F
            value = 4.0F
            addOnChangeListener(SliderTouchListener(metronomeLayout, this@PianoKeyBoardActivity, 0))
        }
        metronomeLayout.sliderSubdivisions.apply {
            setCustomThumbDrawable(R.drawable.square_thumb)
            valueFrom = 1.0F
            valueTo = 4.0F
            value = 1.0F
            addOnChangeListener(SliderTouchListener(metronomeLayout, this@PianoKeyBoardActivity, 1))
        }
        // The tempo label comes from the metronome's current Bpm and its labeling string resource,
        // and is set before any slider has moved.
        metronomeLayout.tvBpmLabel.text =
            getString(
                R.string.bpm_label,
                resources.getString(metronome?.bpm?.getLabeling()?.getLabelRes() ?: 0),
            )
        metronomeLayout.tvBeats.text =
            NumberFormat.getInstance().format(metronomeLayout.sliderBeats.value.toInt())
        metronomeLayout.tvSubdivisions.text =
            NumberFormat.getInstance().format(metronomeLayout.sliderSubdivisions.value.toInt())
        metronomeLayout.tvBpm.text =
            NumberFormat.getInstance().format(metronomeLayout.sliderBpm.value.toInt())

        // Start or stop the metronome
        binding.metronomeLayout.ivPlay.setOnClickListener(app.library.ActionClickListener(this, 1, binding.metronomeLayout))
        // Each number selects one action of PianoKeyBoardClickListener, so a number must not be
        // reused for another view.
        binding.metronomeLayout.ivClose.setOnClickListener(PianoKeyBoardClickListener(this, 0))
        binding.ivBack.setOnClickListener(PianoKeyBoardClickListener(this, 1))
        binding.ivSetting.setOnClickListener(PianoKeyBoardClickListener(this, 4))
        binding.ivAudioPlay.setOnClickListener(PianoKeyBoardClickListener(this, 2))
        binding.tvAudioName.setOnClickListener(PianoKeyBoardClickListener(this, 10))
        binding.tvRecord.setOnClickListener(PianoKeyBoardClickListener(this, 14))
        binding.ivMetronome.setOnClickListener(PianoKeyBoardClickListener(this, 12))
        binding.ivMyCreation.setOnClickListener(PianoKeyBoardClickListener(this, 13))
        binding.buttonShortPlay.setOnClickListener(PianoKeyBoardClickListener(this, 17))
        binding.buttonKeyLabel.setOnClickListener(PianoKeyBoardClickListener(this, 15))
        binding.buttonPianosType1.setOnClickListener(PianoKeyBoardClickListener(this, 7))
        binding.buttonPianosType2.setOnClickListener(PianoKeyBoardClickListener(this, 11))
        binding.buttonPianoMode.setOnClickListener(PianoKeyBoardClickListener(this, 3))

        val pianoModeLayout = binding.pianoModeLayout
        // Single-row mode and all-keys labels start checked, which matches the starting values of
        // pianoModeType and the keyboards.
        pianoModeLayout.buttonSingleRow.isChecked = true
        pianoModeLayout.buttonSingleRow.setOnClickListener(PianoKeyBoardDialogClickListener(pianoModeLayout, this, 2))
        pianoModeLayout.buttonDualRow.setOnClickListener(PianoKeyBoardDialogClickListener(pianoModeLayout, this, 3))
        pianoModeLayout.buttonTwoPlayer.setOnClickListener(PianoKeyBoardDialogClickListener(pianoModeLayout, this, 1))
        pianoModeLayout.buttonFallPiano.setOnClickListener(PianoKeyBoardDialogClickListener(pianoModeLayout, this, 0))

        val keyLabelLayout = binding.keyLabelLayout
        keyLabelLayout.buttonAllKeys.isChecked = true
        keyLabelLayout.buttonAllKeys.setOnClickListener(PianoKeyBoardBindingClickListener(keyLabelLayout, this, 2))
        keyLabelLayout.buttonPianoVoice.setOnClickListener(PianoKeyBoardBindingClickListener(keyLabelLayout, this, 4))
        keyLabelLayout.buttonNumberKey.setOnClickListener(PianoKeyBoardBindingClickListener(keyLabelLayout, this, 1))
        keyLabelLayout.buttonOnlyC.setOnClickListener(PianoKeyBoardBindingClickListener(keyLabelLayout, this, 0))
        keyLabelLayout.buttonNone.setOnClickListener(PianoKeyBoardBindingClickListener(keyLabelLayout, this, 3))

        val recordLayout = binding.recordLayout
        recordLayout.ivClose.setOnClickListener(PianoKeyBoardClickListener(this, 5))
        recordLayout.tvMicRecord.setOnClickListener(PianoKeyBoardClickListener(this, 8))
        recordLayout.tvScreenRecord.setOnClickListener(PianoKeyBoardClickListener(this, 9))
        binding.buttonScroll.setOnClickListener(PianoKeyBoardClickListener(this, 18))
        // Picking an instrument stores its index and uses the sound font on disk, or unpacks it
        // first. Either way onInstrumentLoaded then applies it to the row chosen by pianoMode.
        pianoTypesAdapter =
            PianoTypesAdapter(activity) { position ->
                pianoInstrumentPosition = position
                if (File(getInstrumentPath()).exists()) {
                    onInstrumentLoaded()
                } else {
                    loadInstrument { onInstrumentLoaded() }
                }
            }
        binding.pianoTypesLayout.rvPianoTypes.adapter = pianoTypesAdapter
        // The list index is also the instrument number: item 5 uses drawable ic_xylophone and
        // counts as downloaded when <filesDir>/5/5.sf2 exists. Any index past 17 would fall back
        // to ic_piano.
        pianoTypesAdapter?.setItems(
            listOf(
                "Acoustic Grand\nPiano",
                "Stein Grand\nPiano",
                "Yamaha DX7\nPiano",
                "Honky-tonk\nPiano",
                "Synthesized\nPiano",
                "Xylophone",
                "Steel-String Acoustic\nGuitar",
                "Electric Guitar\nClean",
                "Baroque\nHarpsichord",
                "Fazioli Grand\nPiano",
                "Giga Piano",
                "Jazz Guitars",
                "Nylon Guitar",
                "Funky Guitars",
                "Acoustic\nGuitars",
                "Yamaha Electone\nME-200 Piano",
                "DX100 - Lately\nBass Piano",
                "PSR-F50\nPiano",
            ).mapIndexed { index, name ->
                PianoType(
                    name,
                    when (index) {
                        0 -> R.drawable.ic_acoustic_grand_piano
                        1 -> R.drawable.ic_stein_grand_piano
                        2 -> R.drawable.ic_yamaha_dx7_piano
                        3 -> R.drawable.ic_honky_tonk_piano
                        4 -> R.drawable.ic_synthesized_piano
                        5 -> R.drawable.ic_xylophone
                        6 -> R.drawable.ic_steel_string_acoustic_guitar
                        7 -> R.drawable.ic_electric_guitar_clean
                        8 -> R.drawable.ic_baroque_harpsichord
                        9 -> R.drawable.ic_fazioli_grand_piano
                        10 -> R.drawable.ic_giga_piano
                        11 -> R.drawable.ic_jazz_guitars
                        12 -> R.drawable.ic_nylon_guitar
                        13 -> R.drawable.ic_funky_guitars
                        14 -> R.drawable.ic_acoustic_guitars
                        15 -> R.drawable.ic_yamaha_electone_me_200
                        16 -> R.drawable.ic_dx100_lately_bass_piano
                        17 -> R.drawable.ic_psr_f50_piano
                        else -> R.drawable.ic_piano
                    },
                    File(
                        filesDir.absolutePath +
                            File.separator +
                            index +
                            File.separator +
                            index +
                            ".sf2",
                    ).exists(),
                )
            },
        )
    }

    /**
     * Ends a recording, saves a database row for outputFile, asks the media scanner to index the
     * file, and stops the timer. Unless the activity is being destroyed, it also shows a toast and
     * opens RecordedAudioActivity with the record type.
     */
    fun stopRecording() {
        // For a screen recording mediaRecorder is null, so these calls do nothing here.
        mediaRecorder?.stop()
        mediaRecorder?.release()
        mediaRecorder = null
        isRecording = false
        // The row's record time is whatever text the record button shows at this moment; the file
        // list and date fields are stored empty.
        outputFile?.let {
            val databaseHelper = RecordDatabaseHelper(activity)
            val data =
                RecordData(
                    it.name,
                    it.absolutePath,
                    "",
                    "",
                    binding.tvRecord.text.toString(),
                    recordType,
                    0,
                )
            // use closes the database after the single insert.
            databaseHelper.writableDatabase?.use { database ->
                val values = ContentValues()
                values.put(databaseHelper.fileNameColumn, data.getFileName())
                values.put(databaseHelper.filePathColumn, data.getFilePath())
                values.put(databaseHelper.fileListColumn, data.getFileList())
                values.put(databaseHelper.dateTimeColumn, data.getDateTime())
                values.put(databaseHelper.recordTimeColumn, data.getRecordTime())
                values.put(databaseHelper.recordTypeColumn, data.getRecordType().name)
                database.insert(databaseHelper.tableName, null, values)
            }
            // Scanning makes the new file visible to other apps through the media store; the scan
            // callback is empty.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(it.absolutePath),
                null,
            ) { _, _ -> }
        }
        // The button text is reset after the row is built, so the recorded time saved above is not
        // affected.
        binding.tvRecord.text = resources.getString(R.string.rec)
        // Removing the pending timer post stops the timer from reposting itself.
        timerHandler?.removeCallbacks(timerRunnable)
        // onDestroy sets isFinish first, so closing the screen saves the recording silently.
        if (!isFinish) {
            Toast
                .makeText(
                    activity,
                    resources.getString(R.string.recording_saved),
                    Toast.LENGTH_SHORT,
                ).show()
            startActivity(
                Intent(
                    activity,
                    RecordedAudioActivity::class.java,
                ).putExtra("RecordType", recordType.name),
            )
        }
    }

    /**
     * Rebuilds the keyboards for pianoModeType: it inflates new keyboard views, moves the action
     * bar and the containers, sets each container's height as a share of the parent, and finishes
     * with initSynth. Single-row and falling modes fill only pianoContainer; the two dual modes
     * also fill pianoContainer2 at the end.
     */
    fun setupPianoMode() {
        if (!isFinishing && !isDestroyed) {
            // The dialog is shown again only if initPiano has already created it; initSynth
            // dismisses it when the rebuild is done.
            if (dialog != null && dialog?.isShowing == false) {
                dialog?.show()
            }
        }
        val secondPianoBinding: PianoKeyBoardBinding
        // An unknown mode leaves the layout as it was and does not reload the synth.
        when (pianoModeType) {
            "DualRowMode" -> {
                // Dual row: the action bar is pinned to the top with both keyboards below it, each
                // taking 44 percent of the height on a phone and 45 percent on a tablet.
                val actionBarView = binding.actionBarView
                val actionBarParams = actionBarView.layoutParams as ConstraintLayout.LayoutParams
                actionBarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                actionBarParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                actionBarView.layoutParams = actionBarParams
                binding.bubbleView.setVisible(false)
                binding.buttonPianosType2.setVisible(true)
                binding.line4.setVisible(true)
                binding.buttonPianosType1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_piano_type_1_check,
                    0,
                    0,
                    0,
                )
                // The old keyboards are dropped before new views replace them, so nothing keeps
                // pointing at a detached keyboard.
                pianoKeyboard2 = null
                pianoKeyboard1 = null
                binding.buttonScroll.isChecked = false
                binding.tvRecord.text = resources.getString(R.string.rec)
                val firstPianoBinding = inflatePianoKeyBoard()
                firstPianoBinding.root.layoutParams = createMatchParentParams()
                pianoKeyboard1 = firstPianoBinding.pianoKeyboard
                pianoSeekBar1 = firstPianoBinding.pianoSeekBar
                setupPianoBinding(firstPianoBinding)
                // The pianoContainer field is nullable, and the !! requires the layout in use to
                // have this container.
                val pianoContainer = binding.pianoContainer!!
                val containerParams = pianoContainer.layoutParams as ConstraintLayout.LayoutParams
                containerParams.topToBottom = binding.actionBarView.id
                containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                pianoContainer.layoutParams = containerParams
                pianoContainer.removeAllViews()
                pianoContainer.scaleY = 1.0F
                pianoContainer.setVisible(true)
                pianoContainer.addView(firstPianoBinding.root)
                (pianoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // As an example, on a tablet this keyboard takes 0.45 of the parent's height
                    // and pianoContainer2 takes whatever its own layout gives it.
                    it.matchConstraintPercentHeight =
                        if (pianoContainer.resources.getBoolean(R.bool.isTablet)) 0.45F else 0.44F
                    pianoContainer.layoutParams = it
                }
                pianoContainer.requestLayout()
                // The second keyboard is only built here; it is added to pianoContainer2 after the
                // when block.
                secondPianoBinding = inflatePianoKeyBoard()
                secondPianoBinding.root.layoutParams = createMatchParentParams()
                pianoKeyboard2 = secondPianoBinding.pianoKeyboard
                pianoSeekBar2 = secondPianoBinding.pianoSeekBar
                setupPianoBinding(secondPianoBinding)
                binding.tvRecord.text = resources.getString(R.string.rec)
            }
            "FallPiano" -> {
                // Falling mode: one keyboard at the bottom of the screen, bubbles shown above it
                // from onPianoClick, zoom buttons, and 45 percent of the height on a phone or 43
                // percent on a tablet.
                pianoKeyboard2 = null
                pianoKeyboard1 = null
                binding.buttonPianosType2.setVisible(false)
                binding.line4.setVisible(false)
                binding.bubbleView.setVisible(true)
                binding.buttonPianosType1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_piano_type_check,
                    0,
                    0,
                    0,
                )
                binding.buttonScroll.isChecked = false
                val pianoBinding = inflatePianoKeyBoard()
                pianoBinding.root.layoutParams = createMatchParentParams()
                pianoBinding.ivZoomIn.setVisible(true)
                pianoBinding.ivZoomOut.setVisible(true)
                pianoBinding.ivZoomIn.setOnClickListener(PianoKeyBoardClickListener(this, 19))
                pianoBinding.ivZoomOut.setOnClickListener(PianoKeyBoardClickListener(this, 20))
                pianoKeyboard1 = pianoBinding.pianoKeyboard
                pianoSeekBar1 = pianoBinding.pianoSeekBar
                // buttonScroll was just unchecked, so this turns dragging off and detaches the
                // seek bar.
                updateDragging(pianoKeyboard1, pianoSeekBar1, binding.buttonScroll.isChecked)
                setupPianoBinding(pianoBinding)
                val actionBarView = binding.actionBarView
                val actionBarParams = actionBarView.layoutParams as ConstraintLayout.LayoutParams
                actionBarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                actionBarParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                actionBarView.layoutParams = actionBarParams
                val pianoContainer = binding.pianoContainer!!
                val containerParams = pianoContainer.layoutParams as ConstraintLayout.LayoutParams
                // The container is anchored to the bottom of the parent rather than below the
                // action bar, which leaves the space above it to the bubble view.
                containerParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                containerParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                pianoContainer.layoutParams = containerParams
                pianoContainer.removeAllViews()
                pianoContainer.scaleY = 1.0F
                pianoContainer.setVisible(true)
                pianoContainer.addView(pianoBinding.root)
                (pianoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.matchConstraintPercentHeight =
                        if (pianoContainer.resources.getBoolean(R.bool.isTablet)) 0.43F else 0.45F
                    pianoContainer.layoutParams = it
                }
                pianoContainer.requestLayout()
                // This branch returns early, so the pianoContainer2 step after the when block is
                // skipped and the second container is hidden instead.
                initSynth()
                binding.pianoContainer2.setVisible(false)
                return
            }
            "SingleRowMode" -> {
                // Single-row mode: one keyboard below the action bar, taking 88 percent of the
                // height on a phone and 90 percent on a tablet.
                pianoKeyboard2 = null
                pianoKeyboard1 = null
                binding.bubbleView.setVisible(false)
                binding.buttonPianosType2.setVisible(false)
                binding.line4.setVisible(false)
                binding.buttonPianosType1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_piano_type_check,
                    0,
                    0,
                    0,
                )
                // Every mode unchecks the scroll button. Only single-row and falling modes pass
                // that state on to the new keyboard through updateDragging.
                binding.buttonScroll.isChecked = false
                val pianoBinding = inflatePianoKeyBoard()
                pianoBinding.root.layoutParams = createMatchParentParams()
                pianoBinding.ivZoomIn.setVisible(true)
                pianoBinding.ivZoomOut.setVisible(true)
                pianoKeyboard1 = pianoBinding.pianoKeyboard
                pianoSeekBar1 = pianoBinding.pianoSeekBar
                // The zoom buttons here use click kinds 16 and 6, while the falling mode uses 19
                // and 20; all four lead to zoomIn or zoomOut.
                pianoBinding.ivZoomIn.setOnClickListener(PianoKeyBoardClickListener(this, 16))
                pianoBinding.ivZoomOut.setOnClickListener(PianoKeyBoardClickListener(this, 6))
                updateDragging(pianoKeyboard1, pianoSeekBar1, binding.buttonScroll.isChecked)
                setupPianoBinding(pianoBinding)
                val actionBarView = binding.actionBarView
                val actionBarParams = actionBarView.layoutParams as ConstraintLayout.LayoutParams
                actionBarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                actionBarParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                actionBarView.layoutParams = actionBarParams
                val pianoContainer = binding.pianoContainer!!
                val containerParams = pianoContainer.layoutParams as ConstraintLayout.LayoutParams
                containerParams.topToBottom = binding.actionBarView.id
                containerParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                pianoContainer.layoutParams = containerParams
                pianoContainer.removeAllViews()
                pianoContainer.scaleY = 1.0F
                pianoContainer.setVisible(true)
                pianoContainer.addView(pianoBinding.root)
                (pianoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.matchConstraintPercentHeight =
                        if (pianoContainer.resources.getBoolean(R.bool.isTablet)) 0.9F else 0.88F
                    pianoContainer.layoutParams = it
                }
                pianoContainer.requestLayout()
                initSynth()
                binding.pianoContainer2.setVisible(false)
                return
            }
            "TwoPlayerMode" -> {
                // Two-player mode: the action bar sits right above pianoContainer2, and
                // pianoContainer is pinned to the top of the parent.
                val actionBarView = binding.actionBarView
                val actionBarParams = actionBarView.layoutParams as ConstraintLayout.LayoutParams
                actionBarParams.bottomToTop = binding.pianoContainer2.id
                actionBarParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                actionBarView.layoutParams = actionBarParams
                binding.bubbleView.setVisible(false)
                binding.buttonPianosType2.setVisible(true)
                binding.line4.setVisible(true)
                binding.buttonPianosType1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.selector_piano_type_1_check,
                    0,
                    0,
                    0,
                )
                pianoKeyboard2 = null
                pianoKeyboard1 = null
                binding.buttonScroll.isChecked = false
                val firstPianoBinding = inflatePianoKeyBoard()
                firstPianoBinding.root.layoutParams = createMatchParentParams()
                pianoKeyboard1 = firstPianoBinding.pianoKeyboard
                pianoSeekBar1 = firstPianoBinding.pianoSeekBar
                setupPianoBinding(firstPianoBinding)
                val pianoContainer = binding.pianoContainer!!
                val containerParams = pianoContainer.layoutParams as ConstraintLayout.LayoutParams
                containerParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                containerParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                containerParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                pianoContainer.layoutParams = containerParams
                pianoContainer.removeAllViews()
                // The upper keyboard is mirrored for the facing player
                pianoContainer.scaleY = -1.0F
                pianoContainer.setVisible(true)
                pianoContainer.addView(firstPianoBinding.root)
                (pianoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.matchConstraintPercentHeight =
                        if (pianoContainer.resources.getBoolean(R.bool.isTablet)) 0.45F else 0.44F
                    pianoContainer.layoutParams = it
                }
                pianoContainer.requestLayout()
                secondPianoBinding = inflatePianoKeyBoard()
                secondPianoBinding.root.layoutParams = createMatchParentParams()
                pianoKeyboard2 = secondPianoBinding.pianoKeyboard
                pianoSeekBar2 = secondPianoBinding.pianoSeekBar
                setupPianoBinding(secondPianoBinding)
            }
            else -> return
        }
        // Only the two dual modes reach this point, with secondPianoBinding set in their branches.
        val pianoContainer2 = binding.pianoContainer2
        pianoContainer2.removeAllViews()
        pianoContainer2.setVisible(true)
        pianoContainer2.addView(secondPianoBinding.root)
        pianoContainer2.requestLayout()
        // Keyboard 2 exists by now, so initSynth wires both channels.
        initSynth()
    }

    /**
     * Each keyboard view gets its own scroll step, shared only by its two arrow buttons, a
     * seek-bar listener that moves that keyboard, and dual-piano sizing in every mode except
     * single-row.
     */
    fun setupPianoBinding(pianoBinding: PianoKeyBoardBinding) {
        // Scroll step in seek bar percent, computed on first arrow click
        val scrollProgress = Ref.IntRef()
        // The falling mode also gets dual-piano sizing, because only "SingleRowMode" is left out.
        if (pianoModeType != "SingleRowMode") {
            pianoBinding.pianoKeyboard.setDualPiano(true)
        }
        // A new listener is made for each binding, so a rebuilt keyboard never reports to the seek
        // bar of an old one.
        pianoBinding.pianoSeekBar.setOnSeekBarChangeListener(SeekBarListener(pianoBinding))
        pianoBinding.ivLeftArrow.setOnClickListener(ActionClickListener(scrollProgress, this, pianoBinding, 0))
        pianoBinding.ivRightArrow.setOnClickListener(ActionClickListener(scrollProgress, this, pianoBinding, 1))
    }

    /**
     * Adds 0.2 and caps the result at 5.5, then rounds up to one decimal; for example 1.5 becomes
     * 1.7. Only keyboard 1 is resized.
     */
    private fun zoomIn() {
        keyBoardSize = ceil((keyBoardSize + 0.2F).coerceAtMost(5.5F) * 10F) / 10F
        pianoKeyboard1?.setKeyBoardSize(keyBoardSize)
    }

    /**
     * Subtracts 0.2 with a floor of 0.7 and rounds up to one decimal, so repeated taps stop at
     * 0.7.
     */
    private fun zoomOut() {
        keyBoardSize = ceil((keyBoardSize - 0.2F).coerceAtLeast(0.7F) * 10F) / 10F
        pianoKeyboard1?.setKeyBoardSize(keyBoardSize)
    }

    /**
     * Applies the instrument at pianoInstrumentPosition once its sound font is on disk: it marks
     * the list row as downloaded, stores the path for the row chosen by pianoMode, closes the
     * types panel, shows the loading dialog and reloads the synth.
     */
    private fun onInstrumentLoaded() {
        pianoTypesAdapter?.let { adapter ->
            val type = adapter.getItems()[pianoInstrumentPosition] as PianoType
            // Only a row still flagged as downloading is changed and redrawn; picking an
            // instrument that is already downloaded leaves the list as it is.
            if (type.isDownloading()) {
                type.setDownloading(false)
                type.markDownloaded()
                adapter.notifyItemChanged(pianoInstrumentPosition)
            }
        }
        // Any other PianoMode value stores no path, and the synth is then reloaded with the fonts
        // it had before.
        when (pianoMode) {
            PianoMode.PianoMode1 -> pianoInstrument1 = getInstrumentPath()
            PianoMode.PianoMode2 -> pianoInstrument2 = getInstrumentPath()
            else -> {}
        }
        binding.pianoTypesLayout.root.setVisible(false)
        binding.buttonPianosType1.isChecked = false
        binding.buttonPianosType2.isChecked = false
        if (!isFinishing && !isDestroyed) {
            if (dialog != null && dialog?.isShowing == false) {
                dialog?.show()
            }
        }
        // Copies both fonts into the cache again and re-inits the synth, then dismisses the dialog
        // shown above.
        initSynth()
    }

    // Copies a bundled archive to the cache and extracts its files into outputPath
    private fun extractArchive(
        assetName: String,
        outputPath: String,
        onComplete: () -> Unit,
    ) {
        // Needs at least 30 MB free on the data partition. With, for example, 29.9 MB the
        // whole-megabyte count is 29, so the no-space dialog is shown and onComplete does not run.
        val bytesInMb = 1024 * 1024L
        val statFs = StatFs(Environment.getDataDirectory().path)
        val availableBytes = statFs.availableBlocksLong * statFs.blockSizeLong
        // The first test is already implied by the second, since 30 whole megabytes is more than
        // one.
        if (availableBytes >= bytesInMb && availableBytes / bytesInMb >= 30L) {
            // The asset is copied to the cache first, because junrar's Archive reads from a File
            // and not from an asset stream.
            val archiveFile = File(cacheDir, assetName)
            runCatching {
                assets.open(assetName).use { input ->
                    FileOutputStream(archiveFile).use { output ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                }
                val outputDir = File(outputPath)
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }
                // Each entry of the archive is written flat into outputDir under its header name;
                // getInstrumentPath later looks for <position>.sf2 there.
                Archive(archiveFile).use { archive ->
                    for (header in archive.fileHeaders) {
                        FileOutputStream(File(outputDir, header.fileName)).use {
                            archive.extractFile(header, it)
                        }
                    }
                }
            }
            // Any failure while copying or extracting is swallowed by runCatching above. The
            // cached archive is still deleted and onComplete still runs.
            archiveFile.delete()
            // Extraction runs on the IO dispatcher that loadInstrument switches to, so onComplete
            // is sent back to the main thread before it touches views.
            runOnUiThread { onComplete() }
        } else {
            // The dialog is built on the main scope because this branch is also reached from the
            // IO thread.
            coroutineScope.launch {
                if (!isFinishing && !isDestroyed) {
                    dialog?.dismiss()
                    // The no-space dialog offers a retry, which runs loadPiano again.
                    val noSpaceDialog = Dialog(this@PianoKeyBoardActivity)
                    val noSpaceBinding = DialogNoSpaceInflater.INSTANCE.invoke(layoutInflater) as DialogNoSpaceBinding
                    noSpaceDialog.setContentView(noSpaceBinding.root)
                    noSpaceBinding.buttonRetry.setOnClickListener(DialogClickListener(noSpaceDialog, this@PianoKeyBoardActivity))
                    noSpaceDialog.show()
                }
            }
        }
    }

    // endregion

    // region Helper Methods

    fun inflatePianoKeyBoard(): PianoKeyBoardBinding = PianoKeyBoardBinding.inflate(layoutInflater)

    /**
     * Copies a sound font into the cache as piano_<channel>.sf2, deleting any older copy first,
     * and returns the copy's path for FluidSynthNative.init. A missing source file makes
     * FileInputStream throw, and that error reaches the caller.
     */
    fun copySoundFontToCache(
        channel: Int,
        path: String,
    ): String {
        // For example, channel 1 writes <cacheDir>/piano_1.sf2. Since the name depends only on the
        // channel, each call replaces that channel's previous copy.
        val destinationFile = File(cacheDir, "piano_$channel.sf2")
        if (destinationFile.exists()) {
            destinationFile.delete()
        }
        FileInputStream(File(path)).use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                val buffer = ByteArray(1024)
                while (true) {
                    val length = inputStream.read(buffer)
                    if (length <= 0) {
                        break
                    }
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()
            }
        }
        return destinationFile.absolutePath
    }

    /**
     * Builds <filesDir>/<n>/<n>.sf2 from pianoInstrumentPosition; for position 3 that is
     * <filesDir>/3/3.sf2, the same file the instrument list checks to mark a row as downloaded.
     */
    fun getInstrumentPath(): String =
        filesDir.absolutePath +
            File.separator +
            pianoInstrumentPosition +
            File.separator +
            pianoInstrumentPosition +
            ".sf2"

    /**
     * Builds the mode layout right away when the current instrument's sound font exists, or
     * unpacks it first and builds after that.
     */
    fun loadPiano() {
        val result =
            runCatching {
                if (File(getInstrumentPath()).exists()) {
                    setupPianoMode()
                } else {
                    loadInstrument { setupPianoMode() }
                }
            }
        // Only errors thrown synchronously are caught here, such as a failed layout or font copy.
        // The dialog is dismissed and the screen closes; errors inside the unpacking coroutine are
        // not caught here.
        if (result.exceptionOrNull() != null) {
            if (!isFinishing && !isDestroyed) {
                dialog?.dismiss()
            }
            finish()
        }
    }

    /**
     * Unpacks <position>.rar from the assets into <filesDir>/<position> on the IO dispatcher and
     * then calls onLoaded. The asset name and folder are taken from pianoInstrumentPosition when
     * this call starts.
     */
    fun loadInstrument(onLoaded: () -> Unit) {
        // The coroutine is launched on the main scope, so onDestroy's cancel drops it if it has
        // not finished.
        coroutineScope.launch {
            @Suppress("UNCHECKED_CAST")
            withContext(
                Dispatchers.IO,
                ExportRecordingCoroutine(
                    this@PianoKeyBoardActivity,
                    "$pianoInstrumentPosition.rar",
                    File(
                        filesDir.absolutePath + File.separator + pianoInstrumentPosition,
                    ),
                    onLoaded,
                    null,
                ) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    // endregion

    override fun onPianoInitFinish() {
        // Keyboard 1 is centred on its seek bar at once. Keyboard 2 and the dialog dismissal wait
        // 500 ms, and the lifecycle check is made again when the delayed block runs.
        pianoSeekBar1?.progress = 50
        // A new Handler is made for each call, so this delayed post cannot be removed later.
        Handler(mainLooper).postDelayed({
            if (!isFinishing && !isDestroyed) {
                pianoSeekBar2?.progress = 50
                dialog?.dismiss()
            }
        }, 500L)
    }

    override fun onPianoClick(
        type: Piano.PianoKeyType,
        x: Float,
        y: Float,
        radius: Float,
    ) {
        // Bubbles are drawn only in falling mode; in other modes a key press produces nothing in
        // this activity.
        if (pianoModeType == "FallPiano") {
            binding.bubbleView.addBubble(type, x, y, radius)
        }
    }

    /**
     * Builds a new full-width exit dialog on each back press, with a banner ad unless ads are
     * removed; the positive button is handled by ActionClickListener kind 2, which holds the
     * dialog.
     */
    fun showExitDialog() {
        val exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.exit_dailog)
        val dialogWindow = exitDialog.window!!
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        exitDialog.setCanceledOnTouchOutside(false)
        val adContainer = exitDialog.findViewById<RelativeLayout>(R.id.adView)
        // prefManager is set in initViews, so this !! holds for any back press after the screen is
        // created.
        if (!prefManager!!.isRemoveAdsEnabled()) {
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.adUnitId = "YOUR_AD_UNIT_ID"
            adContainer.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
        val buttonPositive = exitDialog.findViewById<AppCompatTextView>(R.id.buttonPositive)
        val buttonNegative = exitDialog.findViewById<AppCompatTextView>(R.id.buttonNegative)
        // The dialog goes in a ValueHolder so the listener can reach it; leaving the screen is
        // that listener's job.
        buttonPositive.setOnClickListener(app.library.ActionClickListener(ValueHolder(exitDialog), 2, this))
        buttonNegative.setOnClickListener {
            exitDialog.dismiss()
        }
        // If show throws, the dialog is dismissed and the user stays on the screen.
        try {
            exitDialog.show()
        } catch (e: Exception) {
            exitDialog.dismiss()
        }
    }

    /**
     * The static functions below are entry points for the listener classes. Each one runs
     * with(activity) so it can use the activity's private fields.
     */
    companion object {
        // The unpack step of loadInstrument (ExportRecordingCoroutine), which runs extractArchive.
        @JvmStatic
        fun unzipAssetToDirectory(
            activity: PianoKeyBoardActivity,
            assetName: String,
            outputPath: String,
            onComplete: () -> Unit,
        ) = activity.extractArchive(assetName, outputPath, onComplete)

        // Read by the Java handlers of this screen; they mean nothing more than 0.
        const val initialValue = 0
        const val zero = 0

        // The bodies of the screen's click handlers (PianoKeyBoardClickListener,
        // PianoKeyBoardDialogClickListener for the modes, PianoKeyBoardBindingClickListener for the
        // key labels), each run on the activity.
        // The permission dialog's settings button (DialogClickListener kind 1).
        @JvmStatic
        fun onOpenAppSettings(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Only sets the flag; the settings page itself is opened by the caller, and
                // onResume checks the permissions again afterwards.
                clickOnPermission = true
            }

        // The metronome panel's handlers: SliderChangeListener (bpm), SliderTouchListener (beats,
        // subdivisions) and app.library.ActionClickListener kind 1 (play/stop).
        @JvmStatic
        fun onSliderValueChanged(
            metronomeLayout: KeysPanelBinding,
            activity: PianoKeyBoardActivity,
            bpmSlider: Slider,
            slider: Slider,
            value: Float,
        ): Unit =
            with(activity) {
                // The displayed number and the metronome get the slider value cut to a whole
                // number, so 80.7 becomes 80; the tempo label is then rebuilt from the new Bpm.
                metronomeLayout.tvBpm.text = NumberFormat.getInstance().format(value.toInt())
                metronome?.bpm = Bpm(value.toInt())
                metronomeLayout.tvBpmLabel.text =
                    getString(
                        R.string.bpm_label,
                        resources.getString(metronome?.bpm?.getLabeling()?.getLabelRes() ?: 0),
                    )
            }

        /**
         * Shows the beats slider's value as a whole number and gives the metronome a Beats of that
         * count; the 1 to 8 range comes from the slider set up in initPiano.
         */
        @JvmStatic
        fun onMetronomeBeatsChanged(
            metronomeLayout: KeysPanelBinding,
            activity: PianoKeyBoardActivity,
            slider: Slider,
            value: Float,
        ): Unit =
            with(activity) {
                if (value >= 1.0F || value <= 8.0F) {
                    metronomeLayout.tvBeats.text = NumberFormat.getInstance().format(value.toInt())
                    metronome?.beats = Beats(value.toInt())
                }
            }

        /**
         * Same pattern as the beats handler, for the subdivisions slider (1 to 4).
         */
        @JvmStatic
        fun onSubdivisionsChanged(
            metronomeLayout: KeysPanelBinding,
            activity: PianoKeyBoardActivity,
            slider: Slider,
            value: Float,
        ): Unit =
            with(activity) {
                if (value >= 1.0F || value <= 4.0F) {
                    metronomeLayout.tvSubdivisions.text = NumberFormat.getInstance().format(value.toInt())
                    metronome?.subdivisions = Subdivisions(value.toInt())
                }
            }

        /**
         * A metronome without a timerJob counts as stopped, so a tap starts it and shows the
         * checked and pause icons; otherwise the tap stops it and shows the play icons.
         */
        @JvmStatic
        fun updateMetronomeState(
            activity: PianoKeyBoardActivity,
            metronomeLayout: KeysPanelBinding,
        ): Unit =
            with(activity) {
                // A null metronome also falls into the else branch, where the null-safe calls do
                // nothing and the icons are still reset to play.
                val stoppedMetronome = metronome?.takeIf { it.timerJob == null }
                if (stoppedMetronome != null) {
                    stoppedMetronome.setRunning(true)
                    binding.ivMetronome.setImageResource(R.drawable.ic_metro_checked)
                    binding.metronomeLayout.ivPlay.setImageResource(R.drawable.ic_pause_filled)
                } else {
                    metronome?.setRunning(false)
                    binding.ivMetronome.setImageResource(R.drawable.ic_metro_un_checked)
                    binding.metronomeLayout.ivPlay.setImageResource(R.drawable.ic_play_filled)
                }
            }

        // The recording timer (ElapsedTimeUpdater) reads these.
        @JvmStatic
        fun getRecordingStartTime(activity: PianoKeyBoardActivity) = activity.recordingStartTime

        /**
         * Null before the first recording; stopRecording then has no pending posts to remove.
         */
        @JvmStatic
        fun getTimerHandler(activity: PianoKeyBoardActivity) = activity.timerHandler

        @JvmStatic
        fun getTimerInterval(activity: PianoKeyBoardActivity) = activity.timerInterval

        // The results of the audio picker and the screen capture request (PermissionResultListener).
        @JvmStatic
        fun onAudioPickerResult(
            activity: PianoKeyBoardActivity,
            result: ActivityResult,
        ): Unit =
            with(activity) {
                // A cancelled picker, or one that returns no extras, leaves the current path and
                // playback as they are.
                if (result.resultCode == RESULT_OK) {
                    val intent = result.data
                    if (intent?.extras != null) {
                        // A missing path extra becomes "", and playAudio then returns without
                        // playing.
                        audioPathFromStorage = intent.getStringExtra("FilePathFromGallery") ?: ""
                        playAudio()
                    }
                }
            }

        @JvmStatic
        fun onScreenRecordResult(
            activity: PianoKeyBoardActivity,
            result: ActivityResult,
        ): Unit =
            with(activity) {
                // Consent is needed before recording starts; without RESULT_OK nothing is recorded
                // and isRecording stays false.
                if (result.resultCode == RESULT_OK) {
                    val folder =
                        File(
                            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}" +
                                File.separator + "My Piano Keyboard",
                        )
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    // The name uses the current time in milliseconds, for example
                    // Rec_1700000000000.mp4, inside Movies/My Piano Keyboard.
                    outputFile = File(folder, "Rec_" + System.currentTimeMillis() + ".mp4")
                    // The capture result is passed on to RecorderModel, which does the screen
                    // recording; mediaRecorder is not used.
                    recorderModel.startScreenRecording(this, result, outputFile)
                    recordingStartTime = SystemClock.elapsedRealtime()
                    isRecording = true
                    // The new handler is stored first, so stopRecording can later remove the
                    // timer's posts from it.
                    Handler(mainLooper).also { timerHandler = it }.post(timerRunnable)
                }
            }

        // The scroll arrows (app.keyboard.ActionClickListener): scrollStep is the step shared by
        // the two arrows of one keyboard.
        @JvmStatic
        fun scrollKeyBoardLeft(
            scrollStep: Ref.IntRef,
            activity: PianoKeyBoardActivity,
            pianoBinding: PianoKeyBoardBinding,
        ): Unit =
            with(activity) {
                // The step is the visible share of the keyboard in seek-bar percent, worked out on
                // the first tap and kept in scrollStep. With a layout 1080 wide and a keyboard
                // 3600 wide it is 1080*100/3600 = 30, so a tap at 50 moves to 20, and the next tap
                // to 0.
                var scrollProgress = scrollStep.element
                // Both arrows measure with keyboard 1's widths, whichever keyboard the arrow
                // belongs to.
                if (scrollProgress == 0) {
                    scrollProgress =
                        (pianoKeyboard1?.layoutWidth ?: 0) * 100 / (pianoKeyboard1?.pianoWidth ?: 0)
                }
                var progress = 0
                if (scrollProgress != 0) {
                    // Kept at 0 or more, so a tap at 20 with a step of 30 lands on 0.
                    progress = (pianoBinding.pianoSeekBar.progress - scrollProgress).coerceAtLeast(0)
                }
                pianoBinding.pianoSeekBar.progress = progress
                scrollStep.element = scrollProgress
            }

        @JvmStatic
        fun scrollKeyBoardRight(
            scrollStep: Ref.IntRef,
            activity: PianoKeyBoardActivity,
            pianoBinding: PianoKeyBoardBinding,
        ): Unit =
            with(activity) {
                // Same step as the left arrow, shared through scrollStep; the progress is capped
                // at 100 instead.
                var scrollProgress = scrollStep.element
                if (scrollProgress == 0) {
                    scrollProgress =
                        (pianoKeyboard1?.layoutWidth ?: 0) * 100 / (pianoKeyboard1?.pianoWidth ?: 0)
                }
                var progress = 0
                if (scrollProgress != 0) {
                    // For example, at 80 with a step of 30 the bar stops at 100.
                    progress = (pianoBinding.pianoSeekBar.progress + scrollProgress).coerceAtMost(100)
                }
                pianoBinding.pianoSeekBar.progress = progress
                scrollStep.element = scrollProgress
            }

        /**
         * Logs the tapped view's id to analytics, then opens the settings screen.
         */
        @JvmStatic
        fun onSettingsClick(activity: PianoKeyBoardActivity, view: View): Unit =
            with(activity) {
                val bundle = Bundle()
                bundle.putInt("PianoHomeBtnSettingId", view.id)
                mFirebaseAnalytics!!.logEvent("PianoHomeBtnSetting", bundle)
                startActivity(Intent(activity, SettingsActivity::class.java))
            }

        @JvmStatic
        fun onSongPlayClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Before a file is picked this does nothing. A player that is still preparing is
                // not yet playing, so a tap then prepares the file again.
                if (audioPathFromStorage.isNotEmpty()) {
                    if (mediaPlayer?.isPlaying == true) {
                        stopAudio()
                    } else {
                        playAudio()
                    }
                }
            }

        @JvmStatic
        fun onAudioPickerClick(activity: PianoKeyBoardActivity, view: View): Unit =
            with(activity) {
                val bundle = Bundle()
                bundle.putInt("PianoHomeBtnAudioPickId", view.id)
                mFirebaseAnalytics!!.logEvent("PianoHomeBtnAudioPick", bundle)
                audioPickerLauncher.launch(Intent(activity, AudioPickerActivity::class.java))
            }

        @JvmStatic
        fun onRecordButtonClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Only a microphone recording is stopped from this button; while a screen
                // recording runs, the tap does nothing here.
                if (isRecording) {
                    when (recordType) {
                        RecordType.MicRecord -> stopRecording()
                        else -> {}
                    }
                } else {
                    binding.recordLayout.root.setVisible(true)
                }
            }

        /**
         * Logs the tapped view's id, then opens the recordings list with no RecordType extra.
         */
        @JvmStatic
        fun onMyCreationsClick(activity: PianoKeyBoardActivity, view: View): Unit =
            with(activity) {
                val bundle = Bundle()
                bundle.putInt("PianoHomeBtnMyCreationId", view.id)
                mFirebaseAnalytics!!.logEvent("PianoHomeBtnMyCreation", bundle)
                startActivity(Intent(activity, RecordedAudioActivity::class.java))
            }

        @JvmStatic
        fun onShortPlayClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // The toggled state is sent to both keyboards; keyboard 2 is null in single-row
                // and falling modes, so the call is skipped there.
                binding.buttonShortPlay.isChecked = !binding.buttonShortPlay.isChecked
                pianoKeyboard1?.setShortPlay(binding.buttonShortPlay.isChecked)
                pianoKeyboard2?.setShortPlay(binding.buttonShortPlay.isChecked)
            }

        @JvmStatic
        fun onPianoType1Click(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Chooses keyboard 1 for the next instrument pick, closes the other panels and
                // toggles the types list; a second tap hides the list again.
                pianoMode = PianoMode.PianoMode1
                binding.buttonPianosType2.isChecked = false
                binding.buttonPianoMode.isChecked = false
                binding.buttonKeyLabel.isChecked = false
                binding.pianoModeLayout.root.setVisible(false)
                binding.keyLabelLayout.root.setVisible(false)
                val checked = !binding.buttonPianosType1.isChecked
                binding.buttonPianosType1.isChecked = checked
                binding.pianoTypesLayout.root.setVisible(checked)
            }

        @JvmStatic
        fun onPianoType2Click(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Same as the first type button, but a pick then goes to keyboard 2.
                pianoMode = PianoMode.PianoMode2
                binding.buttonPianosType1.isChecked = false
                binding.buttonPianoMode.isChecked = false
                binding.buttonKeyLabel.isChecked = false
                binding.pianoModeLayout.root.setVisible(false)
                binding.keyLabelLayout.root.setVisible(false)
                val checked = !binding.buttonPianosType2.isChecked
                binding.buttonPianosType2.isChecked = checked
                binding.pianoTypesLayout.root.setVisible(checked)
            }

        @JvmStatic
        fun onSingleRowClick(pianoModeLayout: ToggleCardBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // The mode buttons each toggle their own check, switch pianoModeType, close the
                // mode panel, rebuild the keyboards and clear the other three checks. Tapping the
                // current mode again still rebuilds it.
                pianoModeLayout.buttonSingleRow.isChecked = !pianoModeLayout.buttonSingleRow.isChecked
                pianoModeType = "SingleRowMode"
                // The panel is open when a mode button is tapped, so this flip closes it and
                // unchecks the mode button in the toolbar.
                togglePianoModeLayout()
                setupPianoMode()
                pianoModeLayout.buttonDualRow.isChecked = false
                pianoModeLayout.buttonTwoPlayer.isChecked = false
                pianoModeLayout.buttonFallPiano.isChecked = false
            }

        @JvmStatic
        fun onDualRowClick(pianoModeLayout: ToggleCardBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Switches to two stacked keyboards below the action bar.
                pianoModeLayout.buttonDualRow.isChecked = !pianoModeLayout.buttonDualRow.isChecked
                pianoModeType = "DualRowMode"
                togglePianoModeLayout()
                setupPianoMode()
                pianoModeLayout.buttonSingleRow.isChecked = false
                pianoModeLayout.buttonTwoPlayer.isChecked = false
                pianoModeLayout.buttonFallPiano.isChecked = false
            }

        @JvmStatic
        fun onTwoPlayerClick(pianoModeLayout: ToggleCardBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Switches to two keyboards, the upper one mirrored for a facing player.
                pianoModeLayout.buttonTwoPlayer.isChecked = !pianoModeLayout.buttonTwoPlayer.isChecked
                pianoModeType = "TwoPlayerMode"
                togglePianoModeLayout()
                setupPianoMode()
                pianoModeLayout.buttonSingleRow.isChecked = false
                pianoModeLayout.buttonDualRow.isChecked = false
                pianoModeLayout.buttonFallPiano.isChecked = false
            }

        @JvmStatic
        fun onFallPianoClick(pianoModeLayout: ToggleCardBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Switches to one keyboard with falling bubbles and zoom buttons.
                pianoModeLayout.buttonFallPiano.isChecked = !pianoModeLayout.buttonFallPiano.isChecked
                pianoModeType = "FallPiano"
                togglePianoModeLayout()
                setupPianoMode()
                pianoModeLayout.buttonSingleRow.isChecked = false
                pianoModeLayout.buttonDualRow.isChecked = false
                pianoModeLayout.buttonTwoPlayer.isChecked = false
            }

        @JvmStatic
        fun onAllKeysClick(keyLabelLayout: ToggleContainerBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // The label buttons work like the mode buttons: toggle their own check, close the
                // panel, send the label type to both keyboards and clear the other four checks.
                keyLabelLayout.buttonAllKeys.isChecked = !keyLabelLayout.buttonAllKeys.isChecked
                toggleKeyLabelLayout()
                pianoKeyboard1?.setPianoKeyShow(KeyLabelType.AllKeys)
                pianoKeyboard2?.setPianoKeyShow(KeyLabelType.AllKeys)
                keyLabelLayout.buttonPianoVoice.isChecked = false
                keyLabelLayout.buttonNumberKey.isChecked = false
                keyLabelLayout.buttonOnlyC.isChecked = false
                keyLabelLayout.buttonNone.isChecked = false
            }

        @JvmStatic
        fun onPianoVoiceClick(keyLabelLayout: ToggleContainerBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Sends the PianoVoice label type to both keyboards.
                keyLabelLayout.buttonPianoVoice.isChecked = !keyLabelLayout.buttonPianoVoice.isChecked
                toggleKeyLabelLayout()
                pianoKeyboard1?.setPianoKeyShow(KeyLabelType.PianoVoice)
                pianoKeyboard2?.setPianoKeyShow(KeyLabelType.PianoVoice)
                keyLabelLayout.buttonAllKeys.isChecked = false
                keyLabelLayout.buttonNumberKey.isChecked = false
                keyLabelLayout.buttonOnlyC.isChecked = false
                keyLabelLayout.buttonNone.isChecked = false
            }

        @JvmStatic
        fun onNumberKeyClick(keyLabelLayout: ToggleContainerBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Sends the NumberKey label type to both keyboards.
                keyLabelLayout.buttonNumberKey.isChecked = !keyLabelLayout.buttonNumberKey.isChecked
                toggleKeyLabelLayout()
                pianoKeyboard1?.setPianoKeyShow(KeyLabelType.NumberKey)
                pianoKeyboard2?.setPianoKeyShow(KeyLabelType.NumberKey)
                keyLabelLayout.buttonAllKeys.isChecked = false
                keyLabelLayout.buttonPianoVoice.isChecked = false
                keyLabelLayout.buttonOnlyC.isChecked = false
                keyLabelLayout.buttonNone.isChecked = false
            }

        @JvmStatic
        fun onOnlyCClick(keyLabelLayout: ToggleContainerBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Sends the OnlyC label type to both keyboards.
                keyLabelLayout.buttonOnlyC.isChecked = !keyLabelLayout.buttonOnlyC.isChecked
                toggleKeyLabelLayout()
                pianoKeyboard1?.setPianoKeyShow(KeyLabelType.OnlyC)
                pianoKeyboard2?.setPianoKeyShow(KeyLabelType.OnlyC)
                keyLabelLayout.buttonAllKeys.isChecked = false
                keyLabelLayout.buttonPianoVoice.isChecked = false
                keyLabelLayout.buttonNumberKey.isChecked = false
                keyLabelLayout.buttonNone.isChecked = false
            }

        @JvmStatic
        fun onNoLabelsClick(keyLabelLayout: ToggleContainerBinding, activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Sends the NONE label type to both keyboards.
                keyLabelLayout.buttonNone.isChecked = !keyLabelLayout.buttonNone.isChecked
                toggleKeyLabelLayout()
                pianoKeyboard1?.setPianoKeyShow(KeyLabelType.NONE)
                pianoKeyboard2?.setPianoKeyShow(KeyLabelType.NONE)
                keyLabelLayout.buttonAllKeys.isChecked = false
                keyLabelLayout.buttonPianoVoice.isChecked = false
                keyLabelLayout.buttonNumberKey.isChecked = false
                keyLabelLayout.buttonOnlyC.isChecked = false
            }

        @JvmStatic
        fun onMicRecordingClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Starts a microphone recording right away into Music/My Piano
                // Keyboard/Rec_<millis>.aac, then starts the elapsed-time timer.
                val recordLayout = binding.recordLayout
                recordLayout.root.setVisible(false)
                recordType = RecordType.MicRecord
                val folder =
                    File(
                        "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)}" +
                            File.separator + "My Piano Keyboard",
                    )
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The file is named .aac, but the container set below is MPEG-4 with AAC audio.
                outputFile = File(folder, "Rec_" + System.currentTimeMillis() + ".aac")
                // From Android 12 the recorder is built with a context; older releases use the
                // deprecated no-argument constructor.
                val recorder =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        MediaRecorder(this)
                    } else {
                        @Suppress("DEPRECATION")
                        MediaRecorder()
                    }
                mediaRecorder = recorder
                // MediaRecorder needs this order: source, then output format, then encoder and
                // output file, then prepare before start.
                recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder.setOutputFile(outputFile?.absolutePath)
                recorder.prepare()
                recorder.start()
                // The start time is taken only after start succeeds, so the timer counts from the
                // real start of recording.
                recordingStartTime = SystemClock.elapsedRealtime()
                isRecording = true
                Handler(mainLooper).also { timerHandler = it }.post(timerRunnable)
            }

        @JvmStatic
        fun onScreenRecordingClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                val recordLayout = binding.recordLayout
                recordLayout.root.setVisible(false)
                // Only asks for consent to capture the screen; the recording itself starts in
                // onScreenRecordResult.
                val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                mProjectionManager = projectionManager
                projectionManager.createScreenCaptureIntent()?.let {
                    requestScreenCapture.launch(it)
                }
            }

        @JvmStatic
        fun onScrollClick(activity: PianoKeyBoardActivity): Unit =
            with(activity) {
                // Both keyboards follow the scroll button. A null keyboard is skipped inside
                // updateDragging.
                binding.buttonScroll.isChecked = !binding.buttonScroll.isChecked
                updateDragging(pianoKeyboard1, pianoSeekBar1, binding.buttonScroll.isChecked)
                updateDragging(pianoKeyboard2, pianoSeekBar2, binding.buttonScroll.isChecked)
            }

        /**
         * The falling-mode and single-row zoom buttons run the same zoomIn and zoomOut, which act
         * on keyboard 1 only.
         */
        @JvmStatic
        fun onFallingZoomInClick(activity: PianoKeyBoardActivity) = activity.zoomIn()

        @JvmStatic
        fun onFallingZoomOutClick(activity: PianoKeyBoardActivity) = activity.zoomOut()

        @JvmStatic
        fun onZoomInClick(activity: PianoKeyBoardActivity) = activity.zoomIn()

        @JvmStatic
        fun onZoomOutClick(activity: PianoKeyBoardActivity) = activity.zoomOut()

        /**
         * New full-size params for each keyboard view added to a container.
         */
        @JvmStatic
        fun createMatchParentParams(): ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
            )

        /**
         * Used from Android 13 on: notifications, media audio and record audio must all be
         * granted, and the caller's own record-audio result must agree.
         */
        @JvmStatic
        fun hasAllPermissions(
            context: Context,
            hasRecordAudioPermission: Boolean,
        ): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED &&
                hasRecordAudioPermission

        /**
         * Scrolling on: the keyboard can be dragged and moves its seek bar. Scrolling off:
         * dragging stops and the seek bar is detached. A null keyboard is skipped.
         */
        @JvmStatic
        fun updateDragging(
            piano: PianoKeyBoard?,
            seekBar: AppCompatSeekBar?,
            isScrollable: Boolean,
        ) {
            if (isScrollable) {
                piano?.apply {
                    setDragging(true)
                    setPianoSeekBar(seekBar)
                }
            } else {
                piano?.apply {
                    setDragging(false)
                    setPianoSeekBar(null)
                }
            }
        }
    }
}
