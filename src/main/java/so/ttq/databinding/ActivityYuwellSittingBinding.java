/*
 * Gives typed access to the four required children of the activity_yuwell_sitting layout, whose
 * root is a LinearLayout. inflate builds the view tree and hands it to bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class ActivityYuwellSittingBinding implements ViewBinding {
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

  /**
   * Private; only bind calls it, after confirming all four views exist.
   */
  private ActivityYuwellSittingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityYuwellSittingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwellSittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so LayoutParams can be built; attaching happens below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yuwell_sitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwellSittingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, leaving id set to the missing view's id for the error
    // message.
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

      // title is matched among the root's children like the others, so it must be a TitleView
      // below the root, not the root itself.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbind_bt;
      TextView unbindBt = ViewBindings.findChildViewById(rootView, id);
      if (unbindBt == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the tree's root is another type.
      return new ActivityYuwellSittingBinding((LinearLayout) rootView, bindAccountTitle,
          bindTypeIcon, title, unbindBt);
    }
    // For example, without unbind_bt the message ends in id/unbind_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
