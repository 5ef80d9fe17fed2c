/*
 * Lazily created singleton that keeps an in-memory list of download records, loaded from the
 * database once and kept in step by addTask and delTask, and wraps FileDownloader queries. A
 * record's id is FileDownloadUtils.generateId of its URL and target path, the same id that status
 * queries take. onCreate binds the download service and registers a listener that asks the
 * activity to refresh. onDestroy removes that listener and clears the map of live tasks kept for
 * list rows.
 */
package so.ttq.tv3.ttqfm.download;

import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import so.ttq.App;
import so.ttq.tv3.ttqfm.activity.TtqFmDownloadActivity;
import so.ttq.tv3.ttqfm.adapter.TaskItemAdapter;

public class TasksManager {
    /**
     * The holder class is loaded only on the first getImpl call, so the constructor, with its
     * library setup and database read, runs once and lazily.
     */
    private final static class HolderClass {
        private final static TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getImpl() {
        return HolderClass.INSTANCE;
    }

    private FileDownloadConnectListener listener;
    /**
     * Maps a task id to the live BaseDownloadTask shown in a row; it is filled and emptied by the
     * view-holder methods and cleared by releaseTask.
     */
    private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();

    private TasksManagerDBController dbController;
    private List<TasksManagerModel> modelList;

    private TasksManager() {
        FileDownloader.setup(App.getApplication());
        dbController = new TasksManagerDBController();
        modelList = dbController.getAllTasks();

    }

    /**
     * Returns the record whose id matches the one derived from the URL and its generated path, or
     * null when the URL is empty or no record matches.
     */
    public TasksManagerModel getTask(String url) {
        TasksManagerModel model = null;
        String path = createPath(url);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
            final int id = FileDownloadUtils.generateId(url, path);
            model = getById(id);
            if (model == null) {
                model = null;
            }
        }
        return model;
    }

    /**
     * Removes the record from memory if present, then deletes its row; the row delete runs even
     * when no record was in memory.
     */
    public void delTask(int id) {
        TasksManagerModel model= getById(id);
        if (model!=null){
            modelList.remove(model);
        }
        dbController.delTask(id);
    }
    public TasksManagerModel addTask(String url, String name, String img_url, String web_url, String author,String share_id) {

        return addTask(url, createPath(url), name,  img_url, web_url, author,share_id);
    }

    /**
     * An existing record with the same id is returned instead of inserting a duplicate. Otherwise
     * a row is inserted, and the record is appended only when the insert succeeded, so a failed
     * insert leaves the list unchanged. Returns null for an empty URL or path.
     */
    public TasksManagerModel addTask(String url, String path, String name, String img_url, String web_url, String author,String share_id) {
        TasksManagerModel model = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {

            final int id = FileDownloadUtils.generateId(url, path);
            model = getById(id);
            if (model == null) {
                model=dbController.addTask(url, path, name, img_url, web_url, author,share_id);
                if (model != null) {
                    modelList.add(model);
                }
            }
        }
        return model;
    }

    /**
     * The file name is the MD5 of the URL followed by the text after its last dot, under the
     * external storage root plus "/ttq/fm"; for example ".../a/b.mp3" gives "<md5>.mp3" in that
     * folder. Returns null for an empty URL.
     */
    public String createPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] suffix = url.split("\\.");
        String suf = null;
        if (suffix.length > 0) {
            suf = "." + suffix[suffix.length - 1];
        }
        FileDownloadUtils.setDefaultSaveRootPath(Environment.getExternalStorageDirectory() + "/ttq/fm");
        return FileDownloadUtils.generateFilePath(FileDownloadUtils.getDefaultSaveRootPath(),
                FileDownloadUtils.md5(url) + suf);
    }

    public void addTaskForViewHolder(final BaseDownloadTask task) {
        taskSparseArray.put(task.getId(), task);
    }

    public void removeTaskForViewHolder(final int id) {
        taskSparseArray.remove(id);
    }

    public void updateViewHolder(final int id, final TaskItemAdapter.TaskItemViewHolder holder) {
        final BaseDownloadTask task = taskSparseArray.get(id);
        if (task == null) {
            return;
        }

        task.setTag(holder);
    }

    public void releaseTask() {
        taskSparseArray.clear();
    }

    /**
     * Any earlier listener is removed first so at most one is registered. The weak reference lets
     * the activity be collected; both callbacks do nothing once it is gone and otherwise ask it to
     * refresh.
     */
    private void registerServiceConnectionListener(final WeakReference<TtqFmDownloadActivity>
                                                           activityWeakReference) {
        if (listener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
        }

        listener = new FileDownloadConnectListener() {

            @Override
            public void connected() {

                if (activityWeakReference == null
                    || activityWeakReference.get() == null) {
                    return;
                }

                activityWeakReference.get().postNotifyDataChanged();
            }

            @Override
            public void disconnected() {
                if (activityWeakReference == null
                    || activityWeakReference.get() == null) {
                    return;
                }

                activityWeakReference.get().postNotifyDataChanged();
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    private void unregisterServiceConnectionListener() {
        FileDownloader.getImpl().removeServiceConnectListener(listener);
        listener = null;
    }

    /**
     * Binds and registers the listener only when the service is not yet connected; if it already
     * is, no listener is set up and the activity gets no connect callback.
     */
    public void onCreate(final WeakReference activityWeakReference) {
        if (!FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
            registerServiceConnectionListener(activityWeakReference);
        }
    }

    public void onDestroy() {
        unregisterServiceConnectionListener();
        releaseTask();
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    public TasksManagerModel get(int position) {
        return modelList.get(position);
    }

    public TasksManagerModel getById(final int id) {
        for (final TasksManagerModel model : modelList) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    public TasksManagerModel getByUrl(String url) {
        for (final TasksManagerModel model : modelList) {
            LogManager.e(model.getUrl()+":"+model.getUrl().equals(url));
            if (model.getUrl().equals(url)) {
                return model;
            }
        }
        return null;
    }

    public boolean isDownloaded(final int status) {
        // -3: download completed
        return status == -3;
    }

    /**
     * Uses the same path that createPath builds for the short addTask, so a task added through
     * that overload is found by its URL alone.
     */
    public int getStatus(String url){
        return FileDownloader.getImpl().getStatus(url, createPath(url));
    }
    public int getStatus(final int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(final int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(final int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public int getTaskCounts() {
        return modelList.size();
    }

    public List<TasksManagerModel> getModelList() {
        return modelList;
    }

}
