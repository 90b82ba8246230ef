/*
 * Robolectric tests for HomeActivity: the toolbar and drawer toggle, header images, the rating
 * prompt, home cards, toolbar menu items and drawer items. start builds a fresh activity each time
 * and idles the looper. The prompt test relies on the visit count carried across starts within one
 * test; the seventh start brings up RatingDialog. The toggle and drawer tests step the drawer
 * animation with settle, because isDrawerOpen and the arrow progress change only when the slide
 * ends. NoStoreApp is the application for the rate test, so market links can be made to fail and
 * the web fallback can be checked.
 */
package app.home.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.simple.yoga.home.Workout.R;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.navigation.NavigationView;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.reports.ReportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home screen: toolbar, drawer, header images, rating prompt, cards, menu and drawer items. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Runs the drawer's slide to its end, frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms, about 0.96 s. computeScroll advances the drawer's scroller once per
        // frame, because idling alone does not move it.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** An application on a device without the store app. */
    public static class NoStoreApp extends Application {
        /**
         * Defaults to true, so market links start normally until a test turns it off.
         */
        public boolean hasStore = true;

        @Override
        public void startActivity(Intent intent) {
            // Only market-scheme intents fail; every other launch reaches the real startActivity.
            if (!hasStore && "market".equals(intent.getScheme())) {
                throw new ActivityNotFoundException();
            }
            super.startActivity(intent);
        }
    }

    @Test
    public void opensWithTitleDrawerToggleImagesAndRatingPromptOnTheSeventhVisit() {
        // Visits 1 to 6 show no dialog. The count must persist across activity instances for the
        // seventh visit to prompt.
        for (int visit = 1; visit < 7; visit++) {
            start();
            assertNull(ShadowDialog.getLatestDialog());
        }
        HomeActivity activity = start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingDialog && prompt.isShowing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("ABS HOME WORKOUT", toolbar.getTitle());
        for (int id : new int[]{R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_1a, R.id.image_2a}) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        // Progress 0 is the hamburger shape of a closed drawer; it reaches 1 once the drawer is
        // fully open.
        DrawerArrowDrawable arrow = (DrawerArrowDrawable) toolbar.getNavigationIcon();
        assertEquals(0f, arrow.getProgress(), 0f);
        assertEquals("Open navigation drawer", toolbar.getNavigationContentDescription());

        // a tap on the toggle opens the drawer and turns the arrow
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation toggle is the toolbar's ImageButton child; every such child is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(activity.findViewById(R.id.drawer_layout));
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals(1f, arrow.getProgress(), 0f);
        assertEquals("Close navigation drawer", toolbar.getNavigationContentDescription());
    }

    @Test
    public void cardsStoreTheirRoutineAndOpenTheListAndReportOpensReports() {
        HomeActivity activity = start();
        int[] cards = {R.id.home_card_shape, R.id.home_card_beginner, R.id.home_card_immunity,
                R.id.home_card_intermediate, R.id.home_card_advance};
        // Each row holds the routineId, type and dayId that the card at the same index must store
        // before opening ExercisesList.
        String[][] stored = {{"1486", "Stay In Shape", "2087"}, {"1476", "Abs beginner", "2075"},
                {"1485", "Immunity Booster", "2086"}, {"1480", "ABS INTERMEDIATE", "2079"},
                {"1481", "ABS ADVANCE", "2080"}};
        SharedPreferences prefs = app.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity consumes the launch, so each card is checked against its own
            // intent.
            assertEquals(ExercisesList.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(stored[i][0], prefs.getString("routineId", ""));
            assertEquals(stored[i][1], prefs.getString("type", ""));
            assertEquals(stored[i][2], prefs.getString("dayId", ""));
        }
        activity.findViewById(R.id.home_report).performClick();
        assertEquals(ReportsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = NoStoreApp.class)
    public void rateOpensTheStoreOrItsWebPageShareSendsTheTextAndUpCloses() {
        HomeActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        String store = "details?id=" + app.getPackageName();

        // The rate launch is read from the application's shadow, because it goes through
        // NoStoreApp.startActivity.
        toolbar.getMenu().performIdentifierAction(R.id.menu_basic_rate, 0);
        assertEquals("market://" + store, shadowOf(app).getNextStartedActivity().getDataString());

        ((NoStoreApp) app).hasStore = false;
        // With the store missing, the same action falls back to the https store page for this
        // package.
        toolbar.getMenu().performIdentifierAction(R.id.menu_basic_rate, 0);
        assertEquals("https://play.google.com/store/apps/" + store,
                shadowOf(app).getNextStartedActivity().getDataString());

        // Share wraps an ACTION_SEND text intent in a chooser. The text ends with the store path.
        toolbar.getMenu().performIdentifierAction(R.id.menu_basic_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi! Check out this Abs Home Workout App"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        assertFalse(activity.isFinishing());
        // The home (up) item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenReportsOrShareAndCloseTheDrawer() {
        HomeActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);

        // The drawer is opened without animation. Each item then closes it with an animation,
        // which settle runs to the end before the check.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.home_nav_report, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(ReportsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.home_nav_share, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
