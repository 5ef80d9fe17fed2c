/*
 * Wraps the activity_aidex2_sitting layout, a LinearLayout root holding a TitleView, an ImageView
 * and two TextViews, so code can reach them as fields. inflate produces the tree, and bind
 * resolves the four children by id in order. The binding is constructed only when every child is
 * present; otherwise bind throws NullPointerException with the resource name of the first absent
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityAidex2SittingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindAccountTitle;

  @NonNull
  public final ImageView bindTypeIcon;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView unbindBt;

  private ActivityAidex2SittingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindAccountTitle, @NonNull ImageView bindTypeIcon,
      @NonNull TitleView title, @NonNull TextView unbindBt) {
    this.rootView = rootView;
    this.bindAccountTitle = bindAccountTitle;
    this.bindTypeIcon = bindTypeIcon;
    this.title = title;
    this.unbindBt = unbindBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAidex2SittingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAidex2SittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_aidex2_sitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAidex2SittingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bind_account_title;
      TextView bindAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTitle == null) {
        break missingId;
      }

      id = R.id.bind_type_icon;
      ImageView bindTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup result is assigned as TitleView without a type check, so a view with id title
      // of another type fails with ClassCastException here rather than producing a null.
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbind_bt;
      TextView unbindBt = ViewBindings.findChildViewById(rootView, id);
      if (unbindBt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityAidex2SittingBinding((LinearLayout) rootView, bindAccountTitle,
          bindTypeIcon, title, unbindBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
