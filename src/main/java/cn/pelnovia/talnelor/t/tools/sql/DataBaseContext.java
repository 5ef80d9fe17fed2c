package cn.pelnovia.talnelor.t.tools.sql;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * A context whose databases live in the given directory instead of the app's databases folder,
 * so a SQLiteOpenHelper built on it opens dirPath/name.
 */
public class DataBaseContext extends ContextWrapper {

    private final String dirPath;

    public DataBaseContext(Context base, String dirPath) {
        super(base);
        this.dirPath = dirPath;
    }

    /**
     * The directory is created when missing.
     */
    @Override
    public File getDatabasePath(String name) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
