package so.ttq.v4.ui.community;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels a post can be given (method getLabel; the whole reply is parsed by Gson): whether the user
 * may change labels, and the labels.
 */
public class LabelFlag {
    private boolean can_change_label;
    private List<LabelMark> data = new ArrayList<>();

    public boolean isCan_change_label() {
        return can_change_label;
    }

    public List<LabelMark> getData() {
        return data;
    }

    /**
     * One label: its text and its value.
     */
    public static class LabelMark {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
