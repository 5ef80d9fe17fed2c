package so.ttq.v4.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * v4 bottom-sheet dialog fragment 基类: onGetArgs gets the saved state first, else the arguments,
 * else an empty Bundle.
 */
public class AppBottomSheetDlgFgmt extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) { // 保存的参数 优先级高于 自己的参数
            onGetArgs(savedInstanceState);
        } else if (getArguments() != null) {
            onGetArgs(getArguments());
        } else {
            onGetArgs(new Bundle());
        }
    }

    protected void onGetArgs(Bundle args) {

    }
}
