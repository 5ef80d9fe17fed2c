package com.belbefen.ttq.modules.liveroom.data;

import java.util.List;

/**
 * LiveRoom Msg net result
 */
class NetLiveMsgWapper {

    /**
     * Messages carried by one live-room message result.
     */
    List<NetLiveMsg> list;

}
