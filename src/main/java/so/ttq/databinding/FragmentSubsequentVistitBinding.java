/*
 * Wraps the fragment_subsequent_vistit layout so code can reach its button, empty-tips container,
 * list and refresh container through typed fields. Either inflate overload creates the view tree
 * and hands its root to bind. bind looks up the four children in a fixed order and builds the
 * holder only when all are present. A layout whose root is not a RelativeLayout, or that lacks any
 * of these ids, fails at bind time rather than later at use.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class FragmentSubsequentVistitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout llEmptyTips;

  @NonNull
  public final RecyclerView rvSequent;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private FragmentSubsequentVistitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout llEmptyTips, @NonNull RecyclerView rvSequent,
      @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.llEmptyTips = llEmptyTips;
    this.rvSequent = rvSequent;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubsequentVistitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubsequentVistitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root, because inflating with
    // true would return the parent instead. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_subsequent_vistit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubsequentVistitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so the exception after the block names the view that
    // was not found.
    missingId: {
      id = R.id.btn_add;
      // For example, if btn_add and ll_empty_tips are found but rv_sequent is not, the block is
      // left with id set to rv_sequent, and sr_refresh is never searched.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ll_empty_tips;
      LinearLayout llEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTips == null) {
        break missingId;
      }

      id = R.id.rv_sequent;
      RecyclerView rvSequent = ViewBindings.findChildViewById(rootView, id);
      if (rvSequent == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentSubsequentVistitBinding((RelativeLayout) rootView, btnAdd, llEmptyTips,
          rvSequent, srRefresh);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
