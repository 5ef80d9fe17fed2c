/*
 * Collects the six child views of the activity_ns_sitting layout under its LinearLayout root so
 * callers can reach them as fields. inflate produces the view tree and passes its root to bind.
 * bind finds each child by id and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. Otherwise bind hands all six to the private
 * constructor.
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

public final class ActivityNsSittingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindAccountTitle;

  @NonNull
  public final ImageView bindTypeIcon;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  /**
   * title is a TitleView here, while ActivityNsAccountBindBinding declares a TextView under the
   * same R.id.title. If this layout's element under that id is not a TitleView, bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView unbindBt;

  private ActivityNsSittingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindAccountTitle, @NonNull ImageView bindTypeIcon, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull TitleView title, @NonNull TextView unbindBt) {
    this.rootView = rootView;
    this.bindAccountTitle = bindAccountTitle;
    this.bindTypeIcon = bindTypeIcon;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.title = title;
    this.unbindBt = unbindBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNsSittingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNsSittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ns_sitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNsSittingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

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

      // Reached only when all six lookups found a view. The cast requires a LinearLayout root.
      return new ActivityNsSittingBinding((LinearLayout) rootView, bindAccountTitle, bindTypeIcon,
          btn1, btn2, title, unbindBt);
    }
    // For example, if btn2 is absent, title and unbind_bt are never looked up and the message
    // names btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
