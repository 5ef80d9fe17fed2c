package com.belbefen.ttq.modules.liveroom.ui.msgs;

import so.ttq.v3.app.fragment.AppFragment;

/**
 * 问题集合
 */
public class QuestionMsgsFgmt extends AppFragment {
}
