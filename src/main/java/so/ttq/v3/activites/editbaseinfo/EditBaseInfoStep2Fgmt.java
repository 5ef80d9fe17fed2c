/*
 * Runs the second step of a profile form: gender, diabetes type, control-sugar experience,
 * birthday, diagnosis time, treatment plan, insulin preparations and CGM or pump brands. Every
 * choice is written into the shared VMoled model taken from the fragment arguments. Pickers and
 * date dialogs report back through onActivityResult, which stores the value and calls
 * notifyObserver with the request code. onChange dispatches on those same codes to redraw the
 * matching row. onViewCreated replays six codes so values already in the model appear at once, and
 * submit validates required fields before handing off to the presenter's disposeSubmit.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.ui.atys.BrandChooseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.databinding.FgmtEditbaseinfoStep2Binding;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.main.guest.SingleOnClickListener;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttqv2.ui.dialog.WeeklyInsulinDialog;

import static android.app.Activity.RESULT_OK;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 描述：信息完善第二步
 */
public class EditBaseInfoStep2Fgmt extends MvpFragment<EditBaseInfoContarct.Presenter> implements EditBaseInfoContarct.View, EditBaseInfoContarct.VMoled.VMObserver, View.OnClickListener {
    /**
     * 出生日期
     */
    final static int REQUESTCODE_BIRTHDAY = 3;
    /**
     * 确诊时间
     */
    final static int REQUESTCODE_CONFIRMED_TIME = 4;
    /**
     * 泵基础胰岛素
     */
    final static int REQUESTCODE_PUMP_BASE = 6;
    /**
     * 基础胰岛素
     */
    final static int REQUESTCODE_NORMALL_BASE = 7;
    /**
     * 餐时
     */
    final static int REQUESTCODE_NORMALL_HIGHDOSE = 8;
    /**
     * 预混
     */
    final static int REQUESTCODE_PREMIX_BASE = 9;
    /**
     * CGM品牌
     */
    final static int REQUESTCODE_CGM_BRAND = 13;
    /**
     * 胰岛素泵品牌
     */
    final static int REQUESTCODE_PUMP_BRAND = 12;
    /**
     * Assigned in onCreateView; every view lookup in this class goes through it, so it must not be
     * used before the view exists.
     */
    private FgmtEditbaseinfoStep2Binding binding;
    /**
     * Grid of four diabetes-type labels; its click listener writes the chosen index into the
     * model.
     */
    private BaseQuickAdapter<String, ?> mPatientAdapter;
    private BaseQuickAdapter<InsulinTypeBean, ?> mPlanAdapter;
    /**
     * Stays null when the host activity does not implement the callback; onViewCreated checks for
     * that before reporting the step title.
     */
    private OnEditBaseInfoStepCallback mOnEditBaseInfoStepCallback;

    //选中的患者类型位置，未选为-1
    private int patientPos = -1;
    private int planPos = -1;
    /**
     * Shared form state from the arguments. Click handlers and result handlers use it without a
     * null check, so the fragment must be created with a DATA_MOLED argument.
     */
    private EditBaseInfoContarct.VMoled mVMoled;

    /**
     * Used by both showBirthdayTime and showConfirmedTime, giving a four-digit year, two-digit
     * month and two-digit day, each followed by its Chinese unit character.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日");


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnEditBaseInfoStepCallback throws ClassCastException
        // here; it is swallowed and the field stays null.
        try {
            mOnEditBaseInfoStepCallback = (OnEditBaseInfoStepCallback) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FgmtEditbaseinfoStep2Binding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports this step's title string to the host, for example for a header.
        if (mOnEditBaseInfoStepCallback != null) {
            mOnEditBaseInfoStepCallback.onStep(getString(R.string.perfect_info_07));
        }
        if (getArguments() != null) {
            // Registering makes this fragment the model's observer; onDestroy unregisters it.
            mVMoled = getArguments().getParcelable(EditBaseInfoAty.DATA_MOLED);
            mVMoled.register(this);
        }
        initPatientAdapter();
        initPlanAdapter();
        initPlan();
        binding.expNovice.setOnClickListener(this);
        binding.expVeteran.setOnClickListener(this);
        binding.tvSexMan.setOnClickListener(this);
        binding.tvSexWoman.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        // The Next button uses SingleOnClickListener instead of this.onClick, and its only action
        // is submit().
        binding.tvPerfectNext.setOnClickListener(new SingleOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });
        // Renders values already held by the model. The CGM and pump brand codes are not replayed
        // because onChange has no case for them.
        onChange(REQUESTCODE_BIRTHDAY);
        onChange(REQUESTCODE_CONFIRMED_TIME);
        onChange(REQUESTCODE_PUMP_BASE);
        onChange(REQUESTCODE_NORMALL_BASE);
        onChange(REQUESTCODE_NORMALL_HIGHDOSE);
        onChange(REQUESTCODE_PREMIX_BASE);
    }

    @Override
    public void showPlanItems(int plan) {
    }

    private void initPlan() {
        // Assumes planLayout has at least eight children, which are TextViews as selectPlan casts
        // them; child index i becomes the plan position given to selectPlan.
        for (int i = 0; i < 8; i++) {
            int finalI = i;
            binding.planLayout.getChildAt(i).setOnClickListener(view -> selectPlan(finalI));
        }
        // Opens the insulin picker with the model's current pump base list; the chosen list
        // returns in onActivityResult under REQUESTCODE_PUMP_BASE.
        binding.insulinType.setOnClickListener(view -> startActivityForResult(InsulinType.createIntent(getActivity(), 0, 1, false, new int[]{0, 1}, mVMoled.getPumpBaseTypes()), REQUESTCODE_PUMP_BASE));
        binding.pumpType.setOnClickListener(view -> {
            internalEnterChoosePumpBrand();
        });
        binding.cgmType.setOnClickListener(view -> {
            internalEnterChooseCgmBrand();
        });

        // The meal, basal and premix rows open the same picker with different int arrays and the
        // model's current list for that row, each under its own request code.
        binding.mealInsulinType.setOnClickListener(view -> startActivityForResult(InsulinType.createIntent(getActivity(), 1, 2, false, new int[]{1, 0}, mVMoled.getNormallHighDoseTypes()), REQUESTCODE_NORMALL_HIGHDOSE));
        binding.baseInsulinType.setOnClickListener(view -> startActivityForResult(InsulinType.createIntent(getActivity(), 0, 1, false, new int[]{3, 2}, mVMoled.getNormallBaseTypes()), REQUESTCODE_NORMALL_BASE));
        binding.premixInsulinType.setOnClickListener(view -> startActivityForResult(InsulinType.createIntent(getActivity(), 1, 2, false, new int[]{4}, mVMoled.getPremixBaseTypes()), REQUESTCODE_PREMIX_BASE));
        binding.weeklyInsulinType.setOnClickListener(view -> {
            //周制剂
            WeeklyInsulinDialog dialog = new WeeklyInsulinDialog((prepatationType, other) -> {
                // Key 999999 selects the free-text option, so the typed text is shown in place of
                // the preset value. Both the key and the text are stored either way.
                if (prepatationType.getKey() == 999999) {
                    //其他
                    binding.weeklyInsulinTypeContent.setText(other);
                } else {
                    binding.weeklyInsulinTypeContent.setText(prepatationType.getValue());
                }
                mVMoled.setWeeklyPreparationType(prepatationType.getKey());
                mVMoled.setWeeklyPreparationOther(other);
                // The callback type expects a return value, so the lambda returns null after
                // updating the row and the model.
                return null;
            });

            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than the activity.
            dialog.show(getChildFragmentManager(), "weeklyInsulinDialog");
        });
    }

    /**
     * 选择注射方案
     *
     * @param plan 方案条目的位置，0-7
     */
    private void selectPlan(int plan) {
        // Highlights the chosen item and resets the other seven to the unselected style, so
        // exactly one looks selected.
        for (int i = 0; i < 8; i++) {
            if (i == plan) {
                ((TextView) binding.planLayout.getChildAt(i)).setBackgroundResource(R.drawable.shape_00b9cd_r16);
                ((TextView) binding.planLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), com.belbefen.common.R.color.white));
            } else {
                ((TextView) binding.planLayout.getChildAt(i)).setBackgroundResource(R.drawable.shape_f5f5f5_r16);
                ((TextView) binding.planLayout.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            }
        }
        // Only positions 0, 1, 2 and 5 have a detail panel. Choosing any other position hides all
        // four.
        binding.pumpPlanLayout.setVisibility(plan == 0 ? VISIBLE : GONE);
        binding.mealPlanLayout.setVisibility(plan == 1 ? VISIBLE : GONE);
        binding.premixPlanLayout.setVisibility(plan == 2 ? VISIBLE : GONE);
        binding.weeklyPlanLayout.setVisibility(plan == 5 ? VISIBLE : GONE);
        // Maps a position to the plan flag stored in the model. Positions 5, 6 and 7 map to 128,
        // 32 and 64, so the flags do not rise with position.
        List<Integer> list = new ArrayList<>();
        //1,2,4,8,16,128,32,64
        list.add(1);
        list.add(2);
        list.add(4);
        list.add(8);
        list.add(16);
        list.add(128);
        list.add(32);
        list.add(64);
        // For example, position 3 stores 8, and position 5 stores 128 and shows the weekly panel.
        // Every value is nonzero, which is what submit checks.
        mVMoled.setInsulinPlan(list.get(plan));
    }

    private void initPlanAdapter() {
    }

    private void initPatientAdapter() {
        // The list index (0 to 3) is what setPatientType receives, so reordering these labels
        // changes the stored type.
        final List<String> patient = Arrays.asList("1型糖尿病", "2型糖尿病", "妊娠糖尿病", "其他类型");
        mPatientAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_perfect_info_identity, patient) {

            @Override
            protected void convert(@NotNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_identity, item);
                // patientPos of -1 means nothing is selected, so every cell draws in the
                // unselected style.
                if (patientPos == holder.getLayoutPosition()) {
                    holder.setBackgroundResource(R.id.tv_identity, R.drawable.shape_00b9cd_r16);
                    holder.setTextColorRes(R.id.tv_identity, com.belbefen.common.R.color.white);
                } else {
                    holder.setBackgroundResource(R.id.tv_identity, R.drawable.shape_f5f5f5_r16);
                    holder.setTextColorRes(R.id.tv_identity, R.color.color_666666);
                }
            }
        };
        mPatientAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the selected cell again does nothing. notifyDataSetChanged rebinds every
            // cell, so the old highlight is cleared along with the new one being drawn.
            if (patientPos != position) {
                patientPos = position;
                mPatientAdapter.notifyDataSetChanged();
                mVMoled.setPatientType(patientPos);
            }
        });
        binding.rvPerfectPatient.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Each cell gets a third of dp_10 on the sides facing its neighbours. If dp_10
                // resolves to 30 px, dp is 10, and column 0 gets right 10, column 1 gets 10 on
                // both sides and column 2 gets left 10, so each gap between columns is 20 px. The
                // int cast truncates fractions.
                float dp = view.getResources().getDimension(R.dimen.dp_10) / 3.0f;
                switch (pos % 3) {
                    case 0:
                        outRect.right = (int) dp;
                        break;
                    case 1:
                        outRect.left = outRect.right = (int) dp;
                        break;
                    default:
                        outRect.left = (int) dp;
                        break;
                }
            }
        });
        // Three columns match the pos % 3 in the decoration; the fourth label wraps to column 0 of
        // a second row.
        binding.rvPerfectPatient.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rvPerfectPatient.setAdapter(mPatientAdapter);
    }

    @Override
    public void onClick(View view) {
        // Experience uses 1 for novice and 2 for veteran, and gender uses 1 and 2 the same way; 0
        // in the model means unset, which submit rejects.
        if (view.getId() == R.id.exp_novice) {
            setExp(1);
        } else if (view.getId() == R.id.exp_veteran) {
            setExp(2);
        } else if (view.getId() == R.id.tv_sex_man) {
            setGendar(1);
        } else if (view.getId() == R.id.tv_sex_woman) {
            setGendar(2);
        } else if (view.getId() == R.id.rl_birthday) {
            final ChooserDate date = new ChooserDate();
            date.setCustomTitle(R.string.dialog_title_birthday);
            // A birthday of 0 means unset, so the picker opens at the current time.
            if (0 == mVMoled.getBirthdayTime()) {
                date.def(System.currentTimeMillis());
            } else {
                date.def(mVMoled.getBirthdayTime());
            }
            // The target fragment and request code route the dialog's result into onActivityResult
            // under REQUESTCODE_BIRTHDAY.
            date.setTargetFragment(this, REQUESTCODE_BIRTHDAY);
            date.show(getFragmentManager(), ChooserDate.TAG);
        } else if (view.getId() == R.id.rl_time) {
            // Same pattern as the birthday picker: default to now when unset, and deliver the
            // result under REQUESTCODE_CONFIRMED_TIME.
            final ChooserConfirmedTime time = new ChooserConfirmedTime();
            if (0 == mVMoled.getConfirmedTime()) {
                time.def(System.currentTimeMillis());
            } else {
                time.def(mVMoled.getConfirmedTime());
            }
            time.setTargetFragment(this, REQUESTCODE_CONFIRMED_TIME);
            time.show(getFragmentManager(), ChooserConfirmedTime.TAG);
        }
    }

    private void submit() {
        // Required-field checks apply only to identities 1, 2 and 33. Any other identity goes
        // straight to the presenter. Checks run in order, and the first failure shows one toast
        // and stops.
        if (1 == mVMoled.getIdentity() || 2 == mVMoled.getIdentity() || 33 ==mVMoled.getIdentity()) {
            // 身份为1、2、33时校验必填项
            if (mVMoled.getGendar() == 0) {
                ToastUtils.show("请选择性别");
                return;
            }
            //控糖经验在显示时必填
            if (mVMoled.getLearnControlSugar() == 0 && binding.expContent.getVisibility() == VISIBLE) {
                ToastUtils.show("请选择控糖经验");
                return;
            }

            if (0 == mVMoled.getBirthdayTime() && binding.rlBirthday.getVisibility() == VISIBLE) {
                //未设值（为0）且显示时提示
                ToastUtils.show("请选择生日");
                return;
            }
            if (0 == mVMoled.getConfirmedTime() && binding.rlTime.getVisibility() == VISIBLE) {
                //默认不设值，这里做判断
                ToastUtils.show("请选择确诊时间");
                return;
            }

            // Compares raw milliseconds, so equal times pass; onActivityResult already blocks this
            // ordering when both values are set there.
            if (mVMoled.getConfirmedTime() < mVMoled.getBirthdayTime()) {
                ToastUtils.show("确诊时间不得早于出生日期");
                return;
            }

            // 0 means no plan was ever chosen, since selectPlan always stores a nonzero flag.
            if (mVMoled.getInsulinPlan()==0 ) {
                ToastUtils.show("请选择治疗方案");
                return;
            }
        }
        // With no presenter attached, a valid form simply is not submitted.
        if (getPresenter() != null) {
            getPresenter().disposeSubmit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored and the model keeps its previous value.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_CGM_BRAND:
                    // The brand picker returns its chosen names as a string list under this key.
                    internalShowCgmBrands(intent.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands"));
                    break;
                case REQUESTCODE_PUMP_BRAND:
                    internalShowPumpBrands(intent.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands"));
                    break;
                case REQUESTCODE_PUMP_BASE:
                    // Each insulin picker result replaces the model's list; notifyObserver with
                    // the same code leads to the matching onChange branch.
                    ArrayList<InsulinTypeBean> pumpBase = intent.getParcelableArrayListExtra("insulinType");
                    mVMoled.setPumpBaseInsulinTypes(pumpBase);
                    mVMoled.notifyObserver(REQUESTCODE_PUMP_BASE);
                    break;
                case REQUESTCODE_CONFIRMED_TIME:
                    // A missing extra defaults to now. A diagnosis time earlier than a birthday
                    // already set (greater than 0) is rejected with a toast, and nothing is
                    // stored.
                    final long timeConfirmedInMillis = intent.getLongExtra(ChooserConfirmedTime.RESULT, System.currentTimeMillis());
                    if (mVMoled.getBirthdayTime() > 0 && timeConfirmedInMillis < mVMoled.getBirthdayTime()) {
                        Toast.makeText(getContext(), "确诊时间不可以超过生日", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mVMoled.setConfirmedTime(timeConfirmedInMillis);
                    mVMoled.notifyObserver(REQUESTCODE_CONFIRMED_TIME);
                    break;
                case REQUESTCODE_BIRTHDAY:
                    final long timeBirthInMillis = intent.getLongExtra(ChooserDate.RESULT, System.currentTimeMillis());
                    // Mirror of the diagnosis check: a birthday after an already set diagnosis
                    // time is rejected. For example, with diagnosis at T, a birthday of T+1 is
                    // refused.
                    if (mVMoled.getConfirmedTime() > 0 && timeBirthInMillis > mVMoled.getConfirmedTime()) {
                        ToastUtils.show("生日不可以超过确诊时间");
                        return;
                    }
                    mVMoled.setBirthdayTime(timeBirthInMillis);
                    mVMoled.notifyObserver(REQUESTCODE_BIRTHDAY);
                    break;
                case REQUESTCODE_NORMALL_BASE:
                    ArrayList<InsulinTypeBean> normall = intent.getParcelableArrayListExtra("insulinType");
                    mVMoled.setNormallBaseTypes(normall);
                    mVMoled.notifyObserver(REQUESTCODE_NORMALL_BASE);
                    break;
                case REQUESTCODE_NORMALL_HIGHDOSE:
                    ArrayList<InsulinTypeBean> normallHighDose = intent.getParcelableArrayListExtra("insulinType");
                    mVMoled.setNormallHighDoseTypes(normallHighDose);
                    mVMoled.notifyObserver(REQUESTCODE_NORMALL_HIGHDOSE);
                    break;
                case REQUESTCODE_PREMIX_BASE:
                    ArrayList<InsulinTypeBean> premix = intent.getParcelableArrayListExtra("insulinType");
                    mVMoled.setPremixBaseTypes(premix);
                    mVMoled.notifyObserver(REQUESTCODE_PREMIX_BASE);
                    break;
            }
        }
    }

    @Override
    public void onChange(int code) {
        // Codes are the request-code constants. Any other code, including both brand codes, falls
        // through unchanged.
        switch (code) {
            case REQUESTCODE_CONFIRMED_TIME:
                //确诊时间
                showConfirmedTime(mVMoled.getConfirmedTime());
                break;
            case REQUESTCODE_PUMP_BASE:
                //泵基础胰岛素
                showPumpBaseTypes(mVMoled.getPumpBaseTypes());
                break;
            case REQUESTCODE_NORMALL_BASE:
                //基础胰岛素
                showNormallBaseTypes(mVMoled.getNormallBaseTypes());
                break;
            case REQUESTCODE_NORMALL_HIGHDOSE:
                //餐时注射
                showNormallHighDoseTypes(mVMoled.getNormallHighDoseTypes());
                break;
            case REQUESTCODE_PREMIX_BASE:
                //预混注射
                showPremixBaseTypes(mVMoled.getPremixBaseTypes());
                break;
            case REQUESTCODE_BIRTHDAY:
                //生日
                showBirthdayTime(mVMoled.getBirthdayTime());
                break;
        }
    }

    public void showPremixBaseTypes(ArrayList<InsulinTypeBean> premixs) {
        // An empty list, or one whose first entry is null, leaves the row text and model
        // unchanged. Otherwise the first item's id goes into fastingInsulinType.
        if (!premixs.isEmpty() && premixs.get(0) != null) {
            String text = format(premixs);
            if (!premixs.isEmpty()) {
                mVMoled.fastingInsulinType = premixs.get(0).id;
            }
            binding.premixInsulinTypeContent.setText(text);
        }

    }

    public void showNormallHighDoseTypes(ArrayList<InsulinTypeBean> normals) {
        // Has no emptiness guard: an empty list sets the row text to an empty string and leaves
        // the model field as it was.
        String text = format(normals);
        if (!normals.isEmpty()) {
            mVMoled.fastingInsulinType = normals.get(0).id;
        }
        binding.mealInsulinTypeContent.setText(text);
    }

    public void showNormallBaseTypes(ArrayList<InsulinTypeBean> basics) {
        // Same guard as the premix row; the first item's id goes into fastingInsulinTypeB.
        if (!basics.isEmpty() && basics.get(0) != null) {
            String text = format(basics);
            if (!basics.isEmpty()) {
                mVMoled.fastingInsulinTypeB = basics.get(0).id;
            }
            binding.baseInsulinTypeContent.setText(text);
        }
    }

    public void showPumpBaseTypes(ArrayList<InsulinTypeBean> basics) {
        // An empty list clears the row text; otherwise the first item's id goes into the model's
        // insulinType.
        String text = format(basics);
        if (!basics.isEmpty()) {
            mVMoled.insulinType = basics.get(0).id;
        }
        binding.insulinTypeContent.setText(text);
    }

    /**
     * 多个的做格式化
     */
    private String format(ArrayList<InsulinTypeBean> list) {
        // Joins item titles with a full-width comma and skips null entries. Titles A and B give
        // "A，B", and a null or empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        Log.d("打印", "format: " + list);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (i == 0) {
                        builder.append(list.get(i).title);
                    } else {
                        builder.append("，");
                        builder.append(list.get(i).title);
                    }
                }
            }
        }
        return builder.toString();
    }

    private void internalShowCgmBrands(ArrayList<String> cgms) {
        // The label uses the list's toString, so the names show in square brackets separated by ",
        // ". The whole list is stored, and its first name also goes into the model's cgm field.
        final String cgmBrands = cgms.toString();
        mVMoled.setCgmBrands(cgms);
        if (!cgms.isEmpty()) {
            mVMoled.cgm = cgms.get(0);
        }
        binding.cgmTypeContent.setText(cgmBrands);
    }

    private void internalShowPumpBrands(ArrayList<String> pumps) {
        // Same as the CGM row: full list to the model, first name into pump, bracketed list text
        // in the row.
        final String pumpBrands = pumps.toString();
        mVMoled.setPumpBrands(pumps);
        if (!pumps.isEmpty()) {
            mVMoled.pump = pumps.get(0);
        }
        binding.pumpTypeContent.setText(pumpBrands);
    }

    private void internalEnterChooseCgmBrand() {
        // Offers the fixed CGM list from resources and passes the model's current selection.
        final String[] cgm = getResources().getStringArray(R.array.m_user_cgms1);
        final ArrayList<String> chosenBrands = mVMoled.getCgmBrands();
        final ArrayList<String> cgmlst = new ArrayList<>(Arrays.asList(cgm));
        // The extra is 2 when the finger-stick option is already among the chosen brands and 1
        // otherwise.
        int type_support_cmg_fingers = 1;
        if (chosenBrands.contains("指尖血糖监测")) {
            type_support_cmg_fingers = 2;
        }

        final Intent i = new Intent(getContext(), BrandChooseAty.class);
        i.putExtra("BrandChooseAty.Args:Title", getResources().getString(R.string.m_user_cgm_use));
        i.putExtra("BrandChooseAty.Args:Brands", cgmlst);
        i.putExtra("BrandChooseAty.Args:ChoosedBrands", chosenBrands);
        i.putExtra("BrandChooseAty.Args:cmg_blood_finger", type_support_cmg_fingers);
        startActivityForResult(i, REQUESTCODE_CGM_BRAND);
    }

    private void internalEnterChoosePumpBrand() {
        final String[] pump = getResources().getStringArray(R.array.m_user_pumps1);
        final ArrayList<String> chosenBrands = mVMoled.getPumpBrands();
        final ArrayList<String> pumplst = new ArrayList<>(Arrays.asList(pump));

        final Intent i = new Intent(getContext(), BrandChooseAty.class);
        i.putExtra("BrandChooseAty.Args:Title", getResources().getString(R.string.m_user_pump_use));
        i.putExtra("BrandChooseAty.Args:Brands", pumplst);
        i.putExtra("BrandChooseAty.Args:ChoosedBrands", chosenBrands);
        // The pump picker always passes -1 for the finger-stick extra.
        i.putExtra("BrandChooseAty.Args:cmg_blood_finger", -1);
        startActivityForResult(i, REQUESTCODE_PUMP_BRAND);
    }

    @Override
    public void showBirthdayTime(long birthRemin) {
        // 0 means unset, so the label keeps whatever text it already has.
        if (0 != birthRemin) {
            String time = mDateFormat.format(birthRemin);
            binding.tvBirthday.setText(time + "");
        }
    }

    @Override
    public void showConfirmedTime(long timeRemin) {
        if (0 != timeRemin) {
            String time = mDateFormat.format(timeRemin);
            binding.tvTime.setText(time + "");
        }
    }

    /**
     * Stores gender first, then restyles both buttons. A value other than 1 or 2 would show
     * neither as selected.
     */
    private void setGendar(int gendar) {
        mVMoled.setGendar(gendar);
        binding.tvSexMan.setBackgroundResource(gendar == 1 ? R.drawable.shape_00b9cd_r16 : R.drawable.shape_f5f5f5_r16);
        binding.tvSexMan.setTextColor(ContextCompat.getColor(requireContext(), gendar == 1 ? com.belbefen.common.R.color.white : R.color.color_666666));

        binding.tvSexWoman.setBackgroundResource(gendar == 2 ? R.drawable.shape_00b9cd_r16 : R.drawable.shape_f5f5f5_r16);
        binding.tvSexWoman.setTextColor(ContextCompat.getColor(requireContext(), gendar == 2 ? com.belbefen.common.R.color.white : R.color.color_666666));
    }

    /**
     * Same pattern as setGendar for the two experience buttons.
     */
    private void setExp(int exp) {
        mVMoled.setLearnControlSugar(exp);
        binding.expNovice.setBackgroundResource(exp == 1 ? R.drawable.shape_00b9cd_r16 : R.drawable.shape_f5f5f5_r16);
        binding.expNovice.setTextColor(ContextCompat.getColor(requireContext(), exp == 1 ? com.belbefen.common.R.color.white : R.color.color_666666));

        binding.expVeteran.setBackgroundResource(exp == 2 ? R.drawable.shape_00b9cd_r16 : R.drawable.shape_f5f5f5_r16);
        binding.expVeteran.setTextColor(ContextCompat.getColor(requireContext(), exp == 2 ? com.belbefen.common.R.color.white : R.color.color_666666));
    }

    @Override
    public void finish() {
        // Requires the host to be EditBaseInfoAty, or the cast throws. When the model reports a
        // change the activity closes; otherwise intoLoginIng runs.
        final EditBaseInfoAty host = (EditBaseInfoAty) requireActivity();
        if (mVMoled.isChange()) {
            host.finish();
        } else {
            host.intoLoginIng();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onViewCreated, so the model stops calling back into a destroyed
        // fragment.
        mVMoled.unregister();
    }
}
