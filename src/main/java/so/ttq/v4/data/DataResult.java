/*
 * Three result shapes share one base type: Success and Cache carry data, while Fail carries a
 * message and a numeric code, which the message-only constructor leaves at 0.
 */
package so.ttq.v4.data;

public abstract class DataResult<T> {
    public static class Success<T> extends DataResult<T>{
        public T data;
        public Success(){}
        public Success(T data){
            this.data = data;
        }
    }

    public static class Fail<T> extends DataResult<T>{
        public int code;
        public String msg;
        public Fail(String msg){ this.msg = msg; }
        public Fail(int code, String msg){ this.code = code; this.msg = msg;}
    }

    public static class Cache<T> extends DataResult<T>{
        public T data;
        public Cache(T data){ this.data = data; }
    }
}
