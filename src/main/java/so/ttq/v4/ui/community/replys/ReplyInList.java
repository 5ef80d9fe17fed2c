/*
 * Pairs a Comments item with the viewer's like flag, so the header and reply rows can be passed
 * between activities as a Parcelable and shown with their mentions.
 */
package so.ttq.v4.ui.community.replys;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.helper.AppTextHelper;

/**
 * 评论回复列表项目
 */
public class ReplyInList implements Parcelable {

    public static final Parcelable.Creator<ReplyInList> CREATOR = new Parcelable.Creator<ReplyInList>() {
        @Override
        public ReplyInList createFromParcel(Parcel source) {
            return new ReplyInList(source);
        }

        @Override
        public ReplyInList[] newArray(int size) {
            return new ReplyInList[size];
        }
    };
    private Comments comments;
    private boolean isLikeIt;

    public ReplyInList() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; the like flag travels as one
     * byte, where any nonzero value means liked.
     */
    protected ReplyInList(Parcel in) {
        this.comments = in.readParcelable(Comments.class.getClassLoader());
        this.isLikeIt = in.readByte() != 0;
    }

    public Comments getComments() {
        return comments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public boolean isLikeIt() {
        return isLikeIt;
    }

    public void setLikeIt(boolean likeIt) {
        isLikeIt = likeIt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.comments, flags);
        dest.writeByte(this.isLikeIt ? (byte) 1 : (byte) 0);
    }

    String getText() {
        // Merges the comment's at-users into its text through AppTextHelper; this is the text that
        // the header and the rows display.
        return AppTextHelper.contentAttchAtUsers(comments.getAtUsers(), comments.getText());
    }
}
