/*
 * Demo that builds a lazy event queue which prints each event, calls action(), waits two seconds,
 * then adds one event with id 1 and null data.
 */
package cn.talnelor.java.toolbox;

import cn.talnelor.java.toolbox.queueevents.LazyEventQueneManager;

public class Main {


    public static void main(String[] args) throws InterruptedException {
        LazyEventQueneManager lazyEventQueneManager = new LazyEventQueneManager(event -> {
            System.out.println("event->"+event);
        });
        lazyEventQueneManager.action();
        Thread.sleep(2000);
        lazyEventQueneManager.add(new LazyEventQueneManager.LazyEvent(1,null));
    }
}
