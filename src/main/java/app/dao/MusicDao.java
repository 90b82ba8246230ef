/*
 * Keeps the music list in the musicdetails table: file name, title and a favourite flag for each
 * row. insertMusic adds a row and reads it back through the columns array, whose order fromCursor
 * relies on. getMusicById and getFavoriteMusic return mapped rows sorted by title, while
 * getAllMusicIds returns only the ids, as strings, in title order. updateFavorite changes the flag
 * on one row; getFavoriteMusic then finds rows by comparing that flag as text.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

import com.ixlevia.components.model.MusicDetails;

import java.util.LinkedList;

public class MusicDao {

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    /**
     * fromCursor reads index 0 as the long id and indexes 1 to 3 as strings, in this order.
     */
    public String[] columns = new String[] { "_id", "music_file_name", "music_file_title", "is_favorite" };

    public MusicDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        try {
            // If opening throws SQLException, the error is only logged and database stays null.
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("MusicDetailsDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Returns the row read back after the insert, or null if any step fails. The favourite flag is
     * stored as the given string.
     */
    public MusicDetails insertMusic(String fileName, String fileTitle, String isFavorite) {

        MusicDetails inserted = null;
        try {

            ContentValues values = new ContentValues();
            values.put("music_file_name", fileName);
            values.put("music_file_title", fileTitle);
            values.put("is_favorite", isFavorite);

            // insert returns -1 on failure, so the follow-up query finds no row and fromCursor
            // returns null.
            long insertId = database.insert("musicdetails", null, values);
            Cursor cursor = database.query("musicdetails" , columns, "_id = " + insertId, null, null, null, null);

            cursor.moveToFirst();
            inserted = fromCursor(cursor);
            cursor.close();

        } catch (Exception ex) {
            Log.e("exception", "exception in CreateFollowing class - " + ex);
        }
        return inserted;
    }

    public MusicDetails fromCursor(Cursor cursor) {
        try {
            MusicDetails musicDetails = new MusicDetails();

            musicDetails.setmId(cursor.getLong(0));
            musicDetails.setMusicFileName(cursor.getString(1));
            musicDetails.setMusicFileTitle(cursor.getString(2));
            musicDetails.setIsFavourite(cursor.getString(3));
            return musicDetails;
        } catch (Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    public LinkedList<String> getAllMusicIds() {
        LinkedList<String> entries = new LinkedList<>();
        try {
            // This local array hides the field and selects only the id, so rows are read directly
            // here rather than through fromCursor.
            String[] columns = new String[]{"_id"};
            // An empty selection adds no WHERE clause, so every row is returned, ordered by title.
            Cursor cursor = database.query("musicdetails", columns, "", new String[]{},
                    "", null, "music_file_title ASC ");

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Reads the id by column name and returns it as text, so row 7 becomes "7".
                    entries.add(cursor.getString(cursor.getColumnIndex("_id")));
                    cursor.moveToNext();
                }

                cursor.close();
            }
        }catch (Exception e){

        }
        return entries;
    }
    public LinkedList<MusicDetails> getMusicById(String id){

        LinkedList<MusicDetails> entries = new LinkedList<MusicDetails>();
        // id is placed unquoted and compared with _id. Results are sorted by title.
        Cursor cursor = database.query("musicdetails", columns, "_id =" + id,
                new String[] {}, "", null, "music_file_title ASC");
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entries.add(fromCursor(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }
        return entries;
    }


    public LinkedList<MusicDetails> getFavoriteMusic(String isFavorite){
        LinkedList<MusicDetails> entries = new LinkedList<MusicDetails>();
        // The flag is compared as quoted text, so only values stored as exactly the same string
        // match.
        Cursor cursor = database.query("musicdetails", columns, "is_favorite = '" + isFavorite + "'",
                new String[] {}, "", null, "music_file_title ASC");
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entries.add(fromCursor(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }
        return entries;
    }

    public void updateFavorite(Long mId,String isFavorite){
        // Writes the flag as quoted text on the single row whose _id equals mId.
        String updateQuery = "UPDATE musicdetails SET is_favorite='" + isFavorite + "' WHERE _id = " + mId;
        database.execSQL(updateQuery);
    }
}
