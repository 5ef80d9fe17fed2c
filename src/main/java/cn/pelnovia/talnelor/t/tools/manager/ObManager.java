/*
 * Lazily created process-wide singleton with no state or methods beyond getInstance.
 */
package cn.pelnovia.talnelor.t.tools.manager;

public final class ObManager {
    private static ObManager mManager;

    protected ObManager() {
    }

    /**
     * The lock is taken only while mManager is null, and the second check inside it keeps two
     * racing threads from both creating an instance.
     */
    public static ObManager getInstance() {
        if (null == mManager) {
            synchronized (ObManager.class) {
                if (null == mManager) {
                    mManager = new ObManager();
                }
            }
        }
        return mManager;
    }


}
