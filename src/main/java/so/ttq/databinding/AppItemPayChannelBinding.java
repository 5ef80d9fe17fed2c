/*
 * Binds an item layout with a LinearLayoutCompat root holding two image views and four text views.
 * Both inflate overloads end in bind, which resolves the six children by id in a fixed order and
 * keeps them in final fields. The first id that is not found aborts binding with a
 * NullPointerException naming it. The root is cast only after every lookup passes, so a wrong root
 * type is reported as ClassCastException, never as a missing view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemPayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appItemDescriptionTv;

  /**
   * There are two separate image views, app_item_icon_imv and app_item_imv; each needs its own id
   * in the layout or bind fails.
   */
  @NonNull
  public final AppCompatImageView appItemIconImv;

  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final AppCompatTextView appItemTitleTips1Tv;

  @NonNull
  public final AppCompatTextView appItemTitleTips2Tv;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  private AppItemPayChannelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appItemDescriptionTv, @NonNull AppCompatImageView appItemIconImv,
      @NonNull AppCompatImageView appItemImv, @NonNull AppCompatTextView appItemTitleTips1Tv,
      @NonNull AppCompatTextView appItemTitleTips2Tv, @NonNull AppCompatTextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemDescriptionTv = appItemDescriptionTv;
    this.appItemIconImv = appItemIconImv;
    this.appItemImv = appItemImv;
    this.appItemTitleTips1Tv = appItemTitleTips1Tv;
    this.appItemTitleTips2Tv = appItemTitleTips2Tv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives the root its layout params. Attaching waits until after
    // inflation and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.app_item_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPayChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order description, icon, image, tips1, tips2, title. If, say, both tips
    // views are missing, id is left at app_item_title_tips1_tv and only that one is reported.
    missingId: {
      id = R.id.app_item_description_tv;
      AppCompatTextView appItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.app_item_icon_imv;
      AppCompatImageView appItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemIconImv == null) {
        break missingId;
      }

      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tips1_tv;
      AppCompatTextView appItemTitleTips1Tv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTips1Tv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tips2_tv;
      AppCompatTextView appItemTitleTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTips2Tv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      AppCompatTextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      return new AppItemPayChannelBinding((LinearLayoutCompat) rootView, appItemDescriptionTv,
          appItemIconImv, appItemImv, appItemTitleTips1Tv, appItemTitleTips2Tv, appItemTitleTv);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows a
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
