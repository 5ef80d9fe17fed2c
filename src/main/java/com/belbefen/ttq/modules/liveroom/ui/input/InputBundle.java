/*
 * A mutable holder pairing one piece of live content with a flag that marks it as a question;
 * nothing is validated or copied.
 */
package com.belbefen.ttq.modules.liveroom.ui.input;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;

public class InputBundle {

    // 问题
    private boolean isQuestion;

    public boolean isQuestion() {
        return isQuestion;
    }

    public void setQuestion(boolean question) {
        isQuestion = question;
    }

    private LiveContent content;

    public LiveContent getContent() {
        return content;
    }

    public void setContent(LiveContent content) {
        this.content = content;
    }
}
