/*
 * Bottom-anchored, full-width sheet where the user picks one option of a goods item from a tag
 * flow, sets a quantity and then either hands the choice to an Operation listener (add) or opens
 * CreateOrderActivity (buy). onCreate fills the views from the item's option list and preselects
 * index 0. The tag click listener copies the chosen option's price, stock, purchase limit and id
 * into fields. onClick reads those fields for the minus/plus buttons and the confirm buttons.
 * setTag may run before or after the dialog is shown, since the button layout is applied in both
 * places.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.goods.GoodDetailsBean;
import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.ui.TagView;
import so.ttq.utils.THintUtil;

/**
 * Holds the selection state between the tag click listener and onClick; nothing here is persisted
 * across dialog instances.
 */
public class GoodsSizeDialog extends Dialog implements View.OnClickListener {
    private Operation operation;
    private ImageView dialogColse;
    private TextView tv_goodPrice, tv_goodOriginName, tv_goodNum_, tv_goodAdd, tv_goodbuy, tv_good, tv_good_, tv_goodNum;
    private TagFlowLayout tagFlowLayout;
    private Context mContext;
    /**
     * Button mode read by onCreate, setTag and onClick: 1 shows only an add-to-cart button, 2 and
     * 3 show only a buy button, and any other value shows both.
     */
    private int tag;
    private GoodDetailsBean mGoodDetailsBean;
    /**
     * -1 means no option is currently chosen; the add and buy actions refuse to proceed and show
     * the choose-spec hint while it is -1.
     */
    private long optionId = -1;
    /**
     * Chosen quantity, reset to 1 whenever an option is selected or deselected, so a count built
     * for one option is never carried to another with less stock.
     */
    private long num = 1;
    /**
     * Per-option purchase limit taken from getLimit_exchange_amount; 0 is treated as no limit by
     * the plus button.
     */
    private long exchange_amount;
    private String price;
    private ImageView goodImage;
    /**
     * Stock of the chosen option; it caps the plus button and is rechecked before opening the
     * order screen.
     */
    private long goodsaInventory;
    private String rc_code;


    public GoodsSizeDialog(Context context, GoodDetailsBean goodDetailsBean, String rc_code) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mGoodDetailsBean = goodDetailsBean;
        this.rc_code = rc_code;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_goodssize);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//宽全屏
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//高自适应
        window.setAttributes(attributes);

        // The first option supplies the initial image and stock, so the sheet shows sensible
        // values before any tag is clicked.
        if (mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() > 0) {
            goodsaInventory = mGoodDetailsBean.getGoods_option_list().get(0).getGoodsaInventory();
            goodImage = (ImageView) findViewById(R.id.id_imageview_01);
            GlideHelper.displayNormal(mContext, mGoodDetailsBean.getGoods_option_list().get(0).getImg_list(), goodImage);
        }
        dialogColse = (ImageView) findViewById(R.id.id_imageview_02);
        dialogColse.setOnClickListener(this);
        if (mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() > 0) {
            tv_goodPrice = (TextView) findViewById(R.id.id_textview_01);
            tv_goodPrice.setText("¥" + mGoodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
            tv_goodOriginName = (TextView) findViewById(R.id.id_textview_02);
            // Setting both flags replaces the paint's existing flags, giving a struck-through,
            // anti-aliased original price next to the current price.
            tv_goodOriginName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_goodOriginName.setText("¥" + mGoodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
            tv_goodNum_ = (TextView) findViewById(R.id.id_textview_03);
            tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory, String.valueOf(mGoodDetailsBean.getGoods_option_list().get(0).getGoodsaInventory())));
        }
        tv_goodNum = (TextView) findViewById(R.id.textView3);
        tv_good_ = (TextView) findViewById(R.id.textView4);
        tv_good = (TextView) findViewById(R.id.textView5);
        tv_good_.setOnClickListener(this);
        tv_good.setOnClickListener(this);

        tv_goodAdd = (TextView) findViewById(R.id.id_textview_04);
        tv_goodAdd.setOnClickListener(this);
        tv_goodbuy = (TextView) findViewById(R.id.id_textview_05);
        tv_goodbuy.setOnClickListener(this);
        // Same branching as setTag, so a tag set before show takes effect once the views exist
        // here.
        if (tag == 1) {//加购车只显示加购车
            tv_goodAdd.setVisibility(View.GONE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_addCart));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
        } else if (tag == 2) {//单独购买
            tv_goodAdd.setVisibility(View.GONE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
        } else if (tag == 3) {//只显示立即购买按钮
            tv_goodAdd.setVisibility(View.GONE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_only_buy));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
        } else {
            tv_goodAdd.setVisibility(View.VISIBLE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
        }
        tagFlowLayout = findViewById(R.id.id_tagflow);
        // Each option becomes one tag whose text is the option name; inflating with the flow
        // layout as parent but not attaching keeps the item's layout params.
        tagFlowLayout.setAdapter(new TagAdapter<GoodsOptionBean>(mGoodDetailsBean.getGoods_option_list()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsOptionBean goodsOptionBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_goodssize, tagFlowLayout, false);
                tv.setText(mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOption());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The checked state lives on the TagView wrapping the text view, so a click that
                // leaves it checked is a selection and one that unchecks it is a deselection.
                boolean checked = ((TagView) view.getParent()).isChecked();
                if (checked) {
                    price = mGoodDetailsBean.getGoods_option_list().get(position).getGoodsPrice();
                    tv_goodPrice.setText("¥" + mGoodDetailsBean.getGoods_option_list().get(position).getGoodsPrice());
                    tv_goodOriginName.setText("¥" + mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOriginPrice());
                    tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory, String.valueOf(mGoodDetailsBean.getGoods_option_list().get(position).getGoodsaInventory())));
                    tv_goodNum.setText("1");
                    num = 1;
                    GlideHelper.displayNormal(mContext, mGoodDetailsBean.getGoods_option_list().get(position).getImg_list(), goodImage);
                    optionId = mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOptionId();
                    goodsaInventory = mGoodDetailsBean.getGoods_option_list().get(position).getGoodsaInventory();
                    exchange_amount = mGoodDetailsBean.getGoods_option_list().get(position).getLimit_exchange_amount();
                    if (operation != null) {
                        operation.select(position);
                    }
                } else {
                    // Clearing optionId makes the add and buy buttons show the choose-spec hint
                    // until another option is picked; stock and limit keep their previous values.
                    optionId = -1;
                    price = "0";
                    tv_goodNum.setText("1");
                    num = 1;
                    if (operation != null) {
                        operation.select(-1);
                    }
                }
                return false;
            }
        });
        // Marks the first option as selected so the flow layout's state matches the first-option
        // values shown above.
        if (mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() > 0) {
            tagFlowLayout.setSelected(0);
        }

    }

    @Override
    public void onClick(View v) {
        // With no Operation listener set this button does nothing, not even the hint.
        if (v.getId() == R.id.id_textview_04) {
            if (operation != null) {
                if (optionId != -1) {
                    operation.add(optionId, num);
                    dismiss();
                } else {
                    THintUtil.t(mContext, mContext.getString(R.string.mall_good_choose_norms));
                }
            }

        }
        if (v.getId() == R.id.textView4) {
            if (num > 1) {
                num--;
                tv_goodNum.setText(num + "");
            }
        }
        // The count grows only while it is below stock and, when a limit is set, below the limit.
        // Example: stock 5, limit 3 lets num reach 3; stock 5, limit 0 lets it reach 5.
        if (v.getId() == R.id.textView5) {
            if (num < goodsaInventory) {
                if (exchange_amount != 0) {
                    if (num < exchange_amount) {
                        num++;
                        tv_goodNum.setText(num + "");
                    }
                } else {
                    num++;
                    tv_goodNum.setText(num + "");
                }
            }

        }


        if (v.getId() == R.id.id_imageview_02) {
            dismiss();

        }
        if (v.getId() == R.id.id_textview_05) {
            // In mode 1 the single visible button behaves like the add button; every other mode
            // treats it as buy.
            if (tag == 1) {
                if (operation != null) {
                    if (optionId != -1) {
                        operation.add(optionId, num);
                        dismiss();
                    } else {
                        THintUtil.t(mContext, mContext.getString(R.string.mall_good_choose_norms));
                    }
                }
            } else {
                if (optionId != -1) {
                    // Quantity is checked again against the chosen option's stock before the order
                    // screen opens, with a hint on failure.
                    if (num <= goodsaInventory)
                    {
                        // Ids and quantity are passed as strings together with rc_code from the
                        // constructor.
                        CreateOrderActivity.intoFromGoods(mContext, mGoodDetailsBean.getGoods_id() + "", optionId + "", num + "", rc_code);
                        dismiss();
                    } else {
                        THintUtil.t(mContext, "库存不足！");
                    }

                } else {
                    THintUtil.t(mContext, mContext.getString(R.string.mall_good_choose_norms));
                }
            }


        }

    }

    /**
     * add gets the chosen option id and quantity; select gets the clicked tag index, or -1 when
     * the tag was unchecked.
     */
    public interface Operation {
        void add(long optionId, long num);

        void select(int position);
    }


    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }


    /**
     * Before onCreate the views are still null, so only the field is stored and onCreate applies
     * the layout; afterwards the buttons are restyled at once.
     */
    public void setTag(int tag) {
        this.tag = tag;
        if (tv_goodAdd != null) {
            if (tag == 1) {//加购车只显示加购车
                tv_goodAdd.setVisibility(View.GONE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_addCart));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
            } else if (tag == 2) {//只显示立即购买按钮
                tv_goodAdd.setVisibility(View.GONE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
            } else if (tag == 3) {//只显示立即购买按钮
                tv_goodAdd.setVisibility(View.GONE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_only_buy));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
            } else {
                tv_goodAdd.setVisibility(View.VISIBLE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
            }
        }
    }
}
