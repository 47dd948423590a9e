package lorvabex.common.debugmode.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import apilog.ApiLogEntry;

/**
 * The API log (SQLite): one row for each request that a screen logs.
 */
public final class ApiDataBase extends SQLiteOpenHelper {

    private ApiDataBase(Context context) {
        super(context, "api_log.db", null, 1);
    }

    public static ApiDataBase getInstance(Context context) {
        return new ApiDataBase(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE api_log (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT,"
                + " response TEXT, screen TEXT, time TEXT, request TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(ApiLogEntry entry) {
        ContentValues row = new ContentValues();
        row.put("url", entry.url);
        row.put("title", entry.title);
        row.put("response", entry.response);
        row.put("screen", entry.screen);
        row.put("time", entry.time);
        row.put("request", entry.request);
        getWritableDatabase().insert("api_log", null, row);
    }
}
