/*
 * Uploads a list of local files to an OSS bucket one at a time inside a progress dialog that
 * cannot be cancelled. The caller passes paths through set; onViewCreated creates the OssSample
 * client and the key generator; onActivityCreated registers progress and completion callbacks and
 * starts client init. When init finishes, the paths are copied into queue and uploads sends the
 * first one. Each success records its object key and calls uploads again, so a file starts only
 * after the previous one finishes. When the queue runs out, the collected keys are reported
 * through the listener and the dialog dismisses itself.
 */
package so.ttq.component.business.aliyun.oss;

import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.LinkedList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class NotConcurrentOSSUploadDlg extends AppDialogFragment implements UploadCarrier{
    private ProgressBar countBar;
    private ProgressBar progressBar;
    private TextView mHintTv;
    private UploadCarrier.OnCompletedListener mOnCompletedListener;
    private OssSample mAliyunOssSample;
    private ObjectKeyGenerator<String> mObjectKeyGenerator;
    /**
     * Object keys of finished uploads, in completion order; comparing its size with
     * pathList.size() decides success or failure.
     */
    private List<String> keyList = new ArrayList<>();

    //待上传的文件路径
    private List<String> pathList;

    /**
     * Must be called before onActivityCreated, which reads pathList.size(). If it is not called,
     * the dialog closes there without uploading.
     */
    public void set(List<String> pathList) {
        this.pathList = pathList;
    }

    /**
     * Paths still waiting to be sent; cleared and refilled from pathList when the client reports
     * that init is complete.
     */
    private LinkedList<String> queue = new LinkedList<>();


    @Override
    protected int customWidth() {
        return tileWidth(0.6f);
    }

    @Override
    protected int optionWidth() {
        return -3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches cannot close it, so only the dismissAllowingStateLoss
        // calls in the upload flow close the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mv = inflater.inflate(R.layout.ttq_dlg_upload,null);
        return mv;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countBar = (ProgressBar) view.findViewById(R.id.ttq_upload_count_bar);
        progressBar = (ProgressBar) view.findViewById(R.id.ttq_upload_progress_bar);
        mHintTv = (TextView) view.findViewById(R.id.ttq_iupload_hint);

        view.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        view.findViewById(R.id.progressBar2).setVisibility(View.GONE);

        mAliyunOssSample = new OssSample();
        mObjectKeyGenerator = new UploadFileObjectKeyGenerator();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (pathList == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The byte bar counts in thousandths (0 to 1000); the file bar counts files and starts at
        // however many keys are already recorded.
        progressBar.setMax(1000);
        countBar.setMax(pathList.size());
        progressBar.setProgress(0);
        countBar.setProgress(keyList.size());

        mAliyunOssSample.getProgressCallbackManager().add(new ProgressCallbackManager.Callback() {
            @Override
            public void onProgress(Object target, long currentSize, long totalSize) {
                showProgressBar(currentSize, totalSize);
            }
        });

        mAliyunOssSample.getCompletedCallbackManager().add(new CompletedCallbackManager.Callback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {


                keyList.add(request.getObjectKey());
                showCountBar();
                uploads();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // With a listener and either exception present, the method returns and leaves the
                // dialog open. It dismisses only when there is no listener or both exceptions are
                // null.
                showHintContent("上传失败-_#");
                if (mOnCompletedListener != null) {
                    if (clientException != null) {
                        mOnCompletedListener.onFailure(clientException.getMessage());
                        return;

                    } else if (serviceException != null) {
                        mOnCompletedListener.onFailure("service error:" + serviceException.getErrorCode());
                        return;
                    }
                }

                dismissAllowingStateLoss();
            }
        });
        mAliyunOssSample.setOnAliyunOssInitListener(new OssSample.OnAliyunOssInitListener() {
            @Override
            public void onAliyunOssInitComplete() {

                showHintContent("正在上传0_0");
                queue.clear();
                queue.addAll(pathList);
                uploads();
            }
        });

        showHintContent("准备上传...");
        mAliyunOssSample.init(getContext());
    }

    final void uploads() {
        String path = queue.poll();
        // An exhausted queue (poll gives null) and an empty path string both end the run here. An
        // empty entry therefore skips the remaining files, and the run reports failure because
        // keyList falls short of pathList.
        if (TextUtils.isEmpty(path)) {

            if (keyList.size() == pathList.size()) {

                showHintContent("上传完成^_^");

                if (null != mOnCompletedListener) {
                    mOnCompletedListener.onSucceed(keyList);
                }
            } else {

                if (null != mOnCompletedListener) {
                    mOnCompletedListener.onFailure("上传不完整，请重新尝试");
                }
            }

            dismissAllowingStateLoss();
            return;
        }

        String key = mObjectKeyGenerator.generate(path);

        // Arguments are the bucket name, the generated object key and the local file path; the
        // byte bar is reset to zero just before the request is sent.
        PutObjectRequest put = new PutObjectRequest("ttq-static", key, path);
        showProgressBar(0, 100);
        mAliyunOssSample.putObject(put);
    }


    final void showCountBar() {
        countBar.setProgress(keyList.size());
    }

    final void showProgressBar(long currentSize, long totalSize) {

        BigDecimal total = BigDecimal.valueOf(totalSize);
        BigDecimal top = BigDecimal.valueOf(currentSize);

        // Example: 250 of 1000 bytes gives 0.250000, times 1000 is 250 on the bar. A totalSize of
        // 0 makes divide throw ArithmeticException.
        BigDecimal result = top.divide(total, 6, RoundingMode.HALF_UP);
        BigDecimal progress = result.multiply(BigDecimal.valueOf(1000));

        progressBar.setProgress(progress.intValue());
    }


    final void showHintContent(String content) {
        mHintTv.setText(content);
    }

    @Override
    public void setOnCompletedListener(OnCompletedListener l) {
        mOnCompletedListener = l;
    }
}
