/*
 * Wraps the fragment_ttq_ffm layout, exposing a RecyclerView, a SmartRefreshLayout and a plain
 * View under a RelativeLayout root. inflate creates the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three ids in a fixed order and builds the
 * holder only when all are found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class FragmentTtqFfmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final SmartRefreshLayout srlView;

  @NonNull
  public final View viewEmpty;

  private FragmentTtqFfmBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvView,
      @NonNull SmartRefreshLayout srlView, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.srlView = srlView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtqFfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtqFfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below with addView rather than here, so the returned view is this
    // layout's root; a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ttq_ffm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtqFfmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the exception can name the one that failed.
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.srl_view;
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, id);
      if (srlView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Typed as plain View, so any view kind under view_empty satisfies this lookup; only its
      // absence fails.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentTtqFfmBinding((RelativeLayout) rootView, rvView, srlView, viewEmpty);
    }
    // Reached only when a lookup returned null. For example, a missing srl_view stops the lookups
    // before view_empty is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
