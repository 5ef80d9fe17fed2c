/*
 * Holds two VIP flags in an eagerly created singleton. loadVipConfig fills them on a ThreadKit
 * background task, one from the member's stored vip_status and one from the GetVipConfigProtocol
 * reply, and the getters combine them. Until that task finishes, or if it fails, the flags keep
 * their previous values, false at start.
 */
package so.ttq;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.protocol.GetVipConfigProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * App vip信息
 */
public final class VipConfig {

    public static VipConfig getInstance() {
        return sConfig;
    }

    /**
     * Created at class load, so getInstance() returns this instance unless sConfig is reassigned.
     */
    public static VipConfig sConfig = new VipConfig();

    private VipConfig() {
    }

    private boolean isSupportVip = false;
    private boolean userIsVip = false;

    /**
     * 请求Vip配置
     */
    public void loadVipConfig() {
        ThreadKit.execute(() -> {
            try {
                SSTDeployHelper helper = Config.User.createMemberHelper();

                // vip_status comes from the CoreInfo file that Config.User.saveInfo writes; only 1
                // counts as VIP, and an absent value reads as 0.
                userIsVip = helper.get("vip_status", 0) == 1;

                GetVipConfigProtocol protocol = new GetVipConfigProtocol();
                AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                // isSupportVip changes only on a successful reply; a failed reply or an exception
                // leaves it as it was.
                if (dataParcel.isSucceed()) {
                    GetVipConfigProtocol.Result content = GsonSupport.IMPL.parseJson(dataParcel.dataSource(), GetVipConfigProtocol.Result.class);
                    isSupportVip = content.have_vip == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * app是否支持vip，默认false,如有动态更新则更新，如远程调控
     *
     * @return
     */
    public final boolean isSupportVip() {
        // True if either flag is set: a VIP user on a server replying have_vip 0 still gets true
        // here, while isVip() returns false.
        return userIsVip || isSupportVip;
    }

    /**
     * 用户是否是VIP
     *
     * @return
     */
    public final boolean isUserIsVip() {
        return userIsVip;
    }

    /**
     * 判断条件：
     * 1.app支持VIP
     * 2.用户为VIP
     *
     * @return @Result True 表示用户有权限使用VIP相关功能 False相反
     */
    public final boolean isVip() {
        return isSupportVip && userIsVip;
    }

}
