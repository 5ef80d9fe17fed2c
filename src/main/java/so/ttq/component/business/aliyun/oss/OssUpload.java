/*
 * Uploads local images to OSS synchronously on the calling thread, converting HEIF files to JPEG
 * first. upload turns each path into an UploadInfo with a key, registers logging listeners and
 * calls syncInit, whose listener runs uploads right away. Files go one after another: the first
 * failure cleans up and reports failure, and full success reports the keys in path order.
 * syncUploads does the same for one file with a key chosen by the caller and returns the put
 * result, null on failure. Converted JPEGs stay in the external cache only until the upload
 * attempt ends.
 */
package so.ttq.component.business.aliyun.oss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import so.ttqv2.utils.HeicToJpgConverter;

public class OssUpload {
    private Context context;
    private List<String> pathList;
    private List<String> keyList = new ArrayList<>();// 上传成功后的key集合；
    private List<ConcurrentOSSUploadDlg.UploadInfo> uploadInfos = new ArrayList<>();// 归集所有的上传信息；
    private ObjectKeyGenerator<String> mObjectKeyGenerator;// 一个对象键值的生成；
    private UploadCarrier.OnCompletedListener mOnCompletedListener;
    private OssSample mAliyunOssSample;
    /**
     * Filled during conversion and emptied by cleanupTempFiles, which both upload paths call once
     * their put attempts end.
     */
    private List<File> tempImageFiles = new ArrayList<>(); // 存储临时文件路径，用于上传完成后清理

    public OssUpload(Context context){
        this.context = context;
    }

    public void setOnCompletedListener(UploadCarrier.OnCompletedListener mOnCompletedListener) {
        this.mOnCompletedListener = mOnCompletedListener;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    /**
     * setPathList must be called first, since pathList is read here; the context argument, not the
     * field, is used for conversion and init.
     */
    public void upload(Context context){
        mAliyunOssSample = new OssSample();
        mObjectKeyGenerator = new UploadFileObjectKeyGenerator();
        for (int i = 0; i < pathList.size(); i++) {
            ConcurrentOSSUploadDlg.UploadInfo uploadInfo = new ConcurrentOSSUploadDlg.UploadInfo(i);
            String originalPath = pathList.get(i);
            File originalFile = new File(originalPath);
            // 处理 HEIF 文件转换
            if (HeicToJpgConverter.INSTANCE.isHeifFile(originalPath)) {
                try {
                    // 转换为外部缓存目录中的 jpg 文件
                    File newFile = new File(context.getExternalCacheDir(), "converted_" + System.currentTimeMillis() + ".jpg");
                    boolean converted = HeicToJpgConverter.INSTANCE.convert(originalFile.getAbsoluteFile(), newFile.getAbsoluteFile());
                    // 记录临时文件路径，用于上传完成后清理
                    tempImageFiles.add(newFile);
                    if (!converted) throw new IOException("HEIF 转换失败");

                    uploadInfo.uploadPath = newFile.getAbsolutePath();
                    Log.d("OssUpload", "HEIF 文件转换成功：" + newFile.getAbsolutePath());
                } catch (Exception e) {
                    Log.e("OssUpload", "HEIF 文件转换失败：" + originalPath, e);
                    // On any conversion error the original HEIF file is uploaded as is, so the
                    // image is not dropped.
                    uploadInfo.uploadPath = originalPath; // 转换失败时使用原路径
                }
            } else {
                uploadInfo.uploadPath = originalPath;
            }
            
            // The key comes from the path actually uploaded, so a converted image gets its key
            // from the cache JPEG path, not from the original file.
            uploadInfo.key = mObjectKeyGenerator.generate(uploadInfo.uploadPath);
            keyList.add(uploadInfo.key);
            uploadInfos.add(uploadInfo);
        }

        mAliyunOssSample.getCompletedCallbackManager().add(new CompletedCallbackManager.Callback() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("OssUpload", "上传成功：" + request.getUploadFilePath());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e("OssUpload", "上传失败：" + request.getUploadFilePath(), clientException != null ? clientException : serviceException);
            }
        });

        mAliyunOssSample.setOnAliyunOssInitListener(new OssSample.OnAliyunOssInitListener() {

            @Override
            public void onAliyunOssInitComplete() {
                uploads();
            }
        });
        // syncInit calls the listener before returning, so by the time upload returns every put
        // has been attempted and the listener has been told the outcome.
        mAliyunOssSample.syncInit(context);
    }

    private synchronized void uploads() {
        // 逐个同步上传所有文件
        for (int i = 0; i < uploadInfos.size(); i++) {
            ConcurrentOSSUploadDlg.UploadInfo uploadInfo = uploadInfos.get(i);
            PutObjectRequest put = new PutObjectRequest("ttq-static", uploadInfo.key, uploadInfo.uploadPath);
            // syncPutObject reports any failure as null; the remaining files are not sent.
            if (mAliyunOssSample.syncPutObject(put) == null) {
                Log.e("OssUpload", "上传失败：" + uploadInfo.uploadPath);
                cleanupTempFiles();
                if (null != mOnCompletedListener) {
                    mOnCompletedListener.onFailure("上传失败");
                }
                return;
            }
        }
        // 清理临时文件
        cleanupTempFiles();
        // 全部上传成功后调用成功回调
        if (null != mOnCompletedListener) {
            // With an empty path list nothing is sent and onSucceed receives an empty key list.
            mOnCompletedListener.onSucceed(keyList);
        }
    }

    /**
     * Builds a fresh OssSample and client on every call and runs the whole upload on the calling
     * thread; synchronized keeps concurrent calls from sharing tempImageFiles mid-upload.
     */
    public synchronized PutObjectResult syncUploads(String path, String key) {
        mAliyunOssSample = new OssSample();
        mObjectKeyGenerator = new UploadFileObjectKeyGenerator();
        mAliyunOssSample.syncInit(context);
        ConcurrentOSSUploadDlg.UploadInfo uploadInfo = new ConcurrentOSSUploadDlg.UploadInfo(0);
        if (HeicToJpgConverter.INSTANCE.isHeifFile(path)) {
            File originalFile = new File(path);
            try {
                File newFile = new File(context.getExternalCacheDir(), "converted_" + System.currentTimeMillis() + ".jpg");
                boolean converted = HeicToJpgConverter.INSTANCE.convert(originalFile.getAbsoluteFile(), newFile.getAbsoluteFile());
                // 记录临时文件路径，用于上传完成后清理
                tempImageFiles.add(newFile);
                if (!converted) throw new IOException("HEIF 转换失败");

                uploadInfo.uploadPath = newFile.getAbsolutePath();
                Log.d("OssUpload", "HEIF 文件转换成功：" + newFile.getAbsolutePath());
            } catch (Exception e) {
                Log.e("OssUpload", "HEIF 文件转换失败：" + path, e);
                uploadInfo.uploadPath = path; // 转换失败时使用原路径
            }
        }else {
            uploadInfo.uploadPath = path;
        }
        // Unlike upload, the key is taken from the caller, so converting a HEIF file does not
        // change where it is stored.
        uploadInfo.key = key;
        PutObjectRequest put = new PutObjectRequest("ttq-static", uploadInfo.key, uploadInfo.uploadPath);
        PutObjectResult result = mAliyunOssSample.syncPutObject(put);
        
        // 上传完成后清理临时文件
        cleanupTempFiles();
        
        return result;
    }

    /**
     * 清理所有临时文件
     */
    private void cleanupTempFiles() {
        for (File tempFile : tempImageFiles) {
            if (tempFile != null) {
                try {
                    if (tempFile.exists()) {
                        boolean deleted = tempFile.delete();
                        Log.d("OssUpload", "清理临时文件：" + tempFile.getAbsolutePath() + ", 结果：" + deleted);
                    }
                } catch (Exception e) {
                    Log.e("OssUpload", "清理临时文件失败：" + tempFile.getAbsolutePath(), e);
                }
            }
        }
        // Clearing after the loop keeps a later call from trying to delete the same files again;
        // failed deletions are only logged.
        tempImageFiles.clear();
    }
}
