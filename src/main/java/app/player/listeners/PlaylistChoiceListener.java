/*
 * Records which item of a choice dialog was picked by storing its index in
 * tabs.favouritePlaySetting, where FavouriteSaveListener later reads it on save.
 */
package app.player.listeners;

import android.content.DialogInterface;

import com.ixlevia.components.activity.player.PlayerMusicTabs;

public class PlaylistChoiceListener implements DialogInterface.OnClickListener {
    
    public final PlayerMusicTabs tabs;
    
    public PlaylistChoiceListener(PlayerMusicTabs tabs) {this.tabs = tabs;}
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String option = PlayerMusicTabs.yesNoOptions[which];
        tabs.favouritePlaySetting = which;
    }
}
