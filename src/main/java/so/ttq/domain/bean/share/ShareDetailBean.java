/*
 * Adapts a share post entry to the ShareDisplayInfo display interface, mostly by handing inherited
 * entry fields straight to the view. cleanData is the one step that computes anything: it caches
 * an age string and plan text and sets isNice and isReward. age() and plan() return those cached
 * strings, so they stay null until cleanData has run on a filled entry. date() builds a short time
 * label on each call, in a different form for today than for earlier days.
 */
package so.ttq.domain.bean.share;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.domain.info.ShareDisplayInfo;
import so.ttq.helper.NiceHelper;
import so.ttq.pool.PlanPool;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.utils.MathUtil;

/**
 * <b>分享详情的基类&合话题对象</b><br>
 */

public class ShareDetailBean extends ShareEntry<ShareBloodSugarBean, NiceEntry, CommentEntry> implements ShareDisplayInfo {
   public int vipFrameLevel;//	int	vip 相框等级
   public String peflow_status;//	String
   protected String ageMessage;
   protected String planMessage;

    /**
     * Call after the inherited fields are populated. nices and rewards must be non-null, because
     * the ArrayList copy constructor throws on null. Each is copied into a new list before
     * NiceHelper.findOwner checks it, and the results set isNice and isReward.
     */
    public void cleanData() {
        // The age string is the number from OtherUtil.mathAge followed by the localized age suffix
        // resource.
        this.ageMessage = OtherUtil.mathAge(birthday) + ResourcesUtil.getString(R.string.other_age);
        this.planMessage = PlanPool.value2Text(plan);
        isNice = NiceHelper.findOwner(new ArrayList<NiceEntry>(nices));
        isReward = NiceHelper.findOwner(new ArrayList<NiceEntry>(rewards));
    }

    @Override
    public long id() {
        return shareId;
    }

    @Override
    public int gendar() {
        return gender;
    }

    @Override
    public String icon() {
        return iconPath;
    }

    @Override
    public String age() {
        return ageMessage;
    }

    /**
     * Despite the name, this returns an age computed by MathUtil from birthday, not the raw
     * birthday. age() uses OtherUtil instead.
     */
    @Override
    public int birthday() {
        return MathUtil.mathAge(birthday);
    }

    @Override
    public String plan() {
        return planMessage;
    }

    /**
     * For times before today, the longformatType1_03 text is used only if it is longer than 11
     * characters. If its first five characters match those of the current time's formatting,
     * characters 5 to 10 are returned; otherwise characters 0 to 10. For a 16-character string,
     * that gives six or eleven characters. For later times, the formatType201 text is used. An
     * empty or too-short result falls through to "".
     */
    @Override
    public String date() {
        if (TDateUtil.isBeforeToday(dateTime)) {
            String data = TDateUtil.longformatType1_03(dateTime);
            if (!TextUtils.isEmpty(data) && data.length() > 11) {
                if (data.substring(0, 5).equals(TDateUtil.longformatType1_03(System.currentTimeMillis()).substring(0, 5))) {
                    return data.substring(5, 11);
                } else {
                    return data.substring(0, 11);
                }
            }
        } else {
            String data2 = TDateUtil.formatType201(dateTime);
            if (!TextUtils.isEmpty(data2)) {
                return data2;
            }
        }
        return "";
    }

    @Override
    public SpannableStringBuilder content() {
        return content;
    }

    /**
     * The count is the size of nices, so nices must be non-null here.
     */
    @Override
    public int niceCount() {
        return nices.size();
    }

    @Override
    public String nickName() {
        return nickName;
    }

    @Override
    public int identity() {
        return identity;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public int shopLevel() {
        return shop_level;
    }

    @Override
    public int applyRoleStatus() {
        return apply_role_status;
    }

    @Override
    public String shopVipImg() {
        return shop_vip_img;
    }

    @Override
    public int is_top() {
        return is_top;
    }

    @Override
    public int same_city() {
        return same_city;
    }

    @Override
    public String same_city_name() {
        return same_city_name;
    }

    @Override
    public String patient_year() {
        return patient_year;
    }

    @Override
    public int is_anonymous() {
        return is_anonymous;
    }

    @Override
    public String rc_code() {
        return rc_code;
    }

    @Override
    public long memberId() {
        return memberId;
    }

    @Override
    public List<PictureBean> pics() {
        return pics;
    }

    @Override
    public List<ShareBloodSugarBean> bgs() {
        return bgs;
    }

    @Override
    public List<NiceEntry> ats() {
        return atusers;
    }


    /**
     * Only the first topic is used. This returns null when topics is empty, so callers must check
     * for null.
     */
    @Override
    public ShareTopicBean getTopic() {
        if (topics.size() > 0) {
            return topics.get(0);
        }
        return null;
    }

    @Override
    public List<String> shareLable() {
        return shareLabela;
    }

    @Override
    public List<ShareEntry.VideoInfo> videoList() {
        return videoList;
    }

    @Override
    public List<FoodCalcBean> foodCalcList() {
        return mealSnapshot;
    }

    @Override
    public List<NetCommunityVoteOption> voteList() {
        return vote_list;
    }

    /**
     * True only when shareIcon equals exactly 1.
     */
    @Override
    public boolean isIssue() {
        return 1 == shareIcon;
    }

    @Override
    public int vipFrameLevel() {
        return vipFrameLevel;
    }

    @Override
    public String peflowStatus() {
        return peflow_status;
    }
}
