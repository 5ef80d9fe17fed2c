/*
 * Collects a share text and the pictures in imgs, shown in a three-column grid, and submits them.
 * commit checks the text, locks the button behind a progress dialog and, when there are pictures,
 * uploads them to OSS on a background thread. Both that path and the no-picture path end in
 * postData, which calls AddExperienceSharingProtocol off the UI thread. Success closes the screen;
 * each failure path ends in finishWaiting, which unlocks the button again.
 */
package so.ttq.tv3.medicalInsurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.component.business.aliyun.oss.OssUpload;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.databinding.ActivityMedicalInsuranceExperienceBinding;
import so.ttq.tv3.consult.acitvity.UploadPhotoAdapter;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.tv3.medicalInsurance.protocol.AddExperienceSharingProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 医保经验分享 (opened from the medical insurance H5 page): a text and up to six pictures. The
 * pictures are uploaded first, then the text goes out with their paths.
 */
public class MedicalInsuranceExperienceActivity extends AppActivity {
    private ActivityMedicalInsuranceExperienceBinding binding;
    private final List<String> imgs = new ArrayList<>();
    private ProgressBarDialog dialog;

    public static void into(Context context) {
        Intent intent = new Intent(context, MedicalInsuranceExperienceActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicalInsuranceExperienceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("经验分享");
        dialog = new ProgressBarDialog(this);
        binding.gd.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gd.setAdapter(new UploadPhotoAdapter(this, imgs, false));
        binding.btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        final String content = binding.subsequentVisitRemark.getText().toString().trim();
        // Blank or spaces-only text is rejected before anything is locked.
        if (TextUtils.isEmpty(content)) {
            THintUtil.t("请输入分享内容");
            return;
        }
        // Stays disabled until the request ends, so a second tap cannot submit twice.
        binding.btCommit.setEnabled(false);
        dialog.show();
        if (imgs.isEmpty()) {
            // With no pictures there is no upload, and the imgs argument is sent as an empty
            // string.
            postData(content, "");
            return;
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OssUpload upload = new OssUpload(getApplicationContext());
                upload.setPathList(imgs);
                upload.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                    @Override
                    public void onSucceed(List<String> paths) {
                        // The uploaded paths are joined with commas, e.g. a.jpg and b.jpg become
                        // a.jpg,b.jpg.
                        postData(content, TextUtils.join(",", paths));
                    }

                    @Override
                    public void onFailure(String message) {
                        THintUtil.t(message);
                        // An upload failure re-enables the button without sending the text.
                        finishWaiting();
                    }
                });
                upload.upload(MedicalInsuranceExperienceActivity.this);
            }
        });
    }

    private void postData(final String content, final String imgPaths) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit blocks on the network, which is why this runs on a worker thread.
                    AppDataParcel parcel = (AppDataParcel) new AddExperienceSharingProtocol(content, imgPaths).submit();
                    if (parcel.isSucceed()) {
                        THintUtil.t("分享成功");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        // Returning skips finishWaiting, since the screen is closing.
                        return;
                    }
                    // A reply that is not a success shows the server's message and falls through
                    // to unlock the button.
                    THintUtil.t(parcel.message());
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t(e.getMessage());
                }
                finishWaiting();
            }
        });
    }

    private void finishWaiting() {
        // Views may only be touched on the UI thread, and this is called from worker threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                binding.btCommit.setEnabled(true);
            }
        });
    }
}
