/*
 * A send outcome with two variants. Success wraps an arbitrary payload that is fixed at
 * construction. Fail carries a message that setMsg can replace, returning the same instance so
 * calls can chain.
 */
package com.belbefen.ttq.modules.liveroom.data.domain;

public abstract class SendResult {

    public static class Success extends SendResult {
        private final Object data;

        public Success(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    public static class Fail extends SendResult {
        private String msg;

        public Fail(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        public Fail setMsg(String msg) {
            this.msg = msg;
            return this;
        }
    }


}
