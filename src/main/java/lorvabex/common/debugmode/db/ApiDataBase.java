package lorvabex.common.debugmode.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import apilog.ApiLogEntry;

/**
 * The API log: the app's requests and their answers, kept on the device for the debug screens.
 */
public final class ApiDataBase extends SQLiteOpenHelper {

    private static ApiDataBase instance;

    private ApiDataBase(Context context) {
        super(context, "api_log.db", null, 1);
    }

    public static synchronized ApiDataBase getInstance(Context context) {
        if (instance == null) {
            instance = new ApiDataBase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE api_log (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, request TEXT,"
                + " response TEXT, screen TEXT, date TEXT, componentId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(ApiLogEntry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.url);
        values.put("request", entry.request);
        values.put("response", entry.response);
        values.put("screen", entry.screen);
        values.put("date", entry.date);
        values.put("componentId", entry.componentId);
        getWritableDatabase().insert("api_log", null, values);
    }
}
