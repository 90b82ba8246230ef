/*
 * Lists favourite songs in rows inflated from item_music_song, each showing its title above an
 * empty brief line. Tapping a row plays that song through the fragment behind playListener. The
 * more button opens the menu_song_fav_more popup and passes the choice to FavoriteMenuListener,
 * which may swap musics for a new list after removing a favourite. The two listener interfaces
 * declare no methods; they serve only as field types that are cast back to the fragment's handler
 * classes.
 */
package app.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.activity.player.PlayerMusicTabs;
import com.ixlevia.components.model.MusicDetails;

import app.discover.ui.FavoriteMusicFragment.FavoritePlayHandler;

import java.util.ArrayList;
import java.util.List;

public class FavoriteMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * When set, this must be a FavoriteMoreHandler, since FavoriteMenuListener casts it to reach
     * the fragment.
     */
    public MoreClickListener moreListener;
    public PlayClickListener playListener;
    /**
     * Holds the constructor's list object until FavoriteMenuListener replaces it with a fresh
     * copy.
     */
    public List<MusicDetails> musics = new ArrayList<>();
    public Context context;

    public FavoriteMusicAdapter(Context context, List<MusicDetails> items) {
        musics = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MusicViewHolder) {
            MusicViewHolder view = (MusicViewHolder) holder;
            MusicDetails song = musics.get(position);
            view.title.setText(song.musicFileTitle);
            // Cleared on every bind so a reused holder never keeps text from an earlier row.
            view.brief.setText("");


            // Nothing plays unless playListener is set. It must be a FavoritePlayHandler, and the
            // value from handler.fragment.getActivity() must be a PlayerMusicTabs, or the casts throw.
            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playListener != null) {
                        // Read at click time at the bind-time position, so the song played is
                        // whatever sits at that index by then.
                        MusicDetails clickedSong = musics.get(position);
                        FavoritePlayHandler handler = (FavoritePlayHandler) playListener;
                        Toast.makeText(handler.fragment.getActivity(), "Playing " + clickedSong.musicFileTitle, Toast.LENGTH_SHORT).show();
                        ((PlayerMusicTabs) handler.fragment.getActivity()).playSong(clickedSong.musicFileName, clickedSong.musicFileTitle);
                    }
                }
            });

            view.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no moreListener the button does nothing, because the menu listener
                    // needs it to reach the fragment.
                    if (moreListener == null) return;

                    PopupMenu popupMenu = new PopupMenu(context, v);
                    // The menu acts on the song captured at bind time, not on the item at this
                    // position when the menu is used.
                    popupMenu.setOnMenuItemClickListener(new FavoriteMenuListener(FavoriteMusicAdapter.this, v, song));
                    popupMenu.inflate(R.menu.menu_song_fav_more);
                    popupMenu.show();


                }
            });


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as MusicAdapter, so both lists look alike.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_music_song, viewGroup, false);
        RecyclerView.ViewHolder vh = new MusicViewHolder(v);
        return vh;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView brief;
        public ImageButton moreButton;
        public View parent;

        public MusicViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            brief = (TextView) v.findViewById(R.id.brief);
            moreButton = (ImageButton) v.findViewById(R.id.more);
            parent = v.findViewById(R.id.lyt_parent);
        }
    }

    // play music
    public interface PlayClickListener {
    }

    // handles the more menu
    public interface MoreClickListener {
    }
}
