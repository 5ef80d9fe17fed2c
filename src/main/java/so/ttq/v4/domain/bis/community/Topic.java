package so.ttq.v4.domain.bis.community;

/**
 * A community topic of the square's topic row. The entry with id Integer.MIN_VALUE is the "more"
 * entry that opens the whole topic list.
 */
public class Topic {
    private long id;
    private String name;
    private String img;
    private String circle_img;

    /**
     * The last entry of the topic row: opens the topic list instead of one topic.
     */
    public static Topic createMoreCommunityTopic() {
        Topic topic = new Topic();
        topic.setId(Integer.MIN_VALUE);
        topic.setName("更多话题");
        return topic;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCircle_img() {
        return circle_img;
    }

    public void setCircle_img(String circle_img) {
        this.circle_img = circle_img;
    }
}
