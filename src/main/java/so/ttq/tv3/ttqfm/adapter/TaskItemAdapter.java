/*
 * Lists the rows TasksManager holds and drives their downloads through FileDownloader. Binding a
 * row tags its action button with its holder and registers the holder with TasksManager under the
 * download id. Clicking the button reads the status, then either pauses a running task or creates
 * and starts a new one with the shared listener. The listener's callbacks find the row again
 * through the task's tag and repaint its status text and icon.
 */
package so.ttq.tv3.ttqfm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import so.ttq.R;
import so.ttq.tv3.ttqfm.download.TasksManager;
import so.ttq.tv3.ttqfm.download.TasksManagerModel;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * The saved FM downloads, in TasksManager's order: cover, name, author, how far the file has
 * come, and a button that pauses a running download or goes on with a stopped one.
 */
public class TaskItemAdapter extends RecyclerView.Adapter<TaskItemAdapter.TaskItemViewHolder> {

    /**
     * Callbacks reach the row through the task's tag, set by TasksManager.updateViewHolder; a row
     * since bound to another task is left alone.
     */
    private final FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {
        // Returns null when the task has no holder or the holder now shows a different download,
        // because rows are recycled as the list scrolls.
        private TaskItemViewHolder checkCurrentHolder(BaseDownloadTask task) {
            TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
            if (holder == null || holder.id != task.getId()) {
                return null;
            }
            return holder;
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateDownloading(soFarBytes, totalBytes);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                // An error leaves the row in the not-downloaded state, showing how far the file
                // had got before it failed.
                holder.updateNotDownloaded(task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            }
            // Error, pause and completion each unregister the task from TasksManager, even when no
            // row shows it.
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateNotDownloaded(soFarBytes, totalBytes);
            }
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            TaskItemViewHolder holder = checkCurrentHolder(task);
            if (holder != null) {
                holder.updateDownloaded();
            }
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }
    };

    private final View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button's tag is the holder set in onBindViewHolder; its position picks the model
            // and its id is the download id.
            TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
            TasksManagerModel model = TasksManager.getImpl().get(holder.position);
            int status = TasksManager.getImpl().getStatus(holder.id, model.getPath());
            // A running download is paused; a finished one is left alone, so the click does
            // nothing.
            if (FileDownloadStatus.isIng(status)) {
                FileDownloader.getImpl().pause(holder.id);
            } else if (!TasksManager.getImpl().isDownloaded(status)) {
                // Builds a new task for the saved url and path with up to 100 progress callbacks,
                // reported to the shared listener.
                BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                        .setPath(model.getPath())
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                // The task is registered before updateViewHolder tags it with this row, and both
                // happen before start, so the first callbacks can find the row.
                TasksManager.getImpl().addTaskForViewHolder(task);
                TasksManager.getImpl().updateViewHolder(holder.id, holder);
                task.start();
            }
        }
    };

    @NonNull
    @Override
    public TaskItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TaskItemViewHolder holder = new TaskItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ttqfm_index, parent, false));
        holder.taskActionBtn.setOnClickListener(taskActionOnClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskItemViewHolder holder, int position) {
        TasksManagerModel model = TasksManager.getImpl().get(position);
        // Stores the download id and position that the click listener and the listener's row check
        // rely on.
        holder.update(model.getId(), position);
        holder.taskActionBtn.setTag(holder);
        holder.taskNameTv.setText(model.getName());
        holder.taskAuthorTv.setText(model.getAuthor());
        GlideHelper.displayCircleTransform(holder.itemView.getContext(), model.getImg_url(), holder.taskIconIv);
        // Runs on every bind, so a recycled row is re-linked to the task of its new model.
        TasksManager.getImpl().updateViewHolder(holder.id, holder);

        if (!TasksManager.getImpl().isReady()) {
            // The downloader's service isn't connected yet: TtqFmDownloadActivity refreshes on connect.
            holder.taskStatusTv.setText("加载中");
            holder.taskActionBtn.setEnabled(false);
            return;
        }
        holder.taskActionBtn.setEnabled(true);
        int status = TasksManager.getImpl().getStatus(model.getId(), model.getPath());
        // Downloaded, in progress, and everything else (never started, paused, failed) get the
        // three row states.
        if (TasksManager.getImpl().isDownloaded(status)) {
            holder.updateDownloaded();
        } else if (FileDownloadStatus.isIng(status)) {
            holder.updateDownloading(TasksManager.getImpl().getSoFar(model.getId()), TasksManager.getImpl().getTotal(model.getId()));
        } else {
            holder.updateNotDownloaded(TasksManager.getImpl().getSoFar(model.getId()), TasksManager.getImpl().getTotal(model.getId()));
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from TasksManager, so changes there show only after this adapter is
        // notified.
        return TasksManager.getImpl().getTaskCounts();
    }

    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Index into TasksManager's list as last bound.
         */
        private int position;
        /**
         * Download id of the bound model, compared with task ids in the listener.
         */
        private int id;
        private final ImageView taskIconIv;
        private final TextView taskNameTv;
        private final TextView taskStatusTv;
        private final TextView taskAuthorTv;
        private final ImageView taskActionBtn;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            taskIconIv = (ImageView) itemView.findViewById(R.id.id_imageview_icon);
            taskNameTv = (TextView) itemView.findViewById(R.id.id_textview_01);
            taskStatusTv = (TextView) itemView.findViewById(R.id.id_textview_02);
            taskAuthorTv = (TextView) itemView.findViewById(R.id.id_textview_04);
            taskActionBtn = (ImageView) itemView.findViewById(R.id.id_img_download);
        }

        public void update(int id, int position) {
            this.id = id;
            this.position = position;
        }

        void updateDownloaded() {
            taskStatusTv.setText("已下载");
            taskActionBtn.setImageResource(R.drawable.fm_iocn_downloaded);
        }

        void updateDownloading(long sofar, long total) {
            taskStatusTv.setText(percent(sofar, total));
            taskActionBtn.setImageResource(R.drawable.fm_icon_downloading);
        }

        void updateNotDownloaded(long sofar, long total) {
            // Some bytes saved means a paused or stopped download, shown with its percentage; no
            // bytes means it never started.
            taskStatusTv.setText(sofar > 0 ? "已暂停 " + percent(sofar, total) : "未下载");
            taskActionBtn.setImageResource(R.drawable.fm_icon_download);
        }

        private static String percent(long sofar, long total) {
            // An integer percent rounded down, for example 30 of 120 bytes gives 25%; a total of
            // zero or less shows 0%.
            return total > 0 ? (int) (sofar * 100 / total) + "%" : "0%";
        }
    }
}
