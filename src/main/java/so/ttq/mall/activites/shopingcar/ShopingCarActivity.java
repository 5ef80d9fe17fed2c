/*
 * Hosts the shopping-cart screen. It sets the layout and title and places ShopingCarFragment in
 * the frame container, while into() is the static way to open it from any Context.
 */
package so.ttq.mall.activites.shopingcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.mall.activites.shopingcar.imp.ShopingCarFragment;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * 商城_购物车
 */
public class ShopingCarActivity extends BasisSwipeActivity {
    /**
     * SharedPreferences key under which CarGoodHolder saves the number of cart items after a
     * delete.
     */
    public static final String KEY_GOOD_CAR_NUM = "goods_car_num";

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_car);
        setTitleText(R.string.mall_shoping_car);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, ShopingCarFragment.class.getCanonicalName());
            getSupportFragmentManager().beginTransaction().replace(R.id.id_mallcar_frame, fragment)
                    .commit();
        }
        setIsDoubleClick(false);
    }

    public static void into(Context context) {
        Intent intent = new Intent(context, ShopingCarActivity.class);
        context.startActivity(intent);
    }
}
