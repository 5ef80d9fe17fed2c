/*
 * Performs the server side of a login and reports the outcome by writing into the given task
 * rather than by returning a value. Each login first runs loginBegin, which needs a push client ID
 * and registers the device with the server. The login-specific request follows only when that
 * succeeds. Protocol exceptions from submit propagate out to the caller.
 */
package so.ttq.v3.activites.login;

import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.util.L;

import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.app.sys.InstallationSys;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.push.PushSys;

/**
 * 登录
 */
@SuppressWarnings("ALL")
@Deprecated
class LoginV2 {
    static final String TAG = "LoginV2";

    /**
     * 账号密码登录
     */
    public void login(String account, String pwd, MvpTask.CallbackTask task) throws Protocol.ProtocolException {
        if (!loginBegin(task)) return;
        String clientId = PushSys.cid();
    }

    /**
     * 第三方登录
     */
    public void authorizeLogin(String nickName, String openId, int type, MvpTask.CallbackTask task) throws Protocol.ProtocolException {
        if (!loginBegin(task)) return;
        AppDataParcel dp;
        String deviceKey = InstallationSys.installation();
        String clientId = PushSys.cid();
        LoginAuthorizeProtocol protocol = new LoginAuthorizeProtocol(deviceKey, clientId, openId, type);
        dp = (AppDataParcel) protocol.submit();
        // On a failed response, the task gets the server parcel plus openId, nickname and type. A
        // failure callback can then carry these values on to phone binding.
        if (!dp.isSucceed()) {
            task.setAppDataParcel(dp);
            task.setData(new Object[]{openId, nickName, type});
            return;
        }

    }

    /**
     * @return true=已经注册到PUSH服务
     */
    static boolean loginBegin(MvpTask.CallbackTask task) throws Protocol.ProtocolException {
        AppDataParcel dp;
        String deviceKey = InstallationSys.installation();

        String clientId = PushSys.cid();
        L.d(TAG, "create deviceId=" + deviceKey);
        L.d(TAG, "create clientId=" + clientId);
        /*clientId 没取到？*/
        if (TextUtils.isEmpty(clientId)) {
            task.setResult(3);
            task.setMessage("push service not f");
            return false;
        }

        RegisterDeviceProtocol protocol = new RegisterDeviceProtocol(deviceKey, clientId);
        dp = (AppDataParcel) protocol.submit();
        // If device registration fails, the server parcel is handed to the task and false stops
        // the login before its own request.
        if (!dp.isSucceed()) {
            task.setAppDataParcel(dp);
            return false;
        }
        return true;
    }
}
