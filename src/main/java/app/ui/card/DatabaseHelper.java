/*
 * Opens the app's SQLite database through SQLiteAssetHelper, which copies yogadb.db out of the
 * app's assets on first use. The version is 1, and onUpgrade only logs the versions.
 */
package app.ui.card;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    public DatabaseHelper(Context context) {
        super(context,"yogadb.db",null,1);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("DBHelper"

                ,"Upgrading the database from version "+oldVersion+" to "+newVersion);
    }
}
