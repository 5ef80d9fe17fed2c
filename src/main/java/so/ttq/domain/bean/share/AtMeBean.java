/*
 * Holds one "mentions me" notification: who acted, when, the text, and the related share and reply
 * data. date() turns the timestamp into a short relative label. cleanDate() fills dateMessage and
 * swaps the content for a fixed text on one record type. buildPublisher() builds a Publisher from
 * the flat fields on first call and then keeps returning that same object.
 */
package so.ttq.domain.bean.share;

import android.text.TextUtils;

import java.util.List;

import so.ttq.Config;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.utils.MathUtil;
import so.ttq.v4.data.constants.CurePlanConstant;
import so.ttq.v4.data.constants.GenderConstant;
import so.ttq.v4.domain.bis.Identity;
import so.ttq.v4.domain.bis.community.Publisher;

public class AtMeBean {
  public Publisher   publisher;
  public long        dateTime;
  public String      iconPath;
  public long        birthday;
  public CharSequence content;
  public long        id;
  public long        reply_id;
  public int         plan;
  public int         identity;
  public int         level;
  public int         shop_level;
  public String      shop_vip_img;
  public int         vip_level;
  public long        memberId;
  public String      nickName;
  public long        parentId;
  public int         recType;
  public long        receiveMemberid;
  public int         gender;
  public String      shareContent;
  public long        shareId;
  public long        shareMemberId;
  public int         share_is_anonymous;
  public String      shareMemberNickName;
  public String      patient_year;
  private String                 dateMessage;
  public  ReplyRefBean           mReplyRef;
  public  List<NiceEntry>        replyAtMeList;
  public  List<NiceEntry>        shareAtMeList;
  public  List<PictureBean>      pictureBeanList;
  public  int                    isIssue;

  /**
   * Picks one of three formats. Times before the start of the current year use longformatType1_04.
   * Earlier days this year use the sixth through eleventh characters of longformatType1_03. Today
   * uses formatType201. If the chosen string is empty or too short, "" is returned.
   */
  public String date() {
    if ( TDateUtil.isBeforeToday(dateTime) ) {
      String time = TDateUtil.longformatType1_03(dateTime);
      // This year check runs inside the before-today branch, so an older timestamp skips the
      // shortened form.
      if ( TDateUtil.getYearStartTime() > dateTime ) {
        return TDateUtil.longformatType1_04(dateTime);
      }
      // Requires more than 11 characters, so substring(5, 11) cannot go out of range.
      if ( !TextUtils.isEmpty(time) && time.length() > 11 ) {
        time = time.substring(5, 11);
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
   * Computes dateMessage from dateTime; dateMessage is read only by toString here.
   */
  public void cleanDate(){
    dateMessage = OtherUtil.formatDateTime01(dateTime);

    // For recType 4 the received content is replaced by a fixed follow-notice text, whatever the
    // server sent.
    if(recType==4){
      content="嗨,我关注了你哦！";
    }
  }
  /**
   * Only the exact value 1 counts as issued; 0, 2 or any other value gives false.
   */
  public boolean isIssue(){
    if(1 == isIssue){
      return true;
    }
    return false;
  }
  /**
   * The Publisher is cached in the public publisher field. After the first call, later changes to
   * nickName, level and similar fields do not reach it unless publisher is reset to null.
   */
  public final Publisher buildPublisher() {
    if ( publisher != null ) {
      return publisher;
    }

    publisher = new Publisher();
    publisher.setId(id);
    publisher.setNickName(nickName);
    publisher.setIcon(iconPath);
    publisher.setGender(GenderConstant.Kit.dataToDomain(gender));
    publisher.setAge(MathUtil.mathAge(birthday));
    publisher.setPointLevel(level);
    // City and peflow status are always set to empty strings, since this record carries neither.
    publisher.setCity("");
    publisher.setCurePlan(CurePlanConstant.Kit.dataToDomain(plan));
    publisher.setPeflowStatus("");
    publisher.setDiseaseDuration(patient_year);
    publisher.setIdentity(new Identity(identity, true));
    // Anonymous only when all three hold: the share is flagged 1, the share's author is this
    // member, and that author is not the logged-in user. So a user always sees their own name.
    publisher.setAnonymous(
        share_is_anonymous == 1 && shareMemberId == memberId
            && shareMemberId != Config.User.memberID());
    publisher.setShop_level(String.valueOf(shop_level));
    publisher.setShop_vip_img(shop_vip_img);
    publisher.setVip_level(vip_level);

    return publisher;
  }

  @Override public String toString() {
    return "AtMeBean{" +
        "publisher=" + publisher +
        ", dateTime=" + dateTime +
        ", iconPath='" + iconPath + '\'' +
        ", birthday=" + birthday +
        ", content=" + content +
        ", id=" + id +
        ", reply_id=" + reply_id +
        ", plan=" + plan +
        ", identity=" + identity +
        ", level=" + level +
        ", shop_level=" + shop_level +
        ", shop_vip_img='" + shop_vip_img + '\'' +
        ", vip_level=" + vip_level +
        ", memberId=" + memberId +
        ", nickName='" + nickName + '\'' +
        ", parentId=" + parentId +
        ", recType=" + recType +
        ", receiveMemberid=" + receiveMemberid +
        ", gender=" + gender +
        ", shareContent='" + shareContent + '\'' +
        ", shareId=" + shareId +
        ", shareMemberId=" + shareMemberId +
        ", share_is_anonymous=" + share_is_anonymous +
        ", shareMemberNickName='" + shareMemberNickName + '\'' +
        ", patient_year='" + patient_year + '\'' +
        ", dateMessage='" + dateMessage + '\'' +
        ", mReplyRef=" + mReplyRef +
        ", replyAtMeList=" + replyAtMeList +
        ", shareAtMeList=" + shareAtMeList +
        ", pictureBeanList=" + pictureBeanList +
        ", isIssue=" + isIssue +
        '}';
  }
}
