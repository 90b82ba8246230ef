package android.support.v4.view;

/**
 * Stand-in for the support-library class of this name (served, but it cannot be linked beside androidx here; see README), which the served
 * material-calendarview 1.4.3 was built against: the androidx class under the old name.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
