/*
 * Collects what a user fills in when posting a share: text, photo paths, blood sugar beans,
 * mentioned users, topic and section ids, vote JSON, video and food details. All fields are public
 * and set directly; only isEmpty holds logic.
 */
package so.ttq.domain.entry;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.utils.TOnlyMarkUtil;

public class SendShareEntry implements Serializable {
    public List<String> photolist = new ArrayList<>();// 照片列表
    public String content;// 内容
    public int isShareBG = -1;// 是否分享血糖
    public int isAnonymous = 0;// 是否匿名
    public long topicId;//话题id
    public long cateId;//版块id
    public String topicName;//话题名称
    public List<ShareBloodSugarBean> bglist = new ArrayList<>();
    public List<String> atUserIDs = new ArrayList<>();
    public List<NiceEntry> atUsers = new ArrayList<>();
    public String isHide = "0";//管理员隐藏
    public String outputPath;
    public int shareIcon;
    /**
     * Set once per instance at creation from TOnlyMarkUtil.random with the two bounds shown, so
     * each new entry carries its own code string.
     */
    public String codeId = "" + TOnlyMarkUtil.random(9999999999l, 1000000000l);
    public ArrayList<FoodCalcBean> foodCalcList;
    public long duration;
    public String voteListJson;
    public String voteListJsonSrc;
    public boolean voteIsMore;

    public String videoId;
    public String videoCateId;
    public long videoDuration;
    public String videoCateName;
    public long publisher_id;
    public String publisher_name;
    public int sourceType;
    public String posted_url;
    public long posted_id;
    public long mealRecipesId;

    /**
     * Looks only at content, so a post with photos or blood sugar values but null or "" content
     * still counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(content);
    }

}
