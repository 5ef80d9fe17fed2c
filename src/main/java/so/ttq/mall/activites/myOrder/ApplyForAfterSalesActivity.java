/*
 * Lets the user file an after-sales request for one order passed in the "data" extra: it shows the
 * order number and goods, a choice of two request types, a described problem with a character
 * counter, and a photo grid. The grid list mResults holds picked image paths plus a trailing
 * "addMember" marker cell whenever it has room. Tapping the marker opens the photo selector, and
 * tapping a photo opens the preview. Picked photos come back through onActivityResult, and the
 * adapter removes photos through deleteImg. The submit button sends the order number, type, memo
 * and the list through PostAfterSaleProtocol on a worker thread, and on success returns "sn" to
 * the caller.
 */
package so.ttq.mall.activites.myOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.mall.activites.createOrder.adapter.OrderViewAdapter;
import so.ttq.mall.activites.myOrder.adapter.MallGdAdapter;
import so.ttq.mall.activites.myOrder.protocol.PostAfterSaleProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class ApplyForAfterSalesActivity extends BasisSwipeActivity implements MallGdAdapter.DeleteImg {

    private static final int MAX_NUM_PHOTO = 5;
    private Dialog dialog;
    private EditText ed_memo;
    private TextView tv_order_num, tv_hint;
    private ListView lv_goods_list;
    private GridView gd;
    /**
     * Photo paths shown by the grid; while it holds fewer than 5 entries after an update, the last
     * element is the "addMember" marker that the adapter draws as the add cell.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2;
    private Button button;
    private String memo;
    /**
     * Request type sent to the server: 1 for the first radio button and 2 for any other, kept in
     * step by the radio group listener; it starts at 1 to match the button checked in initData.
     */
    private int type = 1;
    private MallGdAdapter mAdapter;
    private MyOrderBean mData;

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales);
        // The bean is required: initData dereferences it right away and postAfterSale reads
        // order_sn from it.
        mData = (MyOrderBean)getIntent().getSerializableExtra("data");
        setTitleText(R.string.mall_after_sales_titel);
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        // initView must run first, because initData and initEnven both use the views it looks up.
        initView();
        initData();
        initEnven();
    }

    private void initView() {
        tv_order_num = (TextView) findViewById(R.id.id_textview_01);
        lv_goods_list = (ListView) findViewById(R.id.id_listview_01);
        gd = (GridView) findViewById(R.id.gd);
        radioGroup = (RadioGroup) findViewById(R.id.id_radiogroup_01);
        radioButton1 = (RadioButton) findViewById(R.id.idradiobutton_01);
        radioButton2 = (RadioButton) findViewById(R.id.idradiobutton_02);
        ed_memo = (EditText) findViewById(R.id.id_edittext_01);
        tv_hint = (TextView) findViewById(R.id.id_textview_02);
        button = (Button) findViewById(R.id.id_button_01);
    }

    private void initData() {
        tv_order_num.setText(mData.order_sn);
        new OrderViewAdapter(this, lv_goods_list, mData.goodslist);
        // The list is empty at this point, so the marker is always added and the grid starts with
        // only the add cell.
        if (mResults.size() < 5) {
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
                // The add cell is only the last position and only when it holds the marker; the
                // selector gets 6 minus the list size as its limit, e.g. 2 photos plus the marker
                // gives size 3 and room for 3 more, keeping the total at 5.
                if (mResults.size() == position + 1 && (mResults.get(position).equals("addMember"))) {
                    PhotoSelectorAcitivty.into(ApplyForAfterSalesActivity.this,
                            2,
                            4, 6 - mResults.size(), 0, 0, 0, 0);
                } else {
                    // Preview gets the list without the marker so that the tapped position still
                    // indexes the same photo; with no marker, when the list is full, the list is
                    // passed as is.
                    if (mResults.get(mResults.size() - 1).equals("addMember")) {
                        List<String> tResults = new ArrayList<>();
                        tResults.addAll(mResults);
                        tResults.remove(tResults.size() - 1);
                        PhotoPreviewActivity.into(ApplyForAfterSalesActivity.this, tResults.toArray(new String[tResults.size()]), position);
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
                // Counter shows typed and remaining characters out of 500, e.g. 120 typed gives
                // "120/380".
                tv_hint.setText(ed_memo.getText().length() + "/" + (500 - ed_memo.getText().length()));
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memo = ed_memo.getText().toString().trim();
                // Input that is empty after trimming is rejected with a hint, and nothing is sent.
                if (!memo.equals("")) {
                    postAfterSale();
                } else {
                    THintUtil.t(ApplyForAfterSalesActivity.this, "请描述问题！");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK is handled; a missing or empty path list leaves the
        // grid unchanged.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            List<String> tResult = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
            if (tResult != null && tResult.size() != 0) {
                showResult(tResult);
            }
        }

    }

    /**
     * Replaces the trailing marker with the new paths and then re-adds it if room is left, e.g. 1
     * photo plus the marker with 2 new paths gives 3 photos plus the marker.
     */
    private void showResult(List<String> paths) {
        if (mResults.size() != 0) {
            mResults.remove(mResults.size() - 1);
        }
        mResults.addAll(paths);
        if (mResults.size() < 5) {
            mResults.add("addMember");
        }
        setmAdapter();
    }

    private void setmAdapter() {
        if (mAdapter != null) {
            // The adapter receives the same list instance, and notifyDataSetChanged then redraws
            // the grid.
            mAdapter.setPathList(mResults);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the screen from a fragment with request code 23, so the "sn" result is delivered to
     * that fragment.
     */
    public static void intoFormFragment(androidx.fragment.app.Fragment context,
                                        MyOrderBean mData) {
        Intent intent = new Intent();
        intent.setClass(context.getActivity(), ApplyForAfterSalesActivity.class);
        intent.putExtra("data",mData);
        context.startActivityForResult(intent, 23);
    }


    /**
     * Same as intoFormFragment, but the result with request code 23 goes to the calling activity.
     */
    public static void into(Activity context,
                                        MyOrderBean mData) {
        Intent intent = new Intent();
        intent.setClass(context, ApplyForAfterSalesActivity.class);
        intent.putExtra("data",mData);
        context.startActivityForResult(intent, 23);
    }

    /**
     * Adapter callback; an id of -1 removes nothing but still refreshes the grid.
     */
    @Override
    public void deleteImg(int id) {
        if (id != -1) {
            mResults.remove(id);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The submit runs on a ThreadUtil worker with the progress dialog shown. On success it sets
     * RESULT_OK with "sn", dismisses the dialog and finishes; on failure it dismisses the dialog
     * and shows the server's message.
     */
    private void postAfterSale() {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PostAfterSaleProtocol postAfterSaleProtocol = new PostAfterSaleProtocol(ApplyForAfterSalesActivity.this,
                        mData.order_sn, type, memo, mResults);
                // submit is a blocking call made on the worker thread, which is why the whole
                // request runs inside ThreadUtil.execute.
                if (postAfterSaleProtocol.submit()) {
                    Intent intent = new Intent();
                    intent.putExtra("sn", mData.order_sn);
                    setResult(RESULT_OK, intent);
                    dialog.dismiss();
                    finish();
                } else {
                    // Failure handling moves back to the UI thread before it dismisses the dialog
                    // and shows the server message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            THintUtil.t(postAfterSaleProtocol.getDataPackage().message);
                        }
                    });
                }

            }
        });
    }
}
