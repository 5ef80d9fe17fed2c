/*
 * Binds the app_item_community_record_text layout, exposing a FrameLayout and an AppCompatTextView
 * under a LinearLayoutCompat root. Each inflate overload builds the tree and returns bind's
 * result, and bind succeeds only when both child IDs resolve.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemCommunityRecordTextBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout appItemClickLayout;

  @NonNull
  public final AppCompatTextView appItemContentTv;

  /**
   * Private; bind supplies both children only after each lookup has returned a non-null view.
   */
  private AppItemCommunityRecordTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout appItemClickLayout, @NonNull AppCompatTextView appItemContentTv) {
    this.rootView = rootView;
    this.appItemClickLayout = appItemClickLayout;
    this.appItemContentTv = appItemContentTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs; the parent
    // still serves to create layout params for that root.
    View root = inflater.inflate(R.layout.app_item_community_record_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityRecordTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // app_item_click_layout is looked up first, so when both children are missing the exception
      // names it and not app_item_content_tv.
      id = R.id.app_item_click_layout;
      FrameLayout appItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemClickLayout == null) {
        break missingId;
      }

      id = R.id.app_item_content_tv;
      AppCompatTextView appItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemContentTv == null) {
        break missingId;
      }

      return new AppItemCommunityRecordTextBinding((LinearLayoutCompat) rootView,
          appItemClickLayout, appItemContentTv);
    }
    // Reached only via break, with id left at the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
