/*
 * Holds one web comment with its author's avatar, nickname, sex, birthday and insulin plan, and
 * turns raw values into display text. age and plan return values cached by cleanData, so they are
 * null until cleanData runs. date is computed from add_time on each call.
 */
package so.ttq.domain.bean.other;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.pool.PlanPool;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;

public class WebCommentBean {

    public String avatar;
    public String nickname;
    public int is_patient;
    public String content;
    public int sex;
    public long add_time;
    public long birthday;
    public int insulin_plan;
    public Long member_id;
    public Long id;

    /**
     * The age text appends the localized age suffix to the computed age, and the plan text maps
     * insulin_plan through PlanPool.
     */
    public void cleanData() {
        ageMessage = OtherUtil.mathAge(birthday) + ResourcesUtil.getString(R.string.other_age);
        planMessage = PlanPool.value2Text(insulin_plan);
        dateMessage = OtherUtil.formatDateTime01(add_time);
    }

    private String ageMessage;
    private String planMessage;
    private String dateMessage;

    public String age() {
        return ageMessage;
    }

    public String plan() {
        return planMessage;
    }

    public String date() {
        // Comments from before today use characters 5 to 10 of the long format, or empty text if
        // that string is 11 characters or shorter. Today's comments use formatType201, or empty
        // text when it returns nothing.
        if (TDateUtil.isBeforeToday(add_time)) {
            String time = TDateUtil.longformatType1_03(add_time);
            if (!TextUtils.isEmpty(time) && time.length() > 11) {
                return time.substring(5, 11);
            }
            return "";
        } else {
            String message = TDateUtil.formatType201(add_time);
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
            return "";
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_patient() {
        return is_patient;
    }

    public int getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    public Long getMember_id() {
        return member_id;
    }

    public Long getId() {
        return id;
    }
}
