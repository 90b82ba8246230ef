/*
 * Stores and reads dated weight entries in the weightdetails table through a writable database
 * opened in the constructor. The weight_date string identifies an entry when checking for one or
 * updating it. weight_date_milliseconds orders entries for the recent and latest queries.
 * cursorToWeight maps rows by the positions in `columns`. insertWeight writes a row and then reads
 * it back, so callers get the stored object with its new id.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixlevia.components.model.WeightDetails;

import app.ui.card.DatabaseHelper;

import java.util.LinkedList;

public class WeightDao {
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public String[] columns = {"_id", "weight_lb", "weight_date", "weight_date_milliseconds"};

    public WeightDao(Context context) {
        dbHelper = new DatabaseHelper(context);

        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("WeihghtDetailsDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one row has exactly this date string, so the date must use the
     * same format as the stored rows.
     */
    public boolean hasWeight(String date) {
        String countQuery = "Select * from weightdetails where weight_date='" + date + "'";
        Cursor cursor = database.rawQuery(countQuery, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    // Save data into database
    public WeightDetails insertWeight(String weight, String date, Long dateInMill) {
        // Stays null if any step throws; the exception is logged and null is returned.
        WeightDetails weightObj = null;
        try {
            ContentValues values = new ContentValues();
            values.put("weight_lb", weight);
            values.put("weight_date", date);
            values.put("weight_date_milliseconds", dateInMill);
            // insert returns -1 when the row cannot be written; the query for that id then finds
            // nothing and cursorToWeight returns null.
            long insertid = database.insert(
                    "weightdetails", null, values);
            Cursor cursor = database.query("weightdetails",
                    columns, "_id = " + insertid, null, null, null,
                    null);
            cursor.moveToFirst();
            weightObj = cursorToWeight(cursor);
            cursor.close();
        } catch (Exception e) {
            Log.e("exception", "exception in CreateFollowing class - " + e);
        }
        return weightObj;
    }

    /**
     * Reads the current row by position: id and milliseconds as longs, weight and date as strings;
     * any failure gives null.
     */
    public WeightDetails cursorToWeight(Cursor cursor) {
        WeightDetails weightDetails = null;
        try {
            weightDetails = new WeightDetails();
            weightDetails.setwId(cursor.getLong(0));
            weightDetails.setWeightLbs(cursor.getString(1));
            weightDetails.setWeightDate(cursor.getString(2));
            weightDetails.setWeightDateInMilliseconds(cursor.getLong(3));
        } catch (Exception e) {
            System.out.println("error------------" + e);
            return null;
        }
        return weightDetails;
    }

    /**
     * Returns at most 30 entries, newest first by millisecond timestamp; an empty table gives an
     * empty list.
     */
    public LinkedList<WeightDetails> getRecentWeights() {
        LinkedList<WeightDetails> weights = new LinkedList<>();
        Cursor cursor = database.query(
                "weightdetails", columns, "", new String[]{}, "", null,
                "weight_date_milliseconds DESC LIMIT 30");
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                WeightDetails weightObj = cursorToWeight(cursor);
                weights.add(weightObj);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return weights;
    }

    /**
     * Reads only the entry with the largest timestamp; on an empty table the mapping fails and
     * null replaces the blank object.
     */
    public WeightDetails getLatestWeight() {
        WeightDetails latest = new WeightDetails();
        Cursor cursor = database.query(
                "weightdetails", columns, "", new String[]{}, "", null,
                "weight_date_milliseconds DESC LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
            {
                latest = cursorToWeight(cursor);
            }
            cursor.moveToNext();
            cursor.close();
        }
        return latest;
    }

    /**
     * Rewrites weight and timestamp on every row whose weight_date equals the given date; when no
     * row matches, nothing is inserted.
     */
    public void updateWeight(String weight, String date, Long dateInMill) {
        String updateQuery = "UPDATE weightdetails SET weight_lb=?,  weight_date_milliseconds=" + dateInMill + " WHERE weight_date =?";
        database.execSQL(updateQuery, new Object[]{weight, date});
    }
}
