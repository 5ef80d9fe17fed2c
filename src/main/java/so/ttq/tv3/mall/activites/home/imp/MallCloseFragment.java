/*
 * Inflates the mall-closed layout as the fragment's view, with no state or logic of its own.
 */
package so.ttq.tv3.mall.activites.home.imp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.databinding.MallFragmentCloseBinding;

/**
 * Shown instead of the mall home while the mall is closed (MallHomeBean.is_close != 0).
 */
public class MallCloseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; attaching it here as well would add it twice.
        return MallFragmentCloseBinding.inflate(inflater, container, false).getRoot();
    }
}
