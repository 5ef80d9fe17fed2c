package so.ttq.v3.activites.webh5;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

/**
 * H5页面相关的页面数据设计契约
 */
public interface WebH5Contarct {
    //各个页面的id
    /***商城*/
    public final static int ID_HTML5_SHOPPING = 1001;
    /***闯荡*/
    public final static int ID_HTML5_TARGET_EXPLAIN = 4018;
    /***打怪*/
    public final static int ID_HTML5_ROOKIE_HELP = 4027;
    /***签到独白*/
    public final static int ID_HTML5_SIGN_RULE = 4037;
    /***VIP*/
    public final static int ID_HTML5_MALL_VIP = 4047;
    /**
     * 邀请有奖
     **/
    public final static int ID_HTML5_INVITE_FRIEND = 4057;
    /**
     * 钱塘年华---教你如何拿下男生
     **/
    public final static int ID_HTML5_TEACHING__PROCESS = 4057;
    /**
     * 钱塘年华过关流程
     */
    public final static int ID_HTML5_PEFLOW = 4066;

    /***基础信息*/
    public final static int ID_HTML5_BASICSINFO = 4067;
    /***升级说明*/
    public final static int ID_HTML5_LEVEL_DECS = 4007;
    /***亲友奖励*/
    public final static int ID_HTML5_KINSHIP_LINK = 4077;
    /***经验搜集*/
    public final static int ID_HTML5_MY_PRIZE = 4081;
    /***抽奖规则*/
    public final static int ID_HTML5_BLOOD_HELP = 4082;
    /***赠送Z币秋心*/
    public final static int ID_HTML5_S_Z_Q_X = 4083;

    /***有余币广告*/
    public final static int ID_HTML5_Y_Y_B_G = 4084;

    /**
     * Each id is also a field name. WebH5MoledParser reads a page's URL from the server field
     * named by the id's decimal string, e.g. 7005 is read from "7005". A new id only gets a URL if
     * the parser reads it too.
     */
    public static final int ID_HTML5_DELIVERY_ADDRESS = 7005;
    /**
     * 评价规则
     */
    int ID_HTML5_REVIEW_RULE = 5017;

    /**
     * H5表现层接口
     */
    public interface View {
        /**
         * 单击系统返回按钮
         *
         * @return 是否执行系统默认按钮
         */
        boolean onBack();
    }

    /**
     * H5展示指示接口
     */
    public interface Presenter {
        /**
         * 到达模型-视图-控制器中的控制位置
         */
        void action();

        /**
         * 手机返回键
         *
         * @return 是否执行系统默认按钮
         */
        boolean onBack();
    }

    /**
     * H5数据模型
     */
    public interface Moled extends InitializeContarct.Moled {
        /**
         * 获取指定页面的URL地址
         *
         * @param HtmlID 页面id {@link WebH5Contarct}
         * @return URL地址，未定义则为null
         */
        String getUrl(int HtmlID);

        /**
         * 添加页面信息
         *
         * @param HtmlID 页面id {@link WebH5Contarct}
         * @param url    页面URL地址
         */
        void put(int HtmlID, String url);

        /**
         * True when at least one URL is held. WebH5Activity.onLoad caches a fetched model only if
         * this is true.
         */
        boolean isVoild();
    }

    /**
     * 调整标题栏中的文本
     *
     * @param text 标题内容
     */
    void setTitle(String text);
}
