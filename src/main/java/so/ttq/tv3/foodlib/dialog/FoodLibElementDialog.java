/*
 * Full-width dialog, placed relative to a given TextView, that shows the nutrient element list in
 * a RecyclerView. onCreate positions the window, sets the layout manager and starts
 * getElementList. On a worker thread, getElementList submits GetElementListProtocol, parses the
 * JSON data into FoodElementEntity objects and sets the adapter on the UI thread. The Context must
 * be an Activity, because the result is posted through runOnUiThread.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.tv3.foodlib.adapter.FoodLibElementAdapter;
import so.ttq.tv3.foodlib.bean.FoodElementEntity;
import so.ttq.tv3.foodlib.protocol.GetElementListProtocol;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class FoodLibElementDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private Context mContext;
    private TextView mTextView;

    public FoodLibElementDialog(Context context, TextView view) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.mTextView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib);
        Window window = getWindow();
        // 去掉dialog默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置显示位置
        window.setGravity(Gravity.TOP);
        // 设置横向全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int[] location = new int[2];
        mTextView.getLocationOnScreen(location);
        // getLocationOnScreen gives the view's top-left corner in screen pixels, and the
        // getStatusBarHeight result is added to it. For example, a view at y 200 with a result of
        // 60 gives an offset of 260.
        lp.y = location[1] + DeminUtils.getStatusBarHeight(mContext);
        window.setAttributes(lp);

        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(mContext,3){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException during layout is dropped here instead of crashing
                // the app.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // 忽略布局时的越界异常
                }
            }
        });
        getElementList();
    }

    private void getElementList() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetElementListProtocol protocol = new GetElementListProtocol();
                    AppDataParcel res = (AppDataParcel)protocol.submit();
                    // A failed response leaves the list without an adapter, and no message reaches
                    // the user.
                    if( res.isSucceed()){
                        final List<FoodElementEntity> elementEntities = (List<FoodElementEntity>) GsonSupport.IMPL.parseJson(res.getDataString(),
                                new TypeToken<List<FoodElementEntity>>(){}.getType());
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.setAdapter(new FoodLibElementAdapter(elementEntities));
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    // Only ProtocolException is caught; it is printed and the list stays empty.
                    e.printStackTrace();
                }
            }
        });
    }
}
