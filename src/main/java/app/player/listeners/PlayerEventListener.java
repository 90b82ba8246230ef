package app.player.listeners;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

import com.google.android.exoplayer2.Player;

/**
 * Reacts to onIsPlayingChanged; progress updates are started here but never stopped.
 */
public class PlayerEventListener implements Player.EventListener {
    
    public final PlayerMusicTabs tabs;
    
    public PlayerEventListener(PlayerMusicTabs tabs) {this.tabs = tabs;}
    
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            tabs.handler.post(tabs.progressUpdater);
        } else {
            tabs.playButton.setImageResource(R.drawable.ic_play_arrow);
        }
    }
    
    /**
     * Intentionally left empty, so playback state changes are ignored.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
    
    }
}
