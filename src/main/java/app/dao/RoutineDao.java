/*
 * Opens the app's SQLite database through DatabaseHelper on construction and keeps both as public
 * fields, with no queries of its own. If opening throws SQLException, the error is logged and
 * database stays null.
 */
package app.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

public class RoutineDao {

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    public RoutineDao(Context context) {
        dbHelper = new DatabaseHelper(context);
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            Log.e("RoutinesDAO", "SQLException on openning database " + e.getMessage());
            e.printStackTrace();
        }
    }


}
