/*
 * Tracks the music volume seek bar. Each move sets the player volume at once and caches it as
 * text. On release, the cached value is copied to the workout and saved under
 * "musicvolumepreference" in ID_STORAGE.
 */
package app.exercise.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.ixlevia.components.activity.play.PlayerWorkout;

public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final PlayerWorkout workout;
    private String volumeText;

    public VolumeSeekBarListener(PlayerWorkout workout) {
        this.workout = workout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is treated as a percentage: 35 gives 0.35.
        float volume = (float) (progress / 100.0);
        // player must be non-null while the bar is moving.
        workout.player.setVolume(volume);
        volumeText = String.valueOf(volume);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If the bar is touched without moving before any change has happened, volumeText is still
        // null, so volumePreference becomes null and nothing is saved.
        workout.volumePreference = volumeText;
        if (volumeText != null && !volumeText.isEmpty() && !volumeText.equalsIgnoreCase("")) {
            SharedPreferences sharedPref = workout.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("musicvolumepreference", volumeText);
            editor.apply();
        }
    }
}
