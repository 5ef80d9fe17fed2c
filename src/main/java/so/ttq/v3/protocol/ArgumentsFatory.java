/*
 * Builds request arguments for HttpProtocol subclasses: text key/value pairs that can go into a
 * GET query or a multipart form, and file parts that go only into a multipart form. Callers get
 * instances from the static create methods and later hand each one a builder, and the argument
 * writes itself into it through toGet or toPost. Text arguments are checked when created, file
 * arguments are not.
 */
package so.ttq.v3.protocol;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ArgumentsFatory {

    public interface TextArguments {

        void toGet(HttpUrl.Builder builder, boolean escaped);

        void toPost(MultipartBody.Builder builder);
    }

    public interface StreamArguments {

        void toPost(MultipartBody.Builder builder);
    }

    /**
     * Rejects a null or empty key and a null value here, so toGet and toPost never receive them;
     * an empty string value is still allowed.
     */
    public static TextArguments create(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            throw new IllegalArgumentException("参数异常 +");
        }
        return new TextImp(key, value);
    }

    /**
     * Numbers become text through String.valueOf, so 7 gives "7", 3L gives "3" and 1.5f gives
     * "1.5".
     */
    public static TextArguments create(String key, int value) {
        return create(key, String.valueOf(value));
    }

    public static TextArguments create(String key, long value) {
        return create(key, String.valueOf(value));
    }

    public static TextArguments create(String key, float value) {
        return create(key, String.valueOf(value));
    }

    public static TextArguments create(String key, double value) {
        return create(key, String.valueOf(value));
    }

    /**
     * Sends the file under keyName with no content type; the key and the file are not checked
     * here.
     */
    public static StreamArguments create(String key, String keyName, File value) {
        return new FileImp(key, keyName, value);
    }
    /**
     * Like create, but sends the file's own name and a MIME type guessed from its extension;
     * keyName is stored but not sent.
     */
    public static StreamArguments create2(String key, String keyName, File value) {
        return new FileImp2(key, keyName, value);
    }

    public static class TextImp implements TextArguments {

        public final String name;
        public final String value;

        private TextImp(String key, String value) {
            this.name = key;
            this.value = value;
        }

        @Override
        public void toGet(HttpUrl.Builder builder, boolean escaped) {
            // With escaped true the name and value must already be percent-encoded and are added
            // as they are; otherwise OkHttp encodes them.
            if (escaped) {
                builder.addEncodedQueryParameter(name, value);
            } else {
                builder.addQueryParameter(name, value);
            }
        }

        @Override
        public void toPost(MultipartBody.Builder builder) {
            builder.addFormDataPart(name, value);
        }
    }

    private abstract static class BaseStreamInner<Value> implements StreamArguments {

        protected final String name;
        protected final String fileName;
        protected final Value value;

        private BaseStreamInner(String key, String keyName, Value value) {
            this.name = key;
            this.fileName = keyName;
            this.value = value;
        }
    }

    private static class FileImp extends BaseStreamInner<File> {

        private FileImp(String key, String keyName, File value) {
            super(key, keyName, value);
        }

        @Override
        public void toPost(MultipartBody.Builder builder) {
            // A null media type sends the part with no Content-Type; the file's bytes are read
            // only when the body is written.
            builder.addFormDataPart(name, fileName, RequestBody.create(null, value));
        }
    }
    private static class FileImp2 extends BaseStreamInner<File> {

        private FileImp2(String key, String keyName, File value) {
            super(key, keyName, value);
        }

        @Override
        public void toPost(MultipartBody.Builder builder) {
            String fileNameSuf = value.getName();
            // The extension is the text after the last dot, so "report.tar.gz" gives "gz"; a name
            // with no dot is sent with no type.
            int index = fileNameSuf.lastIndexOf(".");
            if(-1 == index){
                builder.addFormDataPart(name, fileNameSuf, RequestBody.create(null, value));
            }else{
                String suf = fileNameSuf.substring(index + 1);
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mt = mime.getMimeTypeFromExtension(suf);
                // Unknown extensions have no MIME type; send the part without one
                builder.addFormDataPart(name, fileNameSuf, RequestBody.create(mt == null ? null : MediaType.parse(mt), value));
            }
        }
    }

}
