/*
 * Shows the nouseList coupons and lets the user redeem a code. Each onResume fetches the list with
 * GetCouponListProtocol on a worker thread. The UI thread then either builds a CouPonListAdapter
 * over nouseList or shows the no-data image. The redeem button posts the typed code through
 * RedeemCouponProtocol on a worker thread and, if it succeeds, runs the same fetch again. The menu
 * item and the history button open CouponGetActivity and CouPonHistoryActivity.
 */
package so.ttq.tv3.mall.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonViewPagerAdapter;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonListBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetCouponListProtocol;
import so.ttq.tv3.mall.activites.coupon.protocol.RedeemCouponProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 优惠券列表
 */
public class CouPonActivity extends AppActivity {

    private CouPonViewPagerAdapter couPonViewPagerAdapter;

    private EditText edit_content;
    private Button button_redeem;
    private Button button_history;
    private ListView mListView;
    private ImageView imageVieNoData;

    /**
     * Holds the last fetched result. The worker thread writes it, and the runOnUiThread block
     * posted right after reads it.
     */
    private CouPonListBean data;

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen on the Up arrow, while still returning the result of the super call.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its one item opens the get-coupon screen in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitleText(R.string.mall_home_coupon);
        edit_content = (EditText) findViewById(R.id.id_edit_content);
        button_redeem = (Button) findViewById(R.id.id_button_redeem);
        button_redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = edit_content.getText().toString();
                // An empty field only shows a hint, and no request is sent.
                if (value == null || value.equals("")) {
                    THintUtil.t("请输入兑换码！");
                } else {
                    redeemData(value);
                }
            }
        });
        button_history = (Button) findViewById(R.id.id_button_history);
        button_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouPonHistoryActivity.into(CouPonActivity.this);
            }
        });
        imageVieNoData = (ImageView) findViewById(R.id.id_imageview_nodata);
        mListView = (ListView) findViewById(R.id.id_listview_01);
        // Only afterTextChanged does any work; the other two callbacks are required by
        // TextWatcher.
        edit_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 根据输入内容切换兑换按钮背景
                if (s.length() == 0) {
                    // The field's length decides the background. Deleting the last character
                    // brings back the plain one, and any length of 1 or more gets the blue one.
                    button_redeem.setBackgroundResource(R.drawable.bg_coupon_button);
                } else {
                    button_redeem.setBackgroundResource(R.drawable.bg_coupon_button_blue);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // id_menu_1 is the only item handled here; any other item falls through to the base class.
        if (item.getItemId() == R.id.id_menu_1) {
            CouponGetActivity.into(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the screen comes back, for example from
        // CouponGetActivity or the history screen.
        getNetData();
    }

    /**
     * 获取列表数据
     */
    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            public void run() {
                // 1L is the bean given to the protocol; the history screen passes 6L to the same
                // protocol.
                GetCouponListProtocol protocol = new GetCouponListProtocol(CouPonActivity.this, 1L);
                boolean s = protocol.submit();
                // If submit fails, nothing happens, and the list and the no-data image keep their
                // current state.
                if (s) {
                    data = (CouPonListBean) protocol.getData();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Null data, a null nouseList and an empty nouseList all show the
                            // no-data image. Each successful load builds a new adapter, which is
                            // not kept in a field.
                            if (data != null && data.nouseList != null && data.nouseList.size() > 0) {
                                imageVieNoData.setVisibility(View.GONE);
                                new CouPonListAdapter(CouPonActivity.this, mListView, data.nouseList, 0, imageVieNoData);
                            } else {
                                imageVieNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 兑换
     */
    private void redeemData(final String value) {
        ThreadUtil.execute(new Runnable() {
            public void run() {
                try {
                    RedeemCouponProtocol redeemCouponProtocol = new RedeemCouponProtocol(value);
                    // Here submit yields a parcel, whereas GetCouponListProtocol.submit yields a
                    // boolean.
                    AppDataParcel parcel = (AppDataParcel) redeemCouponProtocol.submit();
                    if (parcel.isSucceed()) {
                        // getNetData schedules a separate worker task to reload the list.
                        getNetData();
                    } else {
                        // The hint shows the message carried by the parcel.
                        THintUtil.t(parcel.message());
                    }
                } catch (Protocol.ProtocolException e) {
                    // A protocol failure ends here with a printed stack trace.
                    e.printStackTrace();
                }
            }
        });
    }

    public static void into(Context mContext) {
        Intent intent = enterIntent(mContext);
        // NEW_TASK lets into be called with a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returned without flags, for callers that start the screen themselves.
     */
    public static Intent enterIntent(Context context) {
        return new Intent(context, CouPonActivity.class);
    }

}
