/*
 * Pairs an integer code with a Bundle payload in public, reassignable fields.
 */
package so.ttq.dybg.bleServicePkg;

import android.os.Bundle;

public class BleTask {
    public int code;
    public Bundle data;
    public BleTask(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }
}
