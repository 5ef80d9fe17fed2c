/*
 * Stores download records in one SQLite table. The constructor opens a writable database through
 * TasksManagerDBOpenHelper; getAllTasks reads every row into models, addTask inserts one, and
 * delTask removes one by id. Ids come from FileDownloadUtils.generateId of URL and path, matching
 * the ids TasksManager looks records up by.
 */
package so.ttq.tv3.ttqfm.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

import so.ttq.App;

public class TasksManagerDBController {
    public static final String TABLE_NAME = "tasksmanger";
    private final SQLiteDatabase db;

    public TasksManagerDBController() {
        final TasksManagerDBOpenHelper dbHelper =
                new TasksManagerDBOpenHelper(App.getApplication());
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Walks the cursor from the last row back to the first, so the list comes out in reverse
     * cursor order; an empty table gives an empty list. The cursor is closed in finally even when
     * reading a column throws.
     */
    public List<TasksManagerModel> getAllTasks() {
        final Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        final List<TasksManagerModel> list = new ArrayList<>();

        try {
            if (!c.moveToLast()) {
                return list;
            }

            do {
                TasksManagerModel model = new TasksManagerModel();
                model.setId(c.getInt(c.getColumnIndex("id")));
                model.setName(c.getString(c.getColumnIndex("name")));
                model.setUrl(c.getString(c.getColumnIndex("url")));
                model.setPath(c.getString(c.getColumnIndex("path")));
                model.setWeb_url(c.getString(c.getColumnIndex("web_url")));
                model.setImg_url(c.getString(c.getColumnIndex("img_url")));
                model.setAuthor(c.getString(c.getColumnIndex("author")));
                model.setShare_id(c.getString(c.getColumnIndex("share_id")));
                list.add(model);
            } while (c.moveToPrevious());

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Returns null when the URL or path is empty or when insert reports -1 for a failed write;
     * otherwise returns the model that was written.
     */
    public TasksManagerModel addTask(final String url, String path, final String name, final String img_url,
                                     final String web_url, final String author,final String share_id) {
        TasksManagerModel model = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            final int id = FileDownloadUtils.generateId(url, path);
            model = new TasksManagerModel();
            model.setId(id);
            model.setName(name);
            model.setUrl(url);
            model.setPath(path);
            model.setImg_url(img_url);
            model.setWeb_url(web_url);
            model.setAuthor(author);
            model.setShare_id(share_id);
            long count = db.insert(TABLE_NAME, null, model.toContentValues());
            if (count == -1) {
                model = null;
            }
        }

        return model;
    }
    /**
     * Returns true when at least one row with that id was deleted.
     */
    public boolean delTask(int id) {
        String[] arg = {String.valueOf(id)};
        long count = db.delete(TABLE_NAME, "id=?", arg);
        return count > 0;
    }

}
