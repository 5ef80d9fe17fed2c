/*
 * Runs running() repeatedly on one dedicated thread, with flags for started, paused and closed
 * states. start() launches the thread once and resumes it; pause() only sets a flag, so the loop
 * parks on the condition after the current pass, and resume() or close() signals it. After close()
 * the loop ends, release() drops the thread, and any further start, pause or resume throws.
 */
package so.ttq.manager.offnet;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CycleThreadManager implements Runnable {

    /* 循环执行对象 */
    private Thread mThread;
    /* 当前执行的线程是否暂停 */
    private volatile boolean isPause;
    /* 循环线程是否存活 */
    private volatile boolean isRunning;
    /* 循环线程是否死亡 */
    private volatile boolean isClose;
    /* 循环线程的锁 */
    private final Lock mLock = new ReentrantLock();
    /* 循环线程的开关 */
    private Condition group = mLock.newCondition();

    public final boolean isPause() {
        return isPause;
    }

    public final boolean isClose() {
        return isClose;
    }

    public final boolean isRunning() {
        return isRunning;
    }

    /**
     * 初始化的时候执行,绑定资源
     */
    public CycleThreadManager() {
        reset();
    }

    /**
     * 启动loop
     */
    public final void start() {
        checkIsClose();
        // A second start() is ignored, since a Thread object can be started only once.
        if (!isRunning) {
            isRunning = true;
            mThread.start();
            // 开始的时候为启动
            resume();
        }
    }

    /**
     * 取消暂停
     */
    public void resume() {
        checkIsClose();
        checkIsRunning();
        isPause = false;
        iRouse();
    }

    /**
     * 暂停LOOP
     */
    public void pause() {
        checkIsClose();
        checkIsRunning();
        // Takes effect only between passes: a running() call in progress finishes first.
        isPause = true;
    }


    /**
     * 执行close  如果执行close  那么只能执行重新初始化
     */
    public final void close() {
        if (isClose) return;
        if (!isRunning) return;
        // Held here, since release() clears mThread once the loop has ended.
        Thread thread = mThread;
        isClose = true;
        isPause = false;
        // Clearing isRunning makes the loop exit after its current pass. The signal below frees it
        // if it is paused, and the interrupt if running() is waiting.
        isRunning = false;
        // 恢复并且销毁
        iRouse();
        thread.interrupt();
    }

    private void checkIsClose() {
        if (isClose) {
            throw new IllegalArgumentException("status is close");
        }
    }

    private void checkIsRunning() {
        if (!isRunning) {
            throw new IllegalArgumentException("status don't run");
        }
    }

    /**
     * signal() must be called while holding the lock; with one loop thread a single signal is
     * enough to wake it.
     */
    private void iRouse() {
        try {
            mLock.lock();
            group.signal();
        } catch (Exception e) {
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Rechecks both flags after every wakeup, so a spurious wakeup keeps waiting, while close(),
     * which clears isRunning, lets it return.
     */
    private void iAwait() {
        try {
            mLock.lock();
            while (isPause && isRunning) group.await();
        } catch (Exception e) {
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public final void run() {
        while (isRunning) {
            running();
            if (isPause) iAwait();
        }
        // Runs on the loop thread once isRunning is false, so subclasses overriding release()
        // clean up there.
        release();
    }

    private void reset() {
        mThread = new Thread(this);
        isPause = false;
        isRunning = false;
        isClose = false;
    }

    /**
     * LOOP代码块
     */
    protected abstract void running();

    /**
     * 处理内存问题
     */
    protected void release() {
        mThread = null;
    }
}
