// Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.player).
package com.aliyun.player;

import com.aliyun.player.source.SourceBase;

public interface AliPlayer extends IPlayer {
    void setDataSource(SourceBase source);
}
