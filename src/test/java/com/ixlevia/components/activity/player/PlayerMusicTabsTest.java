/*
 * Exercises the music library screen, a two-page pager whose first tab lists tracks not marked
 * favourite and whose second lists favourites, plus its shared player bar and settings menu. Setup
 * inserts three tracks and idles long enough for the lists to fill. The `list`, `row` and `titles`
 * helpers read the RecyclerView of whichever page is current, and `menu` opens a row's popup and
 * picks an entry by index from the newest window. Tests then check the lists after moves between
 * tabs, the player's current uri, the stored playFav preference and leaving through the up button.
 */
package com.ixlevia.components.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.simple.yoga.home.Workout.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dao.MusicDao;

/** The music library with tracks Alpha and Gamma (not favourite) and Beta (favourite). */
@RunWith(RobolectricTestRunner.class)
public class PlayerMusicTabsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PlayerMusicTabs tabs;

    @Before
    public void setUp() {
        MusicDao music = new MusicDao(context);
        music.insertMusic("a.mp3", "Alpha", "no");
        music.insertMusic("b.mp3", "Beta", "yes");
        music.insertMusic("c.mp3", "Gamma", "no");
        tabs = Robolectric.buildActivity(PlayerMusicTabs.class).setup().get();
        // 1100 ms of looper time lets the lists' delayed loading run before any test reads rows.
        idle(1100);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes the fragment for the current page from the pager adapter, so switching pages with
     * setCurrentItem changes which list the other helpers read.
     */
    private RecyclerView list() {
        PlayerMusicTabs.TabPagerAdapter pager = (PlayerMusicTabs.TabPagerAdapter) tabs.viewPager.getAdapter();
        return pager.getItem(tabs.viewPager.getCurrentItem()).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads only the attached children in layout order, which match all rows here because the
     * three tracks fit on screen.
     */
    private List<String> titles() {
        RecyclerView rv = list();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Child index equals adapter position only while every row is attached.
     */
    private View row(int position) {
        return list().getChildAt(position);
    }

    /** Taps the row's ⋮ and then the popup item at that index. */
    private void menu(int position, int item) {
        row(position).findViewById(R.id.more).performClick();
        idle(100);
        // The popup opens as its own window, so the newest view the window manager holds is
        // searched for its ListView.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(tabs.getWindowManager())).getViews();
        ListView popup = find(windows.get(windows.size() - 1));
        popup.performItemClick(null, item, item);
        idle(100);
    }

    /**
     * Searches depth-first and returns the first ListView found, or null when the tree has none.
     */
    private ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private String playing() {
        return tabs.player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void tabsListTheTracksByFavouriteFlagAndARowPlaysIt() {
        assertEquals("Music Player", ((Toolbar) tabs.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabLayout = tabs.findViewById(R.id.tab_layout);
        assertEquals("ALL SONGS", tabLayout.getTabAt(0).getText().toString());
        assertEquals("\u2661 FAVOURITE", tabLayout.getTabAt(1).getText().toString());
        // The player starts with a default track loaded but not playing.
        assertEquals("https://audio.example/uploads/mp3/legs/allthat.mp3", playing());
        assertFalse(tabs.player.getPlayWhenReady());

        assertEquals(List.of("Alpha", "Gamma"), titles());
        // Tapping a row plays that track, shows a toast with its name and updates the title in the
        // player bar.
        row(1).performClick();
        idle(100);
        assertEquals("Playing Gamma", ShadowToast.getTextOfLatestToast());
        assertEquals("https://audio.example/uploads/mp3/yoga/c.mp3", playing());
        assertTrue(tabs.player.getPlayWhenReady());
        assertEquals("Gamma", ((TextView) tabs.findViewById(R.id.song_title)).getText().toString());

        tabs.viewPager.setCurrentItem(1);
        idle(100);
        assertEquals(List.of("Beta"), titles());
    }

    @Test
    public void rowMenusPlayOrMoveTheSongBetweenTheLists() {
        // Popup entry 1 moves a song to the other list, so Alpha leaves All Songs and joins Beta
        // under favourites; entry 0 plays it.
        menu(0, 1);
        assertEquals(List.of("Gamma"), titles());
        tabs.viewPager.setCurrentItem(1);
        idle(100);
        assertEquals(List.of("Alpha", "Beta"), titles());
        menu(1, 1);
        assertEquals(List.of("Alpha"), titles());
        menu(0, 0);
        assertEquals("https://audio.example/uploads/mp3/yoga/a.mp3", playing());

        tabs.viewPager.setCurrentItem(0);
        // Another 1100 ms lets the All Songs page reload, now showing Beta, which was moved out of
        // favourites, beside Gamma.
        idle(1100);
        assertEquals(List.of("Beta", "Gamma"), titles());
    }

    @Test
    public void settingsSavePlayFavouritesAlwaysAndTheButtonPlaysAndUpLeaves() {
        shadowOf(tabs).clickMenuItem(R.id.action_music_setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing the first settings option and confirming stores playFav "0".
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("0", context.getSharedPreferences("ID_STORAGE", 0).getString("playFav", ""));

        tabs.findViewById(R.id.bt_play).performClick();
        assertTrue(tabs.player.getPlayWhenReady());
        // The toolbar's home item finishes the screen.
        shadowOf(tabs).clickMenuItem(android.R.id.home);
        assertTrue(tabs.isFinishing());
    }
}
