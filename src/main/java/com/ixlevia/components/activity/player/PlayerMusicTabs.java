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

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import b.b.c.i_2;
import b.b.c.l;
import b.l.b.c0;
import b.l.b.h0;
import b.l.b.m;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import d.g.a.a.h2.f_2;
import d.g.a.a.o1;
import d.g.a.a.u0;

import app.player.listeners.FavouriteSaveListener;
import app.player.listeners.PlayButtonClickListener;
import app.player.listeners.PlayerEventListener;
import app.player.listeners.PlaylistChoiceListener;
import app.discover.ui.FavoriteMusicFragment;
import app.discover.ui.OtherMusicFragment;
import app.chart.render.LabelPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class PlayerMusicTabs extends l {
    public View rootView;
    public o1 player;
    public Handler handler = new Handler();
    public ProgressBar progressBar;
    public ImageButton playButton;
    public LabelPlaceholder audioStore;
    public ViewPager viewPager;
    public int favouritePlaySetting=1;

    public TabLayout tabLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callbacks are removed before the player is released and nulled, because
        // progressUpdater dereferences player without a null check.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.A(false);
            player.t();
            player = null;
        }
    }
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            o1 player1 = player;
            player1.C();
            long duration = player1.d_4.q();
            long position = player.l();
            // Progress on a scale of 0..10000
            int progress = (int) ((double) position / (double) duration * 10000.0);
            progressBar.setProgress(progress);

            // The runnable reposts itself every 100 ms only while player.m() is true. Otherwise
            // updates stop until it is posted again.
            if (player.m()) {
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
        o1.b_2 builder = new o1.b_2(PlayerMusicTabs.this);
        f_2.i(!builder.q_2);
        builder.q_2 = true;
        player = new o1(builder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        r().y(toolbar);
        s().u("Music Player");
        s().n(true);

        AppUtils.setupActivity(PlayerMusicTabs.this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Two tabs: all songs and favourites
        TabPagerAdapter adapter = new TabPagerAdapter(n());
        // Fragments and titles are matched by index, so they must be added in pairs. Otherwise
        // e(position) throws IndexOutOfBoundsException.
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
        // The maximum of 10000 matches the scale used in progressUpdater.
        progressBar.setMax(10000);
        player.o(new PlayerEventListener(PlayerMusicTabs.this));
        audioStore = new LabelPlaceholder();


        // Play button
       playButton.setOnClickListener(new PlayButtonClickListener(PlayerMusicTabs.this));


        // Load the first song
        try {
            TextView fileName=findViewById(R.id.song_title);
            fileName.setText("All that");
            // Any exception while setting up the first song is caught below and shown as a
            // snackbar. It does not close the screen.
            String url = "https://audio.example/uploads/mp3/legs/" + "allthat.mp3";
            u0 mediaItem = u0.b(url);
            player.w(mediaItem);
            player.s();

        } catch (Exception e) {
            Snackbar.j(rootView, "Cannot load audio file", Snackbar.LENGTH_SHORT).k();
        }
    }

    //Adapter for the view pager
    public class TabPagerAdapter extends h0 {
        public final List<m> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(c0 fm) {
            super(fm);
        }

        @Override
        public int c() {
            // The page count comes from fragments alone. titles must hold at least as many
            // entries.
            return fragments.size();
        }

        /*
        * Title of the page at the given position
        * */
        @Override
        public CharSequence e(int position) {
            return titles.get(position);
        }


    }

    //Plays the given file and shows its title
    public void playSong(String fileName,String str){

        // fileName is appended to the base URL unchanged, so it must already be a valid path
        // segment.
        String url = "https://audio.example/uploads/mp3/yoga/" + fileName;
        u0 mediaItem = u0.b(url);
        player.w(mediaItem);
        player.s();
        player.x(true);
        TextView songTitle=findViewById(R.id.song_title);
        songTitle.setText(str);

       if (player.m()) {
            player.x(false);
            playButton.setImageResource(R.drawable.ic_play_arrow);
        } else {
            player.x(true);

            playButton.setImageResource(R.drawable.ic_pause);
        }
    }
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
                String fileName=yesNoOptions[1];
                SharedPreferences prefs = getSharedPreferences("ID_STORAGE", MODE_PRIVATE);
                // The setting is stored as a string and defaults to "1". A non-numeric stored
                // value makes parseInt throw NumberFormatException.
                int fav=Integer.parseInt( prefs.getString("playFav", "1"));
                favouritePlaySetting=fav;
                i_2.a_2 builder = new i_2.a_2(this);
                builder.setTitle("Do you want to play Favourites always?");
                builder.a.m = yesNoOptions;
                builder.a.o = new PlaylistChoiceListener(this);
                builder.a.r = favouritePlaySetting;
                builder.a.q = true;
                builder.setPositiveButton(R.string.SUBMIT,new FavouriteSaveListener(this));
                builder.setNegativeButton(R.string.CANCEL, null);
                builder.a();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

}
