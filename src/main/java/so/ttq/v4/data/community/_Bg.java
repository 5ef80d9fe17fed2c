/*
 * Raw glucose reading parsed from JSON. buildShareBg converts it to a PostedBg: the numeric
 * bg_status and check_status codes become enums through BgConstant.Kit, while the value, dateline
 * and insulin are copied directly. id and sid are not copied.
 */
package so.ttq.v4.data.community;

import com.google.gson.annotations.Expose;

import so.ttq.v4.data.constants.BgConstant;
import so.ttq.v4.domain.bis.community.PostedBg;

class _Bg {
    @Expose
    String id;
    @Expose
    String sid;

    int bg_status;

    int check_status;

    float blood_glucose;
    long dateline;
    float fasting_insulin;


    PostedBg buildShareBg() {
        PostedBg bg = new PostedBg();
        bg.setValue(blood_glucose);
        bg.setDate(dateline);
        bg.setBgState(BgConstant.Kit.bgStateValueToEnum(bg_status));
        bg.setDetectedPoint(BgConstant.Kit.bgDetectedPointValueToEnum(check_status));
        bg.setInsulin(fasting_insulin);
        return bg;
    }
}
