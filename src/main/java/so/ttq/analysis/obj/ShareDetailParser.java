/*
 * Builds the full detail view of a shared post. It reads the scalar profile and post fields and
 * the emoji-rendered content. It fills nested lists for pictures, replies, likes, tips, blood
 * glucose, mentions, topics and labels. Then Gson parses the video, meal and vote lists, and
 * cleanData() runs last. Array children go through parser fields created once per instance, so one
 * ShareDetailParser can be reused across posts.
 */
package so.ttq.analysis.obj;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import so.ttq.analysis.array.PicturesParser;
import so.ttq.analysis.array.ShareBloodSugarsParser;
import so.ttq.analysis.array.ShareDetailCommemtsParser;
import so.ttq.analysis.array.ShareDetailNicesParser;
import so.ttq.analysis.array.ShareLabelParser;
import so.ttq.analysis.array.ShareTopicsParser;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.parser.GsonSupport;

public class ShareDetailParser extends ParseObject<ShareDetailBean> {

	private PicturesParser picer = new PicturesParser();
	private ShareDetailNicesParser nicer = new ShareDetailNicesParser();
	/**
	 * This field is assigned in the constructor rather than at declaration, because the reply
	 * parser needs the Context that only arrives there.
	 */
	private ShareDetailCommemtsParser commenter;
	private ShareBloodSugarsParser bgser = new ShareBloodSugarsParser();
	private ShareTopicsParser topicsParser = new ShareTopicsParser();
	private ShareLabelParser labelParser = new ShareLabelParser();

	private Context context;

	public ShareDetailParser(Context context) {
		this.context = context;
		commenter = new ShareDetailCommemtsParser(context);
	}

	@Override
	public ShareDetailBean parse() {
		ShareDetailBean data = new ShareDetailBean();
		data.peflow_status = getString("peflow_status");
		// 待会员VIP相关
		data.vipFrameLevel = getInt("member_vip");
		// add_time and birthday are converted from seconds to milliseconds.
		data.dateTime = getLong("add_time") * 1000;
		data.birthday = getLong("birthday") * 1000;
		// The stored context is used here to render emoji in the post text.
		data.content = AnalysisEmojiUtil.getExpressionString(context, getString("content"));
		data.shareId = getLong("id");
		data.plan = getInt("insulin_plan");
		data.identity = getInt("is_patient");
		data.memberId = getLong("member_id");
		data.nickName = getString("nickname");
		data.gender = getInt("sex");
		data.level = getInt("level");
		// 是否匿名
		data.is_anonymous = getInt("is_anonymous");
		data.iconPath = ImagePathPatchKit.patchUrl(getString("avatar"));
		// Parsed lists are appended with addAll to the collections the new bean already holds,
		// rather than replacing them.
		data.pics.addAll(picer.parse(getJSONArray("picList")));
		data.comments.addAll(commenter.parse(getJSONArray("replys")));
		// The same ShareDetailNicesParser serves commendList, tipsList and atMeList, so likes,
		// tips and mentions share one element shape.
		data.nices.addAll(nicer.parse(getJSONArray("commendList")));
		data.rewards.addAll(nicer.parse(getJSONArray("tipsList")));
		data.bgs.addAll(bgser.parse(getJSONArray("bgList")));
		data.atusers.addAll(nicer.parse(getJSONArray("atMeList")));
		data.topics.addAll(topicsParser.parse(getJSONArray("shareTopic")));

		data.shop_level = getInt("shop_level");
		data.shop_vip_img = getString("shop_vip_img");
		data.apply_role_status = getInt("apply_role_status");

		data.tipsCount = getInt("tipsCount");
		data.reply_count = getInt("reply_count");
		data.commend_count = getInt("commend_count");
		data.shareLabela.addAll(labelParser.parse(getJSONArray("shareLabel")));

		data.same_city = getInt("same_city");
		data.same_city_name = getString("same_city_name");


		// When an array key is absent, the text "[]" is parsed instead. As a result, videoList,
		// mealSnapshot and vote_list are built from an empty array rather than from null.
		JSONArray videoList = getJSONArray("videoList");
		// The anonymous TypeToken subclass keeps the generic ArrayList element type, which Gson
		// needs in order to build typed elements.
		data.videoList = GsonSupport.IMPL.parseJson(videoList == null ? "[]" : videoList.toString(), new TypeToken<ArrayList<ShareEntry.VideoInfo>>() {
		}.getType());

		JSONArray mealSnapshot = getJSONArray("meal_snapshot");
		data.mealSnapshot = GsonSupport.IMPL.parseJson(mealSnapshot == null ? "[]" : mealSnapshot.toString(), new TypeToken<ArrayList<FoodCalcBean>>() {
		}.getType());
		// 糖龄
		data.patient_year = getString("patient_year");

		data.rc_code = getString("rc_code");
		// 投票列表
		JSONArray voteList = getJSONArray("vote_list");
		data.vote_list = GsonSupport.IMPL.parseJson(voteList == null ? "[]" : voteList.toString(), new TypeToken<ArrayList<NetCommunityVoteOption>>() {
		}.getType());
		// 投票模式
		data.voteMode = getInt("share_option_type");
		// 分享扩展功能
		data.shareIcon = getInt("share_icon");

		// cleanData() is called only after every field has been filled.
		data.cleanData();

		return data;
	}

}
