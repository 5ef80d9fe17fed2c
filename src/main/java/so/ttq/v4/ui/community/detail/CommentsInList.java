/*
 * Holds one top-level comment on a post, its nested short replies and the viewer's like flag, for
 * a comment list widget and for passing between Android components via Parcel. The protected
 * constructor reads in the same order that writeToParcel writes: the comment, the typed reply
 * list, then the like flag as a byte. getComments gives the replies to the list view.
 * getCommentsCount reads the total from the top-level comment instead.
 */
package so.ttq.v4.ui.community.detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.helper.AppTextHelper;
import so.ttq.v4.ui.widgets.community.ShortCommentsListView;

public class CommentsInList implements ShortCommentsListView.ExtData, Parcelable {
    public static final Creator<CommentsInList> CREATOR = new Creator<CommentsInList>() {
        @Override
        public CommentsInList createFromParcel(Parcel in) {
            return new CommentsInList(in);
        }

        @Override
        public CommentsInList[] newArray(int size) {
            return new CommentsInList[size];
        }
    };
    private Comments comments;
    private List<TreeComments> shortComments;
    private boolean isLikeIt;

    public CommentsInList() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * alone would misread every later field.
     */
    protected CommentsInList(Parcel in) {
        comments = in.readParcelable(Comments.class.getClassLoader());
        shortComments = in.createTypedArrayList(TreeComments.CREATOR);
        // The flag travels as one byte, 1 for liked and 0 for not; any nonzero byte reads as true.
        isLikeIt = in.readByte() != 0;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public List<TreeComments> getShortComments() {
        return shortComments;
    }

    public void setShortComments(List<TreeComments> shortComments) {
        this.shortComments = shortComments;
    }

    public Comments getCommentsPosted() {
        return comments;
    }

    @Override
    public List<? extends ShortCommentsListView.ExtComments> getComments() {
        return shortComments;
    }

    @Override
    public int getCommentsCount() {
        // The count comes from the posted comment, not from the size of shortComments, so it can
        // be larger than the number of replies held here.
        return getCommentsPosted().getCommentsCount();
    }

    public boolean isLikeIt() {
        return isLikeIt;
    }

    public void setLikeIt(boolean likeIt) {
        isLikeIt = likeIt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(comments, flags);
        dest.writeTypedList(shortComments);
        dest.writeByte((byte) (isLikeIt ? 1 : 0));
    }

    /**
     * Package-private; merges the comment's at-users into its text through AppTextHelper for
     * display within this package.
     */
    String getText() {
        return AppTextHelper.contentAttchAtUsers(comments.getAtUsers(), comments.getText());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
