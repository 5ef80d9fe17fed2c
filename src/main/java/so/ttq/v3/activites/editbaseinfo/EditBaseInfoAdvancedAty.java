/*
 * Collects a user's name, sex, age, work unit, remarks and up to three work-permit images, then
 * submits them as an official-role application on a ThreadKit worker thread. When started with
 * role 0 (no Intent.EXTRA_TITLE), initData shows a progress dialog and getData loads the earlier
 * application: it fills the fields, downloads its images to local files and shows them through
 * showImgs. The shared list result holds the local image paths, and the add, preview, delete and
 * submit paths all read or change it. img1 to img3 record which path each card shows, so that
 * card's delete button can remove it. A successful submit may also send the nickname and icon and
 * refresh the saved owner profile, then finishes with RESULT_OK.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.AtyEditbaseinfoAdvancedBinding;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.ui.dlgs.Dlgs;

public class EditBaseInfoAdvancedAty extends BaseActivity_V4 implements View.OnClickListener, ChooserAge.Selector {

    /**
     * Request code checked in onActivityResult; a result with it copies Intent.EXTRA_TEXT into the
     * age label.
     */
    static final int APPLYOFFCIAL_AGE = 1;
    static final int APPLYOFFCIAL_WORK_IMG = 4;

    private ChooserAge selectorAge;
    /**
     * Paths last shown in the first, second and third card; each card's delete click removes its
     * path from result by value.
     */
    private String img1, img2, img3;
    private AtyEditbaseinfoAdvancedBinding binding;
    /**
     * Set to true only when the user picks images in handleWorkImagesSelected, and passed to the
     * submit protocol; it stays false when the images came only from getData.
     */
    private boolean isSelectorImg = false;
    /**
     * Local image paths in display order; the picker is limited to 3 - result.size() new images,
     * so in normal use it holds at most three.
     */
    private List<String> result = new ArrayList<>();
    private String work;
    private String work_hint;
    private String name;
    /**
     * Id of the loaded earlier application; it stays -1 for a new application, and only in that
     * case does postData also submit the nickname and icon.
     */
    private long applyId = -1;
    /**
     * gendar is 1 for male and 2 for female; gendar or age at 0 stops the next-step validation in
     * onClick.
     */
    private long gendar,age,role;
    /**
     * Read from extra key1: 1 hides the next button, and 2 makes a successful submit reload and
     * save the owner profile.
     */
    private int isChange;
    /**
     * Progress dialog created only when role is 0; the success path of getData closes it in
     * downNetImgs, and its failure paths close it directly.
     */
    private Dialog dialog;
    private String channel;
    /**
     * Read from Intent.EXTRA_TEMPLATE and Intent.EXTRA_TEXT in initData, and used only after a
     * successful submit.
     */
    private String iconPath,nickName;
    /**
     * 进入该界面
     * **/
    public static Intent enterIntent(Context context) {
        // Carries no extras, so initData reads role 0 and loads the earlier application.
        return new Intent(context, EditBaseInfoAdvancedAty.class);
    }

    public static void into(Context context,int isChange) {
        Intent intent = new Intent(context, EditBaseInfoAdvancedAty.class);
        // Without a role extra, role stays 0 and the screen loads the earlier application.
        intent.putExtra("key1", isChange);
        context.startActivity(intent);
    }

    public static void into(Context context,int role, int isChange) {
        Intent intent = new Intent(context, EditBaseInfoAdvancedAty.class);
        // A non-zero role skips the loading of the earlier application in initData.
        intent.putExtra(Intent.EXTRA_TITLE, role);
        intent.putExtra("key1", isChange);
        context.startActivity(intent);
    }

    /**
     * Shows one card for each of the first three paths and records them in img1 to img3. It only
     * turns cards on, and it hides the add button only when there are three or more paths. With no
     * paths it just hides the list. The list visibility is set before the isFinishing check.
     */
    private void showImgs(List<String> result) {
        binding.llWorkCardList.setVisibility(result.isEmpty() ? View.GONE : View.VISIBLE);
        if (isFinishing()) return;
        switch (result.size()) {
            case 0:
                break;
            case 1:
                binding.rlWorkCard01.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(0), binding.ivWorkCard01);
                img1 = result.get(0);
                break;
            case 2:
                binding.rlWorkCard01.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(0), binding.ivWorkCard01);

                binding.rlWorkCard02.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(1), binding.ivWorkCard02);

                img1 = result.get(0);
                img2 = result.get(1);
                break;
            // Three or more paths: only the first three are shown, and the add button is hidden
            // because the picker limit 3 - result.size() would be zero.
            default:
                binding.rlWorkCard01.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(0), binding.ivWorkCard01);

                binding.rlWorkCard02.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(1), binding.ivWorkCard02);

                binding.rlWorkCard03.setVisibility(View.VISIBLE);
                GlideHelper.displayNormal(this, result.get(2), binding.ivWorkCard03);

                img1 = result.get(0);
                img2 = result.get(1);
                img3 = result.get(2);
                binding.llWorkCardAdd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCallbackAge(int defualtAge) {
        // ChooserAge calls this with the chosen age; a non-zero value lets the age check pass on
        // submit.
        age = defualtAge;
        binding.tvAge.setText(age + "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sex_man) {
            setGendar(1);
        } else if (v.getId() == R.id.tv_sex_woman) {
            setGendar(2);
        } else if (v.getId() == R.id.rl_age) {
            if (selectorAge == null) {
                selectorAge = new ChooserAge(this);
                selectorAge.setSelectorCallback(this);
            }
            selectorAge.show();

        } else if (v.getId() == R.id.ll_work_card_add) {
            // The picker may return at most 3 - result.size() images; for example, with one image
            // already shown, it allows up to two more.
            DialogMultimediaPhotoHelper.show(this, 3 - result.size(), this::handleWorkImagesSelected);
        } else if (v.getId() == R.id.iv_work_card_01) {
            // The preview opens on the whole list; card 1 starts at index 0, and cards 2 and 3
            // look up their start index with indexOf.
            String[] imgsArr = new String[result.size()];
            result.toArray(imgsArr);
            PhotoPreviewActivity.into(this, imgsArr, 0);
        } else if (v.getId() == R.id.iv_work_card_del_01) {
            binding.rlWorkCard01.setVisibility(View.GONE);
            result.remove(img1);
            // Any removal leaves fewer than three paths, so the add button reappears.
            if (result.size() < 3)
                binding.llWorkCardAdd.setVisibility(View.VISIBLE);

            if (result.isEmpty()) {
                binding.llWorkCardList.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_work_card_02) {
            String[] imgsArr = new String[result.size()];
            result.toArray(imgsArr);
            PhotoPreviewActivity.into(this, imgsArr, result.indexOf(img2));
        } else if (v.getId() == R.id.iv_work_card_del_02) {
            binding.rlWorkCard02.setVisibility(View.GONE);
            result.remove(img2);
            if (result.size() < 3)
                binding.llWorkCardAdd.setVisibility(View.VISIBLE);

            if (result.isEmpty()) {
                binding.llWorkCardList.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_work_card_03) {
            String[] imgsArr = new String[result.size()];
            result.toArray(imgsArr);
            PhotoPreviewActivity.into(this, imgsArr, result.indexOf(img3));

        } else if (v.getId() == R.id.iv_work_card_del_03) {
            binding.rlWorkCard03.setVisibility(View.GONE);
            result.remove(img3);
            if (result.size() < 3)
                binding.llWorkCardAdd.setVisibility(View.VISIBLE);

            if (result.isEmpty()) {
                binding.llWorkCardList.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_next) {
            // Checks run in this order and stop at the first failure with its own toast; postData
            // runs only when all six pass.
            name = binding.etName.getText().toString();
            work = binding.etWork.getText().toString();
            work_hint = binding.etContent.getText().toString();

            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_fill_in_your_name));
            } else if (0L == gendar) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_fill_in_your_sex));
            } else if (0L == age) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_fill_in_your_age));
            } else if (work.isEmpty()) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_fill_in_your_work_unit));
            } else if (result.isEmpty()) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_upload_your_work_permit));
            } else if (work_hint.isEmpty()) {
                ToastUtils.show(ResourcesUtil.getString(R.string.please_fill_in_the_remarks));
            } else {
                postData();
            }

        }
    }

    public void postData() {
        Dlgs.showAwait(getSupportFragmentManager(), true);
        ThreadKit.execute(() -> {
            // The protocol gets the fields as they stand when this worker task runs, with result
            // as the image list.
            ApplyOfficialRoleProtocol protocol = new ApplyOfficialRoleProtocol(name, work_hint, work, result, applyId, gendar, age, role, isSelectorImg,channel);
            try {
                // submit blocks this worker thread; a request failure arrives as the
                // ProtocolException handled below.
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                runOnUiThread(() -> {
                    Dlgs.showAwait(getSupportFragmentManager(), false);
                });
                // Only the await dialog is hidden on the UI thread; the rest of this branch keeps
                // running on the worker thread.
                if (parcel.isSucceed()) {
                    // Nickname and icon are sent only for a new application (applyId still -1)
                    // that was started with a non-empty nickname.
                    if (applyId == -1 && !TextUtils.isEmpty(nickName)) {
                        new AlterIconAndNameProtocol(nickName, iconPath).submit();
                    }
                    //角色认证成后重新获取用户的相关数据
                    if (isChange == 2) {
                        // Reloads the owner's full profile and saves it when the reload succeeds
                        // and returns data; otherwise it changes nothing.
                        GetInfoProtocol infoProtocol = GetInfoProtocol.newOwnerAllInfoProtocol(AppAgentX.getApplication());
                        if (infoProtocol.submit()) {
                            OwnerOfPatientBean ownerOfPatientBean = (OwnerOfPatientBean) infoProtocol.getData();
                            if (ownerOfPatientBean != null) {
                                Config.User.save(ownerOfPatientBean);
                            }
                        }
                    }
                    // RESULT_OK is set only after the follow-up requests above have returned.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    THintUtil.t(parcel.message());
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
                runOnUiThread(() -> Dlgs.showAwait(getSupportFragmentManager(), false));
                THintUtil.t(ResourcesUtil.getString(R.string.request_failed_try_again_later));
            }

        });
    }


    /**
     * 获取网络用户提交的资料
     * **/
    public void getData() {
        // Field updates are posted to the UI thread, while downNetImgs runs on this worker thread.
        ThreadKit.execute(() -> {
            ApplyOfficialRoleResultProtocol protocol = new ApplyOfficialRoleResultProtocol();
            try {
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    ApplyOfficialRoleResultBean bean = GsonSupport.IMPL.parseJson(parcel.getDataString(), ApplyOfficialRoleResultBean.class);
                    runOnUiThread(() -> {
                        applyId = bean.id;
                        role = bean.role;
                        gendar = bean.sex;
                        age = bean.age;
                        // Repaints the sex buttons to match the loaded sex.
                        setGendar((int) gendar);
                        binding.tvAge.setText(bean.age + "");
                        binding.etName.setText(bean.name);
                        binding.etWork.setText(bean.company);
                        binding.etContent.setText(bean.remarks);
                    });

                    // On success the progress dialog is closed at the end of downNetImgs; the
                    // failure branches below close it themselves.
                    downNetImgs(bean.img_list);
                } else {
                    runOnUiThread(() -> dialog.dismiss());
                    THintUtil.t(parcel.message());
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
                runOnUiThread(() -> dialog.dismiss());
                THintUtil.t(ResourcesUtil.getString(R.string.request_failed_try_again_later));
            }

        });
    }

    /**
     * Turns each URL into a bitmap, saves it to a local file named from the current time, the text
     * img_list and the index, and appends that path to result. It runs on the worker thread of
     * getData, and then shows the cards and closes the dialog on the UI thread.
     */
    private void downNetImgs(List<ApplyOfficialRoleResultBean.Img> img_list) {
        for (int i = 0; img_list.size() > i; i++) {
            String url = img_list.get(i).path;
            Bitmap bitmap = ImageUtils.toBitmap(url);
            String file = TFileUtil.saveImg2Local(EditBaseInfoAdvancedAty.this, bitmap, System.currentTimeMillis() + "img_list" + i);
            result.add(file);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showImgs(result);
                dialog.dismiss();
            }
        });

    }

    @Override
    public View initView() {
        binding = AtyEditbaseinfoAdvancedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        // Role 0 means no role was passed, and it triggers loading of the earlier application
        // below.
        role = getIntent().getIntExtra(Intent.EXTRA_TITLE, 0);
        iconPath = getIntent().getStringExtra(Intent.EXTRA_TEMPLATE);
        nickName = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        channel = getIntent().getStringExtra("key");
        // Falls back to the field's current value, 0, when key1 is absent.
        isChange = getIntent().getIntExtra("key1", isChange);
        if (role == 0) {
            dialog = new ProgressBarDialog(this);
            dialog.show();
            getData();
        }

        if (isChange == 1) {
            binding.tvNext.setVisibility(View.GONE);
        }
    }

    public void initEvent() {
        binding.tvSexMan.setOnClickListener(this);
        binding.tvSexWoman.setOnClickListener(this);
        binding.rlAge.setOnClickListener(this);
        binding.llWorkCardAdd.setOnClickListener(this);
        binding.rlWorkCard01.setOnClickListener(this);
        binding.rlWorkCard02.setOnClickListener(this);
        binding.rlWorkCard03.setOnClickListener(this);
        binding.ivWorkCard01.setOnClickListener(this);
        binding.ivWorkCard02.setOnClickListener(this);
        binding.ivWorkCard03.setOnClickListener(this);
        binding.ivWorkCardDel01.setOnClickListener(this);
        binding.ivWorkCardDel02.setOnClickListener(this);
        binding.ivWorkCardDel03.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for APPLYOFFCIAL_AGE updates the label; the age field is not
        // changed here.
        if (resultCode == RESULT_OK && requestCode == APPLYOFFCIAL_AGE) {
            binding.tvAge.setText(data.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    private void handleWorkImagesSelected(final List<String> paths) {
        // A null or empty selection leaves result and isSelectorImg unchanged.
        if (paths == null || paths.size() == 0)
            return;

        result.addAll(paths);
        showImgs(result);
        isSelectorImg = true;
    }

    /**
     * 1 highlights the male button and 2 the female one; any other value leaves both grey.
     */
    private void setGendar(int sex) {
        gendar = sex;
        binding.tvSexMan.setBackgroundResource(gendar == 1 ? R.drawable.bg_13_00b9cd : R.drawable.bg_13_f5f5f5);
        binding.tvSexMan.setTextColor(ContextCompat.getColor(mContext, gendar == 1 ? com.belbefen.common.R.color.white : R.color.color_666666));
        binding.tvSexWoman.setBackgroundResource(gendar == 2 ? R.drawable.bg_13_00b9cd : R.drawable.bg_13_f5f5f5);
        binding.tvSexWoman.setTextColor(ContextCompat.getColor(mContext, gendar == 2 ? com.belbefen.common.R.color.white : R.color.color_666666));
    }
}
