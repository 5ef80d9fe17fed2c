/*
 * Hosts the shopping cart screen: it sets the layout and title and places ShopingCarFragment in
 * the frame. into() is the entry point other screens use to open it.
 */
package so.ttq.tv3.mall.activites.shopingcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.tv3.mall.activites.shopingcar.imp.ShopingCarFragment;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 购物车
 */
public class ShopingCarActivity extends AppActivity {

	/**
	 * SharedPreferences key under which the cart item count is stored; CarGoodHolder rewrites it
	 * after a delete.
	 */
	public final static String KEY_GOOD_CAR_NUM = "goods_car_num";

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return super.onSupportNavigateUp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall_car);
		setTitleText(R.string.mall_shoping_car);

		// The fragment is added only on first creation; after recreation the fragment manager
		// restores it, so replacing it again would rebuild it.
		if (savedInstanceState == null) {
			Fragment fragment = Fragment.instantiate(this, ShopingCarFragment.class.getCanonicalName());
			getSupportFragmentManager().beginTransaction().replace(R.id.id_mallcar_frame, fragment).commit();
		}
	}
	
	public static void into(Context context){
		Intent intent = new Intent(context, ShopingCarActivity.class);
		context.startActivity(intent);
	}
}
