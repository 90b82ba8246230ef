package app.player.listeners;

import android.view.View;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.player.PlayerMusicTabs;

public class PlayButtonClickListener implements View.OnClickListener {
    
    public final PlayerMusicTabs tabs;
    
    public PlayButtonClickListener(PlayerMusicTabs tabs) {this.tabs = tabs;}
    
    @Override
    public void onClick(View v) {
        // Each branch passes the opposite boolean to setPlayWhenReady and sets the matching icon;
        // only the true branch reposts progressUpdater.
        if (tabs.player.isPlaying()) {
            tabs.player.setPlayWhenReady(false);
            tabs.playButton.setImageResource(R.drawable.ic_play_arrow);
        } else {
            tabs.player.setPlayWhenReady(true);
            tabs.playButton.setImageResource(R.drawable.ic_pause);
            
            tabs.handler.post(tabs.progressUpdater);
        }
    }
}
