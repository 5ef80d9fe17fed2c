/*
 * Group-buy version of the option sheet: the user picks an option, sets a quantity and confirms,
 * which always opens CreateOrderActivity with the goods id, option, quantity, parent group id,
 * group id and rc_code. The option list and goods id come from the constructor. Each option's
 * first group-buy entry supplies the shown price, the group id and the quantity limit. onCreate
 * builds the views and preselects index 0. The tag click listener stores the selection in fields
 * that onClick reads. setPddParentID and setTag should be called before the confirm click. setTag
 * also works after show.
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

import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.goods.GoodsOptionBean;
import so.ttq.tv3.mall.activites.goods.PtInfoBean;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.ui.TagView;
import so.ttq.utils.THintUtil;

public class GoodsSpellDialog extends Dialog implements View.OnClickListener {
    private Operation operation;
    private ImageView dialogColse;

    private TextView tv_goodPrice, tv_goodOriginName, tv_goodNum_, tv_goodAdd, tv_goodbuy, tv_good, tv_good_, tv_goodNum;
    private TagFlowLayout tagFlowLayout;
    private Context mContext;
    private int tag;
    private long goodId;
    private long optionId = -1;
    private long num = 1;
    private long exchange_amount;
    private String price;
    private ImageView goodImage;
    private long goodsaInventory;
    private List<GoodsOptionBean> option_list;
    private String rc_code;
    /**
     * Stores the arguments only; views are created in onCreate.
     */
    public GoodsSpellDialog(Context context, long goodID, List<GoodsOptionBean> option_list, String rc_code) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.goodId = goodID;
        this.option_list = option_list;
        this.rc_code = rc_code;
    }

    /**
     * Parent group id forwarded unchanged to the order screen; stays 0 unless setPddParentID is
     * called.
     */
    private long pddParentID = 0;
    /**
     * Group-buy id of the chosen option's first group-buy entry, -1 while no option is chosen.
     */
    private long pddID = -1;

    public void setPddParentID(long pddParentID) {
        this.pddParentID = pddParentID;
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

        if (option_list != null && option_list.size() > 0) {
            goodsaInventory = option_list.get(0).getGoodsaInventory();
            goodImage = (ImageView) findViewById(R.id.id_imageview_01);
            GlideHelper.displayNormal(mContext, option_list.get(0).getImg_list(), goodImage);
        }
        dialogColse = (ImageView) findViewById(R.id.id_imageview_02);
        dialogColse.setOnClickListener(this);
        if (option_list != null && option_list.size() > 0) {
            tv_goodPrice = (TextView) findViewById(R.id.id_textview_01);
            // Takes the group price from the first entry of the first option's group-buy list, so
            // each option is expected to have at least one such entry.
            tv_goodPrice.setText("¥" + option_list.get(0).getPtInfoBeanList().get(0).pt_price);
            tv_goodOriginName = (TextView) findViewById(R.id.id_textview_02);
            tv_goodOriginName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_goodOriginName.setText("¥" + option_list.get(0).getGoodsOriginPrice());
            tv_goodNum_ = (TextView) findViewById(R.id.id_textview_03);
            tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory, String.valueOf(option_list.get(0).getGoodsaInventory())));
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
        // The separate add button is always hidden here; only the confirm button is used. Tag 0
        // labels it as starting a group, tag 1 as joining one, and other tags keep the layout's
        // default text.
        tv_goodAdd.setVisibility(View.GONE);
        if (tag == 0) {//发起开团时
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_spell));
        } else if (tag == 1) {//拼单时
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_add_spell));
        }
        tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
        tagFlowLayout = findViewById(R.id.id_tagflow);
        tagFlowLayout.setAdapter(new TagAdapter<GoodsOptionBean>(option_list) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsOptionBean goodsOptionBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_goodssize, tagFlowLayout, false);
                tv.setText(option_list.get(position).getGoodsOption());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag left checked is a selection and an unchecked one a deselection. A
                // selection copies the group price, stock, group id and group limit and resets the
                // quantity to 1.
                boolean checked = ((TagView) view.getParent()).isChecked();
                if (checked) {
                    price = option_list.get(position).getGoodsPrice();
                    tv_goodPrice.setText("¥" + option_list.get(position).getPtInfoBeanList().get(0).pt_price);
                    tv_goodOriginName.setText("¥" + option_list.get(position).getGoodsOriginPrice());
                    tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory, String.valueOf(option_list.get(position).getGoodsaInventory())));
                    tv_goodNum.setText("1");
                    num = 1;
                    GlideHelper.displayNormal(mContext, option_list.get(position).getImg_list(), goodImage);
                    optionId = option_list.get(position).getGoodsOptionId();
                    pddID = option_list.get(position).getPtInfoBeanList().get(0).pt_id;
                    goodsaInventory = option_list.get(position).getGoodsaInventory();
                    // The purchase limit here is the group-buy limit_quantity rather than the
                    // option's own exchange limit; 0 means no limit.
                    exchange_amount = option_list.get(position).getPtInfoBeanList().get(0).limit_quantity;
                    if (operation != null) {
                        operation.select(position);
                    }
                } else {
                    // Deselection clears both ids, so confirm shows the choose-spec hint until
                    // another option is picked.
                    optionId = -1;
                    pddID = -1;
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
        // Marks the first option as selected so the flow layout matches the first-option values
        // shown above.
        if (option_list != null && option_list.size() > 0) {
            tagFlowLayout.setSelected(0);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textView4) {
            if (num > 1) {
                num--;
                tv_goodNum.setText(num + "");
            }
        }
        if (v.getId() == R.id.textView5) {
            // Same rule as the single-buy sheet: grow only while below stock and, when a limit is
            // set, below it. For example, with stock 10 and limit 2 the count stops at 2.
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
        // Confirmation needs a chosen option and a quantity within stock. It then opens the order
        // screen with pddParentID and pddID.
        if (v.getId() == R.id.id_textview_05) {
            if (optionId != -1) {
                if (num <= goodsaInventory)
                {
                    CreateOrderActivity.intoFromGoods(mContext, goodId + "", optionId + "", num + "", pddParentID, pddID, rc_code);
                    dismiss();
                } else {
                    THintUtil.t(mContext, "库存不足！");
                }
            } else {
                THintUtil.t(mContext, mContext.getString(R.string.mall_good_choose_norms));
            }
        }

    }

    /**
     * Only selection changes are reported; the index is -1 when the tag was unchecked.
     */
    public interface Operation {
        void select(int position);
    }


    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

    /**
     * Before onCreate only the field is stored and onCreate applies it; afterwards the confirm
     * text changes at once for tags 0 and 1 only.
     */
    public void setTag(int tag) {
        this.tag = tag;
        if (tag == 0) {//发起开团时
            if (tv_goodbuy != null) {
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_spell));
            }
        } else if (tag == 1) {//拼单时
            if (tv_goodbuy != null) {
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_add_spell));
            }
        }
    }
}
