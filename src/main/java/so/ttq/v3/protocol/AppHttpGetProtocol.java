/*
 * GET variant of the app protocol: arguments travel in the query string, so url() gathers them and
 * no request body is built.
 */
package so.ttq.v3.protocol;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * APP GET Http(s)请求控制.
 */
abstract class AppHttpGetProtocol extends AppHttpProtocol {


    @Override
    final String method() {
        return "GET";
    }

    @Override
    void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        /* GET 提交的不需要处理 FormBody.*/
        if (null != streamArguments) {
            return;
        }
        editArguments(textArguments);
        super.bodyArguments(textArguments, streamArguments);
    }

    @Override
    protected String url() {
        List<ArgumentsFatory.TextArguments> argumentsList = new ArrayList<>();
        // Dispatches to the most derived bodyArguments, so subclass signing arguments such as
        // appKey and sign are included; each is then added to the base URL by toGet with the
        // isURLEncode() flag.
        bodyArguments(argumentsList, null);

        HttpUrl httpUrl = HttpUrl.parse(super.url());
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (int x = 0, l = argumentsList.size(); x < l; x++) {
            argumentsList.get(x).toGet(builder, isURLEncode());
        }
        return builder.toString();
    }

    /**
     * GET 不需要构建可视的 RequestBody .
     */
    @Override
    protected final RequestBody buildBody(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        return null;
    }

    /**
     * 表单内容处理.
     */
    protected abstract void editArguments(List<ArgumentsFatory.TextArguments> textArguments);

    /**
     * url参数是否进行编码.
     */
    protected boolean isURLEncode() {
        return false;
    }
}
