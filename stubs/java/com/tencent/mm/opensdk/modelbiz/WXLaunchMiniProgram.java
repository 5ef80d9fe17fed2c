// Stand-in for the WeChat Open SDK class com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram: opening a WeChat mini program.
package com.tencent.mm.opensdk.modelbiz;

public class WXLaunchMiniProgram {

    public static class Req {
        public static final int MINIPROGRAM_TYPE_RELEASE = 0;
        // The misspelt name is the one some callers use.
        public static final int MINIPTOGRAM_TYPE_RELEASE = MINIPROGRAM_TYPE_RELEASE;

        public String userName;
        public String path;
        public int miniprogramType;
    }
}
