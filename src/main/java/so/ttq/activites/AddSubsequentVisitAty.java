/*
 * Screen for creating, viewing, editing or deleting a follow-up visit record made of a visit time,
 * a memo and a grid of photos. mResults drives the GridView through GdAdapter, which calls back
 * deleteImg; its last entry is the "addMember" placeholder whenever there is room for more photos.
 * Saving runs getHttp, which checks the time and photos, uploads local paths through
 * ConcurrentOSSUploadDlg and then hands the returned keys to send. send posts them on a worker
 * thread with the memo, mDeleteIds, rvID and visitTime. The "tag" extra and an optional "data"
 * record decide the starting mode.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.R;
import so.ttq.adapter.imp.GdAdapter;
import so.ttq.base.BaseSubActivity;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.protocol.iprivate.post.PostDeleteReturnVisitRecording;
import so.ttq.protocol.iprivate.post.PostSaveReturnVisitRecording;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 添加复诊记录
 */
public class AddSubsequentVisitAty extends BaseSubActivity implements View.OnClickListener, AdapterView.OnItemClickListener
        , GdAdapter.DeleteImg, TextWatcher {

    /**
     * The grid gets a trailing placeholder only while it holds fewer entries than this.
     */
    public static final int MAX_NUM_PHOTO = 8;
    /**
     * Grid entries in display order: existing picture URLs first, then newly picked local paths,
     * optionally followed by the "addMember" sentinel, which every loop below skips or strips.
     */
    private List<String> mResults = new ArrayList<>();
    public Map<String, Bitmap> imageMap;
    private GridView gd;
    private TextView tvLeft, tvSave;
    private TextView selectTime;
    private EditText subsequent_visit_remark;
    public GdAdapter mAdapter;
    /**
     * Server ids of pictures removed during this session, collected by deleteImg and sent with the
     * save request.
     */
    public List<Integer> mDeleteIds;
    private SubsequentVisitDataObjBean subsequentVisitDataObjBean;
    public List<String> commitFilePaths;
    private static final int PICK_PHOTO = 1;
    /**
     * Id of the record being edited; it stays 0 when no record was passed in, and both the delete
     * and the save requests carry it.
     */
    private int rvID;
    private AlertDialog mDialog;
    private TextView tv_delete, tv_edit;
    private LinearLayout lin_edit;
    /**
     * Rebuilt on each save attempt with only the entries that still need uploading.
     */
    private ArrayList<String> blist = new ArrayList<String>();
    private boolean isInEditMode = false;//标记是否是编辑模式  默认false
    /**
     * Visit time in epoch milliseconds; 0 means no time is chosen, and getHttp then refuses to
     * save.
     */
    private long visitTime;
    /**
     * onCreate handles the values 4, 5 and 6; any other value leaves the adapter's delete tag
     * unset.
     */
    private int tag;//标识进入此界面的条件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_return_visit_recording);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "添加复诊记录");
        imageMap = new HashMap<String, Bitmap>();
        mDeleteIds = new ArrayList<Integer>();
        commitFilePaths = new ArrayList<>();
        initView();
        // Must run after initView because it writes into the views, and before the adapter is
        // built because it fills mResults.
        getIntentData();
        tag = getIntent().getIntExtra("tag", 0);
        mAdapter = new GdAdapter(this, mResults, this);
        // Tag 4 uses delete tag 0 and tag 5 uses 123. Tag 6 opens directly in edit mode with
        // delete tag 110, the same value the edit button sets later.
        if (tag == 4) {
            mAdapter.setDeleteTag(0);
        } else if (tag == 5) {
            mAdapter.setDeleteTag(123);
            subsequent_visit_remark.setFocusable(true);
            subsequent_visit_remark.setFocusableInTouchMode(true);
        } else if (tag == 6) {
            mAdapter.setDeleteTag(110);
            mAdapter.notifyDataSetChanged();
            // In tag 6 the edit button reads as save, and onClick routes it straight to getHttp.
            tv_edit.setText("保存");
            isInEditMode = true;
            subsequent_visit_remark.setFocusable(true);
            subsequent_visit_remark.setFocusableInTouchMode(true);
        }
        gd.setAdapter(mAdapter);
    }

    public void getIntentData() {
        // The bean is null when no "data" extra was given; the screen then stays in new-record
        // mode with the edit bar hidden.
        subsequentVisitDataObjBean = (SubsequentVisitDataObjBean) getIntent().getSerializableExtra("data");
        if (subsequentVisitDataObjBean != null && subsequentVisitDataObjBean.picList != null) {
            rvID = subsequentVisitDataObjBean.id;
            for (int i = 0; i < subsequentVisitDataObjBean.picList.size(); i++) {
                // Existing pictures are added in picList order, which deleteImg relies on to map
                // grid positions back to picList entries.
                mResults.add(subsequentVisitDataObjBean.picList.get(i).src_photo);
            }
            lin_edit.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.GONE);
            // rv_date is in seconds; 0 keeps the prompt text instead of a formatted date.
            selectTime.setText(subsequentVisitDataObjBean.rv_date == 0 ? "请选择检查时间" : TDateUtil.formatTYPE2_02(subsequentVisitDataObjBean.rv_date * 1000l));
            ActionBarUtils.setTitleText(this, "修改复诊记录");
            // The long literal forces long arithmetic, e.g. 1,600,000,000 s becomes
            // 1,600,000,000,000 ms without int overflow.
            visitTime = (long) subsequentVisitDataObjBean.rv_date * 1000l;
        } else {
            lin_edit.setVisibility(View.GONE);
        }
        // The placeholder is appended only while fewer than 8 entries exist, so a record that
        // already has 8 pictures shows a full grid with nothing to tap for adding.
        if (mResults.size() == 0 || mResults.size() < MAX_NUM_PHOTO)
            mResults.add("addMember");
        if (subsequentVisitDataObjBean != null && subsequentVisitDataObjBean.memo != null) {
            subsequent_visit_remark.setText(subsequentVisitDataObjBean.memo);
        }
    }

    void initView() {
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        lin_edit = (LinearLayout) findViewById(R.id.lin_edit);
        selectTime = (TextView) findViewById(R.id.select_time);
        gd = (GridView) findViewById(R.id.gd_add);
        subsequent_visit_remark = (EditText) findViewById(R.id.subsequent_visit_remark);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvSave = (TextView) findViewById(R.id.tv_save);
        gd.setOnItemClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        selectTime.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        // Each edit to the memo refreshes the remaining-characters label in onTextChanged.
        subsequent_visit_remark.addTextChangedListener(this);
    }

    /**
     * 添加复诊记录
     *
     * @param activity
     * @param tag
     */
    public static void into(Activity activity, int tag) {
        Intent intent = new Intent(activity, AddSubsequentVisitAty.class);
        intent.putExtra("tag", tag);
        // Request code 17; in this class only a successful delete sets RESULT_OK, while a
        // successful save finishes with the default result.
        activity.startActivityForResult(intent, 17);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit) {//编辑
            // Outside tag 6, the same button turns on edit mode by swapping the edit/delete bar
            // for the save button.
            if (tag == 6) {//编辑按钮显示为保存
                getHttp();
            } else {
                if (mAdapter != null) {
                    mAdapter.setDeleteTag(110);
                    mAdapter.notifyDataSetChanged();
                }
                isInEditMode = true;
                subsequent_visit_remark.setFocusable(true);//设置输入框可聚集
                subsequent_visit_remark.setFocusableInTouchMode(true);//设置触摸聚焦
                lin_edit.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);

            }
        } else if (v.getId() == R.id.tv_delete) {
            lin_edit.setVisibility(View.GONE);
            View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_delete_record, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialog);
            dialog.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
            dialog.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);
            mDialog = builder.show();
        } else if (v.getId() == R.id.id_dialog_textview_02) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            lin_edit.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.id_dialog_textview_03) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            deleteHttp();
        } else if (v.getId() == R.id.tv_save) {
            getHttp();
        } else if (v.getId() == R.id.select_time) {
            // Cleared before the picker opens, so dismissing the picker without choosing leaves no
            // time and blocks saving, even though the label keeps its old text.
            visitTime = 0;
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The "-" text appears only for the exact epoch instant; any other date is
                    // formatted.
                    visitTime = date.getTime();
                    if (date.getTime() == 0) {
                        selectTime.setText("-");
                    } else {
                        selectTime.setText(TDateUtil.formatTYPE2_03(date.getTime()));
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, false})//显示年月日时分
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("")//标题文字
                    .setItemVisibleCount(3)//Item 显示项数
                    .setLineSpacingMultiplier(2f)//间距倍数 设置选中文字间距
                    .setTextColorCenter(Color.BLACK)//设置选中文本颜色
                    .setDividerColor(Color.TRANSPARENT)//设置分割线颜色
                    .setOutSideCancelable(false)//点击外部不dismiss
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题字体颜色
                    .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                    .setCancelColor(Color.BLUE)//取消按钮文字颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .setGravity(Gravity.BOTTOM)
                    .build();

            timePickerView.show();
        }
    }

    /**
     * 删除复诊记录
     */
    void deleteHttp() {
        // The request runs on a worker thread, and only the finish path hops back to the UI
        // thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PostDeleteReturnVisitRecording post = new PostDeleteReturnVisitRecording(AddSubsequentVisitAty.this, rvID);
                if (post.submit()) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent());
                            finish();

                        }
                    });
                } else {
                    THintUtil.t("" + post.getDataPackage().message);
                }
            }
        });

    }

    /**
     * app保存复诊记录
     */
    void getHttp() {
        // Checks run in order, so a missing time is reported before missing photos.
        if (visitTime == 0) {
            THintUtil.t("请先选择检查时间");
            return;
        }
        // A size of 1 or less means only the placeholder is present; one real photo already makes
        // the size 2.
        if (mResults.size() <= 1) {
            THintUtil.t("请先选择复诊记录图片");
            return;
        }
        if (mResults.size() != 0) {
            blist.clear();
            for (int i = 0; i < mResults.size(); i++) {
                String picturePath = mResults.get(i);
                if (!mResults.get(i).equals("addMember")) {
                    // Entries containing "http" are already on the server and are not resent at
                    // all. Kept server pictures stay as they are, and only removed ones travel,
                    // through mDeleteIds.
                    if (picturePath.indexOf("http") == -1) {
                        blist.add(mResults.get(i));
                    }
                }
            }
        }
        // With no new local pictures the save goes out at once with an empty key list; e.g. three
        // existing URLs plus the placeholder give blist = [] and send([]).
        if (blist.isEmpty()) {
            send(blist);
        } else {
            ConcurrentOSSUploadDlg upload = new ConcurrentOSSUploadDlg();
            upload.set(blist);
            upload.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                @Override
                public void onSucceed(List<String> keyList) {
                    send(keyList);
                }

                @Override
                public void onFailure(String what) {
                    THintUtil.t(what);
                    // Brings the edit bar back after a failed upload.
                    lin_edit.setVisibility(View.VISIBLE);
                }
            });
            upload.show(getSupportFragmentManager(), null);
        }
    }

    private void send(final List<String> keyList) {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                // The memo is trimmed; keyList holds only newly uploaded keys, and rvID 0 marks a
                // new record.
                final PostSaveReturnVisitRecording post = new PostSaveReturnVisitRecording(AddSubsequentVisitAty.this,
                        subsequent_visit_remark.getText().toString().trim(),
                        keyList,
                        mDeleteIds,
                        rvID,
                        visitTime);
                if (post.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();

                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            THintUtil.t("" + post.getDataPackage().message);
                            // A failed save shows the server message and brings the edit bar back,
                            // so the user can retry.
                            lin_edit.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 点击添加项选择图片，否则查看大图
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The placeholder can only be the last entry, so it is matched by position and value
        // together.
        if ((mResults.size() == (position + 1)) && mResults.get(position).equals("addMember")) {
            selectPic();
        } else {
            // The placeholder is dropped from the preview list. Because it is last, positions
            // still line up: with [a, b, addMember], tapping b (position 1) previews [a, b] at 1.
            if (mResults.get(mResults.size() - 1).equals("addMember")) {
                List<String> list = new ArrayList<String>();
                list.addAll(mResults);
                list.remove(list.size() - 1);
                PhotoPreviewActivity.into(this, list.toArray(new String[list.size()]), position);


            } else {
                PhotoPreviewActivity.into(this, mResults.toArray(new String[mResults.size()]), position);
            }
        }

    }

    private void selectPic() {
        // The size counts the placeholder, so 3 photos plus the placeholder (size 4) allow 5 more,
        // which brings the total to 8.
        DialogMultimediaPhotoHelper.show(this, 9 - mResults.size(), result -> showResult(result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 600 carries picker results; an empty or missing list leaves the grid
        // unchanged.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
            if (result != null && result.size() != 0) showResult(result);
        }
    }

    private void showResult(List<String> paths) {
        // Drops the trailing placeholder before appending the picked paths, then re-adds it if
        // there is still room.
        if (mResults.size() != 0) {
            mResults.remove(mResults.size() - 1);
        }
        mResults.addAll(paths);
        if (mResults.size() < MAX_NUM_PHOTO) {
            mResults.add("addMember");
        }
        // A fresh adapter is built with delete tag 123 instead of notifying the old one.
        mAdapter = new GdAdapter(this, mResults, this);
        mAdapter.setDeleteTag(123);
        gd.setAdapter(mAdapter);
    }

    @Override
    public void deleteImg(int pos) {
        // Positions below picList's size are server pictures, because getIntentData put them
        // first. Removing the entry from picList keeps later positions aligned: with picList [p0,
        // p1] and grid [p0, p1, x, addMember], deleting 0 records p0's id and leaves [p1] and [p1,
        // x, addMember]. A non-numeric id makes parseInt throw NumberFormatException.
        if (subsequentVisitDataObjBean != null && pos < subsequentVisitDataObjBean.picList.size()) {
            mDeleteIds.add(Integer.parseInt(subsequentVisitDataObjBean.picList.get(pos).id));
            subsequentVisitDataObjBean.picList.remove(pos);
        }
        // A position of -1 leaves mResults unchanged.
        if (pos != -1) {

            mResults.remove(pos);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageMap.clear();
        imageMap = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The label shows how many of the 200 characters remain, e.g. 37 typed gives 163.
        tvLeft.setText(MessageFormat.format(ResourcesUtil.getString(R.string.v3_altersignature_tips),
                200 - s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
