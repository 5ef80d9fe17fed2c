/*
 * Binds a two-line row of title and subtitle text views over a LinearLayoutCompat root. inflate
 * produces the views and passes the root to bind. bind looks up both ids and either returns the
 * binding or throws naming the missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemDybgDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appItemSubtitleTv;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  private AppItemDybgDeviceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appItemSubtitleTv, @NonNull AppCompatTextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemSubtitleTv = appItemSubtitleTv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDybgDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemDybgDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. The separate addView below performs
    // attachment only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.app_item_dybg_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemDybgDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so if both are missing, the subtitle's id is
      // the one reported.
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

      // The root must be a LinearLayoutCompat here or the cast throws.
      return new AppItemDybgDeviceBinding((LinearLayoutCompat) rootView, appItemSubtitleTv,
          appItemTitleTv);
    }
    // Only runs after a break, using whichever id last failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
