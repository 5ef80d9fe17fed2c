package so.ttq.data.hardwares.wtpump.model;

/**
 * One injection span of the pump in a day: speed (U/h), amount (U), start and end as seconds since
 * midnight, and duration in seconds.
 */
public class WTInjectRecord {

    private float speed;
    private float value;
    private int start;
    private int end;
    private long duration;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
