/*
 * Shows the empty-data layout, and its button calls the inherited reset.
 */
package so.ttq.fragment.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.tools.helper.initialize.AbstractInitializeStatusFragment;

import so.ttq.R;

/**
 * 页面初始化状态: 没有数据: 点按钮重新加载 (reset 交给宿主 Activity)
 */
public class OnEmptyFragment0 extends AbstractInitializeStatusFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the inflater does not apply the root's layout_ attributes.
        return inflater.inflate(R.layout.app_pager_state_empty, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty layout uses the same button id, app_error_btn, as the error layout.
        view.findViewById(R.id.app_error_btn).setOnClickListener(v -> reset());
    }
}
