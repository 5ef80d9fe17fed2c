/*
 * Payment channel contract: register the begin/end and exception listeners, then call pay with a
 * context and PayInfo to start a payment.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;

public interface PayChannel {

    interface OnGetTrialogueOrderCallback{

        void onSignatureBegin();

        void onSignatureEnd();
    }

    interface OnExceptionCallback{

        void onException(String msg);
    }

    void setOnGetTrialogueOrderCallback(OnGetTrialogueOrderCallback callback);

    void setOnExceptionCallback(OnExceptionCallback callback);

    void pay(Context context, PayInfo order);
}
