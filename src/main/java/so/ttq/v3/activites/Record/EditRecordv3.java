/*
 * Drives a record editor that either inserts a new record or alters an existing one, chosen by the
 * "type" extra in the launching intent. onCreate builds one shared RecordBean (newRecordBean),
 * fills it from intent extras or from a copy of the stored record, and hands it to a list of
 * option holders that depend on the user's insulin plan. The holders are ordered by position and
 * shown in a RecyclerView whose rows can be dragged into a new order. Holders write into the
 * shared bean and report back through onChange. The add button either saves the row order (in sort
 * mode) or stores the record on a worker thread, sets its alarm and returns a result before
 * finishing. Photo picking, AI food recognition and food-calculator results flow back into the
 * same holders and bean.
 */
package so.ttq.v3.activites.Record;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import pellavia.MediaManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import keyboard.utils.EmoticonsKeyboardUtils;
import keyboard.widget.SoftKeyboardSizeWatchLayout;

import org.greenrobot.eventbus.EventBus;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.from.AlarmHolder;
import so.ttq.holder.from.EditFoodDescHolder;
import so.ttq.holder.from.EditMemoHolder;
import so.ttq.holder.from.OptionBasisInsulinHolder2;
import so.ttq.holder.from.OptionBloodSugarHolder2;
import so.ttq.holder.from.OptionCo2Holder;
import so.ttq.holder.from.OptionDateTimeHolder2;
import so.ttq.holder.from.OptionDrugHolder;
import so.ttq.holder.from.OptionFastingInsulinHolder2;
import so.ttq.holder.from.OptionModifyInsulinHolder2;
import so.ttq.holder.from.OptionMoodHolder;
import so.ttq.holder.from.OptionPhotoHolder2;
import so.ttq.holder.from.OptionPremixInsulinHolder2;
import so.ttq.holder.from.OptionSportTimeHolder2;
import so.ttq.holder.from.OptionTempBasisRateHolder2;
import so.ttq.holder.from.RecordEditSelectableManager;
import so.ttq.holder.from.WeeklyPremixInsulinHolder2;
import so.ttq.net.outdated.NetAiFood;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.protocol.iprivate.post.SetRecordItemSortProtocol;
import so.ttq.receiver.AlarmReceiver;
import so.ttq.ui.dlgs.AiFoodNutritionDlg;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.ui.viewmodels.BgRecordEditorViewModel;
import so.ttq.ui.viewmodels.ViewRequest;
import so.ttq.ui.weiget.CustomNestedScrollView;
import so.ttq.ui.weiget.dragRecyleView.OnStartDragListener;
import so.ttq.ui.weiget.dragRecyleView.SimpleItemTouchHelperCallback;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.NetResult;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.dlgs.AwaitHintDlg;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 记录的编辑界面，分插入界面和修改界面
 *
 */
public class EditRecordv3 extends BaseSubActivity implements OnStartDragListener, View.OnClickListener,
        DataObserver<BaseHolder>, SoftKeyboardSizeWatchLayout.OnResizeListener {
    /**
     * Request codes passed to openRecordPhotoChooser; handlePickedImages sends the picked images
     * to AI recognition for REQUEST_CODE_AI_ALBUM and to the photo holder for any other code.
     */
    public static final int REQUEST_CODE_ALBUM = 1;
    public static final int REQUEST_CODE_AI_ALBUM = 2;


    private static final String TAG = "EditRecordv3";
    /**
     * Bundle key under which onSaveInstanceState keeps isInsert and onRestoreInstanceState reads
     * it back.
     */
    private static final String KEY_insert = "is_insert";
    private static final String KEY_DATA = "data";
    public static final String HOLDER_SORT = "record_holder_sort";

    /**
     * 选项holder列表
     */
    private List<BasePostionHolder> mHolders;
    /**
     * Built in onCreate from a SimpleItemTouchHelperCallback over the adapter; onStartDrag hands
     * row drags to it.
     */
    private ItemTouchHelper mItemTouchHelper;
    private LinearLayoutManager mLayoutManager;
    /**
     * Nested scrolling is turned off in onCreate, so the outer mScv does the scrolling rather than
     * this list.
     */
    private RecyclerView mRcv;
    /**
     * Besides binding rows, the adapter carries the isEditable (sort mode) and isShowMore flags
     * that cancel, add, backAnim and onClick read and reset.
     */
    private RecyclerListAdapter mAdapter;
    /**
     * This is the sort string as loaded at start or last saved; cancel and add compare the adapter's current
     * order with it.
     */
    String sortMsg = "";
    // 当前选中的holder
    public BasePostionHolder currentHolder;
    /**
     * Selection manager shared by the holders that take it; add() clears its selection with
     * setSelected(null) before saving.
     */
    private RecordEditSelectableManager manager;


    // 自定义软键盘开关布局
    private SoftKeyboardSizeWatchLayout root;
    /**
     * Scroll container used by scrollToFitPos (setFocusView) and scrollToVisible (manual
     * scrollBy).
     */
    private CustomNestedScrollView mScv;
    /**
     * 选项下方的选择区域的容器
     */
    private FrameLayout selectview_container;
    /**增加按钮和取消按钮*/
    private TextView tvw_add,tvw_cancel;
    private TextView mTvw_score;
    /**
     * 提示框
     */
    private AlertDialog mAlertDialog;
    /**
     * Created lazily by scorePopShow and reused afterwards.
     */
    private PopupWindow popupWindow;
    private LinearLayout ly_score;


    private int score;

    /**
     * Score label that onChange writes to; scorePopShow points it at the popup's own label instead
     * once the popup is built.
     */
    private TextView tv_score;

    /**
     * Local database engine used to load the record in alter mode and to save or update it on the
     * worker thread.
     */
    private CoreEngine engine = TTQDBCoreEngine.getInstance();
    /**
     * 是否为新增界面
     */
    private boolean isInsert;
    /**
     * 新增或者更新生成的record对象。
     */
    private RecordBean newRecordBean = null;
    /**
     * 如果为更新，更新前的数据记录对象
     */
    private RecordBean oldRecordBean = null;
    /**
     * 食物计算列表
     */
    private List<FoodCalcBean> foodCalcBeans;
    /**
     * 视图模型
     */
    private BgRecordEditorViewModel mBgRecordEditorViewModel;

    /**
     * Remembered by openRecordPhotoChooser because the chooser callback only receives the
     * selection; handlePickedImages uses it to pick a route.
     */
    private int pendingPhotoRequestCode = REQUEST_CODE_ALBUM;
    private int pendingPhotoMaxCount = 1;

    /**
     * 按位置重排holder顺序
     *
     */
    public void sortHolders(List<BasePostionHolder> holders) {
        // A null or empty list returns untouched.
        if (holders == null || holders.size() == 0)
            return;
        // Sorts in place, ascending by getPostion; Collections.sort is stable, so holders with
        // equal positions keep the order they were added in.
        Collections.sort(holders, new Comparator<BasePostionHolder>()
        {
            @Override
            public int compare(BasePostionHolder lhs, BasePostionHolder rhs) {
                // Example: positions 3 and 1 give 2, so the holder at position 1 is placed first.
                return lhs.getPostion() - rhs.getPostion();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate builds everything in one pass; steps that look up holders or the adapter depend
        // on the steps above them.
        super.onCreate(savedInstanceState);

        // ⑴. 设置布局
        setContentView(R.layout.activity_edit_record);
        // 设置状态栏为白色
        ImmersionBar.with(this).statusBarColor(R.color.app_white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();

        // ⑵. 初始化视图模型
        mBgRecordEditorViewModel = new ViewModelProvider(this).get(BgRecordEditorViewModel.class);

        // ⑶. 设置标题
        ((TextView) findViewById(R.id.id_appbar_title)).setText(R.string.title_editrecord);

        // ⑷. 初始化经验值显示
        tv_score = (TextView) findViewById(R.id.id_textview_score);
        // Score panel that onChange shakes in insert mode.
        ly_score = (LinearLayout) findViewById(R.id.id_linearlayout_score);
        // ⑸. 初始化软键盘布局等;
        root = (SoftKeyboardSizeWatchLayout) findViewById(R.id.rlt_root);
        tvw_add=(TextView) findViewById(R.id.tvw_add);
        tvw_cancel = (TextView) findViewById(R.id.tvw_drop);
        tvw_add.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);
        // ⑹. 软键盘布局的监听对象;
        root.addOnResizeListener(this);
        // ⑺. 初始化选择区域;
        selectview_container = (FrameLayout) findViewById(R.id.flt_selector_contanier);

        // ⑻. 初始化RecycleView
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        // ⑼. 初始化可滑动区域
        mScv = (CustomNestedScrollView) findViewById(R.id.scv);
        // ⑽. 获取携带的数据
        Intent in = getIntent();
        // Only type 15 (sent by both intoEventInsert overloads) selects insert mode;
        // intoEventAlter sends 16, and a missing extra gives -1, so both of those open alter mode.
        isInsert = 15 == in.getIntExtra("type", -1);

        // ① 如果是插入,填入初始的数据____________________________________________
        if (isInsert) {
            // newRecord 填上对应的值
            newRecordBean = new RecordBean();
            // 当前的方案
            SSTDeployHelper helper = Config.User.createMemberHelper();

            // In insert mode "data1" is the record time and defaults to now; in alter mode the
            // same key carries the local id. The entry fields are cast to their concrete bean
            // types to reach their values.
            newRecordBean.mDateLine = in.getLongExtra("data1", System.currentTimeMillis());//记录的时间
            ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).value = in.getDoubleExtra("data2", 0);//血糖值
            ((RecordFoodBean) newRecordBean.foodEntry).carbohydrate = in.getDoubleExtra("data3", 0);//碳水化合物的值
            ((RecordInsulinBean) newRecordBean.insulinEntry).fastingInsulinValue = in.getDoubleExtra("data4", 0);//胰岛素的值
            ((RecordInsulinBean) newRecordBean.insulinEntry).plan = helper.get("plan", 1);

            // 按当前方案取餐前胰岛素的类型集合
            List<Integer> fastInsulinTypes = FastInsulinSelectView.getFastInsulinTypes(this,
                    ((RecordInsulinBean) newRecordBean.insulinEntry).plan);
            // 按当前方案取胰岛素的类型集合
            List<Integer> insulinTypes = FastInsulinSelectView.getInsulinTypes(this,
                    ((RecordInsulinBean) newRecordBean.insulinEntry).plan);
            // Empty type lists leave the insulin types at the bean's defaults instead of failing
            // on get(0).
            if (fastInsulinTypes.size() > 0) {
                ((RecordInsulinBean) newRecordBean.insulinEntry).fastingInsulinType = fastInsulinTypes.get(0);
            }
            if (insulinTypes.size() > 0) {
                ((RecordInsulinBean) newRecordBean.insulinEntry).insulinType = insulinTypes.get(0);
            }
            //根据时间设置测量点
            ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).measurePoint = BloodSugarMeasurePointPool.defualtPoint(
                    newRecordBean.mDateLine);

            // 临时的食物目录
            foodCalcBeans = in.getParcelableArrayListExtra("data5");
        } else {
            // -1 when the extra is missing; loadFullRecordLocalId then decides whether anything is
            // found.
            long localId = in.getLongExtra("data1", -1);
            oldRecordBean = engine.loadFullRecordLocalId(localId);
            if (oldRecordBean != null) {
                // Edits go to this copy, so oldRecordBean stays as the baseline that alter() and
                // cancel() compare with equalsEntry.
                newRecordBean = new RecordBean(); //生成新的 对象
                newRecordBean.copy(oldRecordBean);
                // 临时的食物目录
                foodCalcBeans = GsonSupport.IMPL.parseJson(((RecordFoodBean) newRecordBean.foodEntry).plate,
                        new TypeToken<ArrayList<FoodCalcBean>>() {
                        }.getType());
            } else {
                // With no stored record there is nothing to edit; returning here matters because
                // the code below assumes newRecordBean is non-null.
                finish();
                return;
            }
        }
        // ② 将该类注册为record对象的观察者
        newRecordBean.registerObserver(this);

        // ____________________________________________________________
        manager = new RecordEditSelectableManager();
        //拿到初始的排序值
        sortMsg = Config.User.createMemberHelper().get("record_item", BasePostionHolder.DEF_SORT);
        LogManager.e("sorMsg=" + sortMsg);
        // ⑿. 初始化holder集合
        mHolders = new ArrayList<>();
        // The holders built below and add() use this instance of the manager.
        manager = new RecordEditSelectableManager();
        // ⒀. 按方案添加各个选项holder

        mHolders.add(new OptionDateTimeHolder2(this, manager, isInsert, mRcv, isInsert));
        // The order of these add calls is not the display order; sortHolders reorders the list by
        // position before the adapter sees it.
        mHolders.add(new OptionBloodSugarHolder2(this, manager, isInsert, mRcv));
        // 按方案添加胰岛素相关选项
        switch (((RecordInsulinBean) newRecordBean.insulinEntry).plan) {
            case 1:
            case 32:
            case 64:
                mHolders.add(new OptionFastingInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                mHolders.add(new OptionTempBasisRateHolder2(this, manager, mRcv));
                mHolders.add(new OptionModifyInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                break;
            case 2:
                mHolders.add(new OptionFastingInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                mHolders.add(new OptionBasisInsulinHolder2(this, manager, mRcv));
                mHolders.add(new OptionModifyInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                break;
            case 4:
                mHolders.add(new OptionPremixInsulinHolder2(this, manager, mRcv));
                mHolders.add(new OptionModifyInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                break;
            case 128:
                mHolders.add(new WeeklyPremixInsulinHolder2(this, manager, mRcv));
                mHolders.add(new OptionModifyInsulinHolder2(this, manager,
                        ((RecordInsulinBean) newRecordBean.insulinEntry).plan, mRcv));
                break;
            default:
                break;
        }
        // These holders are added for every plan, so lookups by type id 128, 512 and 1024 below
        // find holders built here.
        mHolders.add(new OptionPhotoHolder2(this, manager, mRcv));
        mHolders.add(new OptionDrugHolder(this, manager, mRcv));
        mHolders.add(new OptionCo2Holder(this, manager, mRcv));
        mHolders.add(new EditFoodDescHolder(this, mRcv));//食物描述
        mHolders.add(new OptionSportTimeHolder2(this, mRcv));
        mHolders.add(new OptionMoodHolder(this));
        mHolders.add(new EditMemoHolder(this, mRcv));
        mHolders.add(new AlarmHolder(this));

        // Every holder gets the same sort string and the same newRecordBean, so an edit made
        // through any holder lands on the one shared object; this happens before sorting reads
        // getPostion.
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).setSortMsg(sortMsg);
            mHolders.get(i).setData(newRecordBean);
        }

        // ⒁. 给所有holder排序
        sortHolders(mHolders);

        //⒂.进来就读取总目录
        savaFoodPlate(false);

        // ⒃. 设置适配器
        mAdapter = new RecyclerListAdapter(this, mRcv, mHolders, this);
        // Set before the layout manager; the list stays empty until both are attached.
        mRcv.setAdapter(mAdapter);
        // ⒄.配置线性管理器
        mLayoutManager = new WrapContentLinearLayoutManager(this);
        // Wrap-content manager with auto-measure, so the list measures to its full height inside
        // the outer scroll view.
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mRcv.setLayoutManager(mLayoutManager);

        //由外层的NestedScrollView负责滚动
        mRcv.setNestedScrollingEnabled(false);
        //拖拽
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        //用Callback构造ItemtouchHelper
        mItemTouchHelper = new ItemTouchHelper(callback);
        //调用ItemTouchHelper的attachToRecyclerView方法建立联系
        mItemTouchHelper.attachToRecyclerView(mRcv);

        //开启排序的扫描动画
        mScv.post(() -> mAdapter.optionAnim(4));
    }

    /**
     * 保存修改：和原始记录相同或为空时提示，否则更新记录
     */
    private void alter() {
        // Unchanged entries and an empty record are both refused with a hint before any dialog or
        // save starts.
        if (oldRecordBean.equalsEntry(newRecordBean)) {
            THintUtil.t("还没有修改");
            return;
        }
        if (newRecordBean.isEmpty()) {
            THintUtil.t("必须填写一项，才可以保存");
            return;
        }
        // Progress dialog created on the UI thread; altering shows it and dismisses it from the
        // worker thread.
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        // Runs before the background save so the stored memo already carries the after-meal
        // prefix, or has it removed.
        makeAfterMealMemo();
        altering(dialog);
    }

    /**
     * 保存新增的记录
     */
    private void insert() {
        // An insert with nothing filled in is refused before the analytics action is logged.
        if (newRecordBean.isEmpty()) {
            THintUtil.t("必须填写一项，才可以保存");
            return;
        }
        //埋点
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.LOG_BLOOD_GLUCOSE_PAGE,
                ActionCode.LOG_BLOOD_GLUCOSE_PAGE_CLICK_SAVE);

        // Same progress dialog and memo step as alter(), so both save paths store the memo the
        // same way.
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        makeAfterMealMemo();
        // This only starts the background save; the added-record event is posted once the
        // record is stored.
        inserting(dialog);
    }

    /**
     * 在后台更新记录
     *
     */
    private void altering(final Dialog dialog) {
        // The dialog is shown first; the update, alarm and result then run on a worker thread, and
        // finish() comes last so the result is set before the activity closes.
        DialogHelper.showDialog(EditRecordv3.this, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // clean() is applied to the bean right before it is written.
                newRecordBean.clean();
                engine.updateOffLineRecord(newRecordBean);
                DialogHelper.dismissDialog(EditRecordv3.this, dialog);
                // 设置警报
                setAlarm(newRecordBean.mLocalId, getString(R.string.record_alarm_msg), newRecordBean);
                Intent result = new Intent();
                // The caller receives the record's day id as "new_record", plus blood sugar data
                // when callHomeAnimaction adds it.
                result.putExtra("new_record", newRecordBean.mDayId);
                callHomeAnimaction(result);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * Same sequence as altering, except the record is saved as new and an event is posted.
     */
    private void inserting(final Dialog dialog) {
        DialogHelper.showDialog(EditRecordv3.this, dialog);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                newRecordBean.clean();
                // The id returned by saveOffLineRecord, not a field of the bean, is what the alarm
                // is keyed on.
                long localId = engine.saveOffLineRecord(newRecordBean);
                //通知已添加记录
                EventBus.getDefault().post(new MessageEvent(MessageType.MESSAGE_TYPE_BLOOD_ADD));
                DialogHelper.dismissDialog(EditRecordv3.this, dialog);
                // 设置提醒
                setAlarm(localId, getString(R.string.record_alarm_msg), newRecordBean);
                Intent result = new Intent();
                result.putExtra("new_record", newRecordBean.mDayId);
                callHomeAnimaction(result);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /**
     * 发送血糖值和时间点到 首页
     */
    private void callHomeAnimaction(Intent result) {
        // Extras are added only when the blood sugar entry is non-empty: "data1" is the value and
        // "data2" the measure point.
        if (!(newRecordBean.bloodSugarEntry.isEmpty())) {
            result.putExtra("data1", ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).value);
            result.putExtra("data2", ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).measurePoint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including for request codes not handled
        // below.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 119:
                // The insulin result is rounded to one decimal and parsed back; Locale.ROOT keeps
                // "." as the separator so Double.valueOf can read it, e.g. 3.46 becomes "3.5",
                // then 3.5.
                double insulin = data.getDoubleExtra("insulin", 0);
                OptionFastingInsulinHolder2 optionFastingInsulinHolder2 = (OptionFastingInsulinHolder2) BasePostionHolder.getHolderByTypeId(
                        mHolders, 16);
                optionFastingInsulinHolder2.setCalcResult(Double.valueOf(
                        new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(insulin)));
                // The returned food list replaces the old one, and savaFoodPlate(true) recomputes
                // the carbohydrate, description and plate from it.
                foodCalcBeans = data.getParcelableArrayListExtra("data");
                savaFoodPlate(true);

                // A missing "nowglu" gives 0, which is written into the blood sugar entry before
                // the holder is refreshed with setData.
                double nowglu = data.getDoubleExtra("nowglu", 0);
                OptionBloodSugarHolder2 bloodSugarHolder2 = (OptionBloodSugarHolder2) BasePostionHolder.getHolderByTypeId(
                        mHolders, 8);
                //设置最新的血糖值
                ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).value = nowglu;
                bloodSugarHolder2.setData(newRecordBean);
                // The "carbon" extra then overwrites the carbohydrate that savaFoodPlate(true)
                // just computed, so the displayed value is this extra, not the sum of the food
                // list.
                double carbon = data.getDoubleExtra("carbon", 0);
                ((RecordFoodBean) newRecordBean.foodEntry).carbohydrate = carbon;
                OptionCo2Holder optionCo2Holder2 = (OptionCo2Holder) BasePostionHolder.getHolderByTypeId(mHolders,
                        512);
                optionCo2Holder2.setValue(((RecordFoodBean) newRecordBean.foodEntry).carbohydrate + "");
                // Refreshes the score display after the carbohydrate change.
                onChange(optionCo2Holder2);
                break;
            // Code 909 only carries a new food list; blood sugar and insulin are left alone.
            case 909:
                foodCalcBeans = data.getParcelableArrayListExtra("data");
                savaFoodPlate(true);
                break;

        }
    }

    /**
     * Both values are stored before the chooser opens, because handlePickedImages reads them when
     * the selection comes back.
     */
    public void openRecordPhotoChooser(int requestCode, int maxCount) {
        pendingPhotoRequestCode = requestCode;
        pendingPhotoMaxCount = maxCount;
        DialogMultimediaPhotoHelper.show(this, maxCount, this::handlePickedImages);
    }

    private void handlePickedImages(List<String> selection) {
        // A cancelled or empty pick does nothing.
        if (null == selection || 0 == selection.size()) {
            return;
        }

        if (REQUEST_CODE_AI_ALBUM == pendingPhotoRequestCode) {
            disposeAtyAi_Album(selection);
        } else {
            disposeAtyResult_Album(selection);
        }
    }

    /**
     * 将图片拼接生成字符串 赋值给照片的holder，后续onChange(photoHolder)。
     *
     */
    private void disposeAtyResult_Album(List<String> selection) {
        // The photo holder (type id 128) receives the paths; a null lookup ends the call.
        if (null == selection || 0 == selection.size()) {
            return;
        }

        OptionPhotoHolder2 photoHolder = (OptionPhotoHolder2) BasePostionHolder.getHolderByTypeId(mHolders,
                128);
        if (null == photoHolder) {
            return;
        }

        // Each path is prefixed with a comma, e.g. ["a.jpg","b.jpg"] gives ",a.jpg,b.jpg"; an
        // empty existing path drops the leading comma ("a.jpg,b.jpg"), otherwise the string is
        // appended ("x.jpg,a.jpg,b.jpg").
        StringBuilder paths = new StringBuilder();
        for (String selectPath : selection) {
            paths.append(",").append(selectPath);
        }
        if (TextUtils.isEmpty(((RecordEntry) photoHolder.getData()).photoEntry.path)) {
            ((RecordEntry) photoHolder.getData()).photoEntry.path = paths.toString().substring(1);
        } else {
            ((RecordEntry) photoHolder.getData()).photoEntry.path = (((RecordEntry) photoHolder.getData()).photoEntry.path + paths.toString());
        }
        // The holder is refreshed to show the new paths, and then onChange updates the score.
        photoHolder.refresh();
        onChange(photoHolder);
    }

    /**
     * 拿到从相册中加载的图片 发送数据给后台解析
     *
     */
    private void disposeAtyAi_Album(List<String> selection) {
        if (null == selection || 0 == selection.size()) {
            return;
        }
        // Only the first picked image is sent for recognition; an empty path is reported as not
        // identified.
        String selectPath = selection.get(0);
        if (TextUtils.isEmpty(selectPath)) {
            ToastUtils.show(ResourcesUtil.getString(R.string.food_not_identified));
            return;
        }

        // The wait dialog cannot be cancelled; the observer is attached before doAiImage is called
        // so the result reaches it, and it removes itself on the first value it gets.
        AwaitHintDlg aiDlg = AwaitHintDlg.newInstance(getString(R.string.app_ai_food_aiing_hint));
        aiDlg.setCancelable(false);
        LiveData<NetResult<ArrayList<NetAiFood>>> aiResult = mBgRecordEditorViewModel.getAiResult();
        aiResult.observe(this, new Observer<NetResult<ArrayList<NetAiFood>>>() {
            @Override
            public void onChanged(NetResult<ArrayList<NetAiFood>> aiFoodNetResult) {
                aiResult.removeObserver(this);
                aiDlg.dismiss();
                // A null result is reported as a network failure; any retCode other than 1 shows
                // the server's message.
                if (null == aiFoodNetResult) {
                    //网络无响应
                    ToastUtils.show(ResourcesUtil.getString(R.string.network_connection_fails_please_retry));
                    return;
                }

                if (aiFoodNetResult.retCode != 1) {
                    ToastUtils.show(aiFoodNetResult.msg);
                    return;
                }

                // The picked images travel along and are attached to the record only after the
                // user selects foods.
                showAiFoodDlg(aiFoodNetResult.data, selection);
            }
        });
        aiDlg.show(getSupportFragmentManager(), null);

        ViewRequest<File> viewRequest = new ViewRequest<>();
        viewRequest.setData(new File(selectPath));
        mBgRecordEditorViewModel.doAiImage(viewRequest);
    }

    /**
     * 显示识别出的食物供选择
     *
     */
    private void showAiFoodDlg(ArrayList<NetAiFood> foods, List<String> saveSelection) {
        // Not cancellable; an empty selection leaves the dialog open, and a non-empty one is
        // applied and then closes it.
        AiFoodNutritionDlg dlg = new AiFoodNutritionDlg();
        dlg.setCancelable(false);
        dlg.setFoods(foods);
        dlg.setOnSelectedFoodsListener(selectedFoods -> {
            if (null == selectedFoods || 0 == selectedFoods.size()) {
                return;
            }
            disposeAiFoodResult(selectedFoods, saveSelection);
            dlg.dismiss();
        });
        dlg.show(getSupportFragmentManager(), null);
    }

    /**
     * Attaches the image first, then adds the selected foods' carbohydrate to the existing value
     * and appends their names joined by "+". E.g. foods A (12.5) and B (7.5) add 20, and the
     * description becomes "A+B", or "rice+A+B" when "rice" was already there.
     */
    private void disposeAiFoodResult(ArrayList<AiFoodNutritionDlg.Food> selectedFoods, List<String> saveSelection) {
        disposeAtyResult_Album(saveSelection);
        float carbohydrate = 0F;
        StringBuilder foodDesc = new StringBuilder();
        for (AiFoodNutritionDlg.Food food : selectedFoods) {
            carbohydrate += food.mathCarbohydrate();
            foodDesc.append("+").append(food.getName());
        }

        OptionCo2Holder co2Holder = (OptionCo2Holder) BasePostionHolder.getHolderByTypeId(mHolders,
                512);
        ((RecordEntry) co2Holder.getData()).foodEntry.carbohydrate += carbohydrate;
        co2Holder.setData(((RecordEntry) co2Holder.getData()));

        EditFoodDescHolder descHolder = (EditFoodDescHolder) BasePostionHolder.getHolderByTypeId(mHolders,
                1024);
        if (TextUtils.isEmpty(((RecordEntry) descHolder.getData()).foodEntry.desc)) {
            ((RecordEntry) descHolder.getData()).foodEntry.desc = (foodDesc.substring(1));
        } else {
            ((RecordEntry) descHolder.getData()).foodEntry.desc = (((RecordEntry) descHolder.getData()).foodEntry.desc + foodDesc);
        }
        //AI写入记录时 plate为空
        ((RecordEntry) descHolder.getData()).foodEntry.plate = "";
        // The holders are refreshed with setData; unlike the photo path, no onChange call follows.
        descHolder.setData(((RecordEntry) descHolder.getData()));
    }

    /**
     * 根据食物列表计算碳水化合物并生成食物描述，outData 表示是否需要更新碳水化合物的值
     */
    public void savaFoodPlate(boolean outData) {
        //计算和赋值
        if (foodCalcBeans != null && foodCalcBeans.size() > 0) {
            OptionCo2Holder co2Holder = (OptionCo2Holder) BasePostionHolder.getHolderByTypeId(mHolders,
                    512);
            EditFoodDescHolder descHolder = (EditFoodDescHolder) BasePostionHolder.getHolderByTypeId(mHolders,
                    1024);
            ((RecordFoodBean) newRecordBean.foodEntry).desc = ""; // 重新拼接食物描述前先置空
            double carbohydrate = 0;
            for (int i = 0; i < foodCalcBeans.size(); i++) {
                FoodCalcBean calcBean = foodCalcBeans.get(i);
                try {
                    // Carbohydrate per item is scaled by weight over 100, e.g. 20 at weight 150
                    // gives 30; with a second item of 12.34 the total is 42.34, stored as 42.3
                    // when outData is true. The record value is rewritten on each pass and ends as
                    // the rounded full total.
                    carbohydrate += calcBean.carbohydrate * calcBean.weight / 100;
                    if (outData) {
                        ((RecordFoodBean) newRecordBean.foodEntry).carbohydrate = Double.valueOf(
                                new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(carbohydrate));
                    }
                    ((RecordFoodBean) newRecordBean.foodEntry).desc = (((RecordFoodBean) newRecordBean.foodEntry).desc + calcBean.title);
                    // "+" goes between titles but not after the last, e.g. "rice" and "egg" give
                    // "rice+egg".
                    if (i != foodCalcBeans.size() - 1) {
                        ((RecordFoodBean) newRecordBean.foodEntry).desc = (((RecordFoodBean) newRecordBean.foodEntry).desc + "+");
                    }
                } catch (NumberFormatException ex) {
                }
            }
            if (outData) {
                // The carbohydrate holder's text is only replaced when outData is true, but
                // onChange runs either way.
                co2Holder.setValue(((RecordFoodBean) newRecordBean.foodEntry).carbohydrate + "");
            }
            onChange(co2Holder);
            descHolder.setValue(((RecordFoodBean) newRecordBean.foodEntry).desc);
            descHolder.setFoodClcBean(foodCalcBeans);
            onChange(descHolder);

            // The whole list is stored as JSON in plate; alter mode in onCreate parses it back
            // with the same list type.
            Gson gson = new GsonBuilder().create();
            String photoBeansJson = gson.toJson(foodCalcBeans, new TypeToken<List<FoodCalcBean>>() {
            }.getType());
            ((RecordFoodBean) newRecordBean.foodEntry).plate = (photoBeansJson);
        } else {
            ((RecordFoodBean) newRecordBean.foodEntry).plate = ("");
        }
    }

    /**
     * 打开插入记录界面，并带入血糖、碳水、胰岛素和食物列表
     */
    public static void intoEventInsert(final Activity context, final long inserTime, final double nowglu,
            final double carbon, final double insulin, final ArrayList<FoodCalcBean> foodCalcBeans) {

        // The launch is wrapped in PlanHelper.compatibility's runnable; the request code 15
        // matches the "type" value that onCreate reads as insert.
        PlanHelper.compatibility(context, new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent(context, EditRecordv3.class);
                in.putExtra("type", 15);
                in.putExtra("data1", inserTime);
                in.putExtra("data2", nowglu);
                in.putExtra("data3", carbon);
                in.putExtra("data4", insulin);
                in.putParcelableArrayListExtra("data5", foodCalcBeans);
                context.startActivityForResult(in, 15);
            }
        });
    }

    /**
     * 打开插入记录界面
     */
    public static void intoEventInsert(final Activity context, final long inserTime) {
        // Only the time is passed, so blood sugar, carbohydrate and insulin fall back to 0 and the
        // food list is null.
        PlanHelper.compatibility(context, new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent(context, EditRecordv3.class);
                in.putExtra("type", 15);
                in.putExtra("data1", inserTime);
                context.startActivityForResult(in, 15);
            }
        });
    }

    /**
     * 打开修改记录界面
     */
    public static void intoEventAlter(final Activity context, final long localId) {
        // Type 16 is not 15, so onCreate opens alter mode and reads "data1" as the record's local
        // id.
        PlanHelper.compatibility(context, new Runnable() {
            @Override
            public void run() {
                Intent in = new Intent(context, EditRecordv3.class);
                in.putExtra("type", 16);
                in.putExtra("data1", localId);
                context.startActivityForResult(in, 16);
            }
        });

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        //调用ItemTouchHelper的startDrag方法,让他处理拖动事件
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * 当activity不是正常退出的时候，需要记录退出前的状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the insert flag is kept; the bean and the holders are rebuilt by onCreate from the
        // intent.
        super.onSaveInstanceState(outState);
        if (null == outState) {
            return;
        }
        outState.putBoolean(KEY_insert, this.isInsert);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null == savedInstanceState) {
            return;
        }
        // Restore runs after onCreate, so a saved flag replaces the one derived from the intent; a
        // missing key defaults to insert.
        this.isInsert = savedInstanceState.getBoolean(KEY_insert, true);
    }

    /**
     * 利用动画返回选项原位置
     */
    public void backAnim() {
        // With the extra options shown, the flag is cleared and the return animation plays;
        // otherwise the sort mode's exit animation plays. resetBtn runs in both cases.
        if (mAdapter.isShowMore) {
            mAdapter.isShowMore = false;
            mAdapter.optionAnim(6); //返回
        } else {
            mAdapter.optionAnim(2); // 退出滑动块排序功能
        }
        mAdapter.resetBtn();
    }

    /**
     * 退出提醒的弹窗
     */
    public void dropRemind(String content) {
        // Both dialog buttons route back to onClick; the dialog is kept in mAlertDialog so onClick
        // can dismiss the latest one.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_dorp_holder_sort, null);
        ((TextView) view.findViewById(R.id.id_dialog_textview_01)).setText(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_activity_custom_Base);
        builder.setView(view);
        view.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
        view.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
        mAlertDialog = builder.create();
        mAlertDialog.show();
        mAlertDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // The add and drop buttons come from the layout; ids 02 and 03 are the dialog buttons
        // built by dropRemind.
        if (v.getId()==R.id.tvw_add) {  //增加
            add();
        } else if(v.getId()==R.id.tvw_drop) {  //取消
            cancel();
        }
        else if (v.getId() == R.id.id_dialog_textview_02) {
            // The dismiss button only closes the dialog and leaves the page and the sort mode as
            // they were.
            if (null != mAlertDialog && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        } else if (v.getId() == R.id.id_dialog_textview_03) {
            //提示框的确定选项的点击事件
            if (mAdapter.isEditable) { //当前是编辑状态，就退出编辑状态
                if (null != mAlertDialog && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }

                // Confirming in sort mode leaves sort mode without saving, and sortMsg keeps its
                // old value.
                mAdapter.isEditable = false;
                backAnim();
            } else {
                // 不然就退出本页面
                if (null != mAlertDialog && mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                // Confirming outside sort mode closes the page and drops the unsaved edits.
                finish();
            }
        }
    }

    /**
     * 取消按钮的事件
     * 这里的mAdapter.isEditable是指 是否处于排序状态
     */
    public void cancel() {
        //隐藏键盘
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        // In sort mode, cancel asks only when the order differs from the one loaded or last saved.
        // Otherwise it plays the sound, then asks only if an insert has content or an alter has
        // changes.
        if (mAdapter.isEditable) {  //排序状态
            // The adapter's current order is compared with the baseline string; an equal order
            // leaves sort mode without asking.
            String sort = mAdapter.getHolderSortMsg();
            if (!sortMsg.equals(sort)) { //排序有变化时进行提示
                dropRemind(getString(R.string.drop_sort_remind));
            } else {
                mAdapter.isEditable = false;
                backAnim();    //后退动画
            }
        } else {
            // The sound plays on every cancel outside sort mode, before any prompt.
            MediaManager.getInstance(this).play(R.raw.record_sound);
            if (isInsert) {
                if (!newRecordBean.isEmpty()) { //有填写的内容则提示
                    dropRemind(getString(R.string.drop_insert_remind));
                    return;
                }
            } else {
                // In alter mode the prompt appears only when entries differ from the stored
                // record.
                if (!oldRecordBean.equalsEntry(newRecordBean)) {
                    dropRemind(getString(R.string.drop_alert_remind));
                    return;
                }
            }
            finish(); //结束本Activity。
        }
    }

    /**
     * 确定按钮的事件
     */
    public void add() {
        //隐藏键盘
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        // In sort mode, add leaves sort mode and saves the order only when it differs from the
        // baseline; the local sortMsg shadows the field.
        if (mAdapter.isEditable) {
            mAdapter.isEditable = false;
            backAnim();
            String sortMsg = mAdapter.getHolderSortMsg();
            //排序有变化时保存并上传
            if (!sortMsg.equals(this.sortMsg)) {
                // The upload runs in the background, while the local setting and the baseline are
                // updated immediately, whatever the upload's outcome.
                setSortMsg(sortMsg);
                SSTDeployHelper helper = Config.User.createMemberHelper();
                helper.put("record_item", sortMsg);
                helper.save();
                this.sortMsg = sortMsg;
            }
        } else {
            // 清除选中效果
            manager.setSelected(null);
            if (isInsert) {//插入记录
                insert();
            } else {//更改记录
                alter();
            }
        }
        // 发起广播
        Intent i = new Intent();
        // The broadcast is sent after either branch, also when insert or alter stopped early with
        // a hint.
        i.setAction("AppMaket");
        sendBroadcast(i);
    }

    @Override
    public boolean onChange(BaseHolder holder) {
        // The score shown is the total for the whole bean, recomputed on every change; alter mode
        // shows no score. The method returns false in every case.
        if (isInsert) {
            int score = RecordBean.getTotalScore(newRecordBean);
            tv_score.setText("可得经验值+" + score);
            go(ly_score);
        }
        return false;
    }

    public void go(View view) {
        // Each call restarts the horizontal shake on the given view.
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
    }

    /**
     * 分数面板
     *
     */
    private void scorePopShow() {
        // Built once; later calls do nothing. The popup is created non-focusable with soft-input
        // resize.
        if (popupWindow == null) {
            // 利用布局文件获得View
            View view = View.inflate(this, R.layout.popupwindow_edit_record, null);
            popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            //拦截窗口外部的触摸事件
            popupWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup are consumed here; other events go on to the
                    // popup.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
            // From here on onChange writes the score into the popup's label instead of the page's.
            tv_score = (TextView) view.findViewById(R.id.id_textview_score);
        }
    }

    @Override
    public void OnSoftClose() {
        // When the keyboard closes, the selector area is cleared unless the current holder is the
        // date-time or sport-time holder, whose selectors stay.
        if (currentHolder != null && !(currentHolder instanceof OptionDateTimeHolder2) && !(currentHolder instanceof OptionSportTimeHolder2)) {
            selectview_container.removeAllViews();
        }
    }

    @Override
    public void OnSoftPop(int keyboardHeight) {
    }

    public void setCurHolder(BasePostionHolder holder) {
        // Setting the current holder also scrolls it into focus.
        currentHolder = holder;
        scrollToFitPos();
    }

    public BasePostionHolder getCurHolder() {
        return currentHolder;
    }

    public void scrollToFitPos() {
        if (currentHolder != null) {
            View view = currentHolder.getView();
            // A null current holder skips the scroll.
            mScv.setFocusView(view);
        }
    }

    /**
     * 向服务器提交排序信息
     */
    public void setSortMsg(final String sort) {
        // The progress dialog is shown on the UI thread; the protocol is submitted on a worker
        // thread, and failures show the server message through runOnUiThread.
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(EditRecordv3.this, dialog);
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                SetRecordItemSortProtocol protocol = new SetRecordItemSortProtocol(EditRecordv3.this, sort);
                boolean success = protocol.submit();
                if (success) {
                    LogManager.e("提交排序信息成功");
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("" + protocol.getDataPackage().message);
                        }
                    });
                }
                // Dismissed after either outcome.
                DialogHelper.dismissDialog(EditRecordv3.this, dialog);
            }
        });
    }

    /**
     * 设置提醒的闹钟。
     * <p>
     * 如果为修改的，应该先清除以前的闹钟
     *
     * @param localId
     * @param msg
     * @param recordBean
     */
    public void setAlarm(long localId, String msg, RecordBean recordBean) {
        // In alter mode any alarm for this id is cancelled first, so a changed or removed reminder
        // time does not leave the old one set.
        if (!isInsert) {
            AlarmReceiver.closeRecordAlarm(this, localId);
        }
        //提醒时间在当前之后才设置
        if (recordBean.mAlarmTimeDiff > 0) {
            // An alarm is set only for a positive offset landing in the future, e.g. a record at
            // 10:00 with a 30-minute offset rings at 10:30 if that is still ahead.
            if (recordBean.mDateLine + recordBean.mAlarmTimeDiff > System.currentTimeMillis()) {
                AlarmReceiver.openRecordAlarm(this, localId, recordBean.mDateLine + recordBean.mAlarmTimeDiff);
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible keyboard container and consumes the press; only a second
        // press reaches the default handling.
        Window window = getWindow();
        View decorView = window.getDecorView();
        LinearLayout llt_keyboard_container = (LinearLayout) decorView.findViewById(R.id.llt_keyboard_container);
        //键盘区域可见时先隐藏
        if (null != llt_keyboard_container && View.VISIBLE == llt_keyboard_container.getVisibility()) {
            llt_keyboard_container.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the soft keyboard and hides the custom keyboard container without
        // touching the rest of the page.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        LinearLayout llt_keyboard_container = (LinearLayout) decorView.findViewById(R.id.llt_keyboard_container);
        //键盘区域可见时隐藏
        if (null != llt_keyboard_container && View.VISIBLE == llt_keyboard_container.getVisibility()) {
            llt_keyboard_container.setVisibility(View.GONE);
        }
    }

    public void scrollToVisible(View v) {
        // 可见区域
        int[] location = new int[2];
        mScv.getLocationOnScreen(location);
        int scrollViewY = location[1];
        // ScrollView的高度
        int scrollViewViewHeight = mScv.getMeasuredHeight();
        //v所在的位置距离顶部的距离
        int vY = v.getTop();
        // v.getTop() is compared with the scroll offset; only views above or below the visible
        // height are scrolled to.
        if (vY < mScv.getScrollY()) {
            //在可视域的上方
            int dy = vY - mScv.getScrollY() - (scrollViewViewHeight / 2);
            mScv.scrollBy(0, dy);
        } else if (vY - mScv.getScrollY() > scrollViewViewHeight) {
            //在可视域的下方
            int dy = vY - mScv.getScrollY() - (scrollViewViewHeight / 2);
            mScv.scrollBy(0, dy);
        }
    }

    /**
     * 餐后备注：选择了餐后项目时，备注已有前缀则替换前缀，否则在备注前面拼接上餐后项目的前缀；
     * 未选择餐后项目时去掉已有的前缀
     */
    public void makeAfterMealMemo() {
        int afterMealTime = ((RecordBloodSugarBean) newRecordBean.bloodSugarEntry).afterMealTime;
        // Matches memos beginning with a bracketed four-character meal tag such as "[餐一]";
        // substring(4) below strips exactly that tag.
        String regEx = "^\\[餐[一|二|三]\\].*";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(((RecordMemoBean) newRecordBean.memoEntry).desc);
        // afterMealTime 1 to 3 indexes the aftermeal_message array; e.g. 2 with memo "[餐一]late"
        // becomes "[" + message 2 + "]late", replacing the old tag rather than stacking a second
        // one.
        if (afterMealTime > 0 && afterMealTime < 4) {
            String[] afterMealMessage = getResources().getStringArray(R.array.aftermeal_message);
            if (m.matches()) {
                ((RecordMemoBean) newRecordBean.memoEntry).desc = "[" + afterMealMessage[afterMealTime] + "]" +
                        ((RecordMemoBean) newRecordBean.memoEntry).desc.substring(4);
            } else {
                ((RecordMemoBean) newRecordBean.memoEntry).desc = "[" + afterMealMessage[afterMealTime] + "]" +
                        ((RecordMemoBean) newRecordBean.memoEntry).desc;
            }
        } else {
            // With no after-meal time selected, an existing tag is removed and the rest of the
            // memo is kept.
            if (m.matches()) {
                ((RecordMemoBean) newRecordBean.memoEntry).desc = ((RecordMemoBean) newRecordBean.memoEntry).desc.substring(4);
            }
        }
    }
}
