/*
 * Holds one community post: author, topic, labels and any mix of text, vote, recipe, blood-glucose
 * readings, images or video, with counts and flags for likes, rewards, comments, favorite, problem
 * and hide state. It is a mutable bean filled through setters and carried between components as a
 * Parcelable. The parcel constructor and writeToParcel walk all twenty-one fields in one shared
 * order, nesting Publisher, PostedTopic, Vote, Recipe, PostedBg, PostedImage, PostedVideo and
 * AtUser parcels; any new field must be added at the same position in both.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import so.ttq.v4.domain.bis.Vote;
import so.ttq.v4.domain.bis.foodlib.Recipe;

/**
 * 发布的内容
 */
public class Posted implements Parcelable {
    public static final Creator<Posted> CREATOR = new Creator<Posted>() {
        @Override
        public Posted createFromParcel(Parcel source) {
            return new Posted(source);
        }

        @Override
        public Posted[] newArray(int size) {
            return new Posted[size];
        }
    };
    private Publisher publisher;//信息发布者
    private long id;//发布id
    private long date;
    private long browseDate;
    private PostedTopic topic;//话题
    private String text;//文本内容,若此不为空，表示内容发布
    private Vote vote;//投票
    private Recipe recipe;//食谱
    private List<PostedImage> imgs;//内容是图片
    private PostedVideo video;//内容是视频
    private int likeItCount;//点赞数
    private int rewardCount;//打赏数
    private int commentsCount;//评论数
    private int isCollect;//是or否收藏
    private int isProblem;
    private List<PostedBg> bgs;//血糖
    private long featuredCompatId;//推广发布id
    private List<String> lables;//关键字
    private List<AtUser> atUsers;
    /**
     * Defaults to 0 until setSharePostedId is called, like every other long field here.
     */
    private long sharePostedId;
    /**
     * A String flag, unlike the int flags above; it round-trips through writeString and readString
     * and may be null.
     */
    private String isHide;


    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    /**
     * Leaves every reference null and every number 0; setters fill the post afterwards.
     */
    public Posted() {
    }

    /**
     * Each read must match the type and position of the matching write: lables, for example, sits
     * between topic and text in both methods, and moving it in only one shifts every later read
     * onto the wrong bytes.
     */
    protected Posted(Parcel in) {
        publisher = in.readParcelable(Publisher.class.getClassLoader());
        id = in.readLong();
        date = in.readLong();
        topic = in.readParcelable(PostedTopic.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so lables can
        // come back null.
        lables = in.createStringArrayList();
        text = in.readString();
        vote = in.readParcelable(Vote.class.getClassLoader());
        recipe = in.readParcelable(Recipe.class.getClassLoader());
        // Typed lists come back as fresh ArrayLists built with each element's CREATOR, or null if
        // a null list was written.
        bgs = in.createTypedArrayList(PostedBg.CREATOR);
        imgs = in.createTypedArrayList(PostedImage.CREATOR);
        video = in.readParcelable(PostedVideo.class.getClassLoader());
        likeItCount = in.readInt();
        rewardCount = in.readInt();
        commentsCount = in.readInt();
        featuredCompatId = in.readLong();
        isCollect = in.readInt();
        atUsers = in.createTypedArrayList(AtUser.CREATOR);
        sharePostedId = in.readLong();
        isProblem= in.readInt();
        browseDate = in.readLong();
        isHide = in.readString();
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public long getFeaturedCompatId() {
        return featuredCompatId;
    }

    public void setFeaturedCompatId(long featuredCompatId) {
        this.featuredCompatId = featuredCompatId;
    }


    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    public PostedTopic getTopic() {
        return topic;
    }

    public void setTopic(PostedTopic topic) {
        this.topic = topic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this post.
     */
    public List<String> getLables() {
        return lables;
    }

    public void setLables(List<String> lables) {
        this.lables = lables;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public List<PostedBg> getBgs() {
        return bgs;
    }

    public void setBgs(List<PostedBg> bgs) {
        this.bgs = bgs;
    }

    public List<PostedImage> getImgs() {
        return imgs;
    }

    public void setImgs(List<PostedImage> imgs) {
        this.imgs = imgs;
    }

    public PostedVideo getVideo() {
        return video;
    }

    public void setVideo(PostedVideo video) {
        this.video = video;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    public void setLikeItCount(int likeItCount) {
        this.likeItCount = likeItCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the content, so a null publisher, topic,
        // vote, recipe or video is written and read back as null.
        dest.writeParcelable(publisher, flags);
        dest.writeLong(id);
        dest.writeLong(date);
        dest.writeParcelable(topic, flags);
        dest.writeStringList(lables);
        dest.writeString(text);
        dest.writeParcelable(vote, flags);
        dest.writeParcelable(recipe, flags);
        // writeTypedList writes a size and then each element, matching createTypedArrayList with
        // PostedBg.CREATOR in the constructor.
        dest.writeTypedList(bgs);
        dest.writeTypedList(imgs);
        dest.writeParcelable(video, flags);
        dest.writeInt(likeItCount);
        dest.writeInt(rewardCount);
        dest.writeInt(commentsCount);
        dest.writeLong(featuredCompatId);
        dest.writeInt(isCollect);
        dest.writeTypedList(atUsers);
        dest.writeLong(sharePostedId);
        dest.writeInt(isProblem);
        dest.writeLong(browseDate);
        dest.writeString(isHide);
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.atUsers = atUsers;
    }

    public long getSharePostedId() {
        return sharePostedId;
    }

    public void setSharePostedId(long sharePostedId) {
        this.sharePostedId = sharePostedId;
    }

    public int getIsProblem() {
        return isProblem;
    }

    public void setIsProblem(int isProblem) {
        this.isProblem = isProblem;
    }

    public long getBrowseDate() {
        return browseDate;
    }

    public void setBrowseDate(long browseDate) {
        this.browseDate = browseDate;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }
}
