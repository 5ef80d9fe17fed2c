// Stand-in for the Aliyun short video SDK's QupaiHttpFinal (com.aliyun.common.httpfinal): the SDK's HTTP
// client; the stand-ins make no request, so there is nothing to set up.
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {

    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
