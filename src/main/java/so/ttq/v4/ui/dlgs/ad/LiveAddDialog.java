/*
 * Shows a goods card from a live room as a bottom-left pop-up; tapping it opens the goods detail
 * page and the close icon dismisses it. The window is sized in the constructors, the views are
 * looked up in onCreate, and show fills them from goods set earlier through setContent.
 */
package so.ttq.v4.ui.dlgs.ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.text.MessageFormat;

import so.ttq.R;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.v4.tools.GlideTools;

public class LiveAddDialog extends Dialog {
    /**
     * Clicking this container opens the goods detail page.
     */
    private LinearLayout layout_2;

    public LiveAddDialog(Context context) {
        // Each constructor applies R.style.dialog; the theme and flag arguments of the other two
        // are not used.
        super(context, R.style.dialog);
        init();
    }

    public LiveAddDialog(Context context, int theme) {
        super(context, R.style.dialog);
        init();
    }

    public LiveAddDialog(Context context, int useAlpha, int flags) {
        super(context, R.style.dialog);
        init();
    }

    private TextView tvName;
    private TextView sugarPrice;
    private TextView price;
    private ImageView ivAdd;
    private LiveContent.Goods goods;

    /**
     * Must be called before show for the card to be filled; returns this so it can be chained with
     * show.
     */
    public LiveAddDialog setContent(LiveContent.Goods goods) {
        this.goods = goods;
        return this;
    }

    private void init() {
        // Only the close icon dismisses the card.
        setCanceledOnTouchOutside(false);
        Window win = getWindow();
        if (win != null) {
            View view = win.getDecorView();
            view.setPadding(0, 0, 0, 0);
        }
        WindowManager.LayoutParams params = win.getAttributes();
        // Leaves a 40 dp total margin beside the card; on a 1080 px screen at 3x density the width
        // is 960.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y is an offset of 200 px up from the bottom edge.
        params.y = 200;
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;

        win.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_live_add);
        tvName = findViewById(R.id.tv_name);
        sugarPrice = findViewById(R.id.tv_sugar_price);
        price = findViewById(R.id.tv_price);
        ivAdd = findViewById(R.id.iv_add);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
        layout_2 = findViewById(R.id.top);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the views exist only after this call.
        super.show();
        if (goods != null) {
            tvName.setText(goods.name);
            price.setText(goods.price);
            // MessageFormat puts the sugar price in front of the unit suffix.
            sugarPrice.setText(MessageFormat.format("{0}糖豆", goods.sugar_price));
            GlideTools.loadRoundImage(getContext(), goods.img, ivAdd, 10);

            // The listener is set again on every show, so it uses the goods of the latest show.
            layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intoWebShop(goods.url);
                }
            });
        }
    }

    // 取链接中第一个 "=" 之后的部分作为商品 id
    private void intoWebShop(String url) {
        // Only the first "=" counts: for "a?id=12&x=3" keyPart is "a?id".
        String keyPart = url.substring(0, url.indexOf("="));
        // Everything after that "=" is parsed as the goods id, so "12" becomes 12.
        String substring = url.substring(keyPart.length() + 1, url.length());
        long goodId = Long.parseLong(substring);
        GoodsDetailsaActivity.into(getContext(), goodId);
    }
}
