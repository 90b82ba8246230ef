/*
 * Runs one day's exercise routine as a full-screen player. It reads the day's active exercise ids
 * from the exercise table, then steps through them: a get-ready countdown before the first one, a
 * timed or reps screen for each, and a rest screen that previews the next. Listener, runnable and
 * countdown classes receive this activity and read or write its public fields, such as
 * exerciseIndex, the current exercise's values and the timer references. Background music from a
 * shuffled list of music ids plays through an ExoPlayer, and voice cues go through TextToSpeech.
 * When the routine ends, a history row is inserted, the four countdown timers, the exercise and
 * rest handlers, speech and the player are stopped, and the summary screen opens.
 */
package com.ixlevia.components.activity.play;

import app.utils.AppUtils;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.model.DaysDetails;
import com.ixlevia.components.model.ExerciseDetails;
import com.ixlevia.components.model.MusicDetails;
import com.ixlevia.components.model.SettingsDetails;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.dao.ActivityHistoryDao;
import app.dao.DaysDao;
import app.dao.ExerciseDao;
import app.dao.MusicDao;
import app.dao.SettingsDao;
import app.exercise.player.RepsDoneClickListener;
import app.exercise.player.AddTwentySecondsClickListener;
import app.exercise.player.AnimationEndListener;
import app.exercise.player.HoldCountdownTimer;
import app.exercise.player.MusicToggleClickListener;
import app.exercise.player.NextExerciseClickListener;
import app.exercise.player.NoOpRunnable;
import app.exercise.player.PauseClickListener;
import app.exercise.player.PreviousExerciseClickListener;
import app.exercise.player.RepsAnnounceRunnable;
import app.exercise.player.GetReadyCountdownTimer;
import app.exercise.player.SkipRestClickListener;
import app.exercise.player.SecondsAnnounceRunnable;
import app.exercise.player.SpeakOnFinishTimer;
import app.exercise.player.ResumeClickListener;
import app.exercise.player.CoachTipsSwitchListener;
import app.exercise.player.TtsInitListener;
import app.exercise.player.UpNextCountdownTimer;
import app.exercise.player.VideoOpenClickListener;
import app.exercise.player.VoiceSwitchListener;
import app.exercise.player.VolumeSeekBarListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * All workout state lives in public fields so that the helper listener and timer classes, each
 * built with this activity, can read and change it. exerciseIndex into exerciseIds picks the
 * current exercise.
 */
public class PlayerWorkout extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public CountDownTimer exerciseTimer;
    public CountDownTimer restTimer;
    public AppCompatButton playButton;
    public AppCompatButton pauseButton;
    public AppCompatButton plus20Button;
    public TextView exerciseNameText;
    public TextView eachSideText;
    public TextView repsText;
    public AppCompatButton skipRestButton;
    public ImageView playIcon;
    public LinearLayout footerNextLayout;
    public  TextView  timeText;
    public  ImageView exerciseImage;
    public  ImageView restImage;
    public ImageButton  nextButton;
   /**
    * Position in exerciseIds of the current exercise. loadCurrentExercise reads the row at this
    * index and calls finishWorkout once it reaches exerciseIds.size().
    */
   public int exerciseIndex;
    public ExerciseDao exerciseDao;
    public AppCompatButton playRepsButton;
    public Handler handler = new Handler();
    public int endTime;

    // music section starts
    public LinearLayout musicSection;
    /**
     * Music ids, played in musicIndex order. onStart replaces and shuffles this list each time the
     * activity becomes visible.
     */
    public List<String> favoriteMusic = new LinkedList<String>();
    public String musicFile;
    public String musicTitle;
    /**
     * Index of the next track advanceMusicTrack will load, not of the one playing. It wraps to 0
     * after the last track.
     */
    public int musicIndex;
    public SimpleExoPlayer player;
    public DaysDao dayDao;
    public FloatingActionButton playFab;
    public CircularImageView albumImage;
    public MediaPlayer mediaPlayer;
    public Toolbar toolbar;
    public List<String> exerciseIds = new LinkedList<String>();
    public SettingsDao settingsHelper;
    public MusicDao musicHelper;
    /**
     * While true, onCreateOptionsMenu hides every menu item. It starts true, so the menu stays
     * hidden through the get-ready countdown; the exercise screens clear it and the rest screen
     * sets it again.
     */
    public  boolean menuHidden = true;
   public ActivityHistoryDao historyDao;
    /**
     * Filled by loadCurrentExercise. "1" in any case marks a timed exercise, and any other value a
     * reps exercise.
     */
    public String displayId = null;
    public String timePerSet = null;
    public String reps = null;
    public String restSecondsText = null;
    public String exerciseName = null;
    public String calorieBurn = null;
    public String exerciseIcon = null;
    public String tips = null;
    public String routineId = null;
    public String dayId = null;
    /**
     * Set by onStop when it cancels a running timed-exercise timer, and cleared by onStart when it
     * shows that screen again.
     */
    public Boolean resumeNeeded = Boolean.FALSE;
    public String youtubeUrl = null;
    public String isEachSide = null;
    /**
     * showRepsScreen sets this false. onStop cancels exerciseTimer and asks for a resume only
     * while it is true.
     */
    public Boolean exerciseTimerActive = Boolean.FALSE;
    public Boolean finished = Boolean.FALSE;
    /**
     * Timed-exercise steps go on exerciseHandler and reps-exercise steps on restHandler. This lets
     * confirmQuit, finishWorkout and onDestroy drop every pending step with
     * removeCallbacksAndMessages(null) without touching musicHandler.
     */
    public final Handler exerciseHandler = new Handler();
    public final Handler restHandler = new Handler();
    public final Handler musicHandler = new Handler();
    /**
     * Wall-clock milliseconds cut to int at creation. finishWorkout subtracts it from endTime,
     * which is cut the same way, so the int difference still gives the elapsed milliseconds for
     * any workout shorter than about 24.8 days.
     */
    public int startTime;
    public String nextDisplayId = null;
    public String nextTimePerSet = null;
    public String nextReps = null;
    public String nextIcon = null;
    public String nextExerciseName = null;
    public String nextId = null;
    /**
     * Gates the spoken get-ready intro and the rest, clap and whistle sounds. onCreate overwrites
     * it from the settings row.
     */
    public Boolean voiceGuideEnabled = true;
    public Boolean couchTipsEnabled = true;
    public int progressValue;
    public ProgressBar countdownProgress;
    public TextView getReadyNameText;
    /** The scrim over the image area while getting ready; hidden when that countdown ends. */
    public View countdownOverlay;
    public CountDownTimer repTimer;
    public CountDownTimer readyTimer;
    public SharedPreferences prefs;
    public TextToSpeech speech;
    public Handler noOpHandler;
    /**
     * Rest length in seconds from settings. loadCurrentExercise copies it into restSecondsText for
     * every exercise, so all rests have the same length.
     */
    public int trainingRest;
    /**
     * Length of the get-ready countdown in seconds, from settings. The first exercise step is
     * delayed by the same amount.
     */
    public int startDelaySeconds;
    public Toast toast;
    /**
     * Music volume as a float string, "1" when unset. onCreate applies it to the player, and the
     * volume dialog multiplies it by 100 for the seek bar.
     */
    public String volumePreference;
    public Handler playbackHandler = new Handler();
    /**
     * Reposts itself every 100 ms while player is non-null and isPlaying() returns true. Once that fails
     * it stops, and it has to be posted again to restart.
     */
    public Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };
    /**
     * Written to the history row as kcals by finishWorkout.
     */
    public int caloriesBurned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The engine initializes asynchronously and reports to TtsInitListener. The first speech
        // comes from startExerciseStep, which runs at least 100 ms after onCreate.
        speech = new TextToSpeech(getApplicationContext(),new TtsInitListener(this));

        exerciseDao = new ExerciseDao(getApplicationContext());
        settingsHelper = new SettingsDao(getApplicationContext());
        dayDao = new DaysDao(getApplicationContext());
        musicHelper = new MusicDao(getApplicationContext());
        historyDao = new ActivityHistoryDao(getApplicationContext());

        // Only the settings rows under the last id are read. With several rows the last one wins;
        // with none, the field defaults stay: rest 0 s, voice and tips on, no get-ready delay.
        Integer settingsId = settingsHelper.getLastId();
        List<SettingsDetails> settingsInfo = settingsHelper.getSettingsById(String.valueOf(settingsId));
        for (SettingsDetails row : settingsInfo) {
            trainingRest = row.trainingRest;
            voiceGuideEnabled = Boolean.valueOf(row.muteVoiceGuide);
            couchTipsEnabled = Boolean.valueOf(row.muteCouchTips);
            startDelaySeconds = row.trainingStart;
        }
        Log.e("s" ,"-------------------------------------- voiceGuide " +voiceGuideEnabled+" ,startgetReady "+startDelaySeconds+" , couchTips "+couchTipsEnabled);

       // All four timer fields start null, so the null checks in the cleanup paths skip timers
       // that never started.
       exerciseTimer = null;
        restTimer = null;
        repTimer = null;
        readyTimer = null;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setSystemBarColor(this, R.color.colorPrimary);
        prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        // The same "type" value is later saved as workout_name in the history row.
        getSupportActionBar().setTitle(prefs.getString("type", ""));
        // This local shadows the field but opens the same preferences file, so both read the same
        // values.
        SharedPreferences prefs = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String savedRoutineId = prefs.getString("routineId", "");
        String savedDayId = prefs.getString("dayId", "");
        String stretching = prefs.getString("stretching", "");
        // With "yes" in any case, every active exercise of the saved routine and day is loaded in
        // order_id order. A failed query is swallowed and leaves the list empty, and the workout
        // then finishes at once.
        if (stretching.equalsIgnoreCase("yes")) {
            LinkedList<String> ids = new LinkedList<String>();
            try {
                String[] columns = {"_id"};
                Cursor cursor = exerciseDao.database.query("exercisedetails", columns,
                        "routine_id = ? AND day_id = ? AND record_status = 'active'",
                        new String[]{savedRoutineId, savedDayId}, "", null, "order_id ASC ");
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        ids.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            }
            exerciseIds = ids;
        } else {
            // without stretching, the first four exercises of the day are skipped
            LinkedList<String> ids = new LinkedList<String>();
            try {
                String[] columns = {"_id"};
                // The LIMIT clause is appended to the order-by text, so SQLite skips the first 4
                // rows; with 10 active rows, rows 5 to 10 are loaded. Query errors are swallowed
                // here too.
                Cursor cursor = exerciseDao.database.query("exercisedetails", columns,
                        "routine_id = ? AND day_id = ? AND record_status = 'active'",
                        new String[]{savedRoutineId, savedDayId}, "", null, "order_id ASC LIMIT 4,10000000");
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        ids.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            }
            exerciseIds = ids;
        }

         pauseButton = findViewById(R.id.bt_pause);
         playButton = findViewById(R.id.bt_play);
         playRepsButton = findViewById(R.id.bt_play_reps);
         footerNextLayout = findViewById(R.id.footerNextLayoutId);
         LinearLayoutCompat skipRestLayout = findViewById(R.id.skipRestAdd);
         nextButton = findViewById(R.id.bt_next);
         prevButton = findViewById(R.id.bt_prev);
         // repsText and timeText are looked up by the same id, workoutTimeId, so both fields
         // point to one view. Hiding or showing either one changes the other, and in
         // showRepsScreen the later setVisibility call is the one that holds.
         repsText = findViewById(R.id.workoutTimeId);

         plus20Button = findViewById(R.id.plus20btnRest);
         skipRestButton = findViewById(R.id.skipbtnRest);
         exerciseNameText = findViewById(R.id.textViewExerciseName);
         eachSideText = findViewById(R.id.textViewExerciseEachSide);
         getReadyNameText = findViewById(R.id.txtgetReadyViewExerciseName);
         countdownOverlay = findViewById(R.id.countdownOverlay);
         timeText = findViewById(R.id.workoutTimeId);
         exerciseImage = findViewById(R.id.exImageId);
         restImage = findViewById(R.id.restImage);

         playIcon = findViewById(R.id.imageVideoPlayIcon);
         footerNextLayout = findViewById(R.id.footerNextLayoutId);

         musicSection = findViewById(R.id.music_section);

         countdownProgress = findViewById(R.id.progress_left_countDown_timer);
         // progressValue is still 0 here; showGetReadyScreen resets both again before its
         // countdown.
         countdownProgress.setProgress(progressValue);

        // Each button listener gets this activity and works through its public fields and methods.
        playIcon.setOnClickListener(new VideoOpenClickListener(this));

        playRepsButton.setOnClickListener(new RepsDoneClickListener(this));

        nextButton.setOnClickListener(new NextExerciseClickListener(this));

        prevButton.setOnClickListener(new PreviousExerciseClickListener(this));


        pauseButton.setOnClickListener(new PauseClickListener(this));
        playButton.setOnClickListener(new ResumeClickListener(this));

        skipRestButton.setOnClickListener(new SkipRestClickListener(this));

        plus20Button.setOnClickListener(new AddTwentySecondsClickListener(this));

       // Both indexes start at the first entry; onStart resets musicIndex to 0 again before any
       // music plays.
       exerciseIndex = 0;
        musicIndex = 0;
        // loadCurrentExercise must run before startExerciseStep, because that method branches on
        // displayId, which loadCurrentExercise fills in. The step itself starts 100 ms later, not
        // inside onCreate, and only when the day has an exercise; an empty day has already
        // finished.
        loadCurrentExercise();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exerciseIndex < exerciseIds.size()) {
                    startExerciseStep();
                }
            }
        }, 100);
        startTime = (int) System.currentTimeMillis();
        WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(
                WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;

        float widthPixels = outMetrics.widthPixels;
        float heightPixels = outMetrics.heightPixels;
        float xdpi = outMetrics.xdpi;
        float ydpi = outMetrics.ydpi;
        // The screen counts as small when its physical diagonal is under 5.6 inches or its
        // smallest width is under 392 dp. For example, 1080 x 1920 px at 440 dpi gives about 2.45
        // by 4.36 inches, a 5.0-inch diagonal, so the smaller sizes apply.
        float heightInches = heightPixels / ydpi;
        float widthInches = widthPixels / xdpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        // smaller images and title on small screens
        if (diagonalInches < 5.6 || smallestWidthDp < 392) {
            // Small screens start from 250 by 220 dp, and the two checks below can narrow that
            // further.
            int imageHeight = 0;
            int imageWidth = 0;
            imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
            imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());

            // Between 4.6 and 5.6 inches, with a smallest width of 341 to 391 dp, the sizes drop
            // to 240 by 180 dp.
            if (diagonalInches > 4.6 && diagonalInches < 5.6) {
                if (smallestWidthDp > 340 && smallestWidthDp < 392) {
                    imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
                    imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
                }
            }

            // Under 4.6 inches, with a smallest width below 340 dp, they drop to 185 by 170 dp.
            // Other small screens keep 250 by 220 dp.
            if (diagonalInches < 4.6) {
                if (smallestWidthDp < 340) {
                    imageWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 185, getResources().getDisplayMetrics());
                    imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170, getResources().getDisplayMetrics());
                }
            }
            ImageView image = findViewById(R.id.exImageId);
            ImageView restImage = findViewById(R.id.restImage);

            TextView exerciseNameView = findViewById(R.id.textViewExerciseName);
            exerciseNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // The exercise image is made square at imageWidth, and the rest image square at
            // imageHeight.
            image.getLayoutParams().height = imageWidth;
            image.getLayoutParams().width = imageWidth;
            restImage.getLayoutParams().height = imageHeight;
            restImage.getLayoutParams().width = imageHeight;
        }

        playFab = findViewById(R.id.bt_music_play);
        albumImage = findViewById(R.id.imageAlbum);

        // Built once here and released and nulled by finishWorkout or onDestroy. Every later use
        // checks it for null.
        player = new SimpleExoPlayer.Builder(this).build();
        // One listener for the player's lifetime: each ended track moves on to the next one.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged( int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playFab.setImageResource(R.drawable.ic_play_arrow);
                    advanceMusicTrack(PlayerWorkout.this);
                    playCurrentSong();
                }
            }
            @Override
            public void onIsPlayingChanged( boolean isPlaying) {
                // Each start of playback shows the pause icon and starts rotateAlbum.
                if (isPlaying) {
                    playFab.setImageResource(R.drawable.ic_pause);
                    rotateAlbum(PlayerWorkout.this);
                } else {
                    playFab.setImageResource(R.drawable.ic_play_arrow);
                }
            }});

        playFab.setOnClickListener(new MusicToggleClickListener(this));

        // Opens the music tabs screen. On return, onStart rebuilds and reshuffles the music list.
        ImageButton musicMenuButton = findViewById(R.id.bt_music_menu);
        musicMenuButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PlayerMusicTabs.class);
                startActivity(i);
            }
        });

        ImageButton musicNextButton = findViewById(R.id.bt_music_next);
        musicNextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The toast only warns: the track still advances, and playback is still attempted.
                if (! AppUtils.isNetworkAvailable(getApplicationContext())) {
                    toast = Toast.makeText(getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
                    toast.show();
                }
                advanceMusicTrack(PlayerWorkout.this);
                playCurrentSong();
            }
        });

        ImageButton musicPrevButton = findViewById(R.id.bt_music_prev);
        musicPrevButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (! AppUtils.isNetworkAvailable(getApplicationContext())) {
                    toast = Toast.makeText(getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
                    toast.show();
                }
                // musicIndex already points past the playing track, so the previous track is two
                // steps back, wrapping below 0 to the end. With 3 tracks, playing track 1 (index
                // 2), track 0 is loaded and the index becomes 1. An index out of range loads
                // nothing, and playCurrentSong reuses the previous musicFile.
                if (musicIndex >= 0 && musicIndex < favoriteMusic.size()) {
                    musicIndex = (musicIndex + 2 * favoriteMusic.size() - 2) % favoriteMusic.size();
                    advanceMusicTrack(PlayerWorkout.this);
                }
                playCurrentSong();
            }
        });
        // An empty musicplay value or "yes" starts music 15 s after creation and stores "yes"; any
        // other value leaves music off. In the normal lifecycle, onStart has filled favoriteMusic
        // before this fires.
        final String musicPlayPref = this.prefs.getString("musicplay", "");
        final SharedPreferences.Editor editor = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        musicHandler.postDelayed(new Runnable() {
            public void run() {
                if (musicPlayPref.equalsIgnoreCase("") || musicPlayPref.equalsIgnoreCase("yes")) {
                    advanceMusicTrack(PlayerWorkout.this);
                    playCurrentSong();
                    editor.putString("musicplay", "yes");
                    editor.apply();
                }
            }
        }, 15 * 1000);

        SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        // The stored string must parse as a float, or Float.parseFloat throws; the default "1" is
        // full volume.
        volumePreference = settings.getString("musicvolumepreference", "1");
        player.setVolume(Float.parseFloat(volumePreference));

    }
    /**
     * Timed exercises post SecondsAnnounceRunnable on exerciseHandler, and the others post
     * RepsAnnounceRunnable on restHandler. Only index 0 gets the get-ready screen and the spoken
     * intro and waits startDelaySeconds; later exercises start after 20 ms. Any speech still
     * playing is cut first.
     */
    public final void startExerciseStep() {

        if (speech.isSpeaking()) {
            speech.stop();
        }
        // A fresh handler on each call posts NoOpRunnable 10 s later.
        noOpHandler = new Handler();
        noOpHandler.postDelayed(new NoOpRunnable(this), (10 * 1000));

        if (displayId != null && displayId.equalsIgnoreCase("1")) {
            if (exerciseIndex == DEFAULT_INDEX) {
                showGetReadyScreen();
                if(voiceGuideEnabled){
                    // Both phrases use QUEUE_ADD, so the exercise name is spoken after "Get ready
                    // for...".
                    speech.speak("Get ready for...",TextToSpeech.QUEUE_ADD,null);
                    speak("" + exerciseName);
                }

                // With startDelaySeconds at 10, the step runs 10000 ms later, as the get-ready
                // countdown started in showGetReadyScreen, which also lasts startDelaySeconds,
                // runs out.
                exerciseHandler.postDelayed(new SecondsAnnounceRunnable(this), startDelaySeconds * 1000);

            } else {
                exerciseHandler.postDelayed(new SecondsAnnounceRunnable(this), 20);
            }
        } else {
            if (exerciseIndex == DEFAULT_INDEX) {
                showGetReadyScreen();

                if(voiceGuideEnabled){
                    speech.speak("Get ready for...",TextToSpeech.QUEUE_ADD,null);
                    speak("" + exerciseName);
                }

                restHandler.postDelayed(new RepsAnnounceRunnable(this), startDelaySeconds * 1000);
            } else {
                restHandler.postDelayed(new RepsAnnounceRunnable(this), 20);
            }
        }

    }

    /**
     * Hides the exercise controls, shows the current exercise's name and its image in the
     * rest-image slot, and starts a countdown of startDelaySeconds with 1 s ticks, held in
     * readyTimer.
     */
    public final void showGetReadyScreen() {
        exerciseImage.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        exerciseNameText.setText("GET READY");
        eachSideText.setVisibility(View.GONE);
        repsText.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        playRepsButton.setVisibility(View.GONE);
        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        plus20Button.setVisibility(View.GONE);
        skipRestButton.setVisibility(View.GONE);
        countdownProgress.setVisibility(View.VISIBLE);



        // The row is read again by id. With several rows the last wins; with none, the title and
        // image stay null.
        String id = exerciseIds.get(exerciseIndex);
        List<ExerciseDetails> exerciseArray = exerciseDao.getExercisesById(id);
        String title = null;
        String restImageUrl = null;

        for (ExerciseDetails exercise : exerciseArray) {
            title = exercise.menuName;
            restImageUrl = exercise.menuIcon;
        }
        AppUtils.loadImage(getApplicationContext(), restImage, restImageUrl);

        restImage.setVisibility(View.VISIBLE);
        getReadyNameText.setText(title);
        getReadyNameText.setVisibility(View.VISIBLE);

        countdownProgress.setProgress(0);
        progressValue = 0;

        GetReadyCountdownTimer countdown = new GetReadyCountdownTimer(this, (startDelaySeconds * 1000), 1000);
        readyTimer = countdown.start();
    }

    /**
     * With 5 exercises, next is visible at indexes 0 to 3 and previous at 1 to 4. With one entry
     * neither shows.
     */
    public final void updateNavButtons() {
        if (exerciseIndex < exerciseIds.size() - 1) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
        }
        if (exerciseIndex > DEFAULT_INDEX && exerciseIndex < exerciseIds.size()) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the exercise row at exerciseIndex into the fields that the screen methods read. If no
     * row matches the id, the previous exercise's values stay. Once the index has passed the end,
     * it calls finishWorkout instead.
     */
    public final void loadCurrentExercise() {
        updateNavButtons();
        // The next-exercise preview is hidden while an exercise loads; only showRestScreen shows
        // it.
        footerNextLayout.setVisibility(View.GONE);

        if (exerciseIndex < exerciseIds.size()) {
            String id = exerciseIds.get(exerciseIndex);
            List<ExerciseDetails> exercises = exerciseDao.getExercisesById(id);
            for (ExerciseDetails exercise : exercises) {
                displayId = exercise.displayId;
                timePerSet = exercise.timePerset;
                reps = exercise.reps;
                restSecondsText = String.valueOf(trainingRest);
                exerciseName = exercise.menuName;
                tips = exercise.tips;
                calorieBurn = exercise.calorieBurn;
                exerciseIcon = exercise.menuIcon;
                routineId = exercise.routineId;
                dayId = exercise.dayId;
                youtubeUrl = exercise.youtubeUrl;
                isEachSide = exercise.isEachSide;
            }
        } else {
            finishWorkout();
        }
    }

    public ImageButton prevButton;


    // music Starts
    public void playCurrentSong() {
        if (favoriteMusic.size() == 0) {
            toast = Toast.makeText(getApplicationContext(), "No Music in your favorite list.", Toast.LENGTH_SHORT);
            TextView musicTitleText = findViewById(R.id.song_title);
            musicTitleText.setText("-");
            toast.show();
            return;
        }

        MediaItem mediaItem = MediaItem.fromUri("https://media.example/uploads/mp3/yoga/" + musicFile);
        if (player != null) {
            player.setMediaItem(mediaItem);
            player.prepare();
            TextView musicTitleText = findViewById(R.id.song_title);
            musicTitleText.setText(musicTitle);

            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
                playFab.setImageResource(R.drawable.ic_play_arrow);
            } else {
                player.setPlayWhenReady(true);
                playFab.setImageResource(R.drawable.ic_pause);
               // playbackTicker stops reposting once playback stops, so it is posted again each
               // time playback starts here.
               playbackHandler.post(playbackTicker);
            }
        }
    }


    // Shows the rest screen with a preview of the next exercise
    public final void showRestScreen() {
        if(voiceGuideEnabled){
            try {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.alert_rest);
                mediaPlayer.start();
            } catch (Exception exception) {
                Log.e("Error", exception.getMessage());
            }
        }

        // With 5 exercises, finishing index 4 ends the workout, and finishing index 3 rests with a
        // preview of index 4.
        if (exerciseIndex >= exerciseIds.size() - 1) {
            finishWorkout();
        } else {
            if (exerciseIndex < exerciseIds.size()) {
                footerNextLayout.setVisibility(View.VISIBLE);

                ImageView footerImage = findViewById(R.id.next_image);
                TextView nextCountText = findViewById(R.id.sizeSayinNext);
                TextView nextExerciseText = findViewById(R.id.NextExerc);
                TextView nextTimeText = findViewById(R.id.timeLeftNext);

                // The next exercise's row is read by id; with several rows the last one wins.
                String id = exerciseIds.get(exerciseIndex + 1);
                List<ExerciseDetails> exerciseArray = exerciseDao.getExercisesById(id);
                for (ExerciseDetails exercise : exerciseArray) {
                    nextDisplayId = exercise.displayId;
                    nextTimePerSet = exercise.timePerset;
                    nextReps = exercise.reps;
                    nextExerciseName = exercise.menuName;
                    nextIcon = exercise.menuIcon;
                    nextId = exercise.displayId;

                }

                // The label counts the next exercise from 1. After index 1 of 5 it reads "NEXT: 3/5".
                nextCountText.setText("NEXT: " + (exerciseIndex + 2) + "/" + exerciseIds.size());
                nextExerciseText.setText(nextExerciseName);

                // displayId "1" marks a timed exercise, whose seconds are shown. Any other value
                // shows reps. The next exercise id must resolve to a row, or nextDisplayId stays
                // as it was or null. The time shows as mm:ss, so "30" shows as "00:30".
                if (nextDisplayId.equalsIgnoreCase("1")) {
                    nextTimeText.setText(formatTime(this, nextTimePerSet));
                } else {
                    nextTimeText.setText("x" + nextReps);
                }

                AppUtils.loadImage(getApplicationContext(), footerImage, nextIcon);

            } else {
                LinearLayout footer = findViewById(R.id.footerNextLayoutId);
                footer.setVisibility(View.GONE);
            }

            exerciseImage.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
            exerciseNameText.setText("TAKE REST");
            eachSideText.setVisibility(View.GONE);
            repsText.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            playRepsButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            // Only the +20 and skip-rest buttons are shown during rest.
            plus20Button.setVisibility(View.VISIBLE);
            skipRestButton.setVisibility(View.VISIBLE);

            restImage.setVisibility(View.VISIBLE);
            // Music controls and menu are hidden while resting and come back with the next
            // exercise screen.
            musicSection.setVisibility(View.GONE);
            menuHidden = true;
            invalidateOptionsMenu();

            if (speech.isSpeaking()) {
                speech.stop();
            }

            // With trainingRest at 30, this is a 30000 ms countdown with 1 s ticks.
            UpNextCountdownTimer countdown = new UpNextCountdownTimer(this, (Integer.parseInt(restSecondsText) * 1000), 1000);
            restTimer = countdown.start();

        }
    }

    @Override
    public void onBackPressed()
    {
        confirmQuit();
    }
    // shows confirm dialog to quit workout
    public final void confirmQuit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Quit ?");
        builder.setMessage(R.string.exit_screen);
        builder.setPositiveButton(R.string.QUIT, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                if (exerciseTimer != null) {
                    exerciseTimer.cancel();
                    exerciseTimer = null;
                }
                if (restTimer != null) {
                    restTimer.cancel();
                    restTimer = null;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (repTimer != null) {
                    repTimer.cancel();
                    repTimer = null;
                }
                if (readyTimer != null) {
                    readyTimer.cancel();
                    readyTimer = null;
                }
                if (speech != null) {
                    speech.stop();
                    speech.shutdown();
                }
                if (exerciseHandler != null) {
                    exerciseHandler.removeCallbacksAndMessages(null);
                }
                if (restHandler != null) {
                    restHandler.removeCallbacksAndMessages(null);
                }

                finish();
            }
        });
        builder.setNegativeButton(R.string.CONTINUE, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Plays the clap sound, records the session in activityhistory, stops the timers, handlers,
     * speech and music player, then opens the summary screen.
     */
    public final void finishWorkout() {
        if(voiceGuideEnabled){
            try {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.clap);
                mediaPlayer.start();
            } catch (Exception exception) {
                Log.e("Error", exception.getMessage());
            }
        }

        endTime = (int) System.currentTimeMillis();
        // Whole seconds: two times 600000 ms apart give a total_time of 600.
        int totalTime = (endTime - startTime) / 1000;

        // Without a locale argument, SimpleDateFormat uses the device's default locale and time
        // zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        String savedRoutineId = prefs.getString("routineId", "");
        String savedDayId = prefs.getString("dayId", "");

        String workoutName = prefs.getString("type", "");
        String kcals = String.valueOf(caloriesBurned);
        String totalTimeText = String.valueOf(totalTime);
        String totalExercises = String.valueOf(exerciseIds.size());
        try {
            ContentValues values = new ContentValues();
            values.put("activity_date", date);
            values.put("activity_datetime", datetime);
            values.put("workout_name", workoutName);
            values.put("kcals", kcals);
            values.put("total_time", totalTimeText);
            values.put("routine_id", savedRoutineId);
            values.put("day_id", savedDayId);
            values.put("total_exercises", totalExercises);
            // The new row is read back by its id through historyDao.fromCursor. Any failure is
            // only logged, so the cleanup and the summary screen still follow.
            long insertId = historyDao.database.insert("activityhistory", null, values);
            Cursor cursor = historyDao.database.query("activityhistory", historyDao.columns, "_id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            historyDao.fromCursor(cursor);
            cursor.close();
        } catch (Exception e) {
            Log.e("exception", "exception in CreateActivityHistory class - " + e);
        }

        if (repTimer != null) {
            repTimer.cancel();
            repTimer = null;
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        if (readyTimer != null) {
            readyTimer.cancel();
            readyTimer = null;
        }
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        if (exerciseHandler != null) {
            exerciseHandler.removeCallbacksAndMessages(null);
        }
        if (restHandler != null) {
            restHandler.removeCallbacksAndMessages(null);
        }
        // Releasing and nulling the player makes the null checks in onStart, onStop and onDestroy
        // skip it.
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }

        Intent summaryIntent = new Intent(getApplicationContext(), WorkoutSummaryActivity.class);
        startActivity(summaryIntent);
    }

    /**
     * QUEUE_ADD appends after any speech already queued instead of interrupting it.
     */
    public final void speak(String text) {
        speech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Shows a reps exercise: its image, the "x" + reps label, the done button and the music
     * controls. It starts a 6 s SpeakOnFinishTimer with 1 s ticks, held in repTimer, and leaves
     * exerciseTimerActive false so onStop does not try to resume a timed exercise.
     */
    public final void showRepsScreen() {
        updateNavButtons();
        exerciseTimerActive = Boolean.FALSE;
        exerciseNameText.setText(exerciseName);
        if (isEachSide != null && isEachSide.equalsIgnoreCase("true")) {
            // The each-side count is half the reps, rounded down: "10" shows "Each side x5" and
            // "7" shows "Each side x3". A reps value that is not a number makes parseInt throw.
            int numberOfReps = Integer.parseInt(this.reps);
            eachSideText.setText("Each side x" + (numberOfReps / 2));
            eachSideText.setVisibility(View.VISIBLE);
        } else {
            eachSideText.setText("");
            eachSideText.setVisibility(View.GONE);
        }


        exerciseImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        AppUtils.loadImage(getApplicationContext(), exerciseImage, exerciseIcon);

        pauseButton.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        repsText.setText("x" + reps);
        repsText.setVisibility(View.VISIBLE);

        restImage.setVisibility(View.GONE);
        plus20Button.setVisibility(View.GONE);
        skipRestButton.setVisibility(View.GONE);

        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        playRepsButton.setVisibility(View.VISIBLE);
        musicSection.setVisibility(View.VISIBLE);

        menuHidden = false;
        invalidateOptionsMenu();

        SpeakOnFinishTimer countdown = new SpeakOnFinishTimer(this, 6000, 1000);
        repTimer = countdown.start();
    }

    // show screen for timed exercise
    public final void showTimedScreen() {
        updateNavButtons();
       exerciseImage.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        AppUtils.loadImage(getApplicationContext(), exerciseImage, exerciseIcon);
        exerciseNameText.setText(exerciseName);
        eachSideText.setVisibility(View.GONE);
        repsText.setVisibility(View.GONE);

        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        playRepsButton.setVisibility(View.GONE);
        restImage.setVisibility(View.GONE);
        plus20Button.setVisibility(View.GONE);
        skipRestButton.setVisibility(View.GONE);
       musicSection.setVisibility(View.VISIBLE);

        menuHidden = false;
        invalidateOptionsMenu();

        HoldCountdownTimer countdown = new HoldCountdownTimer(this, (Integer.parseInt(timePerSet) * 1000), 1000);
        exerciseTimer = countdown.start();
    }

  @Override
  public void onStart() {

        SharedPreferences settings = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String playWithFavorite = settings.getString("playFav", "1");
        if (playWithFavorite.equalsIgnoreCase("1")) {
            favoriteMusic = musicHelper.getAllMusicIds();
        } else {
            favoriteMusic.clear();
            LinkedList<String> favoriteIds = new LinkedList<String>();
            try {
                String[] columns = {"_id"};
                Cursor cursor = musicHelper.database.query("musicdetails", columns, "is_favorite = 'yes'",
                        new String[0], "", null, "music_file_title ASC ");
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        favoriteIds.add(cursor.getString(cursor.getColumnIndex("_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            }
            favoriteMusic = favoriteIds;
            if (favoriteMusic.size() == 0) {
                TextView musicTitleText = findViewById(R.id.song_title);
                musicTitleText.setText("-");
            }
        }
        Collections.shuffle(favoriteMusic);
        musicFile = null;
        musicTitle = null;
        // Clearing musicFile and the index means the prev button and playCurrentSong see no loaded
        // track until advanceMusicTrack runs.
        musicIndex = 0;
        SharedPreferences.Editor editor = getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE).edit();
        String musicPlayPref = prefs.getString("musicplay", "");
        // setPlayWhenReady only resumes whatever media the player already has; no new track is set
        // here.
        if (musicPlayPref.equalsIgnoreCase("yes") && player != null) {
            if (!player.isPlaying()) {
                player.setPlayWhenReady(true);
                playFab.setImageResource(R.drawable.ic_pause);
            }
        }
        // All three must hold: onStop paused a timed exercise, that exercise was still active, and
        // the workout has not ended.
        if (resumeNeeded && exerciseTimerActive && !finished) {
              resumeNeeded = false;
            showTimedScreen();
        }

        super.onStart();
    }
    @Override
    public void onStop() {

        if (player != null && player.isPlaying()) {
            player.setPlayWhenReady(false);
            playFab.setImageResource(R.drawable.ic_play_arrow);
        }
        if (exerciseTimer != null && exerciseTimerActive) {
            exerciseTimer.cancel();
            exerciseTimer = null;
            resumeNeeded = true;
        }

        if (speech.isSpeaking()) {
            speech.stop();
        }
        super.onStop();
    }

    /**
     * Loads the file name and title of the track at musicIndex, then moves the index on, wrapping
     * to 0 after the last entry; with 3 tracks it runs 0, 1, 2, 0. With 1 track the index goes to
     * 1, later calls load nothing, and musicFile keeps that one track. An index out of range
     * changes nothing.
     */
    public static void advanceMusicTrack(PlayerWorkout workout) {
        if (workout.musicIndex >= 0 && workout.musicIndex < workout.favoriteMusic.size()) {
            String id = workout.favoriteMusic.get(workout.musicIndex);
            List<MusicDetails> musicDetails = workout.musicHelper.getMusicById(id);
            for (MusicDetails music : musicDetails) {
               workout.musicFile = music.musicFileName;
                workout.musicTitle = music.musicFileTitle;
            }
            if (workout.musicIndex > 0 && workout.musicIndex == workout.favoriteMusic.size() - 1) {
                workout.musicIndex = 0;
            } else {
                workout.musicIndex += 1;
            }
        }
    }
/**
 * Plays the whistle sound through mediaPlayer only when voiceGuideEnabled is true; errors in
 * creating or starting it are logged.
 */
public static void playWhistle(PlayerWorkout workout) {
        if(workout.voiceGuideEnabled){
            try {
                workout.mediaPlayer = MediaPlayer.create(workout.getApplicationContext(), R.raw.sports_wistle);
                workout.mediaPlayer.start();
            } catch (Exception exception) {
                Log.e("Error", exception.getMessage());
            }
        }
}

    /**
     * Same as speak, but takes the activity as an argument, and it does not check
     * voiceGuideEnabled.
     */
    public static void speakText(PlayerWorkout workout, String text) {
        workout.speech.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Rotates the album image 2 degrees over 100 ms. It returns early only when a player exists
     * and isPlaying() is false. A null player does not stop the rotation.
     */
    public static void rotateAlbum(PlayerWorkout workout) {
        if (workout.player != null && !workout.player.isPlaying()) {
            return;
        }
        workout.albumImage.animate().setDuration(100).rotation(workout.albumImage.getRotation() + 2).setListener(new AnimationEndListener(workout));
    }

    /**
     * mm:ss, both padded to two digits. For example, "75" gives "01:15" and "65" gives "01:05".
     */
    public static String formatTime(PlayerWorkout workout, String timePerset) {
        int seconds = Integer.parseInt(timePerset) % 60;
        // Minutes wrap at 60 and hours are dropped: "3725" gives "02:05".
        int minutes = Integer.parseInt(timePerset) / 60 % 60;

        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more, menu);


        // invalidateOptionsMenu in the screen methods reruns this, so the items follow menuHidden.
        if (menuHidden) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (repTimer != null) {
            repTimer.cancel();
            repTimer = null;
        }
        if (exerciseTimer != null) {
            exerciseTimer.cancel();
            exerciseTimer = null;
        }
        if (restTimer != null) {
            restTimer.cancel();
            restTimer = null;
        }
        if (readyTimer != null) {
            readyTimer.cancel();
            readyTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        if (exerciseHandler != null) {
            exerciseHandler.removeCallbacksAndMessages(null);
        }
        if (restHandler != null) {
            restHandler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow asks for confirmation, like the back button.
        if (id == android.R.id.home) {
            confirmQuit();
        } else {
            // Any other item opens the volume dialog, with a music volume seek bar and two
            // switches, each wired to a listener that receives this activity.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_volume_option);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = width;
            lp.height = height;

            SeekBar volumeSeekBar = dialog.findViewById(R.id.seekbar_music_volume);
            if (volumePreference != null && !volumePreference.isEmpty() && !volumePreference.equalsIgnoreCase("")) {
                // A stored volume of "0.5" puts the seek bar at 50.
                volumeSeekBar.setProgress((int) (Float.parseFloat(volumePreference) * 100));
            }
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

            Switch muteVoiceGuideSwitch = dialog.findViewById(R.id.muteVoice);
            muteVoiceGuideSwitch.setChecked(voiceGuideEnabled);
            muteVoiceGuideSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(this, muteVoiceGuideSwitch));

            Switch muteCoachSwitch = dialog.findViewById(R.id.muteCoach);
            muteCoachSwitch.setChecked(couchTipsEnabled);
            muteCoachSwitch.setOnCheckedChangeListener(new CoachTipsSwitchListener(this, muteCoachSwitch));
            dialog.show();
            // The full-width, wrap-height attributes are applied to the window after show().
            dialog.getWindow().setAttributes(lp);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Raises the day's temporary completed count by one until it reaches the temporary total,
     * reading both from the daysdetails row for the current routine and day; with a total of 5 and
     * 3 completed, it writes 4. routineId and dayId come from loadCurrentExercise and must parse
     * as longs.
     */
    public static void advanceCompletedCount(PlayerWorkout workout) {
        DaysDao totalDao = workout.dayDao;
        Long totalRoutineId = Long.parseLong(workout.routineId);
        Long totalDayId = Long.parseLong(workout.dayId);
        DaysDetails completedDetails = null;
        DaysDetails totalDetails = null;
        try {
            // The same row is queried twice, once for each count; fromCursor reads the row the
            // cursor was moved to.
            Cursor cursor = totalDao.database.query("daysdetails", totalDao.columns, "routine_id = ? AND day_id = ?",
                    new String[]{String.valueOf(totalRoutineId), String.valueOf(totalDayId)}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            totalDetails = totalDao.fromCursor(cursor);
            cursor.close();
        } catch (Exception e) {
        }
        // Both counts are stored as text and parsed to Long before they are compared.
        Long totalCount = Long.parseLong(totalDetails.getTempTotalCount());
        DaysDao completedDao = workout.dayDao;
        Long completedRoutineId = Long.parseLong(workout.routineId);
        Long completedDayId = Long.parseLong(workout.dayId);
        try {
            Cursor cursor = completedDao.database.query("daysdetails", completedDao.columns, "routine_id = ? AND day_id = ?",
                    new String[]{String.valueOf(completedRoutineId), String.valueOf(completedDayId)}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
            completedDetails = completedDao.fromCursor(cursor);
            cursor.close();
        } catch (Exception e) {
        }
        Long completedCount = Long.parseLong(completedDetails.getTempCompletedCount());
        if (completedCount < totalCount) {
            workout.dayDao.updateTempCompletedCount(workout.routineId, workout.dayId, String.valueOf(completedCount + 1));
        }
        if (completedCount == totalCount) {
            workout.dayDao.updateTempCompletedCount(workout.routineId, workout.dayId, String.valueOf(totalCount));
        }
    }

}
