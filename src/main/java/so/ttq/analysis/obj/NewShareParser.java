/*
 * Assembles a full NewShareBean for one shared post. Scalars are read straight off the object.
 * Nested arrays go to the list parsers held as fields, and their results are appended into
 * collections the bean already owns. The video, meal snapshot and vote lists go through Gson and
 * replace their fields outright. The Context is used both for the emoji conversion of the content
 * and by the comment-list parser, and clean() runs last, after every field is set.
 */
package so.ttq.analysis.obj;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

import so.ttq.analysis.array.NewShareCommentsParser;
import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.analysis.array.PicturesParser;
import so.ttq.analysis.array.ShareBloodSugarsParser;
import so.ttq.analysis.array.ShareLabelParser;
import so.ttq.analysis.array.ShareTopicsParser;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.parser.GsonSupport;

/**
 * ClassName : NewShareParser.java
 * Description : 我的主页-曝光内容-列表
 */
public class NewShareParser extends ParseObject<NewShareBean> {

    private Context context;

    private PicturesParser picer = new PicturesParser();
    private ShareBloodSugarsParser bgser = new ShareBloodSugarsParser();
    private NewShareNicesParser nicer = new NewShareNicesParser();
    /**
     * Built in the constructor rather than at declaration, because it needs the Context.
     */
    private NewShareCommentsParser commenter;
    private ShareTopicsParser topicsParser = new ShareTopicsParser();
    private ShareLabelParser labelParser = new ShareLabelParser();

    public NewShareParser(Context context) {
        this.context = context;
        commenter = new NewShareCommentsParser(context);
    }

    @Override
    public NewShareBean parse() {
        NewShareBean newShareBean = new NewShareBean();
        newShareBean.vipFrameLevel = getInt("member_vip");
        newShareBean.peflow_status = getString("peflow_status");
        // add_time and birthday are both multiplied by 1000, e.g. 1500 becomes 1500000.
        newShareBean.dateTime = getLong("add_time") * 1000;
        newShareBean.birthday = getLong("birthday") * 1000;
        newShareBean.content = AnalysisEmojiUtil.getExpressionString(context,
                getString("content"));
        newShareBean.shareId = getLong("id");
        newShareBean.plan = getInt("insulin_plan");
        newShareBean.identity = getInt("is_patient");
        newShareBean.memberId = getLong("member_id");
        newShareBean.nickName = getString("nickname");
        newShareBean.gender = getInt("sex");
        newShareBean.level = getInt("level");
        newShareBean.is_anonymous = getInt("is_anonymous");
        newShareBean.labelID = getLong("label_id");
        newShareBean.commend_count = getInt("commend_count");
        newShareBean.reply_count = getInt("reply_count");
        newShareBean.tipsCount = getInt("tipsCount");
        // The avatar passes through patchUrl before it is stored as iconPath.
        newShareBean.iconPath = ImagePathPatchKit.patchUrl(getString("avatar"));

        // Pictures are appended only when picList exists and holds at least one element. The other
        // arrays below are handed to their parsers directly.
        if (getJSONArray("picList")!=null && getJSONArray("picList").length()>0){
            newShareBean.pics.addAll(picer.parse(getJSONArray("picList")));
        }
        // replys and hotReplyList share one comment parser, and commendList, tipsList and atMeList
        // share one like parser. Each result still lands in a different bean collection.
        newShareBean.comments.addAll(commenter.parse(getJSONArray("replys")));
        newShareBean.nices.addAll(nicer.parse(getJSONArray("commendList")));
        newShareBean.rewards.addAll(nicer.parse(getJSONArray("tipsList")));
        newShareBean.bgs.addAll(bgser.parse(getJSONArray("bgList")));
        newShareBean.hotcomments.addAll(commenter.parse(getJSONArray("hotReplyList")));
        newShareBean.atusers.addAll(nicer.parse(getJSONArray("atMeList")));
        newShareBean.hot = getInt("hot");
        newShareBean.same_city = getInt("same_city");
        newShareBean.is_top = getInt("is_top");
        newShareBean.topics.addAll(topicsParser.parse(getJSONArray("shareTopic")));
        newShareBean.shareLabela.addAll(labelParser.parse(getJSONArray("shareLabel")));
        newShareBean.shop_level = getInt("shop_level");
        newShareBean.shop_vip_img = getString("shop_vip_img");
        newShareBean.apply_role_status = getInt("apply_role_status");

        // These Gson lists are assigned outright, not appended like the collections above. The
        // JSONArray's toString is used as the JSON text.
        // A missing list parses as "[]", an empty list, as in ShareDetailParser.
        JSONArray videoList = getJSONArray("videoList");
        newShareBean.videoList = GsonSupport.IMPL.parseJson(videoList == null ? "[]" : videoList.toString(), new TypeToken<ArrayList<ShareEntry.VideoInfo>>() {
        }.getType());
        JSONArray mealSnapshot = getJSONArray("meal_snapshot");
        newShareBean.mealSnapshot = GsonSupport.IMPL.parseJson(mealSnapshot == null ? "[]" : mealSnapshot.toString(), new TypeToken<ArrayList<FoodCalcBean>>() {
        }.getType());
        newShareBean.same_city_name = getString("same_city_name");
        newShareBean.patient_year = getString("patient_year");
        newShareBean.rc_code = getString("rc_code");
        JSONArray voteList = getJSONArray("vote_list");
        newShareBean.vote_list = GsonSupport.IMPL.parseJson(voteList == null ? "[]" : voteList.toString(), new TypeToken<ArrayList<NetCommunityVoteOption>>() {
        }.getType());
        newShareBean.voteMode = getInt("share_option_type");
        newShareBean.shareIcon = getInt("share_icon");
        // clean() is the final step, so whatever it does sees every field already filled.
        newShareBean.clean();
        return newShareBean;
    }
}
