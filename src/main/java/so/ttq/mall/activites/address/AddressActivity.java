/*
 * Lists the user's mall addresses inside an AddressFragment, and offers a menu item that opens the
 * address editor. Each time the screen resumes, the list is fetched again on a worker thread. The
 * address whose id was passed in is marked checked before the list goes to the fragment with the
 * tag. into opens the list with tag 1, and intoResult opens it with tag 2 and the current address
 * id, expecting a result.
 */
package so.ttq.mall.activites.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.address.imp.AddressFragment;
import so.ttq.mall.activites.address.protocol.GetAddressProtocol;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * 地址列表页面<br/>
 * 可选择地址，可进入地址编辑页面
 */

public class AddressActivity extends BasisSwipeActivity {

    /**
     * Request code used by intoResult when the list is opened for a result.
     */
    public static final int ALTER_ADDRESS = 1;

    /**
     * 1 when opened through into or with no extra, and 2 through intoResult. It is passed to the
     * fragment with each data load.
     */
    public int tag;
    private AddressFragment fragment;
    private List<AddressBean> mAddresss;

    /**
     * -1 means no address should be pre-checked.
     */
    private long id = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        setTitleText(R.string.mall_address);
        tag = getIntent().getIntExtra("tag", 1);
        id = getIntent().getLongExtra("id", -1);
        // Reuses a fragment the framework already restored into the container, so recreation does
        // not add a second one.
        fragment = (AddressFragment) getSupportFragmentManager().findFragmentById(R.id.id_malladress_frame);
        if (fragment == null) {
            fragment = new AddressFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.id_malladress_frame,fragment).commit();
        }
        setIsDoubleClick(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mall_add_adess, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_add_adress:
                EditAddressActivity.into(AddressActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from
        // EditAddressActivity.
        onLoad();
    }

    /**
     * @desc: 请求网络刷新地址列表，并勾选传入的地址
     */
    public void onLoad() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetAddressProtocol getAddressProtocol = new GetAddressProtocol(AddressActivity.this);
                // When the request fails or there is no fragment, nothing is updated and the old
                // list stays on screen.
                if (getAddressProtocol.submit() && fragment != null) {
                    mAddresss = getAddressProtocol.getData();
                    // Every address whose id equals the passed id gets checked. With id 7 and
                    // addresses [3, 7], only the second is marked.
                    if (id != -1) {
                        for (int i = 0; i < mAddresss.size(); i++) {
                            if (mAddresss.get(i).id == id) {
                                mAddresss.get(i).isCheck = true;
                            }
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.setData(mAddresss, tag);
                        }
                    });

                }
            }
        });
    }

    public static void into(Activity mContent) {
        Intent intent = new Intent();
        intent.setClass(mContent, AddressActivity.class);
        intent.putExtra("tag", 1);
        mContent.startActivity(intent);
    }
    /**
     * The passed id becomes the pre-checked address, and the result comes back with request code
     * ALTER_ADDRESS.
     */
    public static void intoResult(Activity mContent,long addressId) {
        Intent intent = new Intent();
        intent.setClass(mContent, AddressActivity.class);
        intent.putExtra("tag", 2);
        intent.putExtra("id", addressId);
        mContent.startActivityForResult(intent, ALTER_ADDRESS);
    }
}
