/*
 * Installs and opens a prebuilt SQLite file, statuslist.sqlite, that ships in the app's assets
 * instead of building a schema. createDataBase copies the asset into the app's databases directory
 * only when no file exists there yet. openDataBase then opens that file read-write into mDataBase,
 * which insert writes through. addSMS and its duplicate check use the helper's own handles
 * instead. DB_PATH is static, so each constructor call rewrites the path shared by all instances.
 */
package photo.whatsapp.status.face;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("SdCardPath")
public class StatusDataBase extends SQLiteOpenHelper {

	StatusAdapter myadp;
	private static String DB_PATH = "";
	private static String DB_NAME = "statuslist.sqlite";
	Context context;
	private SQLiteDatabase mDataBase;
	private final Context mContext;

	public StatusDataBase(Context context) {
		super(context, DB_NAME, null, StatusAdapter.MYDATABASE_VERSION);
		if (Build.VERSION.SDK_INT >= 4.2) {
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		} else {
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		}
		this.mContext = context;
	}

	public void createDataBase() throws IOException {
		// When the file is absent, getReadableDatabase first creates an empty database file and
		// its directory at that path, and copyDataBase then overwrites it with the asset. A file
		// that already exists is never replaced.
		boolean mDataBaseExist = checkDataBase();

		if (!mDataBaseExist) {
			this.getReadableDatabase();
			try {
				this.copyDataBase();
			} catch (Exception mIOException) {
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	private void copyDataBase() throws IOException {
		try {
			InputStream myinput = mContext.getAssets().open(DB_NAME);
			Log.i("DB", "InputStream created");
			String outfilename = DB_PATH + DB_NAME;
			Log.i("DB", "outfilename : " + outfilename);
			OutputStream myoutput = new FileOutputStream(outfilename);
			Log.i("DB",
					"myoutput : /data/data/"
							+ mContext.getApplicationContext().getPackageName()
							+ "/databases/statuslist.sqlite");
			// Copies in chunks of up to 1024 bytes; a 2500-byte asset is read as 1024, 1024 and
			// 452 bytes, then read returns -1 and the loop ends.
			byte[] buffer = new byte[1024];
			int length;
			int loop = 0;
			Log.i("DB", "Transfer Start");
			while ((length = myinput.read(buffer)) > 0) {
				Log.i("DB", "Transfer Read : " + length);
				myoutput.write(buffer, 0, length);
				Log.i("DB", "Transfer Progress : " + loop);
				loop++;
			}
			myoutput.flush();
			myoutput.close();
			myinput.close();
		} catch (IOException e) {
			Log.e("DB", "Error : " + e.getMessage());
			e.printStackTrace();
		}
	}

	public boolean openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		// Throws SQLException if the file at DB_PATH cannot be opened. The handle stays in
		// mDataBase until close.
		mDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		return mDataBase != null;
	}

	@Override
	public synchronized void close() {
		// Closes the directly opened handle as well as the one the superclass manages.
		if (mDataBase != null)
			mDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public boolean CheckIsDataAlreadyInDBorNot(String fieldValue) {
		SQLiteDatabase sqldb = this.getReadableDatabase();
		String Query = "Select * from status where id = ?";
		Cursor cursor = sqldb.rawQuery(Query, new String[] { fieldValue });
		// A cursor with no rows means no status has this id.
		if (cursor.getCount() <= 0) {
			cursor.close();
			return false;
		}
		cursor.close();
		return true;
	}

	public void addSMS(String id, String catagory, String status,
			String Imagelink) {
		// Skips the insert when the id already exists, so a repeated id leaves the stored row
		// unchanged. The writable handle is closed after each insert.
		if (!CheckIsDataAlreadyInDBorNot(id)) {
			SQLiteDatabase db = this.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put(StatusAdapter.ID, id);
			values.put(StatusAdapter.CATEGORY, catagory);
			values.put("status", status);
			values.put(StatusAdapter.Imagelink, Imagelink);
			db.insert("status", null, values);
			Log.e("TAG", "JSON DATA INSERTED" + values);
			db.close();
		}
	}

	/**
	 * colname and fieldvalue are read as parallel arrays, so fieldvalue needs at least as many
	 * entries as colname. mDataBase must already be open through openDataBase. Returns the new row
	 * id, or -1 if SQLite rejects the row.
	 */
	public long insert(String tableName, String[] colname, String[] fieldvalue) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < colname.length; i++)
			values.put(colname[i], fieldvalue[i]);
		return mDataBase.insert(tableName, null, values);
	}
}
