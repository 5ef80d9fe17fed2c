/*
 * Holds one comment on a share post: commenter profile fields on top of CommentEntry. cleanData
 * caches age, plan and date strings, and age() and plan() return the cached values. date() works
 * the time out again from dateTime on each call instead of reading dateMessage. dateMessage is
 * read only by toString.
 */
package so.ttq.domain.bean.share;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.pool.PlanPool;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;

/**
 * <b>分享详情的评论对象</b><br>
 */

public class ShareDetailCommentBean extends CommentEntry {
    public String iconPath;//	String	评论人头像
    public long birthday;//	Long	评论人生日
    public int plan;//	Int	评论人计划
    public String receive_nickname;//	String	回复人昵称
    public int identity;//		身份
    public int level;//		用户等级
    public int shop_level;//		用户医生级别
    public String shop_vip_img;//	String	用户医生级别对应的 icon
    public int apply_role_status;//	int	专家状态
    public int gender;//	Int	评论人性别
    public int commend_count;//	Int	点赞数
    public int isCommend;//	int	点赞状态
    private String ageMessage;
    private String planMessage;
    private String dateMessage;
    public String patient_year;
    public String rc_code;//地理位置
    public List<PictureBean> pictureBeanList;//	图片
    public List<NiceEntry> atuserInfoBeanList;//@用户


    /**
     * Must run after the fields are filled. Until then age(), plan() and the cached values printed
     * by toString are null.
     */
    public void cleanData() {
        ageMessage = OtherUtil.mathAge(birthday) + ResourcesUtil.getString(R.string.other_age);
        planMessage = PlanPool.value2Text(plan);
        // Formatted with OtherUtil.formatDateTime01, which is a different formatter from the one
        // date() uses.
        dateMessage=OtherUtil.formatDateTime01(dateTime);
    }

    public String age() {
     return ageMessage;
    }

    public String plan() {
       return planMessage;
    }

    /**
     * Uses the same rule as the post's date label. Before today, the 11-character long form is
     * returned, or only its characters 5 to 10 when its first five characters match those of now.
     * Otherwise the formatType201 text is returned, and "" if nothing usable comes back.
     */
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

    /**
     * Prints the cached messages as well, so it shows null for them if cleanData has not run.
     */
    @Override
    public String toString() {
        return "ShareDetailCommentBean{" +
                "iconPath='" + iconPath + '\'' +
                ", birthday=" + birthday +
                ", plan=" + plan +
                ", receive_nickname='" + receive_nickname + '\'' +
                ", identity=" + identity +
                ", level=" + level +
                ", shop_level=" + shop_level +
                ", shop_vip_img='" + shop_vip_img + '\'' +
                ", apply_role_status=" + apply_role_status +
                ", gender=" + gender +
                ", commend_count=" + commend_count +
                ", isCommend=" + isCommend +
                ", ageMessage='" + ageMessage + '\'' +
                ", planMessage='" + planMessage + '\'' +
                ", dateMessage='" + dateMessage + '\'' +
                ", patient_year='" + patient_year + '\'' +
                ", rc_code='" + rc_code + '\'' +
                ", pictureBeanList=" + pictureBeanList +
                ", atuserInfoBeanList=" + atuserInfoBeanList +
                '}';
    }
}
