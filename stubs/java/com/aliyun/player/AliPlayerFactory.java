// Stand-in for the Aliyun player SDK's AliPlayerFactory (com.aliyun.player): makes a player that plays nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new SilentPlayer();
    }
}
