/*
 * Gives read-only access to the status table of a bundled SQLite database. createDatabase has the
 * StatusDataBase helper copy the file into place when it is absent. open then keeps a readable
 * handle, and each query returns a cursor over it until close. open must run before any query,
 * because sqLiteDatabase is null until then.
 */
package photo.whatsapp.status.face;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;

public class StatusAdapter {

	private SQLiteDatabase sqLiteDatabase;
	private StatusDataBase mDbHelper;

	public static final String TBL_CATEGORY = "status";
	public static final String ID = "id";
	public static final String CATEGORY = "catagory";
	public static final String Imagelink = "imagelink";

	public static final int MYDATABASE_VERSION = 1;

	public StatusAdapter(Context context) {

		mDbHelper = new StatusDataBase(context);
	}

	/**
	 * Helper that turns on SQLite foreign key enforcement when it creates a database; the
	 * adapter's own data goes through StatusDataBase instead.
	 */
	public class SQLiteHelper extends SQLiteOpenHelper {

		public SQLiteHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	/**
	 * An IOException from the helper is logged and rethrown as an Error. Returns this so the call
	 * can be chained.
	 */
	public StatusAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e("Error :", mIOException.toString() + "  "
					+ "UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public StatusAdapter open() throws SQLException {
		try {
			// Opening the file directly first makes a missing file fail here with SQLException.
			// close then releases both handles before the helper's readable handle is kept for the
			// queries.
			mDbHelper.openDataBase();
			mDbHelper.close();
			sqLiteDatabase = mDbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e("Error :", "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	public Cursor RandomStatus() {
		return sqLiteDatabase.rawQuery("select * from status ", null);
	}

	/**
	 * Returns one row per distinct catagory value; SQLite fills the other columns, such as
	 * imagelink, from one row of each group.
	 */
	public Cursor Catagorylist() {
		return sqLiteDatabase.rawQuery(
				"select * from status Group By catagory", null);
	}

	/**
	 * Runs the same query as Massagelist; callers use the cursor's row count as the number of
	 * statuses in that category.
	 */
	public Cursor getcount(String msg) {
		String[] mselection = { msg };
		return sqLiteDatabase.rawQuery(
				"select * from status WHERE catagory = ? order by id desc",
				mselection);
	}

	public Cursor Massagelist(String catagorymassage) {
		String[] mselection = { catagorymassage };
		return sqLiteDatabase
				.rawQuery(
						"select * from status WHERE catagory = ? order by id desc",
						mselection);
	}

	public int getHighestID() {
		Cursor cur = sqLiteDatabase
				.rawQuery("SELECT id FROM status order by id DESC limit 1",
						null);
		// Ordering by id descending with limit 1 leaves at most one row, so moveToLast lands on
		// the largest id.
		cur.moveToLast();
		int highestId = cur.getInt(0);
		cur.close();
		return highestId;
	}
}
