/*
 * Invoice form opened for a result by into with request code ALTER_BILL. The first radio group
 * decides bill, showing the detail layout only when the second button is checked; the button sends
 * bill back, plus type 2, title and memo when bill is 1. A caller type of 1 reopens the form with
 * the second button checked and the old title filled in.
 */
package so.ttq.tv3.mall.activites.createOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import so.ttq.R;
import so.ttq.tv3.mall.dialog.CouponHintDialog;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;

public class BillInfoActivity extends AppActivity {

    private LinearLayout ly_billinfo;
    private RadioGroup mRadioGroup;
    private RadioGroup mRadioGroup2;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton3;
    private RadioButton mRadioButton4;
    private EditText editText1;
    private EditText editText2;
    private Button mButton;
    /**
     * Read from the long extra "type" that into stores, narrowed to int.
     */
    private int type;
    private String title;
    /**
     * bill starts at 0 and changes only through the first radio group's listener; info is updated
     * by the second group.
     */
    private int bill,info=1;
    /**
     * Request code used by into for startActivityForResult.
     */
    public static final int ALTER_BILL=2;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_billinfo);

        setTitleText(R.string.mall_order_bill);

        type = (int) getIntent().getExtras().getLong("type");
        title = getIntent().getExtras().getString("title");

        mRadioGroup = (RadioGroup) findViewById(R.id.id_radiogroup_01);
        ly_billinfo = (LinearLayout) findViewById(R.id.id_linearlayout_01);
        mRadioGroup2 = (RadioGroup) findViewById(R.id.id_radiogroup_02);

        mRadioButton1 = (RadioButton) findViewById(R.id.idradiobutton_01);
        mRadioButton2 = (RadioButton) findViewById(R.id.idradiobutton_02);
        mRadioButton3 = (RadioButton) findViewById(R.id.idradiobutton_03);
        mRadioButton4 = (RadioButton) findViewById(R.id.idradiobutton_04);

        editText1 = (EditText) findViewById(R.id.id_edittext_01);
        editText2 = (EditText) findViewById(R.id.id_edittext_02);
        mButton = (Button) findViewById(R.id.id_button_01);

        initEvent();
        // This runs after initEvent so that checking the second button fires the listener, setting
        // bill to 1 and showing the detail layout; done before initEvent, bill would stay 0.
        if (type == 1) {
            mRadioButton2.setChecked(true);
            editText1.setText(title);
        }
    }

    private void initEvent() {
        // These defaults are set before any listener is attached, so they fire no callback and
        // bill keeps its initial 0.
        mRadioButton1.setChecked(true);
        mRadioButton4.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.idradiobutton_02) {
                    ly_billinfo.setVisibility(View.VISIBLE);
                    bill=1;
                } else {
                    ly_billinfo.setVisibility(View.GONE);
                    bill=0;
                }
            }
        });

        mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.idradiobutton_03){
                    info=1;
                }else{
                    info=2;
                }
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("bill", bill);
                // With bill 1 the form only closes when the trimmed title is not empty; otherwise
                // a hint is shown and the activity stays open. Example: a title of "  " trims to
                // "" and is refused.
                if (bill == 1) {
                    intent.putExtra("type", 2);
                    String s=editText1.getText().toString().trim();
                    if(!s.equals("")){
                        intent.putExtra("title",s);
                        // The memo is returned as typed, without trimming.
                        intent.putExtra("memo",editText2.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        THintUtil.t("请填写发票抬头");
                    }

                } else {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.menu_billinfo, menu1);
        return super.onCreateOptionsMenu(menu1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu item opens CouponHintDialog with argument 1; the selection is still passed on
        // to the superclass.
        if (id == R.id.id_menu_1) {
            new CouponHintDialog(this,1).show();;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * invoiceType is stored as a long extra; onCreate reads it back with getLong.
     */
    public static void into(Activity mContext,long invoiceType,String title) {
        Intent intent = new Intent();
        intent.setClass(mContext, BillInfoActivity.class);
        intent.putExtra("type",invoiceType);
        intent.putExtra("title",title);
        mContext.startActivityForResult(intent,ALTER_BILL);
    }


}
