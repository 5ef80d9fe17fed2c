/*
 * Fragment base that picks one argument bundle and passes it to the onGetArgs hook, which
 * subclasses override.
 */
package so.ttq.v4.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import so.ttq.base.BaseFragment;

public class AppFgmt extends BaseFragment {
    /**
     * The saved bundle wins, then the fragment's own arguments, and otherwise an empty bundle, so
     * onGetArgs never receives null.
     */
    protected final void doGetArgs(@Nullable Bundle argsSaved) {
        if (argsSaved != null) { // 外部传来的参数 优先级高于 自己的参数
            onGetArgs(argsSaved);
        } else if (getArguments() != null) { // 自己的参数, 没有不要紧，
            onGetArgs(getArguments());
        } else {
            onGetArgs(new Bundle()); // 空
        }
    }

    protected void onGetArgs(Bundle args) {

    }
}
