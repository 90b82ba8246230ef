/*
 * Test fixtures for the progress and report screens. They seed the app's SQLite tables through
 * ActivityHistoryDao, WeightDao and SettingsDao, and read and write the ID_STORAGE shared
 * preferences of the Robolectric application. Every date goes through day(), so the seeded rows
 * are relative to the day the test runs.
 */
package com.ixlevia.components.activity.reports;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.dao.ActivityHistoryDao;
import app.dao.SettingsDao;
import app.dao.WeightDao;

/** Rows for the progress and report screens, written through the DAOs as the app writes them. */
public final class ReportsData {
    /** The application of the running test (a new one for each test). */
    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The date daysAgo days before today, yyyy-MM-dd. */
    public static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls month and year as needed, so day(31) can land in an earlier month;
        // both parts use the default time zone and locale.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Inserts straight into activityhistory with routine_id 1545 and day_id 2282 on every row and
     * a fixed 08:00:00 time, which the report tests expect back.
     */
    public static void workout(int daysAgo, String name, int kcals, int seconds, int exercises) {
        ContentValues v = new ContentValues();
        v.put("activity_date", day(daysAgo));
        v.put("activity_datetime", day(daysAgo) + " 08:00:00");
        v.put("workout_name", name);
        v.put("kcals", kcals);
        v.put("total_time", seconds);
        v.put("routine_id", 1545);
        v.put("day_id", 2282);
        v.put("total_exercises", exercises);
        new ActivityHistoryDao(ctx()).database.insert("activityhistory", null, v);
    }

    public static void weight(int daysAgo, String lb) {
        // The timestamp is now minus whole days of 86400000 ms. The long literal keeps the product
        // from overflowing int: 31 days is 2678400000 ms, above Integer.MAX_VALUE.
        new WeightDao(ctx()).insertWeight(lb, day(daysAgo), System.currentTimeMillis() - daysAgo * 86400000L);
    }

    public static void height(String cm) {
        ContentValues v = new ContentValues();
        v.put("height_cm", cm);
        new SettingsDao(ctx()).database.insert("settingsdetails", null, v);
    }

    public static void pref(String key, String value) {
        // commit writes synchronously, so the value is stored before the activity under test reads
        // it.
        ctx().getSharedPreferences("ID_STORAGE", 0).edit().putString(key, value).commit();
    }

    public static String pref(String key) {
        // Gives null for a key that was never written, which the tests use to tell "unset" from a
        // value.
        return ctx().getSharedPreferences("ID_STORAGE", 0).getString(key, null);
    }

    /** weight_lb of the day's row, or null; fails if the day has more than one row. */
    public static Double storedLb(String date) {
        android.database.Cursor c = new WeightDao(ctx()).database.rawQuery(
                "SELECT weight_lb FROM weightdetails WHERE weight_date = ?", new String[]{date});
        try {
            // The count is checked first so that a duplicate row for the day fails loudly instead
            // of returning whichever row comes first.
            if (c.getCount() > 1) throw new AssertionError(c.getCount() + " rows for " + date);
            return c.moveToFirst() ? c.getDouble(0) : null;
        } finally {
            c.close();
        }
    }
}
