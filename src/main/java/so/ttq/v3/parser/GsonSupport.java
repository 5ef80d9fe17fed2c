/*
 * Declares JSON parsing from strings or readers and serialization to JSON, with IMPL as a ready
 * implementation that forwards every call to one default-configured Gson instance. GSON is a
 * separate default Gson kept alongside it.
 */
package so.ttq.v3.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 处理各类JSON数据.
 * Json parser, backed by Gson.
 */
public interface GsonSupport {

    @Deprecated
    final static Gson GSON = new GsonBuilder()
            .create();

    final static GsonSupport IMPL = new GsonSupport() {

        // Built once when IMPL is initialized and reused by all five of its methods.
        private final Gson mGson = new GsonBuilder().create();

        @Override
        public <T> T parseJson(String source, Class<T> classOfT) {
            return mGson.fromJson(source, classOfT);
        }

        @Override
        public <T> T parseJson(String source, Type typeOfT) {
            return mGson.fromJson(source, typeOfT);
        }

        @Override
        public <T> T parseJson(Reader source, Class<T> typeOfT){
            return mGson.fromJson(source,typeOfT);
        }

        @Override
        public <T> T parseJson(Reader source, Type typeOfT){
            return mGson.fromJson(source, typeOfT);
        }

        @Override
        public String toJson(Object src) {
            return mGson.toJson(src);
        }
    };


    <T> T parseJson(String source, Class<T> classOfT);

    <T> T parseJson(String source, Type typeOfT);

    <T> T parseJson(Reader source, Class<T> typeOfT);

    <T> T parseJson(Reader source, Type typeOfT);

    String toJson(Object src);

}
