/*
 * Reads the menudetails table, a catalogue of menu exercises with tips, video link, warnings, icon
 * and introduction, into MenuExerciseDetails objects. getAllMenuExercises queries with the
 * allColumns array and hands each row to fromCursor. fromCursor maps by column index, so the array
 * and the mapping must stay in the same order. Only rows with a nonzero parent_id are returned,
 * sorted by order_id.
 */
package app.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

import com.ixlevia.components.model.MenuExerciseDetails;

import java.util.LinkedList;

public class MenuExerciseDao {

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    /**
     * fromCursor reads index 0 as the long id and indexes 1 to 11 as strings, in this order.
     */
    public String[] allColumns = new String[] { "_id", "menu_id", "menu_name",
            "tips", "youtube_url", "warnings", "display_id",
            "menu_icon", "introduction", "order_id", "parent_id",
            "is_each_side_to_perform"
    };

    public MenuExerciseDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        try {
            // A failure to open is only logged, and database stays null.
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("MenuExercisesDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }


    public MenuExerciseDetails fromCursor(Cursor cursor) {
        // A read error, such as a cursor not positioned on a row, is printed and returns null.
        try {
            MenuExerciseDetails menuExerciseDetails = new MenuExerciseDetails();

            menuExerciseDetails.setCiId(cursor.getLong(0));
            menuExerciseDetails.setMenuId(cursor.getString(1));
            menuExerciseDetails.setMenuName(cursor.getString(2));
            menuExerciseDetails.setTips(cursor.getString(3));
            menuExerciseDetails.setYoutubeUrl(cursor.getString(4));
            menuExerciseDetails.setWarnings(cursor.getString(5));
            menuExerciseDetails.setDisplayId(cursor.getString(6));
            menuExerciseDetails.setMenuIcon(cursor.getString(7));
            menuExerciseDetails.setIntroduction(cursor.getString(8));
            menuExerciseDetails.setRowOrder(cursor.getString(9));
            menuExerciseDetails.setParentId(cursor.getString(10));
            menuExerciseDetails.setIsBothSide(cursor.getString(11));
            return menuExerciseDetails;
        } catch (Exception e) {
            System.out.println("error------------" + e);
        }
        return null;
    }

    public LinkedList<MenuExerciseDetails> getAllMenuExercises() {

        LinkedList<MenuExerciseDetails> entries = new LinkedList<MenuExerciseDetails>();
        // parent_id !=0 drops rows whose parent_id is 0. It also drops rows with a NULL parent_id,
        // because a comparison with NULL is never true in SQL.
        Cursor cursor = database.query("menudetails", allColumns, "parent_id !=0", new String[] {}, "", null, "order_id ASC");
        if (cursor != null) {
            // An empty result leaves isAfterLast true, so an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                entries.add(fromCursor(cursor));
                cursor.moveToNext();
            }

            cursor.close();
        }
        return entries;
    }
}
