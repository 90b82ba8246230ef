/*
 * Lists songs in rows inflated from item_music_song, each showing its title above an empty brief
 * line. Tapping a row plays that song through the fragment behind playListener. The more button
 * opens the menu_song_more popup, whose choices go to MusicMenuListener, and that listener may
 * refill musics with a new list after a song is made a favourite. Neither listener interface
 * declares a method; both are field types that get cast back to the fragment's handler classes.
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

import app.discover.ui.OtherMusicFragment.MusicPlayHandler;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * When set, this must be a MusicMoreHandler, because MusicMenuListener casts it to reach the
     * fragment.
     */
    public MoreClickListener moreListener;
    public PlayClickListener playListener;
    /**
     * Holds the constructor's list object until MusicMenuListener swaps in a freshly filled one.
     */
    public List<MusicDetails> musics = new ArrayList<>();
    public Context context;

    public MusicAdapter(Context context, List<MusicDetails> items) {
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
            // Reset on every bind so a reused holder shows no leftover text.
            view.brief.setText("");

            // Plays only when playListener is set. The casts need a MusicPlayHandler, and a
            // PlayerMusicTabs from handler.fragment.getActivity(), or they throw.
            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playListener != null) {
                        // Looks up the song by the bind-time position when the tap happens, not by
                        // the song bound to the row.
                        MusicDetails clickedSong = musics.get(position);
                        MusicPlayHandler handler = (MusicPlayHandler) playListener;
                        Toast.makeText(handler.fragment.getActivity(), "Playing " + clickedSong.musicFileTitle, Toast.LENGTH_SHORT).show();
                        ((PlayerMusicTabs) handler.fragment.getActivity()).playSong(clickedSong.musicFileName, clickedSong.musicFileTitle);
                    }
                }
            });

            view.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without moreListener the popup is never built, because the menu listener has
                    // no other route to the fragment.
                    if (moreListener == null)
                        return;
                    PopupMenu popupMenu = new PopupMenu(context, v);
                    // The song captured at bind time is the one the menu acts on.
                    popupMenu.setOnMenuItemClickListener(new MusicMenuListener(MusicAdapter.this, v, song));
                    popupMenu.inflate(R.menu.menu_song_more);
                    popupMenu.show();

                }
            });


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Shares its row layout with FavoriteMusicAdapter.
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
