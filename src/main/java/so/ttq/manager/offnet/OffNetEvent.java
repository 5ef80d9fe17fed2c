/*
 * Orders events by priority descending, so a PriorityQueue polls the largest priority first.
 */
package so.ttq.manager.offnet;

public class OffNetEvent implements Comparable<OffNetEvent> {

    protected final int priority;

    protected OffNetEvent(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(OffNetEvent another) {
        return another.priority - this.priority;
    }

}
