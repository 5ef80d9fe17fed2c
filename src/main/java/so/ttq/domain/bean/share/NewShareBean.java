/*
 * Wraps one community share for display. clean() precomputes the age and plan texts and decides
 * whether the current user has liked or rewarded the share. The ShareDisplayInfo getters mostly
 * hand back ShareEntry fields as they are. date() and searchDate() build short time labels from
 * dateTime. clean() must run before age(), plan() or any read of isNice and isReward.
 */
package so.ttq.domain.bean.share;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.Bean;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.domain.info.ShareDisplayInfo;
import so.ttq.helper.NiceHelper;
import so.ttq.pool.PlanPool;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.community.NetCommunityVoteOption;
import so.ttq.v3.utils.MathUtil;

public class NewShareBean extends ShareEntry<ShareBloodSugarBean, NiceEntry, NewShareCommentBean>
    implements ShareDisplayInfo, Bean<ShareDisplayInfo> {

  /**
   * Filled by clean(); null until then.
   */
  protected String ageMessage;
  protected String planMessage;
  public int vipFrameLevel;
  public Long labelID;
  public String peflow_status;

  /**
   * The age text is the computed age plus a localized suffix. The nice and reward lists are copied
   * into new ArrayLists before NiceHelper.findOwner scans them.
   */
  public void clean() {
    ageMessage = OtherUtil.mathAge(birthday) + ResourcesUtil.getString(R.string.other_age);
    planMessage = PlanPool.value2Text(plan);

    isNice = NiceHelper.findOwner(new ArrayList<NiceEntry>(nices));
    isReward = NiceHelper.findOwner(new ArrayList<NiceEntry>(rewards));
  }

  @Override public long id() {
    return shareId;
  }

  @Override public int gendar() {
    return gender;
  }

  @Override public String icon() {
    return iconPath;
  }

  @Override public String age() {
    return ageMessage;
  }

  /**
   * Despite the name, this returns the age computed from the birthday field, not the stored
   * birthday.
   */
  @Override public int birthday() {
    return MathUtil.mathAge(birthday);
  }

  @Override public String plan() {
    return planMessage;
  }

  /**
   * Before today: when the longformatType1_03 text is longer than 11 characters, it is compared
   * with the same format of the current time. If the first five characters match, characters 5 to
   * 10 are kept; otherwise characters 0 to 10 are kept. Today uses formatType201, and any empty
   * result gives "".
   */
  @Override public String date() {
    if ( TDateUtil.isBeforeToday(dateTime) ) {
      String time = TDateUtil.longformatType1_03(dateTime);
      if ( !TextUtils.isEmpty(time) && time.length() > 11 ) {
        if ( time.substring(0, 5).equals(
            TDateUtil.longformatType1_03(System.currentTimeMillis()).substring(0, 5)) ) {
          time = time.substring(5, 11);
        } else {
          time = time.substring(0, 11);
        }
        return time;
      }
    } else {
      String date = TDateUtil.formatType201(dateTime);
      if ( !TextUtils.isEmpty(date) ) {
        return date;
      }
    }
    return "";
  }

  /**
   * Like date(), but an earlier day always keeps the first 11 characters, with no comparison
   * against the current time.
   */
  public String searchDate() {
    if ( TDateUtil.isBeforeToday(dateTime) ) {
      String time = TDateUtil.longformatType1_03(dateTime);

      if ( !TextUtils.isEmpty(time) && time.length() > 11 ) {
        time = time.substring(0, 11);
        return time;
      }
    } else {
      String date = TDateUtil.formatType201(dateTime);
      if ( !TextUtils.isEmpty(date) ) {
        return date;
      }
    }
    return "";
  }

  @Override public SpannableStringBuilder content() {
    return content;
  }

  /**
   * Counts the nices list directly, so it reflects entries added after clean() as well.
   */
  @Override public int niceCount() {
    return nices.size();
  }

  @Override public String nickName() {
    return nickName;
  }

  @Override public int identity() {
    return identity;
  }

  @Override public int level() {
    return level;
  }

  @Override public int shopLevel() {
    return shop_level;
  }

  @Override public int applyRoleStatus() {
    return apply_role_status;
  }

  @Override public String shopVipImg() {
    return shop_vip_img;
  }

  @Override public int is_top() {
    return is_top;
  }

  @Override public int same_city() {
    return same_city;
  }

  @Override public String same_city_name() {
    return same_city_name;
  }

  @Override public String patient_year() {
    return patient_year;
  }

  @Override public int is_anonymous() {
    return is_anonymous;
  }

  @Override public String rc_code() {
    return rc_code;
  }

  @Override public long memberId() {
    return memberId;
  }

  @Override public List<PictureBean> pics() {
    return pics;
  }

  @Override public List<ShareBloodSugarBean> bgs() {
    return bgs;
  }

  @Override public List<NiceEntry> ats() {
    return atusers;
  }

  /**
   * Only the first topic is exposed; an empty list gives null, so callers must check.
   */
  @Override public ShareTopicBean getTopic() {
    if ( topics.size() > 0 ) {
      return topics.get(0);
    }

    return null;
  }

  @Override public List<String> shareLable() {
    return shareLabela;
  }

  @Override public List<VideoInfo> videoList() {
    return videoList;
  }

  @Override public List<FoodCalcBean> foodCalcList() {
    return mealSnapshot;
  }

  public List<NetCommunityVoteOption> voteList() {
    return vote_list;
  }

  /**
   * Driven by shareIcon, not by a field named isIssue; only the value 1 means true.
   */
  @Override public boolean isIssue() {
    if ( 1 == shareIcon ) {
      return true;
    }
    return false;
  }

  @Override public int vipFrameLevel() {
    return vipFrameLevel;
  }

  @Override public String peflowStatus() {
    return peflow_status;
  }

  @Override public ShareDisplayInfo getInfo() {
    return this;
  }

}
