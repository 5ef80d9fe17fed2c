/*
 * Gives typed access to the main_item_community_categety layout, a FrameLayout holding one
 * AppCompatTextView. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds the text view by id under that root and throws NullPointerException naming the id when it
 * is absent, so an instance exists only once its view has been found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MainItemCommunityCategetyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView mainFgmtCommunityCategoryTv;

  private MainItemCommunityCategetyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView mainFgmtCommunityCategoryTv) {
    this.rootView = rootView;
    this.mainFgmtCommunityCategoryTv = mainFgmtCommunityCategoryTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCommunityCategetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCommunityCategetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; inflating with attach set to true
    // would return the parent. The parent only supplies layout params, and addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_community_categety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCommunityCategetyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.main_fgmt_community_category_tv;
      AppCompatTextView mainFgmtCommunityCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (mainFgmtCommunityCategoryTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new MainItemCommunityCategetyBinding((FrameLayout) rootView,
          mainFgmtCommunityCategoryTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
