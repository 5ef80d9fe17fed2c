// Stand-in for the old Aliyun (Qupai) recorder SDK's obfuscated recorder factory (com.aliyun.d.a_2):
// a(Context) gives the recorder, a() drops it.
package com.aliyun.d;

import android.content.Context;

import com.aliyun.d.b.b;

public class a_2 {

    private static b recorder;

    public static synchronized b a(Context context) {
        if (recorder == null) {
            recorder = new b();
        }
        return recorder;
    }

    public static synchronized void a() {
        if (recorder != null) {
            recorder.d();
            recorder = null;
        }
    }
}
