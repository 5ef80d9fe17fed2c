/*
 * Starts the video SDK at launch: first sets up the Qupai OkHttp client, then registers the
 * application context with AlivcSdkCore.
 */
package com.belbefen.modules.aliyun;

import android.app.Application;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.sys.AlivcSdkCore;

/**
 * 阿里云功能模块初始化
 */
public class AliModule {
    /**
     * 阿里云模块初始化
     */
    public static void init(Application application){

        // 初始化HttpClient.
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        AlivcSdkCore.register(application.getApplicationContext());

    }
}
