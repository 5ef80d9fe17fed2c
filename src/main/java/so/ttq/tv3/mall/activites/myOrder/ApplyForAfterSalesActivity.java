/*
 * Screen for filing an after-sales request against one order, which arrives as a serialized
 * MyOrderBean in the "data" extra. onCreate builds the views, fills them from the order, then
 * attaches listeners, in that order. Chosen photo paths live in mResults, which ends with an
 * "addMember" placeholder entry while fewer than MAX_NUM_PHOTO entries are held; taps on the grid
 * either open the photo picker or preview the real photos. Submitting needs a non-blank
 * description and runs the upload on a worker thread, handing the order number back to the caller
 * as the result.
 */
package so.ttq.tv3.mall.activites.myOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.tv3.mall.activites.myOrder.adapter.MallGdAdapter;
import so.ttq.tv3.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.activity.AppActivity;

public class ApplyForAfterSalesActivity extends AppActivity implements MallGdAdapter.DeleteImg {
    private final static int MAX_NUM_PHOTO = 5;
    private MyOrderBean mData;
    private TextView tv_order_num;
    private TextView tv_hint;
    private ListView lv_goods_list;
    private GridView gd;
    private RadioGroup radioGroup;
    private EditText ed_memo;
    private Button button;
    private String memo;
    /**
     * Starts at 1 to match radioButton1, which initData checks before the change listener exists,
     * so that first check never reaches the listener.
     */
    private int type = 1;
    /**
     * Photo paths in display order; when present, the "addMember" placeholder is always the last
     * entry, and the grid and preview code rely on that.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private MallGdAdapter mAdapter;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private Dialog dialog;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales);
        // initData reads mData.order_sn straight away, so callers must supply this extra.
        mData = (MyOrderBean) getIntent().getSerializableExtra("data");
        setTitleText(R.string.mall_after_sales_titel);
        // One progress dialog is created here and reused for every submit.
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        initView();
        initData();
        initEnven();
    }

    private void initView() {
        tv_order_num = findViewById(R.id.id_textview_01);
        lv_goods_list = findViewById(R.id.id_listview_01);
        gd = findViewById(R.id.gd);
        radioGroup = findViewById(R.id.id_radiogroup_01);
        radioButton1 = findViewById(R.id.idradiobutton_01);
        radioButton2 = findViewById(R.id.idradiobutton_02);
        ed_memo = findViewById(R.id.id_edittext_01);
        tv_hint = findViewById(R.id.id_textview_02);
        button = findViewById(R.id.id_button_01);
    }

    private void initData() {
        tv_order_num.setText(mData.order_sn);
        new OrderViewAdapter(this, lv_goods_list, mData.goodslist);
        // The list is empty at this point, so this always adds the placeholder tile.
        if (mResults.size() < MAX_NUM_PHOTO) {
            mResults.add("addMember");
        }
        mAdapter = new MallGdAdapter(this, mResults, this);
        gd.setAdapter(mAdapter);
        radioButton1.setChecked(true);
    }

    private void initEnven() {
        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the trailing placeholder opens the picker. The limit 6 - size counts
                // the placeholder: with 2 photos plus placeholder, size is 3, so 3 more may be
                // picked, giving 5.
                if (mResults.size() == position + 1 && mResults.get(position).equals("addMember")) {
                    DialogMultimediaPhotoHelper.show(ApplyForAfterSalesActivity.this, 6 - mResults.size(), list -> showResult(list));
                } else {
                    // The placeholder is dropped before previewing. Because it is last, the tapped
                    // position still indexes the same photo in the shorter array.
                    if (mResults.get(mResults.size() - 1).equals("addMember")) {
                        List<String> moreList = new ArrayList<>();
                        moreList.addAll(mResults);
                        moreList.remove(moreList.size() - 1);
                        PhotoPreviewActivity.into(ApplyForAfterSalesActivity.this, moreList.toArray(new String[moreList.size()]), position);
                    } else {
                        PhotoPreviewActivity.into(ApplyForAfterSalesActivity.this, mResults.toArray(new String[mResults.size()]), position);
                    }

                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.idradiobutton_01) {
                    type = 1;
                } else {
                    type = 2;
                }
            }
        });
        ed_memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows typed length and remaining length out of 500, e.g. 120 characters gives
                // "120/380".
                tv_hint.setText(ed_memo.getText().length() + "/" + (500 - ed_memo.getText().length()));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memo = ed_memo.getText().toString().trim();
                // The memo is trimmed first, so whitespace-only input counts as empty and only
                // shows a hint.
                if (!memo.equals("")) {
                    postAfterSale();
                } else {
                    THintUtil.t(ApplyForAfterSalesActivity.this, "请描述问题！");
                }
            }
        });
    }

    /**
     * Drops the trailing placeholder, appends the picked paths, then re-adds the placeholder only
     * while under the limit. For example, 2 photos plus placeholder with 3 picked gives 5 photos
     * and no placeholder.
     */
    private void showResult(List<String> list) {
        if (mResults.size() != 0) {
            mResults.remove(mResults.size() - 1);
        }
        mResults.addAll(list);
        if (mResults.size() < MAX_NUM_PHOTO) {
            mResults.add("addMember");
        }
        setmAdapter();
    }

    /**
     * Does nothing before initData has created the adapter.
     */
    private void setmAdapter() {
        if (mAdapter != null) {
            mAdapter.setPathList(mResults);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the screen with request code 23 from a fragment, so that fragment gets RESULT_OK with
     * the order number under "sn" after a successful submit.
     */
    public static void intoFormFragment(Fragment context, MyOrderBean bean) {
        Intent intent = new Intent();
        intent.setClass(context.getActivity(), ApplyForAfterSalesActivity.class);
        intent.putExtra("data", bean);
        context.startActivityForResult(intent, 23);
    }

    /**
     * Same as intoFormFragment, but the calling activity receives the result for request code 23.
     */
    public static void into(Activity context, MyOrderBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyForAfterSalesActivity.class);
        intent.putExtra("data", bean);
        context.startActivityForResult(intent, 23);
    }

    @Override
    public void deleteImg(int postion) {
        // A position of -1 is ignored; the grid is still refreshed.
        if (postion != -1) {
            mResults.remove(postion);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void postAfterSale() {
        // The dialog is shown on the calling thread while the submit runs on a ThreadUtil worker.
        // The result is set and the screen closed only when submit returns true; otherwise the
        // dialog is dismissed and the server's message shown.
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PostAfterSaleProtocol protocol = new PostAfterSaleProtocol(ApplyForAfterSalesActivity.this, mData.order_sn,
                        type, memo, mResults);
                if (protocol.submit()) {
                    Intent intent = new Intent();
                    intent.putExtra("sn", mData.order_sn);
                    setResult(RESULT_OK, intent);
                    dialog.dismiss();
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            THintUtil.t(protocol.getDataPackage().message);
                        }
                    });
                }
            }
        });
    }
}
