/*
 * A send moves from Sending to Complete. Complete's result stays null until setResult is called.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * 发消息的状态
 */
public abstract class SendState {

    public static class Complete extends SendState{
        private SendResult result;

        public SendResult getResult() {
            return result;
        }

        public void setResult(SendResult result) {
            this.result = result;
        }
    }

    public static class Sending extends SendState {}



}
