/*
 * Each start schedules a job that runs every 15 minutes. Each run restarts CalService when
 * keep-alive is wanted and CalService is not running. Destroying the service cancels the job.
 */
package so.ttq.dybg;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import so.ttq.dybg.bleServicePkg.CalService;
import so.ttq.utils.TSystemUtil;

/**
 * 定时检查动态血糖服务: 启动时安排一个每 15 分钟的任务, 任务里如果需要保活而 CalService 没在运行就重新启动它.
 * 停止本服务时取消任务.
 */
public class JobHandleService extends JobService {

    /**
     * Shared by schedule and cancel, so scheduling again replaces the job instead of adding a
     * second one.
     */
    private static final int JOB_ID = 0x7d10;
    /**
     * 15 * 60 * 1000 = 900000 ms; Android runs periodic jobs no more often than every 15 minutes.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(this, JobHandleService.class))
                    .setPeriodic(INTERVAL)
                    .build();
            scheduler.schedule(job);
        }
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (KeepLiveService.needKeepLive()
                && !TSystemUtil.isServiceRunning(this, CalService.class.getName())) {
            CalService.start(this);
        }
        // The check runs synchronously, so false tells the system the job has already finished.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the system to reschedule the job when it is stopped early.
        return true;
    }

    @Override
    public void onDestroy() {
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancel(JOB_ID);
        }
        super.onDestroy();
    }
}
