/*
 * Shows a non-cancelable dialog that uploads a list of local images to OSS all at once and reports
 * the outcome to one listener. set fills the path list before the dialog is shown.
 * onActivityCreated then builds an UploadInfo and an object key per path, registers a result
 * listener and starts OssSample initialization, whose completion fires every put together. Each
 * result arrives on the main thread, marks its UploadInfo and bumps resultCount. When the count
 * reaches the number of uploads, the dialog reports either all keys or a failure and dismisses
 * itself.
 */
package so.ttq.component.business.aliyun.oss;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ConcurrentOSSUploadDlg extends AppDialogFragment implements UploadCarrier {

    private List<String> pathList = new ArrayList<>();// 待上传的图片路径结果；
    private List<String> keyList = new ArrayList<>();// 上传成功后的key集合；
    private List<UploadInfo> uploadInfos = new ArrayList<>();// 归集所有的上传信息；
    private ObjectKeyGenerator<String> mObjectKeyGenerator;// 一个对象键值的生成；
    private UploadCarrier.OnCompletedListener mOnCompletedListener;

    private OssSample mAliyunOssSample;
    private ProgressBar countBar, progressBar;
    private TextView mHintTv;

    /**
     * Counts answered requests, success or failure; the batch is finished when it equals
     * uploadInfos.size().
     */
    private int resultCount = 0;

    /**
     * Copies the paths instead of keeping the caller's list; must run before onActivityCreated,
     * which reads pathList once to build the batch.
     */
    public void set(List<String> photolist) {
        this.pathList.clear();
        this.pathList.addAll(photolist);
    }

    @Override
    protected int customWidth() {
        return tileWidth(0.6f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 阻止dlg消失内容；
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ttq_dlg_upload, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countBar = (ProgressBar) view.findViewById(R.id.ttq_upload_count_bar);
        progressBar = (ProgressBar) view.findViewById(R.id.ttq_upload_progress_bar);
        mHintTv = (TextView) view.findViewById(R.id.ttq_iupload_hint);

        view.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

        // A fresh OssSample per dialog gives this batch its own callback managers, so puts made
        // through other OssSample instances do not reach this dialog's listener.
        mAliyunOssSample = new OssSample();
        mObjectKeyGenerator = new UploadFileObjectKeyGenerator();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (int i = 0; i < pathList.size(); i++) {
            UploadInfo uploadInfo = new UploadInfo(i);
            uploadInfo.uploadPath = pathList.get(i);// 本地图片路径；
            // The key is fixed here and also stored in keyList in path order, so the keys reported
            // on success line up with the paths given to set.
            uploadInfo.key = mObjectKeyGenerator.generate(uploadInfo.uploadPath);// 生成的远程路径；
            // 记录远程地址；
            keyList.add(uploadInfo.key);
            uploadInfos.add(uploadInfo);
        }

        // 配置图片上传结果的回调函数
        mAliyunOssSample.getCompletedCallbackManager().add(new CompletedCallbackManager.Callback() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                disposeUploadResult(request, 1);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                disposeUploadResult(request, -1);
            }
        });
        // 阿里云的OSS初始化完毕，就开始上传
        mAliyunOssSample.setOnAliyunOssInitListener(new OssSample.OnAliyunOssInitListener() {

            @Override
            public void onAliyunOssInitComplete() {
                showHintContent("正在上传0_0");
                uploads();
            }
        });
        // 显示提示内容；
        showHintContent("准备上传...");
        mAliyunOssSample.init(getContext());
    }

    // 处理每张图片的上传结果；
    private synchronized void disposeUploadResult(PutObjectRequest request, int result) {
        // Matching is by local path, so if the same path appears twice, each result marks both
        // entries while resultCount still rises by one per answer.
        Log.d("req=", "" + request);
        // 记录该次上传进程；
        for (int i = 0; i < uploadInfos.size(); i++) {
            UploadInfo uploadInfo = uploadInfos.get(i);
            if (uploadInfo.uploadPath.equals(request.getUploadFilePath())) {
                uploadInfo.result = result;
            }
        }
        // 记录该次上传结果；
        resultCount += 1;
        // 计数所有的返回结果，判断是否上传完全；
        if (resultCount == uploadInfos.size()) {
            // Results can arrive in any order, and only the last one to arrive triggers the final
            // report. With an empty path list no put is sent, so this point is not reached.
            disposeCallbackResult();
        }
    }

    // 所有图片都处理完毕后回调结果；
    private void disposeCallbackResult() {
        // 判断是否所有结果都是成功！
        boolean bSucceed = true;
        for (int i = 0; i < uploadInfos.size(); i++) {
            UploadInfo uploadInfo = uploadInfos.get(i);
            // One entry other than RESULT_OK, whether failed or never marked, turns the whole
            // batch into a failure.
            if (UploadInfo.RESULT_OK != uploadInfo.result) {
                bSucceed = false;
                break;
            }
        }
        // 如果上传成功，则回调key；上传完所有才返回结果；
        if (true == bSucceed) {
            showHintContent("上传成功^_^");
            if (null != mOnCompletedListener) {
                mOnCompletedListener.onSucceed(keyList);
            }
        } else {// 有出现上传失败，则回调失败；即使只有一张失败也回报；
            showHintContent("上传失败-_#");
            if (null != mOnCompletedListener) {
                mOnCompletedListener.onFailure("请重新尝试");
            }
        }
        // 任务都结束了，关闭对话框！
        dismissAllowingStateLoss();
    }

    // 所有图片同时上传；
    private synchronized void uploads() {
        // Each putObject returns without waiting, so all requests are in flight together and
        // finish in no fixed order.
        for (int i = 0; i < uploadInfos.size(); i++) {
            UploadInfo uploadInfo = uploadInfos.get(i);
            //  添加OSS内容；
            PutObjectRequest put = new PutObjectRequest("ttq-static", uploadInfo.key, uploadInfo.uploadPath);
            mAliyunOssSample.putObject(put);
        }
    }

    final void showProgressBar(long currentSize, long totalSize) {
        BigDecimal bigTotalSize = BigDecimal.valueOf(totalSize);
        BigDecimal bigCurrentSize = BigDecimal.valueOf(currentSize);
        // The fraction is kept to six decimals, then scaled by 1000: 250 of 1000 bytes gives
        // 0.250000, and times 1000 that is 250. A totalSize of zero makes BigDecimal.divide throw
        // ArithmeticException.
        BigDecimal persent = bigCurrentSize.divide(bigTotalSize, 6, RoundingMode.HALF_UP);
        persent = persent.multiply(BigDecimal.valueOf(1000));
        progressBar.setProgress(persent.intValue());
    }

    final void showHintContent(String hint) {
        mHintTv.setText(hint);
    }

    @Override
    public void setOnCompletedListener(UploadCarrier.OnCompletedListener listener) {
        mOnCompletedListener = listener;
    }

    @Override
    protected int optionWidth() {
        return -3;
    }

    // 统一一张图片的回调结果；
    public static class UploadInfo {
        /**
         * RESULT_OK and RESULT_NO match the 1 and -1 that the success and failure callbacks pass
         * to disposeUploadResult.
         */
        final static int RESULT_NONE = 0;// 未返回；
        final static int RESULT_OK = 1;// 返回正确；
        final static int RESULT_NO = -1;// 返回错误；
        String uploadPath;// 上传的路径；
        String key;// 上传成功后的远程保存key；
        int result = RESULT_NONE;// 每张图片的上传结果；
        final int sortIndex;// 在列表中的序号；

        UploadInfo(int sortIndex) {
            this.sortIndex = sortIndex;
        }

    }
}
