/*
 * Holds mutable static int fields, one per binding kind, plus helpers to end the current process
 * and to read its private dirty Dalvik memory.
 */
package cn.pelnovia.talnelor.android.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import java.util.List;

/**
 * 应用相关的静态常量
 *
 */
public final class App {

    //绑定服务
    public static int BIND_AIDEX2;  // 绑定AIDEX2
    public static int BIND_OTTAI;  // 绑定Ottai发送数据;
    public static int BIND_GUIJI_STATE;//绑定归集康血糖仪;
    public static int BIND_SUGAR_CLOUD;//糖家人云
    public static int BIND_WEI_TAI_STATE;//绑定微泰血糖仪;
    public static int BIND_NS;//绑定四维血糖仪;
    public static int BIND_BG_WATCH;//绑定血糖手表;

    /**
     * 绑定赛诺血糖仪
     */
    public static int BIND_SINO;

    /**
     * 退出应用
     */
    public static void exit() {
        // Killing its own pid ends the process at once without running any lifecycle callbacks.
        Process.killProcess(Process.myPid());
    }

    /**
     * 获取app占用内存
     *
     * @param context
     * @return
     */
    public static int getPrivateDirty(Context context) {
        ActivityManager manager = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        final int SIZE = infos.size();
        for (int i = 0; i < SIZE; i++) {
            ActivityManager.RunningAppProcessInfo info = infos.get(i);
            // Scans the running processes for this pid before asking for its memory info.
            // dalvikPrivateDirty is reported in kilobytes.
            if (Process.myPid() == info.pid) {
                Debug.MemoryInfo[] memoryInfo = manager.getProcessMemoryInfo(new int[]{info.pid});
                return memoryInfo[0].dalvikPrivateDirty;
            }
        }
        // Returns 0 when this process is absent from the list.
        return 0;
    }

}
