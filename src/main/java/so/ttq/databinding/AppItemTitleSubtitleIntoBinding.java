/*
 * Binds the app_item_title_subtitle_into layout. inflate produces a RelativeLayout root,
 * optionally adds it to a parent, and passes it to bind. bind resolves an image view plus subtitle
 * and title text views under that root. All three are required, and the holder keeps them in final
 * fields, so a bound row cannot be pointed at other views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemTitleSubtitleIntoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final AppCompatTextView appItemSubtitleTv;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  private AppItemTitleSubtitleIntoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appItemImv, @NonNull AppCompatTextView appItemSubtitleTv,
      @NonNull AppCompatTextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemImv = appItemImv;
    this.appItemSubtitleTv = appItemSubtitleTv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTitleSubtitleIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTitleSubtitleIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_title_subtitle_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTitleSubtitleIntoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: image, subtitle, title. Only the first absent view is
      // reported, so a layout missing both text views names app_item_subtitle_tv.
      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_subtitle_tv;
      AppCompatTextView appItemSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemSubtitleTv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      AppCompatTextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      return new AppItemTitleSubtitleIntoBinding((RelativeLayout) rootView, appItemImv,
          appItemSubtitleTv, appItemTitleTv);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
