package app.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapter.FavoriteMusicAdapter;
import app.dao.MusicDao;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

/**
 * Lists the tracks whose favorite flag is "yes".
 *
 * <p>Loads rows from {@link MusicDao} and shows them inside a {@link FavoriteMusicAdapter} with
 * its {@code playListener} and {@code moreListener} handlers. The list is reloaded when the
 * fragment becomes visible.
 */
public class FavoriteMusicFragment extends Fragment {
    public MusicDao musicRepository;
    public FavoriteMusicAdapter adapter;
    public LinkedList<MusicDetails> songs = new LinkedList<MusicDetails>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_song, container, false);
        musicRepository = new MusicDao(requireContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        songs = musicRepository.getFavoriteMusic("yes");
        adapter = new FavoriteMusicAdapter(getActivity(), songs);
        recyclerView.setAdapter(adapter);

        // The adapter casts these to the handlers below: a row tap plays the song,
        // the more menu plays it or removes it from favourites.
        adapter.playListener = new FavoritePlayHandler(this);

        adapter.moreListener = new FavoriteMoreHandler(this);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment becomes visible. This relies on onCreateView having already set
        // musicRepository and adapter.
        if (isVisibleToUser) {
            songs = musicRepository.getFavoriteMusic("yes");
            LinkedList<MusicDetails> items = new LinkedList<MusicDetails>();
            // Gives the adapter a new list, so songs and adapter.musics stop sharing one list.
            // Later changes to songs do not reach the adapter.
            adapter.musics = items;
            items.addAll(songs);
            // A full rebind is used because the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    }

    /** Marks the adapter's row taps as this tab's; the adapter reaches the screen through fragment. */
    public static class FavoritePlayHandler implements FavoriteMusicAdapter.PlayClickListener {
        public final FavoriteMusicFragment fragment;

        public FavoritePlayHandler(FavoriteMusicFragment fragment) {this.fragment = fragment;}
    }

    /** Marks the adapter's more menus as this tab's; the menu listener reloads fragment's list. */
    public static class FavoriteMoreHandler implements FavoriteMusicAdapter.MoreClickListener {
        public final FavoriteMusicFragment fragment;

        public FavoriteMoreHandler(FavoriteMusicFragment fragment) {this.fragment = fragment;}
    }
}
