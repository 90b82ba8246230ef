/*
 * Toggles background music from a button and keeps the on/off choice in the "musicplay" key of the
 * ID_STORAGE preferences. The stored value picks the branch: empty or "no" starts or resumes
 * music; otherwise the player's current state decides between pausing and resuming. Each branch
 * updates the play button icon and writes the new state back.
 */
package app.exercise.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.play.PlayerWorkout;

import app.utils.AppUtils;

public class MusicToggleClickListener implements View.OnClickListener {
    private final PlayerWorkout workout;

    public MusicToggleClickListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View view) {
        // Without a network only a toast is shown; the toggle still goes ahead.
        if (!AppUtils.isNetworkAvailable(workout.getApplicationContext())) {
            workout.toast = Toast.makeText(workout.getApplicationContext(), "You are not connected with Internet.", Toast.LENGTH_SHORT);
            workout.toast.show();
        }
        SharedPreferences sp = workout.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String musicplay = sp.getString("musicplay", "");
        SharedPreferences sharedPref = workout.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Any value other than "" or "no" (in any case) counts as on, so the two later branches
        // read player and need it to be non-null.
        if (musicplay.equalsIgnoreCase("") || musicplay.equalsIgnoreCase("no")) {
            if (workout.musicHandler != null) {
                workout.musicHandler.removeCallbacksAndMessages(null);
            }
            Log.e("playerWorkout", "------------------------musicFileName---------------" + workout.musicFile);
            // Resume the loaded track if there is one, otherwise start a new one
            if (workout.player == null || workout.player.isPlaying() || workout.musicFile == null || workout.musicFile.length() <= 1) {
                PlayerWorkout.advanceMusicTrack(workout);
                workout.playCurrentSong();
            } else {
                workout.player.setPlayWhenReady(true);
                workout.playFab.setImageResource(R.drawable.ic_pause);
            }
            editor.putString("musicplay", "yes");
            editor.apply();
        } else if (workout.player.isPlaying()) {
            workout.player.setPlayWhenReady(false);
            workout.playFab.setImageResource(R.drawable.ic_play_arrow);
            editor.putString("musicplay", "no");
            editor.apply();
        } else {
            workout.player.setPlayWhenReady(true);
            workout.playFab.setImageResource(R.drawable.ic_pause);
            // Only this resume path posts playbackTicker to the handler.
            workout.handler.post(workout.playbackTicker);
            editor.putString("musicplay", "yes");
            editor.apply();
        }
    }
}
