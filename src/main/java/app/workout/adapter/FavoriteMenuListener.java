/*
 * Handles a choice from one favourite song's popup menu. An item titled "Play" (any case) shows a
 * toast and starts the song through the fragment's activity, which must be a PlayerMusicTabs. Any
 * other item marks the song as not a favourite, reloads the "yes" favourites into the fragment,
 * and gives the fragment's adapter a fresh copy of that list. The adapter's moreListener must be a
 * FavoriteMoreHandler, because its fragment is the route to the repository and to the activity.
 */
package app.workout.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.model.MusicDetails;

import app.discover.ui.FavoriteMusicFragment;
import app.discover.ui.FavoriteMusicFragment.FavoriteMoreHandler;

import java.util.LinkedList;

public class FavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final View view;
    public final FavoriteMusicAdapter adapter;
    public final MusicDetails details;

    public FavoriteMenuListener(FavoriteMusicAdapter adapter, View view, MusicDetails details) {
        this.adapter = adapter;
        this.view = view;
        this.details = details;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // A null moreListener casts to null and then fails at handler.fragment; the adapter
        // creates this listener only when moreListener is set.
        FavoriteMoreHandler handler = (FavoriteMoreHandler) adapter.moreListener;
        if(menuItem.getTitle().toString().equalsIgnoreCase("Play")){
            Toast.makeText(handler.fragment.getActivity(), "Playing " + details.musicFileTitle, Toast.LENGTH_SHORT).show();
            ((PlayerMusicTabs)handler.fragment.getActivity()).playSong(details.musicFileName, details.musicFileTitle );

        }else{
            // Every item not titled Play, whatever its title, removes the song from the
            // favourites.
            handler.fragment.musicRepository.updateFavorite(details.mId,"no");
            FavoriteMusicFragment fragment = handler.fragment;
            fragment.songs = fragment.musicRepository.getFavoriteMusic("yes");
            FavoriteMusicAdapter musicAdapter = fragment.adapter;
            LinkedList<MusicDetails> songs = fragment.songs;
            // The adapter gets its own copy, so later changes to fragment.songs leave the
            // displayed rows alone.
            LinkedList<MusicDetails> newList = new LinkedList<>();
            musicAdapter.musics = newList;
            newList.addAll(songs);
            musicAdapter.notifyDataSetChanged();
        }
        // Returning true reports the menu item as handled.
        return true;
    }

}
