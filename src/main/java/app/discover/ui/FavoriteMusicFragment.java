package app.discover.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapter.FavoriteMusicAdapter;
import app.dao.MusicDao;
import b.l.b.m;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

/**
 * Lists the tracks whose favorite flag is "yes".
 *
 * <p>Loads rows from {@link MusicDao} and shows them inside a {@link FavoriteMusicAdapter} with
 * empty {@code playListener} and {@code moreListener} handlers. The list is reloaded when the
 * fragment becomes visible.
 */
public class FavoriteMusicFragment extends m {
    public MusicDao musicRepository;
    public FavoriteMusicAdapter adapter;
    public LinkedList<MusicDetails> songs = new LinkedList<MusicDetails>();

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_song, container, false);
        musicRepository = new MusicDao(j());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(f()));
        recyclerView.setHasFixedSize(true);
        songs = musicRepository.getFavoriteMusic("yes");
        adapter = new FavoriteMusicAdapter(f(), songs);
        recyclerView.setAdapter(adapter);

        // These interfaces are implemented with no overrides, so no play or more action is handled
        // here.
        adapter.playListener = new FavoriteMusicAdapter.PlayListener() {
        };

        adapter.moreListener = new FavoriteMusicAdapter.MoreListener() {
        };

        return view;
    }

    @Override
    public void w0(boolean isVisibleToUser) {
        super.w0(isVisibleToUser);
        // Reloads only when the fragment becomes visible. This relies on P having already set
        // musicRepository and adapter.
        if (isVisibleToUser) {
            songs = musicRepository.getFavoriteMusic("yes");
            LinkedList<MusicDetails> items = new LinkedList<MusicDetails>();
            // Gives the adapter a new list, so songs and adapter.items stop sharing one list.
            // Later changes to songs do not reach the adapter.
            adapter.items = items;
            items.addAll(songs);
            // A full rebind is used because the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
    }
}
