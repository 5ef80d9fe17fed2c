/*
 * Holds LazyEvents in a PriorityQueue, so the event with the lowest priority number is at the
 * head. One worker peeks at the head and passes it to the handler only while its state is IDLE,
 * then blocks on a semaphore. add, either remove, or activated releases a permit and lets the
 * worker make another pass. The loop only peeks, so an event stays at the head until a caller
 * removes it.
 */
package cn.talnelor.java.toolbox.queueevents;

import java.util.PriorityQueue;
import java.util.concurrent.Semaphore;

public class LazyEventQueneManager extends EventQueueManager<LazyEventQueneManager.LazyEvent> {

    /**
     * The single initial permit lets the first acquire return at once. Each later release allows
     * one more pass, and releases made during a pass add up, so a wake-up is not lost.
     */
    private final Semaphore semaphore = new Semaphore(1);

    public LazyEventQueneManager(EventHandler<LazyEvent> eventHandler) {
        super(new PriorityQueue<LazyEvent>(), eventHandler);
    }

    @Override
    public void run() {
        Thread.currentThread().setName("LazyQueueEventThread");
        // 设置优先级
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        super.run();
    }

    @Override
    protected void loop() {
        while (true) {
            LazyEvent event;
            synchronized (this) {
                // Reads the head under the same lock that add and remove hold, but calls the
                // handler outside it.
                event = this.queue.peek();
            }
            // A head event whose state is not IDLE is skipped, and the worker waits for the next
            // release without handling anything.
            if (event != null && LazyState.IDLE == event.getState()) {
                this.eventHandler.onDispose(event);
            }
            /**
             * 当前线程进入等待状态
             * 直到再次激活
             */
            try {
                semaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 添加事件
     */
    @Override
    public synchronized void add(LazyEvent event) {
        super.add(event);
        activated();
    }

    /**
     * 删除事件
     */
    @Override
    public synchronized void remove(LazyEvent event) {
        super.remove(event);
        activated();
    }

    /**
     * Drops the head event, which is the one the loop peeks at, and wakes the loop to look at the
     * new head.
     */
    public synchronized void remove() {
        this.queue.poll();
        activated();
    }

    /**
     * 再次激活
     */
    public final void activated() {
        semaphore.release();
    }

    public static class LazyEvent extends Event {

        private LazyState state = LazyState.IDLE;

        public LazyEvent(int priority, Object args) {
            super(priority, args);
        }

        public LazyState getState() {
            return state;
        }

        public void setState(LazyState state) {
            this.state = state;
        }
    }

    public enum LazyState {
        IDLE,
        DISPOSE
    }


}
