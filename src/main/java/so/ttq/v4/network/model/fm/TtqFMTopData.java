/*
 * Groups the data for the top of the FM screen: a topic list, a recommended list and a banner
 * list. The recommended and banner lists hold TtqFMData items, and each topic is an id and name
 * pair. The accessors hand back the stored lists themselves, without copying them.
 */
package so.ttq.v4.network.model.fm;

import java.util.List;

public class TtqFMTopData {

    private List<TopicBean> topic_list;//话题列表
    private List<TtqFMData> recommend;//推荐列表
    private List<TtqFMData> banner;

    public List<TopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicBean> topic_list) {
        this.topic_list = topic_list;
    }

    public List<TtqFMData> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<TtqFMData> recommend) {
        this.recommend = recommend;
    }

    public List<TtqFMData> getBanner() {
        return banner;
    }

    /**
     * Returns the same list as getBanner, so both names see any change made to it.
     */
    public List<TtqFMData> getBanners() {
        return banner;
    }

    public void setBanner(List<TtqFMData> banner) {
        this.banner = banner;
    }

    public static class TopicBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
