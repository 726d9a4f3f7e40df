/*
 * Creates and opens the SQLite file that holds saved recordings. It has one table, and the column
 * names are public fields so that queries elsewhere can reuse them.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recordings database: one table, a row per saved recording.
 */
public class RecordsDatabaseHelper extends SQLiteOpenHelper {
    public final String tableName = "records";
    public final String idColumn = "id";
    public final String fileNameColumn = "file_name";
    public final String filePathColumn = "file_path";
    public final String fileListColumn = "file_list";
    public final String dateTimeColumn = "date_time";
    public final String recordTimeColumn = "record_time";
    public final String recordTypeColumn = "record_type";

    public RecordsDatabaseHelper(Context context) {
        // Opens records.db at schema version 1 with the default cursor factory; SQLiteOpenHelper
        // calls onCreate only when the file has no schema yet.
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids come from AUTOINCREMENT and are not reused after deletes; every other column, dates
        // and durations included, is TEXT.
        db.execSQL("CREATE TABLE " + tableName + " (" + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + fileNameColumn + " TEXT, " + filePathColumn + " TEXT, " + fileListColumn + " TEXT, "
                + dateTimeColumn + " TEXT, " + recordTimeColumn + " TEXT, " + recordTypeColumn + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
