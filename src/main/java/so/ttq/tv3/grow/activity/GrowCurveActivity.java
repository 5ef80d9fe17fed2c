/*
 * Shows the children's growth data in one GrowChildFragment, and lets the child icon open
 * GrowChildUserActivity. loadData fetches a GrowChildDataBean on a ThreadUtil worker and hands it
 * to the fragment on the UI thread. It runs once in onCreate and again whenever the child screen
 * returns RESULT_OK for request code 121.
 */
package so.ttq.tv3.grow.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.databinding.ActivityGrowCurveBinding;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.fragment.GrowChildFragment;
import so.ttq.tv3.grow.protocol.GetChildGrowthDataProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * 生长曲线: the member's children and their growth charts (GrowChildFragment). The child icon
 * adds a child; the data is loaded again when the child form returns RESULT_OK.
 */
public class GrowCurveActivity extends AppActivity {
    private static final String TAG_FRAGMENT = "so.ttq.tv3.grow:GrowChildFragment";
    private GrowChildFragment fragment;

    public static void into(Context context) {
        Intent intent = new Intent(context, GrowCurveActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGrowCurveBinding binding = ActivityGrowCurveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleView.setTitleText("生长曲线");
        binding.titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrowChildUserActivity.intoResult(GrowCurveActivity.this);
            }
        });
        // After a recreation the manager already holds the fragment under this tag, so it is
        // reused instead of being added twice.
        fragment = (GrowChildFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            fragment = new GrowChildFragment();
            // The transaction runs synchronously, so the fragment is attached before loadData is
            // called.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.idFragment.getId(), fragment, TAG_FRAGMENT)
                    .commitNow();
        }
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the data as it is.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    private void loadData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDataParcel parcel = (AppDataParcel) new GetChildGrowthDataProtocol().submit();
                    // On failure the server's message is shown and nothing reaches the fragment.
                    if (!parcel.isSucceed()) {
                        THintUtil.t(parcel.message());
                        return;
                    }
                    final GrowChildDataBean data = GsonSupport.IMPL.parseJson(parcel.getDataString(), GrowChildDataBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The data is dropped if the screen is closing, parsing gave null, or
                            // the fragment has no view yet to fill.
                            if (!isFinishing() && data != null && fragment.getView() != null) {
                                fragment.setData(data);
                            }
                        }
                    });
                } catch (HttpProtocolException e) {
                    // Only HttpProtocolException is caught here; it shows a generic network hint.
                    e.printStackTrace();
                    THintUtil.t("网络异常，请稍后重试");
                }
            }
        });
    }
}
