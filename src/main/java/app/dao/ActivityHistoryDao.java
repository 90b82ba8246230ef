/*
 * Opens the app's SQLite database through DatabaseHelper and maps rows of activity history into
 * ActivityHistoryDetails objects. fromCursor reads by column index, so any cursor passed to it
 * must select the columns in the order of the columns array.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

import com.ixlevia.components.model.ActivityHistoryDetails;

public class ActivityHistoryDao {

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    /**
     * fromCursor depends on this order: index 0 is read as the long row id and indexes 1 to 8 as
     * strings, in this sequence.
     */
    public String[] columns = { "_id", "activity_date", "activity_datetime",
            "workout_name", "kcals", "total_time", "routine_id",
            "day_id", "total_exercises" };


    public ActivityHistoryDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        // If opening throws SQLException, the error is only logged and database stays null for
        // every later caller.
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("activityHistoryDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }

    public ActivityHistoryDetails fromCursor(Cursor cursor) {
        // On any read error, such as a cursor with fewer than nine columns or one not positioned
        // on a row, the exception is printed and null is returned instead of a partly filled
        // object.
        try {
            ActivityHistoryDetails activityHistoryDetails = new ActivityHistoryDetails();

            activityHistoryDetails.setActivityHistoryId(cursor.getLong(0));
            activityHistoryDetails.setHistoryDate(cursor.getString(1));
            activityHistoryDetails.setHistoryDateTime(cursor.getString(2));
            activityHistoryDetails.setWorkoutName(cursor.getString(3));
            activityHistoryDetails.setKcals(cursor.getString(4));
            activityHistoryDetails.setTimeSpentSecs(cursor.getString(5));
            activityHistoryDetails.setRoutineId(cursor.getString(6));
            activityHistoryDetails.setDayId(cursor.getString(7));
            activityHistoryDetails.setTotalExercises(cursor.getString(8));
            return activityHistoryDetails;
        } catch (Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }
}
