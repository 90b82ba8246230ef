/*
 * Stores and reads exercise rows in the exercisedetails table; each row ties an exercise to a
 * routine and day with its reps, sets, timings, display data and a record_status. insertExercise
 * writes a row and reads it back through the same columns array that every query uses, which lets
 * fromCursor map by index. The read methods return LinkedLists sorted by order_id.
 * getRemainingExercises returns the rows of getExercisesByDayAndStatus minus the first four. Order
 * and status change through updateOrder and the two record status updates, which filter by row id
 * or by routine and day.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.ui.card.DatabaseHelper;

import com.ixlevia.components.model.ExerciseDetails;

import java.util.LinkedList;

public class ExerciseDao {

	public SQLiteDatabase database;
	public DatabaseHelper dbHelper; 

	/**
	 * Twenty-two columns in the order fromCursor expects: index 0 is the long id and indexes 1 to
	 * 21 are strings.
	 */
	public String[] columns = new String[] { "_id", "routine_id", "day_id","exercise_id",
			"reps", "is_each_side", "sets","time_perset","calorie_burn",
			"resttime_perset","resttime_afterex", "order_id","menu_name",
			"tips","youtube_url", "warnings", "display_id", "visibility",
			"for_date", "menu_icon", "day_name",  "record_status" };

	public ExerciseDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		try {
			// If opening throws SQLException, the error is only logged and database stays null.
			database = dbHelper.getWritableDatabase();
		} catch (SQLException e) {
			Log.e("ExercisesDAO", "SQLException on openning database " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Every value is passed and stored as a string. The result is the row as read back from the
	 * table, or null if any step fails.
	 */
	public ExerciseDetails insertExercise(String routineId, String dayId,String exerciseId, String reps,String isEachSide, String sets, String timePerSet, String calorieBurn, String restTimePerSet,
			String restTimeAfterExercise, String orderId, String menuName, String tips, String youtubeUrl, String warnings, String displayId, String visibility, String forDate, String menuIcon, String dayName, String recordStatus) {

		ExerciseDetails inserted = null;
		try {

			ContentValues values = new ContentValues();

			values.put("routine_id", routineId);
			values.put("day_id", dayId);
			values.put("exercise_id", exerciseId);
			values.put("reps", reps);
			values.put("is_each_side", isEachSide);
			values.put("sets", sets);
			values.put("time_perset", timePerSet);
			values.put("calorie_burn", calorieBurn);
			values.put("resttime_perset", restTimePerSet);
			values.put("resttime_afterex", restTimeAfterExercise);
			values.put("order_id", orderId);
			values.put("menu_name", menuName);
			values.put("tips", tips);
			values.put("youtube_url", youtubeUrl);
			values.put("warnings", warnings);
			values.put("display_id", displayId);
			values.put("visibility", visibility);
			values.put("for_date", forDate);
			values.put("menu_icon", menuIcon);
			values.put("day_name", dayName);
			values.put("record_status", recordStatus);


			// insert returns -1 on failure. The follow-up query then finds no row, so getLong
			// fails inside fromCursor and null is returned.
			long insertId = database.insert("exercisedetails", null, values);
			Cursor cursor = database.query("exercisedetails", columns, "_id = " + insertId, null, null, null, null);

			cursor.moveToFirst();
			inserted = fromCursor(cursor);
			cursor.close();

		} catch (Exception ex) {
			Log.e("exception", "exception in CreateFollowing class - " + ex);
		}
		return inserted;
	}

	public ExerciseDetails fromCursor(Cursor cursor) {
		// Any read error is printed and returns null.
		try {
			ExerciseDetails exerciseDetails = new ExerciseDetails();

			exerciseDetails.setExDetailsId(cursor.getLong(0));
			exerciseDetails.setRoutineId(cursor.getString(1));
			exerciseDetails.setDayId(cursor.getString(2));

			exerciseDetails.setExerciseId(cursor.getString(3));
			exerciseDetails.setReps(cursor.getString(4));
			exerciseDetails.setIsEachSide(cursor.getString(5));
			exerciseDetails.setSets(cursor.getString(6));
			exerciseDetails.setTimePerset(cursor.getString(7));
			exerciseDetails.setCalorieBurn(cursor.getString(8));
			exerciseDetails.setResttimePerset(cursor.getString(9));
			exerciseDetails.setResttimeAfterex(cursor.getString(10));
			exerciseDetails.setOrder(cursor.getString(11));
			exerciseDetails.setMenuName(cursor.getString(12));
			exerciseDetails.setTips(cursor.getString(13));
			exerciseDetails.setYoutubeUrl(cursor.getString(14));
			exerciseDetails.setWarnings(cursor.getString(15));
			exerciseDetails.setDisplayId(cursor.getString(16));
			exerciseDetails.setVisibility(cursor.getString(17));
			exerciseDetails.setForDate(cursor.getString(18));
			exerciseDetails.setMenuIcon(cursor.getString(19));
			exerciseDetails.setDayName(cursor.getString(20));
			exerciseDetails.setRecordStatus(cursor.getString(21));

			return exerciseDetails;

		} catch (Exception e) {
			System.out.println("error------------" + e);
		}
		return null;
	}

	public LinkedList<ExerciseDetails> getExercisesByDayAndStatus(String rid, String did, String status) {
		LinkedList<ExerciseDetails> entries = new LinkedList<ExerciseDetails>();

		// rid and did are placed unquoted and status is quoted as text. Rows are ordered by
		// order_id, so order values 1, 2, 3 come back first to last.
		Cursor cursor = database.query("exercisedetails", columns,
				"routine_id = " + rid + " AND day_id = " + did +
						" AND record_status=" + "'" + status + "'",
				new String[] {}, "", null, "order_id ASC");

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

	public LinkedList<ExerciseDetails> getExercisesById(String id) {

		LinkedList<ExerciseDetails> entries = new LinkedList<ExerciseDetails>();
		// Looks rows up by _id; the result is still returned as a list even for a single match.
		Cursor cursor = database.query("exercisedetails", columns,

				"_id = " + id, new String[] {}, "", null,  "order_id ASC" );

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

	public LinkedList<ExerciseDetails> getRemainingExercises(String rId, String did, String status) {
		LinkedList<ExerciseDetails> entries = new LinkedList<ExerciseDetails>();

		// skips the first four exercises of the day
		Cursor cursor = database.query("exercisedetails", columns,
				"routine_id = " + rId + " AND day_id = " + did +
						" AND record_status=" + "'" + status + "'",
				new String[] {}, "", null, "order_id ASC LIMIT 4,10000000");

		// LIMIT 4,10000000 skips four rows and returns the rest. Seven matching rows give the rows
		// in order positions 5 to 7, and four or fewer give an empty list.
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

	public void updateOrder(Long orderId, Long id) {
		// Any exception is caught and ignored, so the caller gets no sign that the update failed.
		try {
			String updateQuery = "Update exercisedetails Set "
					+ "order_id = " + orderId + " Where _id = " + id;
			database.execSQL(updateQuery);
		} catch (Exception e) {

		}

	}


	public void updateRecordStatus(String id, String status) {
		// Sets the status of one row, found by _id.
		String updateQuery = "UPDATE exercisedetails SET record_status='" + status + "' WHERE _id = " + id;
		database.execSQL(updateQuery);
	}
	public void updateRecordStatusByDay(String rId,String dId, String status) {
		// Sets the same status on every exercise row of one routine's day in a single statement.
		String updateQuery = "UPDATE exercisedetails SET record_status='" + status + "' WHERE routine_id = " + rId + " AND day_id = "+dId;
		database.execSQL(updateQuery);
	}


}
