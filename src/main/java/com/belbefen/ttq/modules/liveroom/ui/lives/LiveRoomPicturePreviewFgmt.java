/*
 * Only forwards onCreate to its superclass and adds no behavior of its own.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.os.Bundle;

import so.ttq.v3.app.fragment.AppFragment;

public class LiveRoomPicturePreviewFgmt extends AppFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
