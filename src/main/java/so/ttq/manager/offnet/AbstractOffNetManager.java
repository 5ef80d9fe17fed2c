/*
 * Queue-driven dispatcher running on the loop thread of its base class: add() puts events into a
 * priority queue under mQueueLocker and wakes the loop, and each pass of running() takes the
 * highest-priority event and hands it to disposeOffNetEvent. When nothing is queued the loop
 * blocks on a one-permit semaphore until the next add(). pause() lets the base class check state
 * and set its flag, then clears both queues.
 */
package so.ttq.manager.offnet;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异常网络模式处理器
 *
 * @param <Event>
 */
public abstract class AbstractOffNetManager<Event extends OffNetEvent>
        extends CycleThreadManager
        implements OffNetManager<Event> {
    /* 总计添加进来多少个事件 */
    private final AtomicInteger mAtomicInteger = new AtomicInteger();
    /* 请求的信号量 */
    private final Semaphore mDispachSemaphore = new Semaphore(1);
    /* 请求队列 */
    private final PriorityQueue<Event> mDispatchQueue = new PriorityQueue<>();
    /**
     * Only get() and pause() touch this queue here; get() moves its contents into the dispatch
     * queue once that runs dry.
     */
    private final PriorityQueue<Event> mCache = new PriorityQueue<>();

    /* 队列的锁 */
    protected Object mQueueLocker = new Object();

    //********************** queue method **********************//

    /**
     * 添加事件
     * @param event
     */
    @Override
    public void add(Event event) {
        synchronized (mQueueLocker) {
            mAtomicInteger.incrementAndGet();
            // contains() relies on the event's equals, so an event equal to one already waiting is
            // dropped, though the counter above still counts it.
            if (!mDispatchQueue.contains(event)) {
                mDispatchQueue.add(event);
            }
            /* 请求队列里面有阻塞 - 释放阻塞 */
            if (mDispachSemaphore.availablePermits() == 0) {
                // Releases a permit only when none is available. Adds made while the loop is
                // busy do not pile up permits.
                mDispachSemaphore.release();
            }
        }
        LogManager.d(TAG, "列队存活->" + mDispatchQueue.size());
    }

    /**
     * 获取事件
     * @return
     */
    private Event get() {
        synchronized (mQueueLocker) {
            Event poll = mDispatchQueue.poll();
            if (poll == null) {
                LogManager.d(TAG, "获取缓存列队中的数据");
                mDispatchQueue.addAll(mCache);
                mCache.clear();
                poll = mDispatchQueue.poll();
            }
            return poll;
        }
    }

    /**
     * 分发才真正的处理服务的代码块
     */
    @Override
    protected void running() {
        Event disposeEvent = get();
        /* 队列中没有等待的任务 */
        if (disposeEvent == null) {
            try {
                LogManager.d(TAG, "等待新的事件发生");
                // The semaphore starts with one permit, so the first wait on an empty queue
                // returns at once and the loop polls again; an interrupt from close() is printed
                // and the loop then sees isRunning cleared.
                mDispachSemaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        /* 队列中含有任务 */
        else {
            disposeOffNetEvent(disposeEvent);
        }
    }

    /**************************** 处理 OffNetEvent ************************/

    /**
     * 处理异步事件数据
     * @param event
     * @return
     */
    protected abstract boolean disposeOffNetEvent(Event event);

    /**
     * 暂停所有的行为 清空缓存列队
     */
    @Override
    public void pause() {
        super.pause();
        synchronized (mQueueLocker) {
            mDispatchQueue.clear();
            mCache.clear();
        }
        LogManager.d(TAG, "备暂停，清空所有列队数据");
    }
}
