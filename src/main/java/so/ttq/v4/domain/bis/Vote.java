/*
 * Vote is what VotePanelView reads through its VoteData and OptionData interfaces. It is
 * Parcelable so it can be carried in a Parcel with all its options. Vote writes singled, count,
 * voted and vote_point, then its options as a typed list, and each Option writes its own fields
 * through Option.CREATOR. The fields and the options list come from setters, which store their
 * arguments as given. Options are equal when their ids match, so list lookups survive changes to
 * counts or voted flags.
 */
package so.ttq.v4.domain.bis;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v4.ui.widgets.VotePanelView;

/**
 * A vote of a post: single or multiple choice, its options, the total count (see
 * AppVoteHelper.statistics), whether the current user has voted and the points a vote earns.
 */
public class Vote implements VotePanelView.VoteData, Parcelable {
    public static final Creator<Vote> CREATOR = new Creator<Vote>() {
        @Override
        public Vote createFromParcel(Parcel source) {
            return new Vote(source);
        }

        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };
    private boolean singled;
    private int count;
    private boolean voted;
    private int vote_point;
    /**
     * Empty for the no-arg constructor; after setOptions(null) a parcel round trip yields null
     * again, since writeTypedList writes null as a missing list.
     */
    private List<Option> options = new ArrayList<>();

    public Vote() {
    }

    /**
     * Must read in the exact order writeToParcel writes; booleans travel as single bytes.
     */
    protected Vote(Parcel in) {
        singled = in.readByte() != 0;
        count = in.readInt();
        voted = in.readByte() != 0;
        vote_point = in.readInt();
        // Each option is rebuilt through Option.CREATOR from the entries writeTypedList wrote.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public boolean isSingled() {
        return singled;
    }

    public void setSingled(boolean singled) {
        this.singled = singled;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    @Override
    public int getVote_point() {
        return vote_point;
    }

    public void setVote_point(int vote_point) {
        this.vote_point = vote_point;
    }

    @Override
    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        // The given list itself is stored, so later changes made to it by the caller show up here.
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (singled ? 1 : 0));
        dest.writeInt(count);
        dest.writeByte((byte) (voted ? 1 : 0));
        dest.writeInt(vote_point);
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One option; two options are the same option when their ids are equal.
     */
    public static class Option implements VotePanelView.OptionData, Parcelable {
        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
        private long id;
        private String name;
        private int count;
        /**
         * Kept as text exactly as given; it is not worked out from count here.
         */
        private String percent;
        private String rank;
        private boolean voted;

        public Option() {
        }

        /**
         * Field order is id, name, count, percent, rank, voted, matching writeToParcel.
         */
        protected Option(Parcel in) {
            id = in.readLong();
            // A name written as null comes back as null.
            name = in.readString();
            count = in.readInt();
            percent = in.readString();
            rank = in.readString();
            voted = in.readByte() != 0;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        @Override
        public boolean isVoted() {
            return voted;
        }

        public void setVoted(boolean voted) {
            this.voted = voted;
        }

        /**
         * Only id decides equality; e.g. two options with id 7 but counts 3 and 4 are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Any Option subclass with the same id is also equal.
            if (!(o instanceof Option)) return false;
            return id == ((Option) o).id;
        }

        @Override
        public int hashCode() {
            // Hashes on id alone, so equal options always land in the same hash bucket.
            return Long.hashCode(id);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeInt(count);
            dest.writeString(percent);
            dest.writeString(rank);
            dest.writeByte((byte) (voted ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
