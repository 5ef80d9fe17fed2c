/*
 * Sends chat messages one at a time, in submission order, on a single worker thread shared as a
 * reference-counted singleton. send gives each new message a rising index, caches it by message
 * tag and queues it. The worker only handles the queue head: it moves the task from READY to
 * SENDING, runs the SendMethod, then reports the result and removes the task. A semaphore wakes
 * the worker when a task arrives or the sender is destroyed.
 */
package so.ttq.v3.activites.chat.sender;

import android.os.Handler;
import android.os.Looper;

import cn.pelnovia.talnelor.android.libs.util.T;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import so.ttq.v3.activites.chat.chating.ChatingMsg;

/**
 * 默认发送器
 * 按照排队的顺序进行发送
 */

public class DefaultSender implements Sender, Runnable {

    static final int STATE_FAILURE = Integer.MIN_VALUE;
    static final int STATE_READY = 1;
    static final int STATE_SENDING = 2;
    static final int STATE_SUCCEED = Integer.MAX_VALUE;
    private static int acquireCount;
    private static int newThreadCount;
    private static DefaultSender sender;
    /**
     * Maps message tag to queued task, so a second send of a message still in the queue is
     * ignored.
     */
    private final Map<String, SendTask> mCache;
    private final AtomicInteger mAtomicInteger;
    private final Handler mHandler;
    private final PriorityQueue<SendTask> mQueue;
    private final Semaphore mSemaphore;
    private final Thread mThread;
    private SendMethod mSendMethod;
    private boolean isRuning;

    private DefaultSender() {
        mCache = new HashMap<>();
        mSendMethod = new DefaultSendMethod();
        mAtomicInteger = new AtomicInteger(0);
        mHandler = new Handler(Looper.getMainLooper());
        mQueue = new PriorityQueue<>();
        // Starts with one permit, so the first empty-queue wait returns at once. After that, each
        // send or destroy adds a permit that lets the worker loop again.
        mSemaphore = new Semaphore(1);
        mThread = new Thread(this);
        mThread.setName("QueueSender - " + (newThreadCount++));
        isRuning = true;
        mThread.start();
    }

    /**
     * Creates the sender and its thread on first use; each call needs one matching release.
     */
    public synchronized static Sender acquire() {
        if (sender == null) {
            sender = new DefaultSender();
        }
        acquireCount++;
        return sender;
    }

    public synchronized static void release() {
        if (acquireCount > 0) {
            acquireCount--;
            // The last release stops the worker; the next acquire builds a new sender and thread.
            if (acquireCount <= 0) {
                sender.destroy();
                sender = null;
            }
        }
    }

    @Override
    public synchronized void send(ChatingMsg timeline, long roomId, int chatRoomType, OnSendStatusListener listener) {
        SendTask task = mCache.get(timeline.msgEntity().getMsgTag());
        if (task == null) {
            task = new SendTask(mAtomicInteger.incrementAndGet());
            task.roomId = roomId;
            task.chatRoomType = chatRoomType;
            task.sendEntity = timeline;
            task.sendListener = listener;
            task.status = STATE_READY;
            // The listener is told SENDING through a separate copy, so the callback does not share
            // the task object that the worker thread changes.
            SendTask notice = new SendTask(task.index);
            notice.sendEntity = timeline;
            notice.sendListener = listener;
            notice.status = STATE_READY;
            callListener(notice);

            mCache.put(timeline.msgEntity().getMsgTag(), task);
            mQueue.add(task);
            safeRelease();
        }
    }

    @Override
    public void run() {
        while (isRuning) {
            SendTask task;
            synchronized (this) {
                // Peek, not poll: the task stays at the head over several loop passes and is
                // removed only after its result is reported.
                task = mQueue.peek();
            }
            if (task == null) {
                safeInterrupted();
            } else {
                disposeTask(task);
            }
        }
    }

    protected final void safeInterrupted() {
        try {
            mSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    protected final void safeRelease() {
        mSemaphore.release();
    }

    /**
     * Each pass moves the head one step: READY becomes SENDING, SENDING runs the send, which sets
     * SUCCEED or FAILURE, and a final state is reported.
     */
    private void disposeTask(SendTask task) {//task 最后才删除
        switch (task.status) {
            case STATE_FAILURE:
                callListener(task);//发送失败
                deleteTask();
                break;
            case STATE_READY:
                task.status = STATE_SENDING;
                break;
            case STATE_SENDING:
                mSendMethod.invokeSend(task);//开始发送网络请求
                break;
            case STATE_SUCCEED:
                callListener(task);//发送成功
                deleteTask();
                break;
        }
    }

    private synchronized void deleteTask() {
        // The head is the task just finished, because new tasks get larger indices and only this
        // method removes tasks.
        SendTask task = mQueue.poll();
        if (task != null) {
            mCache.remove(task.sendEntity.msgEntity().getMsgTag());
        }
    }

    void callListener(SendTask task) {
        if (T.isUiThread()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    void destroy() {
        // The release wakes a worker that is waiting on the semaphore, so it sees the flag and
        // exits.
        this.isRuning = false;
        safeRelease();
    }

    public static class SendTask implements Runnable, Comparable<SendTask> {

        private final int index;
        OnSendStatusListener sendListener;
        ChatingMsg sendEntity;
        long roomId;
        int chatRoomType;
        int status = 0;

        int retCode;//返回码
        int retType;//返回类型
        String retMsg;//返回消息
        long retMsgId;

        SendTask(int _index) {
            this.index = _index;
        }

        @Override
        public void run() {
            if (sendListener != null) {
                switch (status) {
                    case STATE_FAILURE:
                        sendListener.onSendStatusChange(sendEntity, SendStatus.ERROR,retCode,retType,retMsg,retMsgId);
                        break;
                    case STATE_READY:
                    case STATE_SENDING:
                        sendListener.onSendStatusChange(sendEntity, SendStatus.SENDING,retCode,retType,retMsg,retMsgId);
                        break;
                    case STATE_SUCCEED:
                        sendListener.onSendStatusChange(sendEntity, SendStatus.FINISH,retCode,retType,retMsg,retMsgId);
                        break;
                }
            }
        }

        @Override
        public int compareTo(SendTask another) {
            // Orders by ascending index, so the priority queue keeps send order.
            return (this.index - another.index);
        }
    }
}
