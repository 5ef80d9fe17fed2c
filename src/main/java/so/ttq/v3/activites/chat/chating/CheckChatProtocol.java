/*
 * Posts a checkChatVersion request to the IM endpoint and adds the version argument unless it
 * equals the string "-1". TextUtils.equals treats null as unequal to "-1", so a null version is
 * still added. The URL is the IM base plus the method name.
 */
package so.ttq.v3.activites.chat.chating;

import android.text.TextUtils;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class CheckChatProtocol extends AppHttpPrivatePostProtocol {

    private String version;

    public CheckChatProtocol(String version) {
        this.version = version;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "checkChatVersion"));
        if (!TextUtils.equals("-1", version)) {
            textArguments.add(ArgumentsFatory.create("version", version));
        }
    }

    @Override
    protected String url() {
        return WebContract.IM_URL + "checkChatVersion";
    }
}
