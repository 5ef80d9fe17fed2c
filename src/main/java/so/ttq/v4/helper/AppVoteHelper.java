/*
 * Updates vote tallies on one Vote by mutating its options in place, and joins option ids into
 * strings. The voting methods only bump option counts, so statistics or statistics2 must run
 * afterwards to refresh the vote's total, its voted flag and the percentages.
 */
package so.ttq.v4.helper;

import com.google.common.base.Objects;

import java.util.Collections;
import java.util.List;

import so.ttq.v4.domain.bis.Vote;

public class AppVoteHelper {

    private final Vote vote;

    public AppVoteHelper(Vote vote) {
        this.vote = vote;
    }

    /**
     * Sums the option counts into the vote's total and marks the vote as voted when any option is.
     */
    public void statistics() {
        int total = 0;
        boolean voted = false;
        for (Vote.Option opt : Collections.unmodifiableList(vote.getOptions())) {
            total += opt.getCount();
            if (opt.isVoted()) voted = true;
        }
        vote.setVoted(voted);
        vote.setCount(total);
    }

    /**
     * Each percent is stored as a fraction string, so 3 of 12 votes gives "0.25"; with a zero
     * total, the percentages keep their old values.
     */
    public void statistics2() {
        statistics();
        for (Vote.Option opt : Collections.unmodifiableList(vote.getOptions())) {
            if (vote.getCount() != 0) {
                opt.setPercent(String.valueOf(((float) opt.getCount()) / vote.getCount()));
            }
        }
    }

    /**
     * Increments and marks every option equal to the given one under its equals method; an option
     * that is not in the list changes nothing.
     */
    public void voteOption(Vote.Option option) {
        for (Vote.Option opt : Collections.unmodifiableList(this.vote.getOptions())) {
            if (Objects.equal(opt, option)) {
                opt.setCount(opt.getCount() + 1);
                opt.setVoted(true);
            }
        }
    }

    /**
     * Takes a raw list; each element must be a Vote.Option, or the cast throws ClassCastException.
     */
    public void throwVoteOptions(List options) {
        for (Object opt : options) {
            voteOption((Vote.Option) opt);
        }
    }

    public void voteOptions(List<Vote.Option> options) {
        for (Vote.Option opt : options) {
            voteOption(opt);
        }
    }

    /**
     * Joins option ids with commas in list order, so ids 3 and 7 give "3,7"; an empty list gives
     * an empty string.
     */
    public static String toIds(List<Vote.Option> _options) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _options.size(); i++) {
            Vote.Option opt = _options.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(opt.getId());
        }
        return sb.toString();
    }

    public static String throwToIds(List _options) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _options.size(); i++) {
            Vote.Option opt = (Vote.Option) _options.get(i);
            if (i != 0) {
                sb.append(",");
            }
            sb.append(opt.getId());
        }
        return sb.toString();
    }

}
