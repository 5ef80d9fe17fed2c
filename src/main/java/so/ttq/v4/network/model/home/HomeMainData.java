/*
 * Carries the home screen data: search hints, banners, shortcut entries, goods, activities, gifted
 * courses and several flags and ids. The static saveHomeQuikLocalData stores shortcut data as text
 * in the main activity's shared preferences under HOME_QUIK_LOCAL_DATA, on a worker thread. When
 * the given string is empty, it stores the bundled homeQuik.json asset instead. QuikBean, the
 * shortcut entry, changes its image URL on read so that it always ends in "_2x.png".
 */
package so.ttq.v4.network.model.home;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.belbefen.core.kits.ThreadKit;
import com.blankj.utilcode.util.ResourceUtils;

import java.util.List;

import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.framework.fragment.protocol.HomeRecommendBean;
import so.ttq.net.outdated.Net_GivingCourses;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v4.domain.bis.BannerImage;

public class HomeMainData {
    /**
     * The shared-preferences key that saveHomeQuikLocalData writes the shortcut JSON under.
     */
    public static final String HOME_QUIK_LOCAL_DATA = "home_quik_local_data";

    private List<String> searchData;//推荐搜索

    private List<HomeDisplayEntry> banners;//Banner轮播图

    private List<QuikBean> quikData;//快捷入口

    private List<HomeGoodsData> goodsData;//商品

    private List<BannerImage> operateActivities;//运营活动

    private List<Net_GivingCourses> gift_course;//赠送课程

    /**
     * Kept as an int flag rather than a boolean, so the server's raw number is stored unchanged.
     */
    private int is_freshman;//是否新人

    private String wx_url;

    private List<HomeRecommendBean.Vote> share_vote_list;

    private int share_vote_point;

    private int has_peflow;

    private long chat_id;

    //血糖控制配置
    private String learn_control_sugar;

    public List<String> getSearchData() {
        return searchData;
    }

    public void setSearchData(List<String> searchData) {
        this.searchData = searchData;
    }

    public List<HomeDisplayEntry> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeDisplayEntry> banners) {
        this.banners = banners;
    }

    public List<QuikBean> getQuikData() {
        return quikData;
    }

    public void setQuikData(List<QuikBean> quikData) {
        this.quikData = quikData;
    }

    public List<HomeGoodsData> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(List<HomeGoodsData> goodsData) {
        this.goodsData = goodsData;
    }

    public List<BannerImage> getOperateActivities() {
        return operateActivities;
    }

    public void setOperateActivities(List<BannerImage> operateActivities) {
        this.operateActivities = operateActivities;
    }

    public List<Net_GivingCourses> getGift_course() {
        return gift_course;
    }

    public void setGift_course(List<Net_GivingCourses> gift_course) {
        this.gift_course = gift_course;
    }

    public int getIs_freshman() {
        return is_freshman;
    }

    public void setIs_freshman(int is_freshman) {
        this.is_freshman = is_freshman;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }

    public List<HomeRecommendBean.Vote> getShare_vote_list() {
        return share_vote_list;
    }

    public void setShare_vote_list(List<HomeRecommendBean.Vote> share_vote_list) {
        this.share_vote_list = share_vote_list;
    }

    public int getShare_vote_point() {
        return share_vote_point;
    }

    public void setShare_vote_point(int share_vote_point) {
        this.share_vote_point = share_vote_point;
    }

    public int getHas_peflow() {
        return has_peflow;
    }

    public void setHas_peflow(int has_peflow) {
        this.has_peflow = has_peflow;
    }

    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }

    public String getLearn_control_sugar() {
        return learn_control_sugar;
    }

    public void setLearn_control_sugar(String learn_control_sugar) {
        this.learn_control_sugar = learn_control_sugar;
    }

    /**
     * Returns at once, because the read and write run later on a ThreadKit worker; a caller that
     * reads the preference right after this call may not yet see the new value.
     */
    public static void saveHomeQuikLocalData(Context context, String str) {
        ThreadKit.execute(() -> {
            try {
                // Gives the worker thread a Looper; quitSafely is called before loop, so loop
                // returns at once and the task does not block the worker.
                Looper.prepare();
                // Fall back to the bundled asset when no data is given
                String data = TextUtils.isEmpty(str) ? ResourceUtils.readAssets2String("homeQuik.json") : str;
                // apply() stores the value in memory now and writes it to disk in the background,
                // with no result reported back.
                BottomNavigationMainActivity.getSharedPreferences(context).edit().putString(HOME_QUIK_LOCAL_DATA, data).apply();
                Looper.myLooper().quitSafely();
                Looper.loop();
            } catch (Exception e) {
                // Any failure, such as an unreadable asset, is only printed; the caller gets no
                // signal and the stored value stays as it was.
                e.printStackTrace();
            }
        });
    }

    //首页的快捷入口
    public static class QuikBean {

        private String pic_url;//图片链接
        private String url;//点击跳转网址
        private String text;//显示文字

        /**
         * pic_url must be set, since endsWith is called on it. For example, "a/b.png" is returned
         * as "a/b.png_2x.png", while "a/b_2x.png" is returned as it is, so the suffix is never
         * added twice.
         */
        public String getPic_url() {
            if (pic_url.endsWith("_2x.png")) {
                return pic_url;
            } else {
                return pic_url + "_2x.png";
            }
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
