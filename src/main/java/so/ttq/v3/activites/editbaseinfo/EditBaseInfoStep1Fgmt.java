/*
 * Fragment for the first step of editing a user's base info: an avatar, a name, a choice of
 * identity with relative or profession sub-options, and a "way" choice stored as the channel. The
 * host activity supplies the step callbacks in onAttach. The model comes in as a parcelable
 * argument, and each tap writes its choice into that model and into the fields identityPos and
 * guardian. The next button checks the model, then verifies the icon and name on a worker thread.
 * Back on the UI thread it moves on by identityPos: to the host's next step, to
 * BindPatientActivity, or to EditBaseInfoAdvancedAty for a result.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.databinding.FgmtEditbaseinfoStep1Binding;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.ui.dlgs.Dlgs;

public class EditBaseInfoStep1Fgmt extends AppFragment implements View.OnClickListener {

    /**
     * onActivityResult uses this code to take the first path returned by PhotoSelectorAcitivty as
     * the new avatar.
     */
    static final int REQUEST_CODE_PHOTO = 1;
    /**
     * When EditBaseInfoAdvancedAty comes back with RESULT_OK under this code, the host activity's
     * intoLoginIng runs.
     */
    static final int REQUEST_CODE_ADVANCED = 2;

    /**
     * Both callbacks are the host activity itself, and each stays null if the cast fails; onClick
     * does nothing on next while this one is null.
     */
    private OnNextStepCallback mOnNextStepCallback;
    private OnEditBaseInfoStepCallback mOnEditBaseInfoStepCallback;
    private FgmtEditbaseinfoStep1Binding binding;
    private EditBaseInfoContarct.VMoled mVMoled;
    /**
     * Identity button position last tapped, 0 to 3, or -1 before any tap; the post-submit routing
     * in onClick reads this rather than the model identity.
     */
    private int identityPos = -1;
    /**
     * Index of the chosen child in guardianDetails, -1 until one is tapped; index 6 is the
     * editable "other" entry.
     */
    private int guardian = -1;
    private int professional = -1;
    private final View.OnClickListener channelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts run in order, so a host that implements only OnNextStepCallback gets that one
        // set, and the second cast's exception leaves mOnEditBaseInfoStepCallback null.
        try {
            mOnNextStepCallback = (OnNextStepCallback) context;
            mOnEditBaseInfoStepCallback = (OnEditBaseInfoStepCallback) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without a parent; every other method reaches its views through
        // binding, so it must run before them.
        binding = FgmtEditbaseinfoStep1Binding.inflate(inflater);
        return binding.getRoot();
    }

    private ImageHelper mImageHelper;
    private BaseQuickAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initIdentity();
        initWay();
        initChannelView();
        if (mOnEditBaseInfoStepCallback != null) {
            // Tells the host which step title to show, if the host implements the step callback.
            mOnEditBaseInfoStepCallback.onStep(getString(R.string.perfect_info_01));
        }
        // Arguments must be present with a model under EditBaseInfoAty.DATA_MOLED; every later
        // selection and the submit read and write this object.
        mVMoled = getArguments().getParcelable(EditBaseInfoAty.DATA_MOLED);
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        // A saved avatar is shown only when the model already has a non-empty icon.
        if (!TextUtils.isEmpty(mVMoled.getIcon())) {
            mImageHelper.displayRoundTransform(mVMoled.getIcon(), binding.ivPerfectHead);
        }


        binding.ivPerfectHead.setOnClickListener(this);
        binding.tvPerfectNext.setOnClickListener(this);
    }

    private void initWay() {
        for (int i = 0; i < binding.wayLayout.getChildCount(); i++) {
            // A per-iteration copy, so each lambda captures its own index rather than the loop
            // variable.
            int wayIndex = i;
            binding.wayLayout.getChildAt(i).setOnClickListener(v -> selectWay(wayIndex));
        }
    }

    private void initIdentity() {
        binding.tvIdentityPatient.setOnClickListener(v -> selectIdentity(0));
        binding.tvIdentityGuardian.setOnClickListener(v -> selectIdentity(1));
        binding.tvIdentityGravida.setOnClickListener(v -> selectIdentity(2));
        binding.tvIdentityProfessional.setOnClickListener(v -> selectIdentity(3));

        // The child index becomes the guardian value, so the order of children must match the
        // indexes selectGuardian and onClick expect.
        for (int i = 0; i < binding.guardianDetails.getChildCount(); i++) {
            int guardianPos = i;
            binding.guardianDetails.getChildAt(i).setOnClickListener(v -> selectGuardian(guardianPos));
        }

        for (int i = 0; i < binding.professionalDetails.getChildCount(); i++) {
            professional = i;
            int professionalIndex = i;
            binding.professionalDetails.getChildAt(i).setOnClickListener(v -> selectProfessional(professionalIndex));
        }
    }

    /**
     * Resets every way child to the grey style, then highlights the tapped one and stores its
     * trimmed text as the model channel; every child is cast to TextView, so the layout may hold
     * only TextViews.
     */
    private void selectWay(int way) {
        for (int i = 0; i < binding.wayLayout.getChildCount(); i++) {
            TextView childAt = (TextView) binding.wayLayout.getChildAt(i);
            childAt.setBackgroundResource(R.drawable.shape_f5f5f5_r16);
            childAt.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));
            childAt.setHintTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));
        }

        TextView childAt = (TextView) binding.wayLayout.getChildAt(way);
        CharSequence text = childAt.getText();
        // A null text is stored as an empty channel rather than null.
        String channel = text != null ? text.toString().trim() : "";
        mVMoled.setChannel(channel);
        childAt.setBackgroundResource(R.drawable.shape_00b9cd_r16);
        childAt.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
        childAt.setHintTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));

        // The last child is an editable "other" entry
        ((EditText) binding.wayLayout.getChildAt(binding.wayLayout.getChildCount() - 1)).setCursorVisible(way == binding.wayLayout.getChildCount() - 1);
        // Picking any entry but the last hides the soft keyboard, so it doesn't stay up from
        // typing in the editable entry.
        if (way != binding.wayLayout.getChildCount() - 1) {
            KeyboardUtils.hideSoftInput(binding.guardianOther);
        }

    }

    private void initChannelView() {
    }

    /**
     * Resets all four identity buttons, hides both detail groups and clears the model identity
     * before showing the chosen one. Positions 0, 1 and 2 store model identities 1, 2 and 33.
     * Position 3 leaves the identity to selectProfessional. onClick treats identity 0 as "none
     * chosen".
     */
    private void selectIdentity(int identity) {
        // Set even for position 3, where the model identity stays 0 until a profession is picked,
        // so next then asks for an identity.
        identityPos = identity;
        binding.tvIdentityPatient.setBackgroundResource(R.drawable.shape_f5f5f5_r16);
        binding.tvIdentityPatient.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));
        binding.tvIdentityGuardian.setBackgroundResource(R.drawable.shape_f5f5f5_r16);
        binding.tvIdentityGuardian.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));
        binding.tvIdentityGravida.setBackgroundResource(R.drawable.shape_f5f5f5_r16);
        binding.tvIdentityGravida.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));
        binding.tvIdentityProfessional.setBackgroundResource(R.drawable.shape_f5f5f5_r16);
        binding.tvIdentityProfessional.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.color_666666));

        binding.guardianDetails.setVisibility(View.GONE);
        binding.professionalDetails.setVisibility(View.GONE);
        // Cleared first so switching, say, from patient to professional doesn't keep the old
        // identity 1.
        mVMoled.setIdentity(0);

        if (identity == 0) {
            binding.tvIdentityPatient.setBackgroundResource(R.drawable.shape_00b9cd_r16);
            binding.tvIdentityPatient.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
            mVMoled.setIdentity(1);
        }
        if (identity == 1) {
            binding.tvIdentityGuardian.setBackgroundResource(R.drawable.shape_00b9cd_r16);
            binding.tvIdentityGuardian.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
            binding.guardianDetails.setVisibility(View.VISIBLE);
            mVMoled.setIdentity(2);
        }
        if (identity == 2) {
            binding.tvIdentityGravida.setBackgroundResource(R.drawable.shape_00b9cd_r16);
            binding.tvIdentityGravida.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
            mVMoled.setIdentity(33);
        }
        if (identity == 3) {
            binding.tvIdentityProfessional.setBackgroundResource(R.drawable.shape_00b9cd_r16);
            binding.tvIdentityProfessional.setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
            binding.professionalDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears every child, then marks the seven named views; the index must also be a valid child
     * of guardianDetails, because onClick reads that child's text.
     */
    private void selectGuardian(int guardian) {
        for (int i = 0; i < binding.guardianDetails.getChildCount(); i++) {
            binding.guardianDetails.getChildAt(i).setSelected(false);
        }

        this.guardian = guardian;
        binding.guardianFather.setSelected(guardian == 0);
        binding.guardianMather.setSelected(guardian == 1);
        binding.guardianBrother.setSelected(guardian == 2);
        binding.guardianSister.setSelected(guardian == 3);
        binding.guardianSon.setSelected(guardian == 4);
        binding.guardianDaughter.setSelected(guardian == 5);
        binding.guardianOther.setSelected(guardian == 6);
        // Only the "other" entry shows a cursor, since it is the one that takes typed text.
        binding.guardianOther.setCursorVisible(guardian == 6);
        if (guardian != 6) {
            KeyboardUtils.hideSoftInput(binding.guardianOther);
        }
    }

    /**
     * The parameter is a profession index, 0 to 4, in the order of professionalDetails' children.
     */
    private void selectProfessional(int guardian) {
        for (int i = 0; i < binding.professionalDetails.getChildCount(); i++) {
            binding.professionalDetails.getChildAt(i).setSelected(false);
        }

        binding.professionalDoctors.setSelected(guardian == 0);
        binding.psychiatrist.setSelected(guardian == 1);
        binding.affectedTeachers.setSelected(guardian == 2);
        binding.nutritionist.setSelected(guardian == 3);
        binding.nurse.setSelected(guardian == 4);
        // Identity code for each professional option, by position
        ArrayList<Integer> list = new ArrayList<>();
        list.add(4);
        list.add(512);
        list.add(8);
        list.add(256);
        list.add(1024);
        // Maps the profession index to its model identity; for example index 1 sets 512 and index
        // 4 sets 1024, and an index above 4 would throw IndexOutOfBoundsException.
        mVMoled.setIdentity(list.get(guardian));
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_perfect_head) {
            intoPictureSelector();
        } else if (viewId == R.id.tv_perfect_next) {
            // The trimmed text of the name field goes into the model before any check, even when
            // the checks then fail.
            String nickName = binding.etPerfectName.getText().toString().trim();
            mVMoled.setNickName(nickName);
            if (mOnNextStepCallback != null) {
                // Checks run in order: a non-empty model name, then a non-zero identity; only one
                // toast shows per tap.
                if (TextUtils.isEmpty(mVMoled.getName())) {
                    ToastUtils.show(ResourcesUtil.getString(R.string.please_set_a_nickname));
                } else if (mVMoled.getIdentity() == 0) {
                    ToastUtils.show(ResourcesUtil.getString(R.string.please_select_an_identity));
                } else {
                    getPerfectChannel();
                    // The wait dialog is shown here and hidden on the UI thread before any branch
                    // runs, on success and on failure, unless the screen has been left by then.
                    Dlgs.showAwait(getChildFragmentManager(), true);
                    // Taken on the UI thread now, so the worker can post its result back through
                    // it.
                    Activity activity = requireActivity();
                    ThreadKit.execute(() -> {
                        String icon = mVMoled.getIcon();
                        // An icon that starts with "http" is replaced with what saveToLocal
                        // returns before it is checked; other icons go to the protocol as they
                        // are.
                        if (icon.startsWith("http")) {
                            icon = EditBaseInfoMoled.saveToLocal(icon);
                        }
                        CheckIconAndNameProtocol protocol = new CheckIconAndNameProtocol(mVMoled.getName(), icon);
                        // submit runs on the worker thread, so the blocking check never holds up
                        // the UI thread.
                        boolean submit = protocol.submit();
                        activity.runOnUiThread(() -> {
                            // If the fragment is no longer added by the time the result arrives,
                            // nothing else runs, including the routing.
                            if (!isAdded()) return;
                            Dlgs.showAwait(getChildFragmentManager(), false);
                            if (submit) {
                                // Positions 0 and 2 (patient, gravida) go straight to the host's
                                // next step.
                                if (identityPos == 0 || identityPos == 2) {
                                    mOnNextStepCallback.onNext();
                                } else if (identityPos == 1) {
                                    // Without a chosen relative, a toast asks for one and the step
                                    // stops here.
                                    if (guardian < 0) {
                                        ToastUtils.show("请选择亲属身份");
                                        return;
                                    }
                                    // For the "other" entry this is whatever the user typed into
                                    // it.
                                    CharSequence text = ((TextView) binding.guardianDetails.getChildAt(guardian)).getText();
                                    String familyName = text != null ? text.toString() : "";
                                    Intent intent = new Intent(getActivity(), BindPatientActivity.class);
                                    intent.putExtra("userName", mVMoled.getName());
                                    intent.putExtra("userAvatar", mVMoled.getIcon());
                                    intent.putExtra("channel", mVMoled.getChannel());
                                    intent.putExtra("identity", mVMoled.getIdentity());
                                    // Relationship codes start at 1: positions 0 to 5 become 1 to
                                    // 6 and "other" becomes 99, so for example position 3 sends 4.
                                    intent.putExtra("relationship_type", guardian == 6 ? 99 : guardian + 1);
                                    intent.putExtra("other_family", familyName);
                                    startActivity(intent);
                                } else {
                                    // Reached for position 3 and for any other identityPos not
                                    // matched above, such as -1 when the model identity came in
                                    // non-zero.
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), EditBaseInfoAdvancedAty.class);
                                    intent.putExtra(Intent.EXTRA_TITLE, mVMoled.getIdentity());
                                    intent.putExtra(Intent.EXTRA_TEMPLATE, mVMoled.getIcon());
                                    intent.putExtra(Intent.EXTRA_TEXT, mVMoled.getName());
                                    intent.putExtra("key", mVMoled.getChannel());
                                    // Its outcome comes back through onActivityResult under
                                    // REQUEST_CODE_ADVANCED.
                                    startActivityForResult(intent, REQUEST_CODE_ADVANCED);
                                }
                            } else {
                                // On a failed check, the protocol's returned message is shown and
                                // the user stays on this step.
                                Toasts.show(requireContext(), protocol.getDataPackage().message);
                            }
                        });
                    });
                }
            }
        }
    }

    private void intoPictureSelector() {
        // The cropped result comes back through the callback; only its first path is used, and a
        // null or empty list leaves the avatar unchanged.
        DialogMultimediaPhotoHelper.showCrop(
                this,
                1,
                1,
                640,
                640,
                list -> {
                    if (list != null && list.size() != 0) {
                        mVMoled.setIcon(list.get(0));
                        mImageHelper.displayRoundTransform(mVMoled.getIcon(), binding.ivPerfectHead);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this callback is cleared here; the next button checks it for null before doing
        // anything.
        mOnNextStepCallback = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes; for a photo result,
        // data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                List<String> list = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
                if (list == null || list.size() == 0) {
                    return;
                }
                mVMoled.setIcon(list.get(0));
                mImageHelper.displayRoundTransform(mVMoled.getIcon(), binding.ivPerfectHead);
            } else if (requestCode == REQUEST_CODE_ADVANCED) {
                ((EditBaseInfoAty) requireActivity()).intoLoginIng();
            }
        }
    }

    public void getPerfectChannel() {
    }

    public interface OnNextStepCallback {
        void onNext();
    }
}
