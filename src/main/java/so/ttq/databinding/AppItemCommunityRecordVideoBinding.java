/*
 * Binds the app_item_community_record_video layout: a LinearLayoutCompat root with five
 * descendants, namely a RelativeLayout, two AppCompatTextViews, a SquareFrameLayout and an
 * AppCompatImageView. Inflation goes through bind, which resolves the five IDs in turn and passes
 * them to the private constructor. A missing ID or a view of the wrong type stops bind with an
 * exception, so no partly filled binding is returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class AppItemCommunityRecordVideoBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout appItemClickLayout;

  @NonNull
  public final AppCompatTextView appItemContentTv;

  @NonNull
  public final AppCompatTextView appItemDurationTv;

  @NonNull
  public final SquareFrameLayout appItemImagesGroup;

  @NonNull
  public final AppCompatImageView appItemImv;

  /**
   * Every argument arrives from bind after its null check, and the fields set here are final.
   */
  private AppItemCommunityRecordVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout appItemClickLayout, @NonNull AppCompatTextView appItemContentTv,
      @NonNull AppCompatTextView appItemDurationTv,
      @NonNull SquareFrameLayout appItemImagesGroup, @NonNull AppCompatImageView appItemImv) {
    this.rootView = rootView;
    this.appItemClickLayout = appItemClickLayout;
    this.appItemContentTv = appItemContentTv;
    this.appItemDurationTv = appItemDurationTv;
    this.appItemImagesGroup = appItemImagesGroup;
    this.appItemImv = appItemImv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root even when a parent
    // is given; the optional attach follows.
    View root = inflater.inflate(R.layout.app_item_community_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityRecordVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the lookup that
      // failed. For example, if app_item_duration_tv is missing, id holds
      // R.id.app_item_duration_tv and the images group and image view are skipped.
      id = R.id.app_item_click_layout;
      RelativeLayout appItemClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemClickLayout == null) {
        break missingId;
      }

      id = R.id.app_item_content_tv;
      AppCompatTextView appItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemContentTv == null) {
        break missingId;
      }

      id = R.id.app_item_duration_tv;
      AppCompatTextView appItemDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDurationTv == null) {
        break missingId;
      }

      id = R.id.app_item_images_group;
      SquareFrameLayout appItemImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (appItemImagesGroup == null) {
        break missingId;
      }

      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat is checked only after all five children are found, so a
      // wrong root type surfaces as a ClassCastException rather than a missing-ID error.
      return new AppItemCommunityRecordVideoBinding((LinearLayoutCompat) rootView,
          appItemClickLayout, appItemContentTv, appItemDurationTv, appItemImagesGroup, appItemImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
