/*
 * Holds the web title bar's controls: each one is looked up once under the root when the object is
 * built and exposed as a public final field, so callers show or wire only the buttons they need.
 * goneAllChild returns the bar to an empty state, after which the caller makes visible whichever
 * controls it wants.
 */
package so.ttq.ui.includers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

/**
 * Web中头部容器独立管理类
 */
public class WebActionbarIncluder extends Includer {

    public WebActionbarIncluder(View view) {
        super(view);
    }

    /**
     * Field initializers run after super(view) returns, so the root is already set here; the
     * layout must contain each id that goneAllChild touches, since it calls those fields without a
     * null check.
     */
    public final TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
    public final View searchBtn = findViewById(R.id.app_search_btn);
    public final View backBtn = findViewById(R.id.app_back_btn);
    public final View pushBtn = findViewById(R.id.app_push_btn);
    public final View sharedBtn = findViewById(R.id.app_shared_btn);
    public final View collectedBtn = findViewById(R.id.app_collect_btn);
    public final ImageView collectedImv = (ImageView) findViewById(R.id.app_collect_imv);
    public final View shopCartBtn = findViewById(R.id.app_shopcart_btn);
    public final View menusBtn = findViewById(R.id.app_menus_btn);
    public final NotifyCountTextView shopCartCountTv = (NotifyCountTextView) findViewById(R.id.app_shopcart_count_tv);
    public final NotifyCountTextView menusCountTv = (NotifyCountTextView) findViewById(R.id.app_menus_count_tv);
    public final View menuSetup = findViewById(R.id.app_setup_btn);
    public final View jfsmBtn = findViewById(R.id.app_jfsm_btn);
    public final ImageView ivSwitch = (ImageView) findViewById(R.id.iv_switch);

    /**
     * 所有的child都隐藏
     */
    public void goneAllChild() {
        titleTv.setVisibility(View.GONE);
        searchBtn.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);
        pushBtn.setVisibility(View.GONE);
        sharedBtn.setVisibility(View.GONE);
        collectedBtn.setVisibility(View.GONE);
        shopCartBtn.setVisibility(View.GONE);
        menusBtn.setVisibility(View.GONE);
        menuSetup.setVisibility(View.GONE);
        jfsmBtn.setVisibility(View.GONE);
        ivSwitch.setVisibility(View.GONE);

        // The two count badges are cleared through their own hide() rather than setVisibility.
        shopCartCountTv.hide();
        menusCountTv.hide();
    }
}
