/*
 * Shows one web page, chosen by an integer page id from the intent, in a fragment under a toolbar.
 * onLoad fetches the id-to-URL table once into a static field shared by all instances.
 * createContentFragment then looks up the URL, passes it and the id to a WebH5Fragment and wires a
 * presenter to that fragment. The toolbar's up arrow and the hardware back key both ask that
 * presenter first.
 */
package so.ttq.v3.activites.webh5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.v3.activites.webh5.imp.WebH5Fragment;
import so.ttq.v3.activites.webh5.imp.WebH5PresenterImp;
import so.ttq.v3.activites.webh5.protocol.GetEnterUrlListProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v3.utils.CheckUtil;

public class WebH5Activity extends BasisLoadSwipeActivity implements WebH5Contarct {
    /**
     * 意图传递参数 -> 页面id
     */
    public static final String DATA_ID = WebH5Contarct.class.getCanonicalName() + ".html5Id";
    /**
     * 意图传递参数 -> 页面url
     */
    public static final String DATA_URL = WebH5Contarct.class.getCanonicalName() + ".Url";

    /**
     * Always returns false. It triggers a back press only when there is no presenter or the
     * presenter's onBack returns true.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (null != mPresenter) {
            if (mPresenter.onBack()) {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
        return false;
    }

    /**
     * 采用{@link WebH5Moled}保持H5版缓存数据
     */
    private static Moled mMoled = null;

    private int mHtmlId = -1;

    private Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webh5);
        ActionBarUtils.initToolbar(this);
        // A missing DATA_ID extra also reads as -1, so -1 cannot serve as a page id.
        mHtmlId = getIntent().getIntExtra(DATA_ID, -1);
        if (-1 == mHtmlId) {
            //id未进行传递
            throw new IllegalArgumentException("id error->id=" + mHtmlId);
        }
        openInitialize();
    }


    @Override
    protected int getFrameId() {
        return R.id.id_webh5_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        // Expects mMoled to hold the table already. getUrl yields null for an id it lacks, and
        // that null is passed on as DATA_URL.
        String url = mMoled.getUrl(mHtmlId);
        // 设置意图参数
        Bundle bundle = new Bundle();
        bundle.putString(DATA_URL, url);
        bundle.putInt(DATA_ID, mHtmlId);
        // The fragment is cast to WebH5Contarct.View for the presenter, so it must implement that
        // interface.
        Fragment fragment = Fragment.instantiate(this, WebH5Fragment.class.getCanonicalName(),
                bundle);
        // 设置控制器
        mPresenter = new WebH5PresenterImp((WebH5Contarct.View) fragment);
        mPresenter.action();
        return fragment;
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        // Once a valid table is cached, later loads in any instance skip the request. A failed
        // request, null data or an empty table leaves the cache unset and returns null, so the
        // next load tries again.
        if (null == mMoled) {
            // 无缓存数据
            GetEnterUrlListProtocol getEnterUrlList = new GetEnterUrlListProtocol(this);
            if (getEnterUrlList.submit()) {
                Moled moled = (Moled) getEnterUrlList.getData();
                if (null != moled && moled.isVoild()) {
                    mMoled = moled;
                }
            }
        }
        return mMoled;
    }

    /**
     * 调整标题栏中的文本
     *
     * @param text 标题内容
     */
    @Override
    public void setTitle(String text) {
        ActionBarUtils.setTitleText(this, text);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the presenter's onBack returns false, false is returned without calling the
        // superclass, so default back handling does not start.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mPresenter) {
                if (mPresenter.onBack()) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    return false;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 进入H5页面 (具备{@link CheckUtil#checkIsNet(Context)} 判断)
     *
     * @param context 上下文
     * @param HtmlID  页面ID
     */
    public static void into(Context context, int HtmlID) {
        if (!CheckUtil.checkIsNet(context)) {
            return;
        }
        Intent view = IdWebEnterIntent(context, HtmlID);
        // NEW_TASK lets a non-activity context start the activity.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
    }


    public static Intent IdWebEnterIntent(Context context, int HtmlID) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(DATA_ID, HtmlID);
        return intent;
    }
}
