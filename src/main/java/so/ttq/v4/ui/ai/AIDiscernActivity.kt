/*
 * Runs a photo-based food recognition flow. On create it asks for camera permission through a
 * confirm dialog, then opens either an advert screen or a custom camera, depending on viewModel's
 * aiAdvertCount. Results come back through onActivityResult: a return with REQUEST_ADVERT_CODE
 * opens the camera, and a return with REQUEST_CAMERA_CODE passes the compressed path of the first
 * picked image to disposeAIDiscern. That method shows a blocking wait dialog, observes
 * BgRecordEditorViewModel.aiResult for one delivery and starts doAiImage. The first recognised
 * food is shown in AiFoodDlgFgmt, whose dismissal goes back, as do the failure branches.
 * initViewModel must run before anything else, since later calls dereference both view models with
 * !!.
 */
package so.ttq.v4.ui.ai

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import so.ttq.R
import so.ttq.base.BaseActivity
import so.ttq.dialog.imp.ConfirmDialog
import so.ttq.net.outdated.NetAiFood
import so.ttq.ui.viewmodels.BgRecordEditorViewModel
import so.ttq.ui.viewmodels.ViewRequest
import so.ttq.utils.IntentKits
import so.ttq.utils.THintUtil
import so.ttq.v3.NetResult
import so.ttq.v4.tools.GlideEngine
import so.ttq.v4.ui.camera.CustomCameraActivity
import so.ttq.v4.ui.dlgs.AwaitHintDlg
import so.ttq.v4.ui.dlgs.ai.AiFoodDlgFgmt

/**
 * @description :跳转到AIAdvertActivity
 */
class AIDiscernActivity : BaseActivity() {
    /**
     * Scoped to this activity through ViewModelProvider and read with !! in openAIAdvert.
     */
    private var viewModel: AIAdvertViewModel? = null
    private var mBgRecordEditorViewModel : BgRecordEditorViewModel? = null

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the camera return from the advert
         * return, so the two values must differ.
         */
        const val REQUEST_CAMERA_CODE = 2
        const val REQUEST_ADVERT_CODE = 3
        /**
         * Plain startActivity, so the caller receives no result from this screen.
         */
        fun into(context: Context) {
            context.startActivity(Intent(context, AIDiscernActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Comes after initViewModel because a granted permission leads to openAIAdvert, which
        // dereferences viewModel.
        requestCameraPermission()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[AIAdvertViewModel::class.java]
        mBgRecordEditorViewModel = ViewModelProvider(this)[BgRecordEditorViewModel::class.java]

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The advert return opens the camera whatever its resultCode is.
        if(requestCode == REQUEST_ADVERT_CODE){
           //从广告页面回来
            openCustomCamera()
        }else if(requestCode == REQUEST_CAMERA_CODE){
            //相机返回
            if (resultCode == Activity.RESULT_OK) {
                // 图片选择结果回调
                val mSelectList = PictureSelector.obtainMultipleResult(data)
                // With an empty selection nothing further happens and the activity stays open.
                if(mSelectList.isNotEmpty()){
                    // Only the first selection is used, and its compressPath may be null or empty,
                    // which disposeAIDiscern handles.
                    val localMedia = mSelectList[0]!!
                    disposeAIDiscern(localMedia.compressPath)

                }
            } else {
                // Any non-OK camera result, such as a cancel, closes this activity.
                finish()
            }
        }
    }

    /**
     * 打开广告
     */
     fun openAIAdvert() {
        // For example, a count of 3 opens the camera directly, while 0, 1 or 2 go through
        // AIAdvertActivity, which comes back with REQUEST_ADVERT_CODE.
        if (viewModel!!.aiAdvertCount > 2) {
            openCustomCamera()
        } else {
            AIAdvertActivity.into(this, REQUEST_ADVERT_CODE)
        }
    }

    /**
     * 打开自定义相机
     */
    private fun openCustomCamera(){
        // Configures PictureSelector for a single compressed image with no crop and the custom
        // camera.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isUseCustomCamera(true)
            .isEnableCrop(false)
            .isCompress(true)
        // The camera is started for a result under REQUEST_CAMERA_CODE, and onActivityResult reads
        // that result with PictureSelector.obtainMultipleResult.
        CustomCameraActivity.into(this, REQUEST_CAMERA_CODE)
    }

    /**
     * 相机权限授权
     */
    private fun requestCameraPermission() {
        val dialog = ConfirmDialog(
            this,
            ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo),
            false
        )
        // The dialog cannot be cancelled, so it is left only through its buttons.
        dialog.setCancelable(false)
        dialog.setClicklistener(object : ConfirmDialog.Operation {
            override fun ok() {
                // Only CAMERA is requested; a full grant leads to openAIAdvert and any other
                // outcome leads to toAppSettings.
                XXPermissions.with(this@AIDiscernActivity)
                    .permission(listOf(Manifest.permission.CAMERA))
                    .request(object : OnPermissionCallback {
                        // A partial grant, where allGranted is false, also goes to the settings
                        // dialog.
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                openAIAdvert()
                            } else {
                                toAppSettings()
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            // Every denial, whether or not doNotAskAgain is set, shows the
                            // settings dialog.
                            toAppSettings()
                        }
                    })

            }

            override fun cancel() {
            }
        })
        dialog.show()
    }

    /**
     * 跳转到应用设置页面
     */
     fun toAppSettings() {
        val dlg = ConfirmDialog(
            this,
            "授权失败，功能无法正常使用，请在应用设置内授权所需\"相机\"的权限",
            false
        )
        dlg.setCancelable(false)
        dlg.setClicklistener(object : ConfirmDialog.Operation {
            override fun ok() {
                // Both buttons finish the activity; ok first launches the app settings screen, so
                // after granting there the user does not return to this activity.
                val intent =
                    IntentKits.createIntentAppSettings(this@AIDiscernActivity)
                startActivity(intent)
                dlg.dismiss()
                Log.d("打印", "ok: finish")
                finish()
            }

            override fun cancel() {
                finish()
            }
        })
        dlg.show()
    }

    /**
     * @description:处理ai识别
     */
    private fun disposeAIDiscern(imagePath:String?){
        // A null or empty path shows a toast and goes back without uploading anything.
        if(TextUtils.isEmpty(imagePath)){
            THintUtil.t("未识别到食物")
            onBackPressed()
            return
        }
        val dlg: AwaitHintDlg = AwaitHintDlg.newInstance(getString(R.string.app_ai_food_aiing_hint))
        dlg.isCancelable = false
        val aiResult = mBgRecordEditorViewModel!!.aiResult
        aiResult.observe(this, object : Observer<NetResult<ArrayList<NetAiFood>>> {
            override fun onChanged(result: NetResult<ArrayList<NetAiFood>>) {
                // The observer removes itself on its first delivery, so later values of the shared
                // aiResult do not reach this handler again.
                aiResult.removeObserver(this)
                dlg.dismiss()
                // Only retCode 1 counts as success; any other code shows the server message and
                // goes back.
                if (result.retCode != 1) {
                    THintUtil.t(result.msg)
                    onBackPressed()
                } else {
                    val data = result.data!!
                    if (data.isNotEmpty()) {
                        //有识别到内容的
                        val food: NetAiFood = data[0]
                        // Uses the server's title_img when present and otherwise falls back to the
                        // local photo path.
                        showAiFoodDialog(food,if(TextUtils.isEmpty(food.title_img))imagePath else food.title_img)
                    } else {
                        THintUtil.t("识别失败")
                        onBackPressed()
                    }
                }
            }

        })
        // The observer is attached and the wait dialog shown before the request starts, so the
        // result is delivered to the handler above.
        dlg.show(supportFragmentManager, null)
        val request = ViewRequest<File>()
        request.data = File(imagePath)
        // Sends the photo file, and the response arrives through aiResult.
        mBgRecordEditorViewModel!!.doAiImage(request)
    }

    /**
     * 显示ai食物识别结果
     */
    fun showAiFoodDialog(netAiFood: NetAiFood?,imgPath:String?) {
        val fgmt = AiFoodDlgFgmt()
        // Closing the result dialog also leaves this activity.
        fgmt.setOnDismissListener { onBackPressed() }
        fgmt.setData(netAiFood).setImagePath(imgPath).show(supportFragmentManager, null)
    }
}
