package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's MediaStore, which Robolectric has not: rows of the values that the app inserts and
 * updates, each with a file that the app writes through openFileDescriptor.
 */
public final class MediaStoreStandIn extends ContentProvider {

    public final Map<Long, ContentValues> rows = new HashMap<>();
    private final File dir;
    private long next = 1;
    /** Storage that takes no more: a row's file cannot be opened for writing. */
    public boolean full;

    public MediaStoreStandIn() {
        try {
            dir = Files.createTempDirectory("media").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes written for a row. */
    public byte[] bytes(long id) throws IOException {
        return Files.readAllBytes(new File(dir, String.valueOf(id)).toPath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.put(next, new ContentValues(values));
        return ContentUris.withAppendedId(uri, next++);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (full) {
            throw new FileNotFoundException("No space left on device");
        }
        return ParcelFileDescriptor.open(new File(dir, String.valueOf(ContentUris.parseId(uri))), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
