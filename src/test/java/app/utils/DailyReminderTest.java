/*
 * Checks the daily reminder from scheduling to posting. Calling AppUtils.scheduleDailyReminder
 * twice must leave a single repeating alarm set to the later time. Calling
 * ReminderReceiver.onReceive directly must then post a notification whose text is the long
 * reminder string.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.simple.yoga.home.Workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The daily reminder: one alarm a day at the chosen time, and the notification it posts. */
@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {
    /**
     * Robolectric resets the application for each test, so alarms and notifications from other
     * tests are not seen here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewTimeReplacesTheAlarmAndTheAlarmPostsTheReminder() {
        // The second call, at 18:05, must replace the 07:30 alarm rather than add a second one;
        // the size check of one below proves this.
        AppUtils.scheduleDailyReminder(app, 7, 30);
        AppUtils.scheduleDailyReminder(app, 18, 5);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        // Whatever the clock reads when the test runs, the computed trigger must lie after now,
        // never in the past.
        assertEquals(true, alarm.getTriggerAtMs() > System.currentTimeMillis());

        // The receiver is called directly with an explicit intent instead of letting the alarm
        // fire, so only what onReceive posts is checked.
        new ReminderReceiver().onReceive(app, new Intent(app, ReminderReceiver.class));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 relies on this being the only notification posted in the test.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_long),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
