package so.ttq.ui.historyrate;

/**
 * One segment of a basal rate line: start and end in minutes of the day, rate in U/H.
 */
class BaseRateNode {

    private int start;
    private int end;
    private float value;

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

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
