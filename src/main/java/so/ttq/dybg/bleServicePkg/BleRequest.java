package so.ttq.dybg.bleServicePkg;

import android.os.Bundle;

/**
 * Single entry point for sending a command. The Bundle carries the arguments for that command.
 */
public interface BleRequest {

    /**
     * 发送指令
     * @param requestType int 指令
     * @param bundle  Bundle 传递的数据
     */
    public void sendRequest(int requestType, Bundle bundle);
}
