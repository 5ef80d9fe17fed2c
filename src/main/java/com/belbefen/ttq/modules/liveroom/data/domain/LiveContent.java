package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * Content of a live-room message. Only the part that matches {@link #getType()} is set; the
 * system parts carry notices (withdrawn message, system text) and rewards.
 */
public class LiveContent {
    private Type type;
    private Text text;
    private Text systemText;
    private Image image;
    private Audio audio;
    private RewardPoint rewardPoint;
    private Goods goods;

    public enum Type {
        TEXT, IMAGE, AUDIO, LIVE_ADD, SYSTEM_TEXT, SYSTEM_REWARD, SYSTEM_WITHDRAW, UNDEFINED
    }

    public Type getType() { return type; }

    public void setType(Type type) { this.type = type; }

    public Text getText() { return text; }

    public void setText(Text text) { this.text = text; }

    public Text getSystemText() { return systemText; }

    public void setSystemText(Text systemText) { this.systemText = systemText; }

    public Image getImage() { return image; }

    public void setImage(Image image) { this.image = image; }

    public Audio getAudio() { return audio; }

    public void setAudio(Audio audio) { this.audio = audio; }

    public RewardPoint getRewardPoint() { return rewardPoint; }

    public void setRewardPoint(RewardPoint rewardPoint) { this.rewardPoint = rewardPoint; }

    public Goods getGoods() { return goods; }

    public void setGoods(Goods goods) { this.goods = goods; }

    public static class Text {
        private String content;

        public String getContent() { return content; }

        public void setContent(String content) { this.content = content; }
    }

    /**
     * url is a web address for received images and a local file path for one being sent.
     */
    public static class Image {
        private String url;
        private int width;
        private int height;

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public int getWidth() { return width; }

        public void setWidth(int width) { this.width = width; }

        public int getHeight() { return height; }

        public void setHeight(int height) { this.height = height; }
    }

    /**
     * duration in seconds.
     */
    public static class Audio {
        private String url;
        private int duration;
        private String aliId;

        public void setUrl(String url) { this.url = url; }

        public int getDuration() { return duration; }

        public void setDuration(int duration) { this.duration = duration; }

        public void setAliId(String aliId) { this.aliId = aliId; }
    }

    /**
     * Points given to targetUser.
     */
    public static class RewardPoint {
        private int num;
        private LiveUser targetUser;

        public int getNum() { return num; }

        public void setNum(int num) { this.num = num; }

        public LiveUser getTargetUser() { return targetUser; }

        public void setTargetUser(LiveUser targetUser) { this.targetUser = targetUser; }
    }

    /**
     * A mall product put forward in the room; sugar_price is the flash-sale price, url its page.
     */
    public static class Goods {
        public String name;
        public String price;
        public String img;
        public String sugar_price;
        public String url;
    }
}
