/*
 * Fetches upload credentials off the main thread and reports the outcome to the handler of
 * IUploadAty. doInBackground submits the request, parses the credentials and stores the server's
 * time limit as both the maximum crop time and the maximum record time. onPostExecute then posts
 * AUTH_SUCCEED with the credentials, or AUTH_FAILED with an error text.
 */
package aliyun.video.upload;

import aliyun.video.IConstant;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

class UploadAuthTask extends AsyncTask<String, Void, UploadAuthInfo> {

    static final String TAG = UploadAuthTask.class.getCanonicalName() + ".Tag";

    private String mErrorMsg;
    private Handler mHandler;

    UploadAuthTask(Handler handler) {
        mHandler = handler;
    }

    @Override
    protected UploadAuthInfo doInBackground(String... params) {
        // 调用服务端接口获取上传音视频所需要的Video Id，Upload Auth等参数。
        try {
            AppDataParcel parcel = (AppDataParcel) new GetUploadAuthProtocol(params[0], params[1]).submit();
            if(parcel.isSucceed()) {
                UploadAuthInfo videoAuth = GsonSupport.IMPL.parseJson(parcel.getDataString(), UploadAuthInfo.class);
                // cut_time is parsed from parcel.dataSource(), not from the getDataString() used
                // for the credentials.
                UploadAuthInfoWapper wapper = GsonSupport.IMPL.parseJson(parcel.dataSource(), UploadAuthInfoWapper.class);
                // 这里获取了最新的上传时间
                IConstant.putMaxCropTime(wapper.cut_time * 1000);
                // Converts seconds to milliseconds: a cut_time of 30 stores 30000, and a missing
                // cut_time stays 0 and stores 0.
                IConstant.putMaxRecordTime(wapper.cut_time * 1000);
                return videoAuth;
            } else {
                // Only a server-side failure sets mErrorMsg; a ProtocolException leaves it null,
                // so the generic text is sent.
                mErrorMsg = "code:" + parcel.retCode() + ";msg:" + parcel.message();
            }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(UploadAuthInfo authInfo) {
        super.onPostExecute(authInfo);
        // Runs on the main thread and is skipped if the task was cancelled, as
        // IUploadAty.onDestroy does.
        Message msg = mHandler.obtainMessage();
        if(authInfo != null) {
            msg.what = IUploadAty.HANDLER_CODE_AUTH_SUCCEED;
            msg.obj = authInfo;
            msg.sendToTarget();
        } else {
            msg.what = IUploadAty.HANDLER_CODE_AUTH_FAILED;
            if(!TextUtils.isEmpty(mErrorMsg)) {
                msg.obj = mErrorMsg;
            } else {
                msg.obj = "Network connection exception";
            }
            msg.sendToTarget();
        }
    }
}
