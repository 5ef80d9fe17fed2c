/*
 * Holds a poll's options, a total and voted flag computed from them, and a single/multi mode.
 * setOptions stores the list and zeroes both derived values, so statisticsTotalAndIsVote must run
 * afterwards before the total or flag can be trusted. The adapter in the vote view reads
 * isMoreVote for tap handling and isVote for the row layout.
 */
package so.ttq.v3.activites.community;

import java.util.List;

/**
 * 简单的投票统计实现。
 *
 */
public class SimpleVoteStatistics {
    private List<Option> options;
    private int totalVote; // 总投票数
    private int voteMode; // 投票模式：0-代表单选模式；1-代表多选模式
    private boolean isVote = false; // 是否以投票过

    public void setOptions(List<Option> options) {
        this.options = options;
        this.totalVote = 0;
        this.isVote = false;
    }

    public List<Option> getVoteOptions() {
        return this.options;
    }

    public boolean isVote() {
        return isVote;
    }

    public int getTotalVote() {
        return this.totalVote;
    }

    /**
     * Sums every option's count and sets isVote when any option is selected, e.g. counts 3, 5 and
     * 2 with the second selected give total 10 and isVote true. It only ever sets isVote, never
     * clears it; clearing is done by setOptions.
     */
    public SimpleVoteStatistics statisticsTotalAndIsVote() {
        totalVote = 0;
        for (Option option : this.options) {
            totalVote += option.count();
            if (option.isSelected())
                isVote = true;
        }
        return this;
    }

    public void setMode(int voteMode) {
        this.voteMode = voteMode;
    }

    public boolean isMoreVote() {
        // Only mode 1 means multi-select; 0 or any other value behaves as single-select.
        return voteMode == 1;
    }

    public interface Option {
        String name();

        String percent();

        long id();

        int count();

        boolean isSelected();
    }
}
