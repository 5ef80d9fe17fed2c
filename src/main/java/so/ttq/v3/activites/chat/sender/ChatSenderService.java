/*
 * Background IntentService named after its class; each delivered intent is handled on the
 * service's worker thread, where only its action is read.
 */
package so.ttq.v3.activites.chat.sender;

import android.app.IntentService;
import android.content.Intent;

public class ChatSenderService extends IntentService {
    static final String TAG = ChatSenderService.class.getCanonicalName()+".TAG";
    public ChatSenderService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        intent.getAction();
    }

}
