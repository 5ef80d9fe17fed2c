/*
 * Keeps the signed-in member's profile fields in a key-value helper from Config.User and sends
 * identity and avatar changes to the server. Reads and the nickname, phone and signature writes go
 * straight through the helper. Identity and avatar changes run as background tasks that call a
 * protocol and store the new value only when the response succeeds. The value is then handed to
 * the callback that the presenter registered under the matching tag.
 */
package so.ttq.v3.activites.accountmssage;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.io.File;

import so.ttq.Config;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.parser.BasisJsonObjectParser;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class AccountMessageMoledImp extends MvpMoled implements AccountMessageContarct.Moled {
    /**
     * Cached member store behind every load and save in this class. refreshHelper replaces it, so
     * later reads go through the newly created helper.
     */
    private SSTDeployHelper help;

    AccountMessageMoledImp() {
        refreshHelper();
    }

    /* ----------------------------------------------------------------------->> 业务逻辑 */



    @Override
    public void submitIdentity(final int identity) {
        // The tag must equal the one registered in the presenter's constructor. It is looked up
        // here, on the calling thread, before the background task is started.
        final MvpCallback callback = findCallbackByTag("AccountMessage.Callback:identity");
        doBackground(new MvpTask(callback){
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AlterIdentityProtocol protocol = new AlterIdentityProtocol(identity);
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                task.setAppDataParcel(parcel);
                // The identity is stored locally only after the server accepts it. On failure
                // nothing is stored and no data is set.
                if (parcel.isSucceed()) {
                    help.put("identity", identity);
                    help.save();
                    // The presenter's success handler reads data[0] and casts it back to int.
                    task.setData(new Object[]{identity});
                }
            }
        });
    }

    /* ----------------------------------------------------------------------->> 方法 */

    @Override
    public void refreshHelper() {
        help = Config.User.createMemberHelper();
    }

    @Override
    public String loadPhone() {
        // Missing keys fall back to the given default: an empty string for the text fields here,
        // and 0 for identity.
        return help.get("mobile", "");
    }

    @Override
    public String loadHeadIcon() {
        return help.get("icon", "");
    }

    @Override
    public String loadSignature() {
        return help.get("signature", "");
    }

    @Override
    public String loadNickName() {
        return help.get("nickName", "");
    }

    @Override
    public String loadRegTime() {
        return help.get("reg_time", "");
    }

    @Override
    public int loadIdentity() {
        return help.get("identity", 0);
    }

    @Override
    public void saveSignature(String signature) {
        // Saved locally only; this class sends no request for signature, phone or nickname
        // changes.
        help.put("signature", signature);
        help.save();
    }

    @Override
    public void savePhone(String phoneNumber) {
        help.put("mobile", phoneNumber);
        help.save();
    }

    @Override
    public void saveNickName(String nickName) {
        help.put("nickName", nickName);
        help.save();
    }


    @Override
    public void submitHeadIconPath(final String path) {
        final MvpCallback callback = findCallbackByTag("AccountMessage.Callback:HeadIcon");
        doBackground(new MvpTask(callback){
            @Override
            protected void onWork(CallbackTask task) throws Protocol.ProtocolException {
                AlterHeadIconProtocol protocol = new AlterHeadIconProtocol(new File(path));
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                task.setAppDataParcel(parcel);
                if (parcel.isSucceed()) {
                    // Reads the avatar field from the parcel's JSON object, defaulting to an empty
                    // string, and passes it through ImagePathPatchKit. The result is stored under
                    // the same icon key that loadHeadIcon reads.
                    String url = BasisJsonObjectParser.parseString(parcel.getDataArrayFastJSONObject(),"avatar","");
                    url = ImagePathPatchKit.patchUrl(url);
                    help.put("icon", url);
                    help.save();
                    task.setData(new Object[]{url});
                }else {
                    // On failure the server's message is shown as a hint; on success the URL is
                    // only stored and forwarded.
                    THintUtil.t(parcel.message());
                }
            }
        });
    }
}
