package so.ttq.v4.ui.community.reciates;

import so.ttq.v4.domain.bis.community.Publisher;

/**
 * One row of a post's like / reward list: who, when (ms), the record and post ids, and whether the
 * current user follows that person.
 */
public class ReciateInList {
    private long id;
    private long postedId;
    private long date;
    private Publisher publisher;
    private boolean follow;

    public void setId(long id) {
        this.id = id;
    }

    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
