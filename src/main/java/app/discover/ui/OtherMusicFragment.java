package app.discover.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapter.MusicAdapter;
import app.dao.MusicDao;
import b.l.b.m;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

/**
 * Lists the tracks whose favorite flag is "no".
 *
 * <p>Loads rows from {@link MusicDao} and shows them inside a {@link MusicAdapter}. When the
 * fragment becomes visible the list is reloaded after a one second delay.
 */
public class OtherMusicFragment extends m {
    public MusicDao musicRepository;
    public MusicAdapter adapter;
    public LinkedList<MusicDetails> songs = new LinkedList<MusicDetails>();

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_song, container, false);
        musicRepository = new MusicDao(j());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(f()));
        recyclerView.setHasFixedSize(true);
        songs = musicRepository.getFavoriteMusic("no");
        adapter = new MusicAdapter(f(), songs);
        recyclerView.setAdapter(adapter);

        // These interfaces are implemented with no overrides, so no play or more action is handled
        // here.
        adapter.playListener = new MusicAdapter.PlayListener() {
        };

        adapter.moreListener = new MusicAdapter.MoreListener() {
        };

        return view;
    }

    @Override
    public void w0(boolean isVisibleToUser) {
        super.w0(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on the main thread 1000 ms later, even if the fragment was hidden in the
            // meantime. This relies on P having set musicRepository and adapter.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    songs = musicRepository.getFavoriteMusic("no");
                    LinkedList<MusicDetails> items = new LinkedList<MusicDetails>();
                    // Gives the adapter a new list, so songs and adapter.items stop sharing one
                    // list. Later changes to songs do not reach the adapter.
                    adapter.items = items;
                    items.addAll(songs);
                    // A full rebind is used because the whole list was replaced.
                    adapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }
}
