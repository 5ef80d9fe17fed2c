/*
 * Off-net manager whose disposeOffNetEvent blocks the calling thread for about one second and
 * returns false for every event, even when interrupted.
 */
package so.ttq.manager.offnet.simple;

import so.ttq.manager.offnet.AbstractOffNetManager;
import so.ttq.manager.offnet.OffNetEvent;

public class SimpleOffNetManager extends AbstractOffNetManager<OffNetEvent> {

    @Override
    protected boolean disposeOffNetEvent(OffNetEvent offNetEvent) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

}
