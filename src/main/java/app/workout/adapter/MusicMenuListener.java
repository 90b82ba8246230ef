/*
 * Handles a choice from one song's popup menu in the non-favourite list. An item titled "Play"
 * (any case) shows a toast and plays the song through the fragment's activity, which must be a
 * PlayerMusicTabs. Any other item marks the song as a favourite, reloads the songs marked "no"
 * into the fragment, and gives the fragment's adapter a new list holding a copy of them. The
 * adapter's moreListener must be a MusicMoreHandler.
 */
package app.workout.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.model.MusicDetails;

import app.discover.ui.OtherMusicFragment;
import app.discover.ui.OtherMusicFragment.MusicMoreHandler;

import java.util.LinkedList;

public class MusicMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final View view;
    public final MusicAdapter adapter;
    public final MusicDetails details;

    public MusicMenuListener(MusicAdapter adapter, View view, MusicDetails details) {
        this.adapter = adapter;
        this.view = view;
        this.details = details;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The adapter builds this listener only when moreListener is non-null; another handler
        // type would make this cast throw.
        MusicMoreHandler handler = (MusicMoreHandler) adapter.moreListener;
        if(menuItem.getTitle().toString().equalsIgnoreCase("Play")){
            Toast.makeText(handler.fragment.getActivity(), "Playing " + details.musicFileTitle, Toast.LENGTH_SHORT).show();
            ((PlayerMusicTabs)handler.fragment.getActivity()).playSong(details.musicFileName, details.musicFileTitle );

        }else{
            // Any item not titled Play adds the song to the favourites.
            handler.fragment.musicRepository.updateFavorite(details.mId,"yes");
            OtherMusicFragment fragment = handler.fragment;
            fragment.songs = fragment.musicRepository.getFavoriteMusic("no");
            MusicAdapter musicAdapter = fragment.adapter;
            LinkedList<MusicDetails> songs = fragment.songs;
            // A copy keeps the adapter's rows apart from later changes to fragment.songs.
            LinkedList<MusicDetails> newList = new LinkedList<>();
            musicAdapter.musics = newList;
            newList.addAll(songs);
            musicAdapter.notifyDataSetChanged();
        }
        return true;
    }

}
