package so.ttq.v4.ui.dlgs.report;

/**
 * What is reported; the value is the report's sourceType (1 post, 2 chat, 3 post comment).
 */
public enum ReportType {
    POSTED(1),
    POSTED_COMMENT(3);

    private final int value;

    ReportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
