/*
 * Hosts the advertisement screen. into starts it with an AdvertiseBean extra, and onCreate places
 * AdvertiseFragment as the whole content and binds a new AdvertisePresenterImp to it. The bean is
 * saved with the instance state, so a recreated activity can rebind a presenter to the restored
 * fragment.
 */
package so.ttq.v3.activites.advertise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.v3.app.activity.AppActivity;

public class AdvertiseActivity extends AppActivity {

    static final String TAG_PAGE = "v3.so.ttq.Page.AdvertiseActivity";

    static final String DATA_BEAN = "AdvertiseActivity.Data:bean";

    private AdvertiseBean mBean;

    /**
     * The bean travels as a Parcelable extra under DATA_BEAN, the key onCreate reads back.
     */
    public static void into(Activity context, AdvertiseBean bean) {
        Intent intent = new Intent(context, AdvertiseActivity.class);
        intent.putExtra(DATA_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(DATA_BEAN, mBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mBean = savedInstanceState.getParcelable(DATA_BEAN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mBean = getIntent().getParcelableExtra(DATA_BEAN);

            Fragment contente = Fragment.instantiate(this, AdvertiseFragment.class.getCanonicalName());
            // 绑定到Presenter
            new AdvertisePresenterImp((AdvertiseContarct.View) contente, mBean);

            // The TAG_PAGE tag is what lets a recreated activity find this fragment again.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, contente, TAG_PAGE).commit();
        } else {
            // onRestoreInstanceState runs after onCreate, so read the saved bean here
            mBean = savedInstanceState.getParcelable(DATA_BEAN);
            Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            // Without the bean or the fragment no presenter can be bound, so the screen goes back
            // instead.
            if (mBean == null || f == null) {
                back(1); // 异常情况
            } else {
                // 绑定到Presenter
                new AdvertisePresenterImp((AdvertiseContarct.View) f, mBean);
            }
        }
    }

}
