/*
 * Binds the app_item_community_record_add layout, which needs just one looked-up descendant, a
 * SquareFrameLayout, under a LinearLayoutCompat root. inflate produces the tree and calls bind,
 * which finds that view or throws, then stores it with the root in final fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class AppItemCommunityRecordAddBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SquareFrameLayout appItemClickLayout;

  private AppItemCommunityRecordAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SquareFrameLayout appItemClickLayout) {
    this.rootView = rootView;
    this.appItemClickLayout = appItemClickLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_community_record_add, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityRecordAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_item_click_layout;
      // With a single lookup, any missing-view exception from bind names app_item_click_layout.
      SquareFrameLayout appItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemClickLayout == null) {
        break missingId;
      }

      // This cast ties bind to this layout's root type; a root of any other type throws
      // ClassCastException.
      return new AppItemCommunityRecordAddBinding((LinearLayoutCompat) rootView,
          appItemClickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
