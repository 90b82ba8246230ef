/*
 * Saves the player's favourite-play choice when a dialog button is clicked. It writes
 * tabs.favouritePlaySetting, which PlaylistChoiceListener sets from the chosen item index, into
 * the private ID_STORAGE preferences.
 */
package app.player.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.ixlevia.components.activity.player.PlayerMusicTabs;

public class FavouriteSaveListener implements DialogInterface.OnClickListener {
    
    public final PlayerMusicTabs tabs;
    
    public FavouriteSaveListener(PlayerMusicTabs tabs) {this.tabs = tabs;}
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = tabs.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored as text, so index 1 is saved as "1".
        editor.putString("playFav", String.valueOf(tabs.favouritePlaySetting));
        editor.apply();
    }
}
