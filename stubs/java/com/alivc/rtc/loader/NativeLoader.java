// Stand-in for the Aliyun RTC SDK's NativeLoader (com.alivc.rtc.loader): the stand-in loads no native library.
package com.alivc.rtc.loader;

public class NativeLoader {
    public static boolean loaded = false;
}
