/*
 * Runs the workout player for routine 1557, day 3001, through its whole cycle: get-ready
 * countdown, timed and reps exercises, rest breaks, next and previous, video, options, quitting
 * and the finish that writes history and opens the summary. Each test sets ID_STORAGE preferences
 * and two settingsdetails rows, builds the activity with `start`, and moves time forward only by
 * idling the main looper, so every countdown is driven by the durations passed to `idle`. Spoken
 * text, sounds and music are read back through the Robolectric TextToSpeech and MediaPlayer
 * shadows and the ExoPlayer instance the activity exposes. Database effects are checked with raw
 * SQL through the shared `query` helper.
 */
package com.ixlevia.components.activity.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;
import com.ixlevia.components.activity.webview.VideoActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.dao.ExerciseDao;
import app.dao.MusicDao;
import app.dao.SettingsDao;

/** The workout player on plan 1557 day 3001: without stretching Plank (timed 30 s), Bicycle Crunch (20 reps, each side), Leg Raises (12 reps), Mountain Climbers (timed 30 s). */
@RunWith(RobolectricTestRunner.class)
public class PlayerWorkoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PlayerWorkout w;

    @Before
    public void setUp() {
        // Every media source reports a 500 ms duration and no preparation delay, so the whistle,
        // rest alert and clap prepare at once under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Stretching is off, so the player starts past the stretches, and music autoplay is
        // disabled unless a test overrides musicplay.
        prefs("routineId", "1557", "dayId", "3001", "type", "Easy", "stretching", "no", "musicplay", "no");
        // Two settings rows are inserted; the test below expects a 10 s rest, the values of the
        // second, newer row, rather than 99 from the first.
        settings(99, 99, "false");
        settings(10, 5, "true");
    }

    /**
     * Takes alternating key and value strings; an odd count runs past the array end. Mode 0 is
     * MODE_PRIVATE, and commit() stores the values before the next activity reads them.
     */
    private void prefs(String... pairs) {
        android.content.SharedPreferences.Editor e = context.getSharedPreferences("ID_STORAGE", 0).edit();
        for (int i = 0; i < pairs.length; i += 2) e.putString(pairs[i], pairs[i + 1]);
        e.commit();
    }

    /**
     * The same flag fills both mute_voice_guide and mute_couch_tips, and mute_all is always
     * "false".
     */
    private void settings(int rest, int start, String on) {
        ContentValues v = new ContentValues();
        v.put("training_rest", rest);
        v.put("training_start", start);
        v.put("mute_voice_guide", on);
        v.put("mute_couch_tips", on);
        v.put("mute_all", "false");
        new SettingsDao(context).database.insert("settingsdetails", null, v);
    }

    /**
     * Reassigns `w` on every call, so the helpers below always target the most recently built
     * player; the 200 ms idle runs its start-up posts.
     */
    private PlayerWorkout start() {
        w = Robolectric.buildActivity(PlayerWorkout.class).setup().get();
        idle(200);
        return w;
    }

    /** Past the 5 s get-ready, on the first exercise's own screen. */
    private PlayerWorkout startExercising() {
        start();
        idle(5000);
        return w;
    }

    /**
     * Robolectric's paused main looper advances only here, so every timer in the player moves
     * exactly by these amounts.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return w.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        w.findViewById(id).performClick();
        idle(100);
    }

    /**
     * Utterances are returned in speaking order, so index and last-element checks below depend on
     * that order.
     */
    private List<String> spoken() {
        return ((ShadowTextToSpeech) Shadow.extract(w.speech)).getSpokenTextList();
    }

    /**
     * Returns the raw resource most recently set on the player's MediaPlayer, which tells which
     * cue sound was played last.
     */
    private int sound() {
        return ((ShadowMediaPlayer) Shadow.extract(w.mediaPlayer)).getSourceResId();
    }

    /**
     * Returns the first column of the first row as a string; DatabaseUtils throws if the query
     * yields no row.
     */
    private String query(String sql) {
        return DatabaseUtils.stringForQuery(new SettingsDao(context).database, sql, null);
    }

    @Test
    public void opensTheDayFromItsFifthExerciseWithTheNewestSettingsAndGetsReady() {
        start();
        assertEquals(List.of("221", "222", "223", "224"), w.exerciseIds);
        assertEquals(10, w.trainingRest);
        assertEquals("Easy", ((Toolbar) w.findViewById(R.id.toolbar)).getTitle().toString());
        ShadowTextToSpeech tts = Shadow.extract(w.speech);
        // The shadow never calls onInit by itself, so the test invokes it to apply the language.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.CANADA, tts.getCurrentLanguage());

        assertEquals("GET READY", text(R.id.textViewExerciseName));
        assertEquals("Plank", text(R.id.txtgetReadyViewExerciseName));
        // The get-ready countdown shows 00:05, taken from training_start 5, and speaks the prompt
        // followed by the first exercise name.
        assertEquals("00:05", text(R.id.workoutTimeId));
        assertEquals(List.of("Get ready for...", "Plank"), spoken());
        idle(5000);
        assertFalse(shown(R.id.txtgetReadyViewExerciseName));

        prefs("stretching", "yes");
        // Turning stretching on for a second player brings back all eight exercises, starting from
        // 217.
        assertEquals("217", start().exerciseIds.get(0));
        assertEquals(8, w.exerciseIds.size());
    }

    @Test
    public void timedExerciseCountsDownPausesSpeaksTipsAndEndsInRest() {
        start();
        idle(5000);
        assertEquals(R.raw.sports_wistle, sound());
        // Index 2 follows the two get-ready utterances; a timed exercise announces its name and
        // seconds.
        assertEquals("Plank,30 seconds.", spoken().get(2));
        assertEquals("00:30", text(R.id.workoutTimeId));
        idle(2000);
        click(R.id.bt_pause);
        assertTrue(shown(R.id.bt_play));
        assertFalse(shown(R.id.bt_pause));
        // While paused, three seconds of looper time leave the clock unchanged.
        String paused = text(R.id.workoutTimeId);
        idle(3000);
        assertEquals(paused, text(R.id.workoutTimeId));
        click(R.id.bt_play);
        assertTrue(shown(R.id.bt_pause));
        idle(5000);
        // About five seconds after resuming, the coach tip is the latest utterance.
        assertEquals(w.tips, spoken().get(spoken().size() - 1));

        // Thirty more seconds is enough to finish the 30 s Plank, counting the 2 s already run
        // before the pause.
        idle(30000);
        assertEquals(6, w.caloriesBurned);
        // Finishing one exercise raises the day's temp_completed_count to 1 and switches the
        // screen to rest.
        assertEquals("1", query("SELECT temp_completed_count FROM daysdetails WHERE routine_id=1557 AND day_id=3001"));
        assertEquals("TAKE REST", text(R.id.textViewExerciseName));
    }

    @Test
    public void repsExerciseShowsItsCountAndDoneLeadsToRest() {
        startExercising();
        click(R.id.bt_next);
        assertEquals("Bicycle Crunch", text(R.id.textViewExerciseName));
        assertEquals("x20", text(R.id.workoutTimeId));
        // A both-sides exercise shows half of its count per side: 20 repetitions give x10.
        assertEquals("Each side x10", text(R.id.textViewExerciseEachSide));
        assertTrue(shown(R.id.bt_play_reps));
        assertEquals("Bicycle Crunch,20 repetitions. Each side 10 repetitions.", spoken().get(spoken().size() - 1));
        idle(6000);
        assertEquals(w.tips, spoken().get(spoken().size() - 1));

        // For reps there is no countdown; the done button ends the exercise, credits 6 kcal and
        // moves to rest.
        click(R.id.bt_play_reps);
        assertEquals("TAKE REST", text(R.id.textViewExerciseName));
        assertEquals(6, w.caloriesBurned);
    }

    @Test
    public void restShowsTheNextExerciseCountsDownAndStartsIt() {
        startExercising();
        click(R.id.bt_next);
        click(R.id.bt_play_reps);
        assertEquals(R.raw.alert_rest, sound());
        // Leg Raises is the third of four, so the rest screen reads NEXT: 3/4 with its x12 count
        // and hides the music section.
        assertEquals("NEXT: 3/4", text(R.id.sizeSayinNext));
        assertEquals("Leg Raises", text(R.id.NextExerc));
        assertEquals("x12", text(R.id.timeLeftNext));
        assertTrue(shown(R.id.restImage));
        assertFalse(shown(R.id.music_section));
        assertEquals("00:10", text(R.id.workoutTimeId));

        // Adding 20 s to the 10 s rest shows 00:30.
        click(R.id.plus20btnRest);
        assertEquals("00:30", text(R.id.workoutTimeId));
        idle(5000);
        // Five seconds into the rest, the voice announces the next exercise and its repetitions.
        assertEquals("Up Next leg raises 12 repetition", spoken().get(spoken().size() - 1));
        // Skip ends the rest early and opens Leg Raises with its count.
        click(R.id.skipbtnRest);
        assertEquals("Leg Raises", text(R.id.textViewExerciseName));
        assertEquals("x12", text(R.id.workoutTimeId));
    }

    @Test
    public void nextAndPreviousMoveBetweenExercises() {
        startExercising();
        click(R.id.bt_next);
        click(R.id.bt_next);
        assertEquals("Leg Raises", text(R.id.textViewExerciseName));
        assertTrue(shown(R.id.bt_prev));
        click(R.id.bt_prev);
        assertEquals("Bicycle Crunch", text(R.id.textViewExerciseName));
        // Next and previous only move between exercises; neither credits calories.
        assertEquals(0, w.caloriesBurned);
    }

    @Test
    public void aOneExerciseDayShowsNoNextAndEndsOnce() {
        // Setting three exercises' status to "no" leaves Plank as the only one, so no next button
        // is shown.
        for (String id : new String[]{"222", "223", "224"}) {
            new ExerciseDao(context).updateRecordStatus(id, "no");
        }
        startExercising();
        assertFalse(shown(R.id.bt_next));
        // 62 s runs well past the single 30 s exercise; exactly one history row proves the finish
        // is recorded once.
        idle(62000);
        assertEquals("1", query("SELECT COUNT(*) FROM activityhistory"));
    }

    @Test
    public void aDayWithNothingBeyondItsStretchesEndsAtOnceWithNoStep() {
        for (String id : new String[]{"221", "222", "223", "224"}) {
            new ExerciseDao(context).updateRecordStatus(id, "no");
        }
        // With every exercise switched off, building the player alone records history and opens
        // the summary, with no get-ready step.
        start();
        assertEquals("1", query("SELECT COUNT(*) FROM activityhistory"));
        assertEquals(WorkoutSummaryActivity.class.getName(),
                shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoIconOpensTheExerciseVideoOrSaysThereIsNone() {
        startExercising();
        click(R.id.imageVideoPlayIcon);
        Intent video = shadowOf(w).getNextStartedActivity();
        assertEquals(VideoActivty.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.youtube.com/embed/ygPlank0001", video.getStringExtra("url"));
        assertEquals("Plank", video.getStringExtra("videotitle"));
        // The video intent carries the exercise's link, its name and the current tip text as
        // extras.
        assertEquals(w.tips, video.getStringExtra("description"));

        click(R.id.bt_next);
        click(R.id.imageVideoPlayIcon);
        // Bicycle Crunch has no link, so the icon only shows a toast.
        assertEquals("Video not available for this exercise", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuSavesVolumeVoiceGuideAndCoachTips() {
        startExercising();
        assertTrue(((Toolbar) w.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_player_options).isVisible());
        shadowOf(w).clickMenuItem(R.id.action_player_options);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar volume = dialog.findViewById(R.id.seekbar_music_volume);
        // setProgress alone does not apply anything; the stop-tracking callback applies the
        // volume, where 40 of 100 becomes 0.4, and stores it as the string "0.4".
        volume.setProgress(40);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.4f, w.player.getVolume(), 0.001);
        assertEquals("0.4", context.getSharedPreferences("ID_STORAGE", 0).getString("musicvolumepreference", ""));

        ((Switch) dialog.findViewById(R.id.muteVoice)).performClick();
        ((Switch) dialog.findViewById(R.id.muteCoach)).performClick();
        // Each switch tap flips the in-memory flag and writes the setting; the two checks read the
        // voice guide from row 2 and the coach tips from row 1.
        assertFalse(w.voiceGuideEnabled);
        assertFalse(w.couchTipsEnabled);
        assertEquals("false", query("SELECT mute_voice_guide FROM settingsdetails WHERE _id=2"));
        assertEquals("false", query("SELECT mute_couch_tips FROM settingsdetails WHERE _id=1"));
    }

    @Test
    public void backAsksToQuitAndQuitLeavesWithoutHistory() {
        start();
        w.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the quit dialog and keeps the workout open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(w.isFinishing());

        w.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Quitting finishes the activity without writing a history row and shuts down
        // text-to-speech.
        assertTrue(w.isFinishing());
        assertEquals("0", query("SELECT COUNT(*) FROM activityhistory"));
        assertTrue(((ShadowTextToSpeech) Shadow.extract(w.speech)).isShutdown());
    }

    @Test
    public void lastExerciseEndsWithClapHistoryRowProgressAndSummary() {
        startExercising();
        // Three nexts reach Mountain Climbers, the last exercise, timed at 30 s; 31 s lets it
        // finish.
        click(R.id.bt_next);
        click(R.id.bt_next);
        click(R.id.bt_next);
        idle(31000);
        assertEquals(R.raw.clap, sound());
        try (Cursor c = new SettingsDao(context).database.rawQuery(
                "SELECT workout_name, kcals, total_time, routine_id, day_id, total_exercises, activity_date FROM activityhistory", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Easy", c.getString(0));
            // The history row records the type name Easy, 8 kcal, a non-null total time, routine,
            // day and four exercises, dated today in yyyy-MM-dd using the default time zone.
            assertEquals(8, c.getInt(1));
            assertFalse(c.isNull(2));
            assertEquals("1557 3001 4", c.getString(3) + " " + c.getString(4) + " " + c.getString(5));
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), c.getString(6));
        }
        assertEquals("1", query("SELECT temp_completed_count FROM daysdetails WHERE routine_id=1557 AND day_id=3001"));
        assertEquals(WorkoutSummaryActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicStartsAfterFifteenSecondsAndStepsThroughTheTracks() {
        MusicDao music = new MusicDao(context);
        music.insertMusic("a.mp3", "Alpha", "no");
        music.insertMusic("b.mp3", "Beta", "yes");
        music.insertMusic("c.mp3", "Gamma", "no");
        // An empty musicplay value, unlike "no", lets music start on its own once the player has
        // run for 15 s, and switches the stored value to "yes".
        prefs("musicplay", "");
        start();
        idle(15000);
        assertPlaying(0);
        assertEquals("yes", context.getSharedPreferences("ID_STORAGE", 0).getString("musicplay", ""));
        // The music next and previous buttons step through favoriteMusic by index, here from 0 to
        // 1 and back.
        click(R.id.bt_music_next);
        assertPlaying(1);
        click(R.id.bt_music_prev);
        assertPlaying(0);

        click(R.id.bt_music_menu);
        assertEquals(PlayerMusicTabs.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicPausesWhilePlayingAndAnEndedTrackGivesWayToTheNextOne() throws InterruptedException {
        new MusicDao(context).insertMusic("a.mp3", "Alpha", "no");
        start();
        // Set after start so the first player keeps its own startup choice, while the tap below
        // flips the stored value.
        prefs("musicplay", "yes");
        // The tap comes while the track plays; a tapped[1] true means it stopped the player.
        boolean[] tapped = {false, false};
        // The listener taps the music button the first time playback starts, then records whether
        // that tap cleared playWhenReady.
        w.player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && !tapped[0]) {
                    tapped[0] = true;
                    w.findViewById(R.id.bt_music_play).performClick();
                    tapped[1] = !w.player.getPlayWhenReady();
                }
            }
        });
        standInClip();
        await(() -> tapped[0]);
        assertTrue(tapped[1]);
        // Stopping by tap stores musicplay as "no".
        assertEquals("no", context.getSharedPreferences("ID_STORAGE", 0).getString("musicplay", ""));

        start();
        standInClip();
        // On the second player the local clip ends, and the player moves to favourite track 0,
        // whose uri is remote.
        await(() -> w.player.getCurrentMediaItem().playbackProperties.uri.toString().startsWith("https"));
        assertPlaying(0);
    }

    /** No machine serves the tracks' host: a short local clip stands in for the stream. */
    private void standInClip() {
        // The path is relative to the working directory, so the test must run from the module root
        // for the file to be found.
        w.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File("src/main/res/raw/clap.wav"))));
        w.player.prepare();
        w.player.setPlayWhenReady(true);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, about 10 s of wall time, sleeping 20 ms and idling 20 ms each
        // round, then fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void assertPlaying(int index) {
        // favoriteMusic holds musicdetails _id values; the file name is looked up and must end the
        // uri under the fixed upload path.
        String file = music(w.favoriteMusic.get(index));
        assertEquals("https://media.example/uploads/mp3/yoga/" + file, w.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(w.player.getPlayWhenReady());
        assertEquals(w.musicTitle, text(R.id.song_title));
    }

    private String music(String id) {
        return query("SELECT music_file_name FROM musicdetails WHERE _id=" + id);
    }

    @Test
    public void musicFollowsTheStoredChoiceAndTheOffSwitch() {
        new MusicDao(context).insertMusic("a.mp3", "Alpha", "no");
        start();
        idle(15000);
        // With musicplay "no" from setUp, 15 s pass without anything loaded; the play button
        // starts the only track and stores "yes".
        assertNull(w.player.getCurrentMediaItem());
        click(R.id.bt_music_play);
        assertTrue(w.player.getPlayWhenReady());
        assertEquals("Alpha", text(R.id.song_title));
        assertEquals("yes", context.getSharedPreferences("ID_STORAGE", 0).getString("musicplay", ""));

        // With playFav "0" and no track marked as a favourite, autostart finds nothing, shows a
        // toast and leaves the title as a dash.
        prefs("playFav", "0", "musicplay", "");
        start();
        idle(15000);
        assertEquals("No Music in your favorite list.", ShadowToast.getTextOfLatestToast());
        assertEquals("-", text(R.id.song_title));
    }
}
