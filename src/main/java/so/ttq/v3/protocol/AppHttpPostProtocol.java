/*
 * POST variant of the app protocol: the subclass edits the form arguments first, then the common
 * version and timestamp are appended, and all text and stream arguments are written into one
 * multipart form body.
 */
package so.ttq.v3.protocol;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST Http(s)请求控制.
 */
abstract class AppHttpPostProtocol extends AppHttpProtocol {


    @Override
    final String method() {
        return "POST";
    }

    @Override
    void bodyArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        // Subclass arguments come first, so they precede v and timestamp in the form.
        editArguments(textArguments, streamArguments);
        super.bodyArguments(textArguments, streamArguments);
    }

    @Override
    protected final RequestBody buildBody(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Both lists must be non-null; text parts are added before stream parts, each in list
        // order.
        for (int x = 0, l = textArguments.size(); x < l; x++) {
            textArguments.get(x).toPost(builder);
        }
        for (int x = 0, l = streamArguments.size(); x < l; x++) {
            streamArguments.get(x).toPost(builder);
        }
        return builder.build();
    }

    /**
     * 表单内容处理.
     */
    protected abstract void editArguments(List<ArgumentsFatory.TextArguments> textArguments
            , List<ArgumentsFatory.StreamArguments> streamArguments);
}
