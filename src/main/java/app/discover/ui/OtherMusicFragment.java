package app.discover.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.adapter.MusicAdapter;
import app.dao.MusicDao;
import com.app.simple.yoga.home.Workout.R;
import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

/**
 * Lists the tracks whose favorite flag is "no".
 *
 * <p>Loads rows from {@link MusicDao} and shows them inside a {@link MusicAdapter}. When the
 * fragment becomes visible the list is reloaded after a one second delay.
 */
public class OtherMusicFragment extends Fragment {
    public MusicDao musicRepository;
    public MusicAdapter adapter;
    public LinkedList<MusicDetails> songs = new LinkedList<MusicDetails>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_song, container, false);
        musicRepository = new MusicDao(requireContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        songs = musicRepository.getFavoriteMusic("no");
        adapter = new MusicAdapter(getActivity(), songs);
        recyclerView.setAdapter(adapter);

        // The adapter casts these to the handlers below: a row tap plays the song,
        // the more menu plays it or marks it a favourite.
        adapter.playListener = new MusicPlayHandler(this);

        adapter.moreListener = new MusicMoreHandler(this);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on the main thread 1000 ms later, even if the fragment was hidden in the
            // meantime. This relies on onCreateView having set musicRepository and adapter.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    songs = musicRepository.getFavoriteMusic("no");
                    LinkedList<MusicDetails> items = new LinkedList<MusicDetails>();
                    // Gives the adapter a new list, so songs and adapter.musics stop sharing one
                    // list. Later changes to songs do not reach the adapter.
                    adapter.musics = items;
                    items.addAll(songs);
                    // A full rebind is used because the whole list was replaced.
                    adapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }

    /** Marks the adapter's row taps as this tab's; the adapter reaches the screen through fragment. */
    public static class MusicPlayHandler implements MusicAdapter.PlayClickListener {
        public final OtherMusicFragment fragment;

        public MusicPlayHandler(OtherMusicFragment fragment) {this.fragment = fragment;}
    }

    /** Marks the adapter's more menus as this tab's; the menu listener reloads fragment's list. */
    public static class MusicMoreHandler implements MusicAdapter.MoreClickListener {
        public final OtherMusicFragment fragment;

        public MusicMoreHandler(OtherMusicFragment fragment) {this.fragment = fragment;}
    }
}
