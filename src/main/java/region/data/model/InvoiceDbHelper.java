/*
 * Opens the bundled region database read-only. The asset is copied into the app's database
 * directory only when no file exists there yet, so later calls reuse the copy.
 */
package region.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 省市区数据库: 首次使用时从 assets/region.db 复制到应用数据库目录, 以只读方式打开
 */
public class InvoiceDbHelper {

    private static final String DB_NAME = "region.db";

    public static SQLiteDatabase openDatabase(Context context) {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (!dbFile.exists()) {
            // Creates the databases directory, which may not exist yet, before the copy writes
            // into it.
            dbFile.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int length;
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException e) {
                // Rethrows as an unchecked exception, so openDatabase declares no checked
                // exception.
                throw new IllegalStateException("cannot copy " + DB_NAME, e);
            }
        }
        // Read-only: callers can query but never write through this handle.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
