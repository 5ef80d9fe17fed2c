/*
 * Builds a WebH5Moled from one JSON object whose keys are page ids written in decimal, reading
 * each listed id's string and storing it under the numeric id. Ids left out of this list, such as
 * ID_HTML5_REVIEW_RULE (5017), get no entry, so getUrl returns null for them.
 */
package so.ttq.v3.activites.webh5.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.v3.activites.webh5.imp.WebH5Moled;

import static so.ttq.v3.activites.webh5.WebH5Contarct.*;

/**
 * webView页面信息的缓存 记录
 */
public class WebH5MoledParser extends ParseObject<WebH5Moled> {
    @Override
    public WebH5Moled parse() {
        WebH5Moled moled = new WebH5Moled();
        /***商城*/
        moled.put(ID_HTML5_SHOPPING, getString(String.valueOf(ID_HTML5_SHOPPING)));
        /***升级说明*/
		moled.put(ID_HTML5_LEVEL_DECS,getString(String.valueOf(ID_HTML5_LEVEL_DECS)));
        // For example, ID_HTML5_DELIVERY_ADDRESS is 7005, so the string under key "7005" is stored
        // at 7005.
        moled.put(ID_HTML5_DELIVERY_ADDRESS, getString(String.valueOf(ID_HTML5_DELIVERY_ADDRESS)));
        /***闯荡*/
        moled.put(ID_HTML5_TARGET_EXPLAIN, getString(String.valueOf(ID_HTML5_TARGET_EXPLAIN)));
        /***打怪*/
        moled.put(ID_HTML5_ROOKIE_HELP, getString(String.valueOf(ID_HTML5_ROOKIE_HELP)));
        /***签到独白*/
        moled.put(ID_HTML5_SIGN_RULE, getString(String.valueOf(ID_HTML5_SIGN_RULE)));
        /***VIP*/
        moled.put(ID_HTML5_MALL_VIP, getString(String.valueOf(ID_HTML5_MALL_VIP)));
        /** 邀请有奖*/
        moled.put(ID_HTML5_INVITE_FRIEND, getString(String.valueOf(ID_HTML5_INVITE_FRIEND)));
        /***基础信息*/
        moled.put(ID_HTML5_BASICSINFO, getString(String.valueOf(ID_HTML5_BASICSINFO)));
        /***亲友奖励*/
        moled.put(ID_HTML5_KINSHIP_LINK, getString(String.valueOf(ID_HTML5_KINSHIP_LINK)));
        /***经验搜集*/
        moled.put(ID_HTML5_MY_PRIZE, getString(String.valueOf(ID_HTML5_MY_PRIZE)));
        /***抽奖规则*/
        moled.put(ID_HTML5_BLOOD_HELP, getString(String.valueOf(ID_HTML5_BLOOD_HELP)));
        /***赠送Z币秋心*/
        moled.put(ID_HTML5_S_Z_Q_X, getString(String.valueOf(ID_HTML5_S_Z_Q_X)));
        /***有余币广告*/
        moled.put(ID_HTML5_Y_Y_B_G, getString(String.valueOf(ID_HTML5_Y_Y_B_G)));

        // ID_HTML5_TEACHING__PROCESS and ID_HTML5_INVITE_FRIEND are both 4057, so this reads key
        // "4057" again and replaces that same entry.
        moled.put(ID_HTML5_TEACHING__PROCESS, getString(String.valueOf(ID_HTML5_TEACHING__PROCESS)));
        //过关流程
        moled.put(ID_HTML5_PEFLOW, getString(String.valueOf(ID_HTML5_PEFLOW)));
        // Callers check isVoild on this model before caching it.
        return moled;
    }
}
