package so.ttq.v4.network.model.home;

/**
 * A community category tab of the home page; parsed by Gson.
 */
public class HomeCommunityTab {

    private long cate_id;

    private String cate_name;

    public long getCate_id() {
        return cate_id;
    }

    public void setCate_id(long cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
