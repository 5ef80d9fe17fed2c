/*
 * Hosts an EditAddressFragment and hands it the address to edit through the fragment's arguments.
 * Opening it without an address leaves the "address" argument null. The fragment is only added on
 * a fresh start, because after recreation the fragment manager restores it itself.
 */
package so.ttq.mall.activites.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.mall.activites.address.imp.EditAddressFragment;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class EditAddressActivity extends BasisSwipeActivity {

    private AddressBean mAddressBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        setTitleText(R.string.mall_edit_address);
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle bundle = null;
        if(getIntent()!=null){
            // When the intent has no "address" extra, this is null, and that null is still put
            // into the fragment's arguments.
            mAddressBean =(AddressBean) getIntent().getSerializableExtra("address");
            bundle = new Bundle();
            bundle.putSerializable("address", mAddressBean);
            fragment.setArguments(bundle);
        }
        // On recreation, the fragment manager restores the earlier fragment, so the new instance
        // built above is not added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_malleditadress_frame,fragment).commit();
        }
        setIsDoubleClick(false);
    }
    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }
    public static void into(Activity mContent, AddressBean addressBean) {
        Intent intent = new Intent();
        intent.setClass(mContent, EditAddressActivity.class);
        intent.putExtra("address",addressBean);
        mContent.startActivity(intent);
    }
    /**
     * Opens the editor with no address extra, as the add-address menu item in AddressActivity
     * does.
     */
    public static void into(Activity mContent) {
        Intent intent = new Intent();
        intent.setClass(mContent, EditAddressActivity.class);
        mContent.startActivity(intent);
    }
}
