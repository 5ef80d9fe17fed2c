/*
 * Lazily created shared instance holding three public int fields, n, m and t, all starting at 0
 * and open to direct reads and writes.
 */
package so.ttq.utils;

import java.util.Date;

public class PellaViaMaliciousclick {
    public int n = 0;
    public int m = 0;
    public int t = 0;

    private static volatile PellaViaMaliciousclick mManage;

    public static PellaViaMaliciousclick getInstance() {
        if (null == mManage) {
            synchronized (PellaViaMaliciousclick.class) {
                if (null == mManage) {
                    mManage = new PellaViaMaliciousclick();
                }
            }
        }
        return mManage;
    }
    public int getSecond(){
        // Epoch milliseconds over 1000, narrowed to int.
        return (int)(new Date().getTime()/1000);
    }
}
