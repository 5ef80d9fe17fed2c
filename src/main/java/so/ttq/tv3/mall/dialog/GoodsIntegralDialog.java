/*
 * Bottom-anchored dialog for choosing how many points to spend on an order, with the cash value
 * looked up on a worker thread through SetPointToPriceProtocol. Typed amounts are clamped to the
 * available points and looked up after a one-second pause. The minus and plus buttons step by 50,
 * with 100 as the smallest non-zero amount, and look up at once. The flags isWatcher and
 * isChangedTag are shared by the text watcher, the buttons and the lookup callbacks: they keep
 * code-made edits from being parsed again and hold back submit while a typed amount is pending.
 * Confirm passes price, chosen points and available points to Op.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.coupon.protocol.SetPointToPriceProtocol;

/**
 * 描述:商品积分dialog
 */
public class GoodsIntegralDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Points available. Fixed after construction; it is the upper clamp for typed input and the
     * base for the remaining-points label.
     */
    private int integral;
    /**
     * Price for spending all available points, shown at start only when at least 100 are
     * available.
     */
    private double integral_price;
    private TextView tv_submit;
    private TextView tv_integral_surplus;
    private TextView tv_integral_exchange;
    private EditText ed_integral;
    private Op mOp;
    /**
     * False while the code itself writes to the EditText, so afterTextChanged skips parsing and
     * clamping. After a button press it stays false until the price request ends.
     */
    private boolean isWatcher = true;
    private TextView tv_del;
    private TextView tv_add;
    private Handler handler;
    /**
     * Pending typed-amount lookup, kept so the next edit or a button press can cancel it through
     * handler.
     */
    private Runnable delayRun;
    /**
     * Points currently chosen. Starts at all available points, or 0 when fewer than 100 are
     * available.
     */
    private int integral_exchange;
    /**
     * False from a typed edit until the price request for it ends. Submit is ignored meanwhile.
     */
    private boolean isChangedTag = true;
    /**
     * Progress dialog shown for the length of each server lookup.
     */
    private Dialog dialog;
    /**
     * Value passed to Op on submit. It starts as max_point_price, is set to 0 when fewer than 100
     * points are available, and is replaced by each successful lookup.
     */
    private double price;

    public GoodsIntegralDialog(Context context, int max_point_use, double max_point_price) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.handler = new Handler();
        this.integral = max_point_use;
        this.integral_price = max_point_price;
        this.integral_exchange = max_point_use;
        this.price = max_point_price;
        dialog = DialogFactory.optionDialog(context, DialogFactory.Type.BAR, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_goodsintegral);
        Window dialogWindow = getWindow();
        // 去除不必要空白
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 设置dialogwindow窗体参数
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        tv_submit = (TextView) findViewById(R.id.id_textview_02);
        tv_submit.setOnClickListener(this);
        tv_del = (TextView) findViewById(R.id.textView4);
        tv_add = (TextView) findViewById(R.id.textView5);
        tv_del.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_integral_surplus = (TextView) findViewById(R.id.id_textview_03);
        tv_integral_exchange = (TextView) findViewById(R.id.id_textview_01);
        ed_integral = (EditText) findViewById(R.id.id_edittext_01);
        // With 100 or more points, everything starts at the maximum with 0 remaining. Below 100,
        // the field is disabled and amount and price start at 0. The text is set before the
        // watcher is attached, so neither setText schedules a lookup.
        if (integral >= 100) {
            tv_integral_surplus.setText(
                    mContext.getString(R.string.mall_order_use_integral, "0"));
            tv_integral_exchange.setText("-¥" + integral_price);
            ed_integral.setText(integral + "");
        } else {
            tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,
                    String.valueOf(integral)));
            tv_integral_exchange.setText("-¥0");
            ed_integral.setText("0");
            ed_integral.setEnabled(false);
            integral_exchange = 0;
            price = 0;
        }
        ed_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caret range is read before any edit, so the over-limit branch can remove
                // exactly the character just typed.
                int selectionStart = ed_integral.getSelectionStart();
                int selectionEnd = ed_integral.getSelectionEnd();
                // A cleared field counts as 0: a lookup is scheduled and the label shows all
                // points remaining. This branch runs whether or not isWatcher is set.
                if (ed_integral.getText().toString().equals("")) {
                    editPointToPrice(0);
                    integral_exchange = 0;
                    isChangedTag = false;
                    tv_integral_surplus.setText(
                            mContext.getString(R.string.mall_order_use_integral,
                                    String.valueOf(integral)));
                } else {
                    if (isWatcher) {
                        isChangedTag = false;
                        // Blocks submit until the lookup for this typed amount ends.
                        integral_exchange = Integer.parseInt(ed_integral.getText().toString());
                        if (integral_exchange > integral) {
                            isWatcher = false;
                            // Removes the character just typed when the value goes over the limit.
                            // With a limit of 300, typing a fourth digit after "300" turns it back
                            // into "300". That edit re-enters this watcher, but isWatcher is
                            // false, so it is skipped; the trimmed text is then read again.
                            s.delete(selectionStart - 1, selectionEnd);
                            isWatcher = true;
                            afterTextChanged(s);
                        } else {
                            // Within the limit, the lookup waits one second; editPointToPrice also
                            // raises an amount from 1 to 99 up to 100.
                            editPointToPrice(integral_exchange);
                            tv_integral_surplus.setText(
                                    mContext.getString(R.string.mall_order_use_integral,
                                            String.valueOf(integral - integral_exchange)));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_textview_01) {
            dismiss();
        } else if (view.getId() == R.id.id_textview_02) {// 确认按钮点击事件
            // Ignored while isChangedTag is false, that is, after a typed edit until its lookup
            // ends.
            if (mOp != null && isChangedTag) {
                mOp.callSubmit(price, integral_exchange, integral);
                dismiss();
            }
        }
        // 减少积分的按键
        else if (view.getId() == R.id.textView4) {
            // Minus steps down by 50 while the result stays at least 100. From 100 to 149 it drops
            // straight to 0, and below 100 it does nothing; e.g. 180 becomes 130, then 130 becomes
            // 0.
            if (integral_exchange - 50 >= 100) {
                // With isWatcher false, the watcher skips the setText below; pointToPrice sets it
                // back to true when its lookup ends.
                isWatcher = false;
                integral_exchange = integral_exchange - 50;
                ed_integral.setText(integral_exchange + "");
                pointToPrice(integral_exchange);
                tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,
                        String.valueOf(integral - integral_exchange)));
            } else if (integral_exchange >= 100) {
                isWatcher = false;
                integral_exchange = 0;
                ed_integral.setText("0");
                pointToPrice(0);
                tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,
                        String.valueOf(integral)));
            }
        }
        // 增加积分的按键
        else if (view.getId() == R.id.textView5) {
            // Plus goes from 0 straight to the 100 minimum, then adds 50 only while at least 50
            // points remain. With 320 available the amount runs 0, 100, 150 and so on up to 300,
            // then stops.
            if (integral_exchange == 0 && integral >= 100) {
                isWatcher = false;
                integral_exchange = integral_exchange + 100;
                ed_integral.setText(integral_exchange + "");
                pointToPrice(integral_exchange);
                tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,
                        String.valueOf(integral - integral_exchange)));
            } else if (integral_exchange < integral && (integral - integral_exchange) >= 50) {
                isWatcher = false;
                integral_exchange = integral_exchange + 50;
                ed_integral.setText(integral_exchange + "");
                pointToPrice(integral_exchange);
                tv_integral_surplus.setText(mContext.getString(R.string.mall_order_use_integral,
                        String.valueOf(integral - integral_exchange)));
            }
        }
    }

    /**
     * Shows the progress dialog, asks the server for the price on a worker thread and posts the
     * result to the UI thread. mContext must be an Activity for that. A pending typed-amount
     * request is dropped first. Only a successful submit() updates price; either way the progress
     * dialog is dismissed and isWatcher and isChangedTag set back to true.
     */
    private void pointToPrice(final int point) {
        if (delayRun != null) {
            handler.removeCallbacks(delayRun);
        }
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetPointToPriceProtocol setPointToPriceProtocol =
                        new SetPointToPriceProtocol(mContext, point);
                boolean status = setPointToPriceProtocol.submit();
                if (status) {
                    // price is assigned here on the worker thread, before the UI update that
                    // displays it is posted.
                    price = (Double) setPointToPriceProtocol.getData();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isWatcher = true;
                            tv_integral_exchange.setText("-¥" + price);
                            dialog.dismiss();
                            isChangedTag = true;
                        }
                    });
                } else {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isWatcher = true;
                            dialog.dismiss();
                            isChangedTag = true;
                        }
                    });
                }
            }
        });
    }

    /**
     * Debounces typed amounts: each call cancels the pending run and schedules a new one a second
     * later, so only the last edit in a burst reaches the server. When the run fires, an amount
     * from 1 to 99 is first corrected, and the lookup then ends as in pointToPrice: price is
     * updated on success, and the progress dialog and both flags are reset either way.
     */
    private void editPointToPrice(final int point) {
        // A one-element array lets the runnable change the amount it sends while the captured
        // variable stays final.
        final int[] points = {point};
        if (delayRun != null) {
            //每次都移除runnable
            handler.removeCallbacks(delayRun);
        }
        delayRun = new Runnable() {

            @Override
            public void run() {
                // Corrects amounts under the 100 minimum, except 0. For example, typing 40 with
                // 500 points available becomes 100 and the label shows 400 remaining.
                if (points[0] < 100 && points[0] != 0) {
                    // The correcting setText runs with isWatcher false, so the watcher does not
                    // schedule a second lookup for it.
                    isWatcher = false;
                    if (integral >= 100) {
                        integral_exchange = 100;
                        points[0] = 100;
                        ed_integral.setText("100");
                    } else {
                        integral_exchange = 0;
                        points[0] = 0;
                        ed_integral.setText("0");
                    }
                    isWatcher = true;
                    tv_integral_surplus.setText(
                            mContext.getString(R.string.mall_order_use_integral,
                                    String.valueOf((integral - integral_exchange))));
                }

                dialog.show();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        SetPointToPriceProtocol setPointToPriceProtocol =
                                new SetPointToPriceProtocol(mContext, points[0]);
                        boolean status = setPointToPriceProtocol.submit();
                        if (status) {
                            price = (Double) setPointToPriceProtocol.getData();
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isWatcher = true;
                                    tv_integral_exchange.setText("-¥" + price);
                                    dialog.dismiss();
                                    // Submit is allowed again once the lookup for this typed amount
                                    // ends.
                                    isChangedTag = true;
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isWatcher = true;
                                    dialog.dismiss();
                                    isChangedTag = true;
                                }
                            });
                        }
                    }
                });
            }
        };
        //postDelayed会在延迟一秒后再执行runnable
        handler.postDelayed(delayRun, 1000);
    }


    /**
     * Without an Op, the confirm button does nothing and the dialog stays open.
     */
    public void setCheckedListener(Op op) {
        this.mOp = op;
    }

    public interface Op {
        /**
         * price is the last looked-up cash value, integral_exchange the chosen points, and
         * integral the points available.
         */
        void callSubmit(double price, int integral_exchange, int integral);
    }

}
