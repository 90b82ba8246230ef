/*
 * Reads and updates rows of the settingsdetails SQLite table through one writable database that
 * the constructor opens and keeps in the `database` field, which every query and update method
 * then uses. cursorToSettings turns the current cursor row into a SettingsDetails by column
 * position. getSettingsById and getLatestSettings select with the `columns` array, so those
 * positions line up with what cursorToSettings reads. The update methods each change one or two
 * columns of the row chosen by its _id.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixlevia.components.model.SettingsDetails;

import app.ui.card.DatabaseHelper;

import java.util.LinkedList;

public class SettingsDao {
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

    /**
     * The order here fixes the index of each column, and cursorToSettings reads by these indexes
     * (gender at 1, notification_min at 10), so reordering or inserting a name shifts every field
     * it reads.
     */
    public String[] columns = {"_id", "gender", "dob", "training_rest", "mute_all", "mute_voice_guide", "mute_couch_tips", "training_start", "height_cm", "notification_hr", "notification_min"};



    public SettingsDao(Context context) {
        dbHelper = new DatabaseHelper(context);

        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("SettingsDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the table holds at least one row, whatever its content; it loads every row
     * only to read the count.
     */
    public boolean hasSettings(){
        String countQuery = "Select * from settingsdetails";
        Cursor cursor = database.rawQuery(countQuery, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * The caller must have moved the cursor onto a row; any exception while reading, for example
     * on an empty cursor, returns null rather than a partly filled object.
     */
    public SettingsDetails cursorToSettings(Cursor cursor) {
        SettingsDetails settings = null;
        try {
            settings = new SettingsDetails();
            settings.setSettingsId(cursor.getLong(0));
            settings.setGender(cursor.getString(1));
            settings.setDob(cursor.getString(2));
            // training_rest and training_start are read as ints, and every other setting is read
            // as a string.
            settings.setTrainingRest(cursor.getInt(3));
            settings.setMuteAll(cursor.getString(4));
            settings.setMuteVoiceGuide(cursor.getString(5));
            settings.setMuteCouchTips(cursor.getString(6));
            settings.setTrainingStart(cursor.getInt(7));
            settings.setHeightCm(cursor.getString(8));
            settings.setNotificationHr(cursor.getString(9));
            settings.setNotificationMin(cursor.getString(10));

        } catch (Exception e) {
            System.out.println("error------------" + e);
            return null;
        }
        return settings;
    }

    /**
     * The id is appended to the _id condition, so it must be numeric text; with no match,
     * moveToFirst leaves the cursor after the last row, the loop is skipped and an empty list is
     * returned.
     */
    public LinkedList<SettingsDetails> getSettingsById(String id) {
        LinkedList<SettingsDetails> settings = new LinkedList<>();
        String whereClause = "_id = " + id;
        Cursor cursor = database.query(
                "settingsdetails",columns, whereClause, new String[]{}, "", null, "");
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SettingsDetails settingsObj = cursorToSettings(cursor);
                settings.add(settingsObj);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return settings;
    }

    /**
     * On an empty table, MAX still yields one row holding NULL, which getInt reads as 0, so
     * callers get 0 in that case too.
     */
    public Integer getLastId() {
        Cursor cursor = database
                .rawQuery(
                        "SELECT MAX(_id)   FROM settingsdetails", null);

        // moveToFirst() moves to first row in the table which will be the maximum id
        if (cursor.moveToFirst()) {
            return cursor.getInt(0);
        } else
            return 0;
    }

    /**
     * The order-by argument carries LIMIT 1, so only the row with the highest _id is read; on an
     * empty table cursorToSettings fails and returns null, replacing the blank object created
     * here.
     */
    public SettingsDetails getLatestSettings() {
        SettingsDetails settings = new SettingsDetails();
        Cursor cursor = database.query(
                "settingsdetails", columns, "", new String[]{}, "", null,
                "_id DESC LIMIT 1");
        if (cursor != null) {
            cursor.moveToFirst();
            {
                settings = cursorToSettings(cursor);
            }
            cursor.moveToNext();
            cursor.close();
        }
        return settings;
    }

    /*UPDATES*/
    public void updateHeight(Long id,String heightCm) {
        // Only the height is bound as a parameter, and the id is appended to the WHERE text.
        String updateQuery = "UPDATE settingsdetails SET height_cm=? WHERE _id = "+id;
        database.execSQL(updateQuery, new Object[]{heightCm});
    }
    public void updateMuteVoiceGuide(Long id,String muteAll, String muteVoiceGuide) {
        // Writes mute_all in the same statement; muteVoiceGuide carries the mute_voice_guide value.
        String updateQuery = "UPDATE settingsdetails SET mute_all='"+muteAll+"',   mute_voice_guide='"+muteVoiceGuide+"'   WHERE _id = "+id;

        database.execSQL(updateQuery);
    }
    public void updateMuteCouchTips(Long id,String muteAll, String muteCouchTips) {
        // Writes mute_all in the same statement; muteCouchTips carries the mute_couch_tips value.
        String updateQuery = "UPDATE settingsdetails SET mute_all='"+muteAll+"',   mute_couch_tips='"+muteCouchTips+"'   WHERE _id = "+id;

        database.execSQL(updateQuery);
    }
}
