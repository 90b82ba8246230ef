/*
 * Reads and updates the daysdetails table, the per-day rows of a routine, through a database
 * opened once in the constructor. Lists come from queries over the columns array, with each row
 * mapped by fromCursor. Counting, maximum and percentage values use raw SQL, and the three update
 * methods each write one column with execSQL. getCompletionPercent is computed from the
 * temp_completed_count and temp_total_exercises columns, so it reflects only what those two update
 * methods have already written.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

import com.ixlevia.components.model.DaysDetails;

import java.util.LinkedList;

public class DaysDao {
    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    /**
     * fromCursor reads by position, so this order must match it: index 0 is the long row id and
     * the rest are strings.
     */
    public String[] columns = { "_id", "day_name", "day_id",
            "routine_id", "total_exercises", "break_day_complete_status",
            "temp_total_exercises", "temp_completed_count" };

    public DaysDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        // A failure to open is only logged, and database stays null.
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("RoutinesDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }

    public DaysDetails fromCursor(Cursor cursor) {
        // Any read error is printed and returns null.
        try {
            DaysDetails daysDetails = new DaysDetails();

            daysDetails.setdId(cursor.getLong(0));
            daysDetails.setDayName(cursor.getString(1));
            daysDetails.setDayId(cursor.getString(2));
            daysDetails.setRoutineId(cursor.getString(3));
            daysDetails.setTotalCount(cursor.getString(4));
            daysDetails.setBreakDayCompleteStatus(cursor.getString(5));
            daysDetails.setTempTotalCount(cursor.getString(6));
            daysDetails.setTempCompletedCount(cursor.getString(7));


            return daysDetails;

        } catch (Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    public LinkedList<DaysDetails> getDaysByRoutine(String rid) {

        LinkedList<DaysDetails> entries = new LinkedList<DaysDetails>();


        // rid goes unquoted into the where clause, so a value of 3 matches routine_id 3. Rows come
        // back in day_id order.
        Cursor cursor = database.query("daysdetails", columns,
                "routine_id = " + rid, new String[] {}, "", null,
                "day_id ASC");

        if (cursor != null) {
            // On an empty cursor isAfterLast is already true, so the loop runs zero times and an
            // empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // fromCursor returns null on a read error, so the list can contain null entries.
                entries.add(fromCursor(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }
        return entries;
    }


    public int countByRoutine(int rId) {
        int count=0;
        // Counts by fetching every matching row and taking the cursor's row count, so a routine
        // with 30 day rows yields 30.
        String countQuery = "SELECT  * FROM daysdetails" +
                " WHERE routine_id="+rId;

        Cursor cursor = database.rawQuery(countQuery, null);
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    public Integer getMaxDayId() {
        // An aggregate without GROUP BY always returns one row. With an empty table MAX gives
        // NULL, which getInt reads as 0.
        String selectQuery = "SELECT MAX(day_id)   FROM "
                + "daysdetails";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) return cursor.getInt(0);
        return 0;
    }


    public Double getCompletionPercent(String rId) {
        // Sums the completed and total counts over the routine's days, so 3 completed out of 8
        // gives 37.5. The 100.0 forces floating-point division in SQLite.
        String selectQuery = "SELECT SUM(temp_completed_count)*100.0/SUM("
         + "temp_total_exercises)  FROM "
                + "daysdetails where routine_id=" + rId;
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            // A NULL result, from no rows or a zero total, reads as 0 here. getFloat also narrows
            // the value before it is widened back to double.
            double total = cursor.getFloat(0);
            // round to two decimal places
            return  (double) (Math.round(total * 100)) / 100;
        }
        // Not reached in practice, because an aggregate query always yields one row.
        return 0.0;
    }

    public void updateBreakDayStatus(Long dId, String status) {
        // Matches on the _id row id, unlike the next two methods, which match on routine_id and
        // day_id. status is stored as quoted text.
        String updateQuery = "UPDATE daysdetails SET break_day_complete_status='" + status + "' WHERE _id = " + dId;
        database.execSQL(updateQuery);
    }

    public void updateTempCompletedCount( String rId,String dId, String count) {
        // count is stored as quoted text. SQLite's SUM in getCompletionPercent converts numeric
        // text, so "5" still adds as 5.
        String updateQuery = "UPDATE daysdetails SET temp_completed_count='" + count + "' WHERE routine_id = " + rId + " AND day_id = "+dId;
        database.execSQL(updateQuery);
    }
    public void updateTempTotalExercises( String rId,String dId, String count) {
        String updateQuery = "UPDATE daysdetails SET temp_total_exercises='" + count + "' WHERE routine_id = " + rId + " AND day_id = "+dId;
        database.execSQL(updateQuery);
    }
}
