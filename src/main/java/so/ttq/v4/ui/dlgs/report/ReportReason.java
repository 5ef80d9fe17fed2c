package so.ttq.v4.ui.dlgs.report;

/**
 * A preset report reason: its text and its flag value.
 */
public class ReportReason {
    private final String name;
    private final int value;

    public ReportReason(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
