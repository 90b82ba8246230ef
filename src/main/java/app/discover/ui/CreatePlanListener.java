/*
 * Turns the dialog's text into a new day row filed under routine 1000000, then reloads that
 * routine's days into the host fragment. The host's DaysDao supplies the largest day identifier
 * and the count behind the default name, and its database receives the insert. The reload and
 * dismissal come after the insert block, so they run even when the insert throws.
 */
package app.discover.ui;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.dao.DaysDao;

/**
 * Creates a new custom plan from the dialog in {@link CustomExerciseFragment}.
 *
 * <p>Uses the typed name or falls back to "Plan N", uses {@link DaysDao#getMaxDayId} plus ten
 * thousand as the day identifier, inserts the row, refreshes the list and the empty-list view,
 * then dismisses the dialog.
 */
public class CreatePlanListener implements View.OnClickListener {
    public final CustomExerciseFragment host;
    public final EditText input;
    public final Dialog dialog;

    public CreatePlanListener(CustomExerciseFragment host, EditText input, Dialog dialog) {
        this.host = host;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final String name = input.getText().toString().trim();
        DatabaseUtils.queryNumEntries(host.daysDao.database, "daysdetails");
        final int maxDayId = host.daysDao.getMaxDayId();
        // The default name numbers from this count; with three plans already under 1000000, an
        // empty field gives Plan 4.
        int planCount = host.daysDao.countByRoutine(Integer.parseInt("1000000"));
        String dayName;
        if (name.isEmpty()) {
            dayName = "Plan " + (planCount + 1);
        } else {
            dayName = name;
        }

        // Offsets from the value getMaxDayId returns, so a result of 25 gives a new day_id of
        // 10025, stored as text.
        int dayId = maxDayId + 10000;
        DaysDao daysDao = host.daysDao;
        String trimmedName = dayName.trim();
        String dayIdText = String.valueOf(dayId);
        try {
            ContentValues values = new ContentValues();
            values.put("day_name", trimmedName);
            values.put("day_id", dayIdText);
            values.put("routine_id", "1000000");
            values.put("total_exercises", "");
            values.put("break_day_complete_status", "");
            values.put("temp_total_exercises", "");
            values.put("temp_completed_count", "");
            // insert returns the new row id, or -1 on failure, and the query below reads that row
            // back through the DAO's column list.
            long insertId = daysDao.database.insert("daysdetails", null, values);
            Cursor cursor = daysDao.database.query("daysdetails", daysDao.columns, "_id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            daysDao.fromCursor(cursor);
            cursor.close();
        } catch (Exception e) {
            // Failures are only logged, with no message to the user, and the list refresh and
            // dismissal below still run.
            Log.e("exception", "exception in CreateFollowing class - " + e);
        }

        host.days = host.daysDao.getDaysByRoutine("1000000");
        host.updateNoResultVisibility();
        host.adapter.replaceDays(host.days);
        dialog.dismiss();
    }
}
