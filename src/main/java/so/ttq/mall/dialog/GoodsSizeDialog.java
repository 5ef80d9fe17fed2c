/*
 * Bottom sheet where a shopper picks one option of a product and a quantity, then adds it to the
 * cart or goes on to create an order. onCreate fills the price, the struck-through original price,
 * the stock and the image from the first option, and builds one tag per option. The tag click
 * listener switches those views and the shared fields optionId, price, num, goodsaInventory and
 * exchange_amount to the chosen option. onClick reads the same fields: they bound the quantity
 * buttons, and the action buttons refuse to go on while optionId is -1. setTag and
 * setClicklistener may be called before or after the dialog is shown.
 */
package so.ttq.mall.dialog;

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
import so.ttq.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.mall.activites.goods.GoodDetailsBean;
import so.ttq.mall.activites.goods.GoodsOptionBean;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.TagAdapter;
import so.ttq.ui.TagFlowLayout;
import so.ttq.ui.TagView;
import so.ttq.utils.THintUtil;

/**
 * 商品规格选择dialog
 */

public class GoodsSizeDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * -1 means no option is chosen; both action paths check for it before calling add or opening
     * an order.
     */
    private long optionId = -1;
    private long num = 1;// 选择的数量
    private String price;
    /**
     * Chooses the button layout: 1 shows a single add-to-cart button, 2 a single buy button, and
     * any other value shows both buttons; it is applied in onCreate and again in setTag.
     */
    private int tag;
    private TagFlowLayout tagFlowLayout;
    private Operation operation;
    private TextView tv_goodNum, tv_good_, tv_good, tv_goodbuy, tv_goodAdd, tv_goodNum_;
    private TextView tv_goodPrice;//价格
    private TextView tv_goodOriginName;//原价
    private GoodDetailsBean mGoodDetailsBean;
    private ImageView goodImage;
    private ImageView dialogColse;
    /**
     * Stock of the current option; it caps num in the increment button and in the direct buy path.
     */
    private long goodsaInventory;
    /**
     * Purchase limit of the current option; 0 means only stock caps num.
     */
    private long exchange_amount;

    public GoodsSizeDialog(Context context, GoodDetailsBean DetailsBean) {
        super(context, R.style.Dialog);
        this.mContext=context;
        this.mGoodDetailsBean=DetailsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        setContentView(R.layout.dialog_goodssize);//去掉标题栏
        Window win = this.getWindow();
        //去掉边距
        win.getDecorView().setPadding(0, 0, 0, 0);
        // Zero decor padding, BOTTOM gravity and MATCH_PARENT width make the sheet span the screen
        // edge to edge at the bottom; the attributes only take effect once written back with
        // setAttributes.
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        if (mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() > 0) {
           // Stock is seeded from the first option so the + button works before any tag is
           // clicked.
           goodsaInventory = mGoodDetailsBean.getGoods_option_list().get(0).getGoodsaInventory();

            goodImage = (ImageView) findViewById(R.id.id_imageview_01);
            GlideHelper.displayNormal(mContext,mGoodDetailsBean.getGoods_option_list().get(0).getImg_list(), goodImage);

        }
        dialogColse = (ImageView) findViewById(R.id.id_imageview_02);
        dialogColse.setOnClickListener(this);

        // The tag listener writes to the price, original price and stock views, so selecting a tag
        // relies on this block having found them.
        if (mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() > 0) {
            tv_goodPrice = (TextView) findViewById(R.id.id_textview_01);
            tv_goodPrice.setText("￥"+mGoodDetailsBean.getGoods_option_list().get(0).getGoodsPrice());
            //划线价格
            tv_goodOriginName = (TextView) findViewById(R.id.id_textview_02);
            tv_goodOriginName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            tv_goodOriginName.setText("￥"+mGoodDetailsBean.getGoods_option_list().get(0).getGoodsOriginPrice());
            //库存剩余
            tv_goodNum_ = (TextView) findViewById(R.id.id_textview_03);
            tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory, mGoodDetailsBean.getGoods_option_list().get(0).getGoodsaInventory()));

        }
        //数量 增加减少
        tv_goodNum = (TextView) findViewById(R.id.textView3);
        tv_good_ = (TextView) findViewById(R.id.textView4);
        tv_good = (TextView) findViewById(R.id.textView5);
        tv_good_.setOnClickListener(this);
        tv_good.setOnClickListener(this);

        //加入购物车
        tv_goodAdd = (TextView) findViewById(R.id.id_textview_04);
        tv_goodAdd.setOnClickListener(this);
        //立即购买
        tv_goodbuy = (TextView) findViewById(R.id.id_textview_05);
        tv_goodbuy.setOnClickListener(this);

        // Same three-way layout as setTag; it is repeated here because setTag called before show
        // finds tv_goodAdd null and only stores tag.
        if (tag == 1) {
            tv_goodAdd.setVisibility(View.GONE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_addCart));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
        } else if (tag == 2) {
            tv_goodAdd.setVisibility(View.GONE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
        } else {
            tv_goodAdd.setVisibility(View.VISIBLE);
            tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
            tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
        }

        tagFlowLayout = (TagFlowLayout) findViewById(R.id.id_tagflow);
        // One tag view per option, labelled with that option's name; position indexes the same
        // option list.
        tagFlowLayout.setAdapter(new TagAdapter<GoodsOptionBean>(mGoodDetailsBean.getGoods_option_list()) {
            @Override
            public View getView(FlowLayout parent, final int position, GoodsOptionBean goodsOptionBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_goodssize, tagFlowLayout, false);
                tv.setText(mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOption());
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {
                // The checked state of the wrapping TagView decides between selecting this option
                // and clearing the selection.
                if(((TagView)view.getParent()).isChecked()) {
                    //选中
                    price = mGoodDetailsBean.getGoods_option_list().get(position).getGoodsPrice();
                    tv_goodPrice.setText("￥"+mGoodDetailsBean.getGoods_option_list().get(position).getGoodsPrice());
                    //划线价格
                    tv_goodOriginName.setText("￥"+mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOriginPrice());
                    //库存
                    tv_goodNum_.setText(mContext.getString(R.string.mall_goods_inventory,
                            mGoodDetailsBean.getGoods_option_list().get(position).getGoodsaInventory()));
                    // The quantity goes back to 1 on each option change, so a count chosen under
                    // the old option's stock or limit is not carried over.
                    tv_goodNum.setText("1");
                    num = 1;
                    GlideHelper.displayNormal(mContext,mGoodDetailsBean.getGoods_option_list().get(position).getImg_list(),goodImage);
                    optionId = mGoodDetailsBean.getGoods_option_list().get(position).getGoodsOptionId();
                    goodsaInventory=mGoodDetailsBean.getGoods_option_list().get(position).getGoodsaInventory();
                    exchange_amount=mGoodDetailsBean.getGoods_option_list().get(position).getLimit_exchange_amount();

                    if (operation!=null){
                        operation.select(position);
                    }

                }else{
                    //取消选中
                    optionId =-1;
                    // Clearing puts optionId back to -1, which blocks both action buttons until
                    // another option is chosen; the price views keep showing the last option.
                    price="0";
                    tv_goodNum.setText("1");
                    num = 1;
                    if (operation!=null){
                        operation.select(-1);
                    }

                }
                return false;

            }
        });

		//设置默认选中第一个item
        if(mGoodDetailsBean.getGoods_option_list() != null && mGoodDetailsBean.getGoods_option_list().size() >0)
            tagFlowLayout.setSelected(0);

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_textview_04:// 加入购物车
                if (operation != null) {
                    if (optionId != -1) {
                        operation.add(optionId, num);
                        this.dismiss();
                    } else {
                        THintUtil.t(mContext,mContext.getString(R.string.mall_good_choose_norms));
                    }
                }
                break;
            // With tag 1 this is the only action button shown and it behaves exactly like
            // add-to-cart; otherwise it opens order creation.
            case R.id.id_textview_05:// 立即购买
                if (tag == 1) {
                    if (operation != null) {
                        if (optionId != -1) {
                            operation.add(optionId, num);
                            this.dismiss();
                        } else {
                            THintUtil.t(mContext,mContext.getString(R.string.mall_good_choose_norms));
                        }
                    }
                } else {
                    if (optionId != -1) {
                      // The direct buy path checks stock itself and passes the goods id, option id
                      // and quantity on as strings.
                      if (num>goodsaInventory){
                          THintUtil.t(mContext,"库存不足！");
                      }else {

                          CreateOrderActivity.intoFromGoods(mContext, "" + mGoodDetailsBean.getGoods_id(),
                                  "" + optionId, "" + num);
                          this.dismiss();
                      }
                    } else {
                        THintUtil.t(mContext,mContext.getString(R.string.mall_good_choose_norms));
                    }
                }
                break;

            case R.id.id_imageview_02://关闭弹窗
                this.dismiss();
                break;
            case R.id.textView4:
                // The quantity never drops below 1.
                if (num > 1) {
                    num--;
                    tv_goodNum.setText("" + num);
                }
                break;
            case R.id.textView5:
                // Incrementing needs num below stock and, when exchange_amount is nonzero, below
                // that limit too; with stock 5 and limit 2 num goes from 1 to 2 and stops, while
                // with limit 0 it can reach 5.
                if (num<goodsaInventory){
                    if (exchange_amount != 0){
                        if (num<exchange_amount){
                            num++;
                            tv_goodNum.setText("" + num);
                        }
                    }else{
                        num++;
                        tv_goodNum.setText("" + num);
                    }
                }
                break;

            default:
                break;
        }
    }

    //设置点击事件
    public void setClicklistener(Operation operation){
        this.operation = operation;
    }

    /**
     * Stores tag for onCreate; if the dialog has already been created, it restyles the buttons at
     * once.
     */
    public void setTag(int tag){
        this.tag = tag;
        if (tv_goodAdd != null) {
            if (tag == 1) {
                tv_goodAdd.setVisibility(View.GONE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_addCart));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_orange_background);
            } else if (tag == 2) {
                tv_goodAdd.setVisibility(View.GONE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
            } else {
                tv_goodAdd.setVisibility(View.VISIBLE);
                tv_goodbuy.setText(mContext.getString(R.string.mall_goods_buy));
                tv_goodbuy.setBackgroundResource(R.drawable.selector_red_background);
            }
        }
    }
    /**
     * select receives the option position, or -1 when the option is deselected; add receives the
     * chosen option id and the quantity.
     */
    public interface Operation{
        void select(int postion);
        void add(long optionId, long num);
    }
}
