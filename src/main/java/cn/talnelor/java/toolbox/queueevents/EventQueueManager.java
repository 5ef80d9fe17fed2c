/*
 * Runs queued events on one background worker thread. Callers enqueue or drop events through the
 * synchronized add and remove methods, and action starts the worker. The worker's run wraps the
 * subclass loop in start and end log lines. The queue and handler are passed in and shared with
 * subclasses, which decide in loop how events are taken and handed to the handler.
 */
package cn.talnelor.java.toolbox.queueevents;

import java.util.Queue;

public abstract class EventQueueManager<T extends EventQueueManager.Event> implements Runnable {

    protected final Queue<T> queue;
    protected final EventHandler<T> eventHandler;

    private Thread workThread;


    public EventQueueManager(Queue<T> queue, EventHandler<T> eventHandler) {
        this.queue = queue;
        this.eventHandler = eventHandler;
    }

    /**
     * Only the first call creates and starts the worker; later calls see a non-null thread and do
     * nothing.
     */
    public void action() {
        if (workThread == null) {
            workThread = new Thread(this);
            workThread.start();
        }
    }


    @Override
    public void run() {
        System.out.println(Thread.currentThread() + "->start");
        loop();  // 执行循环任务
        System.out.println(Thread.currentThread() + "->end");
    }

    /**
     * add and remove both lock this instance, the same monitor a subclass can hold while reading
     * the queue.
     */
    public synchronized void add(T event) {
        queue.offer(event);
    }

    public synchronized void remove(T event) {
        queue.remove(event);
    }

    /**
     * 事件
     */
    public static class Event implements Comparable<Event> {
        /**
         * 优先级
         */
        private final int priority;

        private final Object args;

        public Event(int priority, Object args) {
            this.priority = priority;
            this.args = args;
        }

        @Override
        public int compareTo(Event event) {
            // Orders events ascending by priority, so an event of priority 1 sorts before one of
            // priority 5.
            return this.priority - event.priority;
        }

        public Object getArgs() {
            return args;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * 事件处理
     */
    public interface EventHandler<T extends Event> {

        void onDispose(T event);

    }

    protected abstract void loop();

}
