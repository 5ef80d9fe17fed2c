/*
 * Updates a saved record through a saveBG POST, first uploading any local photos through
 * OssUpload. editRequest splits the comma-separated photo paths into remote URLs, which are kept,
 * and local paths, which are uploaded. A successful upload writes the combined path list back into
 * the record and then adds the record fields to the edit. executeRequest reads mUploadError, so
 * only a failure reported before that call stops the request from being sent. The reply's first
 * data element is parsed into a RecordBean.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtResponse;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.RecordParser;
import so.ttq.component.business.aliyun.oss.OssUpload;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class UpdateRecordProtocol extends TtqPrivatePostProtocol<RecordEntry, RecordBean> {

    /**
     * Set only by the upload failure callback. While it stays null, executeRequest sends normally.
     */
    private String mUploadError;

    public UpdateRecordProtocol(Context context, RecordEntry recordEntry) {
        super(context, recordEntry);
    }

    @Override
    protected RecordBean parseData() {
        super.parseData();
        try {
            final JSONObject jdata = new JSONObject(mResponse.content());
            final JSONArray data = jdata.getJSONArray("data");
            // Only the first element of data is parsed. A missing or empty data array throws
            // JSONException, which is printed, and null is returned.
            final JSONObject element = data.getJSONObject(0);
            return new RecordParser().parse(element);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(final RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "saveBG"));
        edit.addTextParameter(DefualtTextParameter.newInstance("bgID", mBean.mWebId));
        if (!mBean.photoEntry.isEmpty()) {
            final List<String> oldPaths = new ArrayList<>();
            final List<String> newPaths = new ArrayList<>();
            final String[] split = mBean.photoEntry.path.split(",");
            for (int i = 0; i < split.length; i++) {
                final String path = split[i];
                if (path.indexOf("http://") != -1 || path.indexOf("https://") != -1) {
                    // 网络路径的 保存
                    oldPaths.add(path);
                } else {
                    // 本地路径的 待上传
                    newPaths.add(path);
                }
            }
            if (newPaths.size() == 0) {  // 已经没有需要上传的图片了 直接更新 日记内容
                SaveRecordProtocol.fillEdit(edit, mBean);
            } else { // 待上传图片路径
                // The upload starts inside editRequest, so the record fields are added by the
                // success callback, not here. If neither callback runs, the edit holds no record
                // fields beyond bgID.
                final OssUpload upload = new OssUpload(context);
                upload.setPathList(newPaths);
                upload.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                    @Override
                    public void onSucceed(List<String> list) {
                        // 上传成功后 更新 日记中的 photoEntry.path 字段
                        oldPaths.addAll(list);
                        // Rebuilds the shared RecordEntry's path with remote paths first and
                        // uploaded paths after, joined by commas with no trailing comma. For
                        // example, [a, b] plus [c] gives "a,b,c".
                        mBean.photoEntry.path = "";
                        for (int i = 0; i < oldPaths.size(); i++) {
                            mBean.photoEntry.path += oldPaths.get(i);
                            if (i != oldPaths.size() - 1) {
                                mBean.photoEntry.path += ",";
                            }
                        }
                        // 更新 日记内容 和 图片路径
                        SaveRecordProtocol.fillEdit(edit, mBean);
                    }

                    @Override
                    public void onFailure(String error) {
                        // 上传失败 不发送更新 请求即失败
                        mUploadError = error;
                    }
                });
                upload.upload(context);
            }
        } else { // 没有图片 直接更新 日记内容
            SaveRecordProtocol.fillEdit(edit, mBean);
        }

    }

    @Override
    protected Response executeRequest(RequestEdit.Request request) {
        // A stored upload error skips the network call and returns a response built from -1 and
        // the error text.
        return mUploadError == null ? super.executeRequest(request) : DefualtResponse.newInstance(-1, mUploadError);
    }
}
