/*
 * Binds the view_label layout, a LinearLayout holding an icon between or beside two text views, to
 * three typed fields. inflate creates the tree and delegates to bind. bind checks that each of the
 * three children exists and otherwise throws naming the first one missing.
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

public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelTextLeft;

  @NonNull
  public final TextView labelTextRight;

  private ViewLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelIcon,
      @NonNull TextView labelTextLeft, @NonNull TextView labelTextRight) {
    // Stores references only. Every argument was already checked for null in bind, which is the
    // sole caller of this private constructor.
    this.rootView = rootView;
    this.labelIcon = labelIcon;
    this.labelTextLeft = labelTextLeft;
    this.labelTextRight = labelTextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout parameters. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order of lookups decides which ID the error reports. If label_icon is missing, the two
    // text views are never looked up.
    missingId: {
      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_text_left;
      TextView labelTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelTextLeft == null) {
        break missingId;
      }

      id = R.id.label_text_right;
      TextView labelTextRight = ViewBindings.findChildViewById(rootView, id);
      if (labelTextRight == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must be a LinearLayout or the cast
      // fails.
      return new ViewLabelBinding((LinearLayout) rootView, labelIcon, labelTextLeft,
          labelTextRight);
    }
    // For example, a tree lacking label_text_right reaches here with id set to
    // R.id.label_text_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
