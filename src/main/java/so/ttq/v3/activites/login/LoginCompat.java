/*
 * Sends both password and third-party logins to a fresh LoginV2 on each call, forwarding the task
 * that receives the outcome. Protocol exceptions propagate to the caller.
 */
package so.ttq.v3.activites.login;

import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.Protocol;

public class LoginCompat {
    static final boolean USERCOMPAT = true;

    public static void login(String account, String pwd, final MvpTask.CallbackTask task) throws Protocol.ProtocolException {
        final LoginV2 login2 = new LoginV2();
        login2.login(account, pwd, task);
    }

    public static void authorizeLogin(String nickName, String openId, int platformType, MvpTask.CallbackTask task)
            throws Protocol.ProtocolException {
        final LoginV2 login2 = new LoginV2();
        login2.authorizeLogin(nickName, openId, platformType, task);
    }
}
