/*
 * Hosts one ExoPlayer audio player beneath two tabs of music lists, with a play button, a song
 * title and a progress bar. onCreate builds the player, wires its listeners and prepares a default
 * track without starting it, and playSong swaps in another track given its file name.
 * progressUpdater reads the player each time it runs, so it must not run after onDestroy releases
 * the player, which is why its callbacks are removed first. The settings menu opens a yes/no
 * dialog for the favourites playback preference stored in "ID_STORAGE".
 */
package com.ixlevia.components.activity.player;

import app.utils.AppUtils;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.listeners.FavouriteSaveListener;
import app.player.listeners.PlayButtonClickListener;
import app.player.listeners.PlayerEventListener;
import app.player.listeners.PlaylistChoiceListener;
import app.discover.ui.FavoriteMusicFragment;
import app.discover.ui.OtherMusicFragment;
import app.chart.render.LabelPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class PlayerMusicTabs extends AppCompatActivity {
    public View rootView;
    /**
     * Created in onCreate and set to null in onDestroy, so code running after destroy sees null.
     */
    public SimpleExoPlayer player;
    public Handler handler = new Handler();
    public ProgressBar progressBar;
    public ImageButton playButton;
    public LabelPlaceholder audioStore;
    public ViewPager viewPager;
    /**
     * Index of the checked choice in yesNoOptions, 0 for Yes and 1 for No; 1 until the stored
     * value is read.
     */
    public int favouritePlaySetting=1;

    public TabLayout tabLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before release so a queued progressUpdater cannot run against the
        // released player.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            // stop(false) halts playback without clearing the playlist, release frees the player's
            // resources, and the field is nulled so the released player is not reused.
            player.stop(false);
            player.release();
            player = null;
        }
    }
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            long duration = player.getDuration();
            long position = player.getCurrentPosition();
            // Progress on a scale of 0..10000
            int progress = (int) ((double) position / (double) duration * 10000.0);
            progressBar.setProgress(progress);

            // The runnable reposts itself every 100 ms only while player.isPlaying() is true. Otherwise
            // updates stop until it is posted again.
            if (player.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };
//initialize the tablayout and viewpagger
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_music_tabs);
        rootView = findViewById(R.id.parent_view);
        // A builder may only build one player
        player = new SimpleExoPlayer.Builder(PlayerMusicTabs.this).build();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Music Player");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppUtils.setupActivity(PlayerMusicTabs.this);
        viewPager = findViewById(R.id.view_pager);
        // Two tabs: all songs and favourites
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragments and titles are matched by index, so they must be added in pairs. Otherwise
        // getPageTitle(position) throws IndexOutOfBoundsException.
        adapter.fragments.add(new OtherMusicFragment());
        adapter.titles.add("ALL SONGS");
        adapter.fragments.add(new FavoriteMusicFragment());
        adapter.titles.add("\u2661 FAVOURITE");
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);


        playButton = findViewById(R.id.bt_play);
        progressBar = findViewById(R.id.song_progressbar);
        progressBar.setProgress(0);
        progressBar.setMax(10000);
        // Player state changes go to PlayerEventListener, which receives this activity.
        player.addListener(new PlayerEventListener(PlayerMusicTabs.this));
        audioStore = new LabelPlaceholder();


        // Play button
       playButton.setOnClickListener(new PlayButtonClickListener(PlayerMusicTabs.this));


        // Load the first song
        try {
            TextView songTitle=findViewById(R.id.song_title);
            songTitle.setText("All that");
            // Set and prepared without setPlayWhenReady, so the track loads but waits for the play
            // button.
            String url = "https://audio.example/uploads/mp3/legs/" + "allthat.mp3";
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.prepare();

        } catch (Exception e) {
            // Any exception while loading the first track is reported with a Snackbar instead of
            // ending the activity.
            Snackbar.make(rootView, "Cannot load audio file", Snackbar.LENGTH_SHORT).show();
        }
    }

    //Adapter for the view pager
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled in onCreate before the adapter is set on the ViewPager; getCount follows this
         * list.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /*
        * Title of the page at the given position
        * */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }

    //Plays the given file and shows its title
    public void playSong(String fileName,String title){

        // The file name is appended to a fixed base URL; setMediaItem replaces whatever was
        // loaded, and prepare starts loading the new track.
        String url = "https://audio.example/uploads/mp3/yoga/" + fileName;
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        TextView songTitle=findViewById(R.id.song_title);
        songTitle.setText(title);

       if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            playButton.setImageResource(R.drawable.ic_play_arrow);
        } else {
            player.setPlayWhenReady(true);

            playButton.setImageResource(R.drawable.ic_pause);
        }
    }
    /**
     * Labels for the single-choice dialog; their index matches favouritePlaySetting.
     */
    public static final String[] yesNoOptions = { "Yes", "No" };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            default:
                // Any menu item other than Up opens the favourites dialog. The stored value is a
                // string, and Integer.parseInt throws NumberFormatException if it is not a whole
                // number.
                SharedPreferences prefs = getSharedPreferences("ID_STORAGE", MODE_PRIVATE);
                favouritePlaySetting=Integer.parseInt( prefs.getString("playFav", "1"));
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Do you want to play Favourites always?");
                // Pre-checks the stored choice; taps on a choice go to PlaylistChoiceListener and
                // Submit to FavouriteSaveListener, while Cancel, with a null listener, only
                // dismisses the dialog.
                builder.setSingleChoiceItems(yesNoOptions, favouritePlaySetting, new PlaylistChoiceListener(this));
                builder.setPositiveButton(R.string.SUBMIT,new FavouriteSaveListener(this));
                builder.setNegativeButton(R.string.CANCEL, null);
                builder.show();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

}
