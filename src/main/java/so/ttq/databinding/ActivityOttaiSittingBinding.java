/*
 * Binds the activity_ottai_sitting layout to four typed view fields. Both inflate overloads end in
 * bind, which looks the views up in a fixed order and stops at the first one absent, throwing with
 * that view's resource name. Otherwise it builds the binding through the private constructor, so
 * every public field is non-null once a binding exists.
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

public final class ActivityOttaiSittingBinding implements ViewBinding {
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

  private ActivityOttaiSittingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOttaiSittingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOttaiSittingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true the root is added to
    // parent by hand, so getRoot and the parent's new child are the same view.
    View root = inflater.inflate(R.layout.activity_ottai_sitting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOttaiSittingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup below first stores its ID in id and then breaks out on null, so the throw after
    // the block reports exactly the view that failed. For example, if bind_type_icon is absent, id
    // still holds R.id.bind_type_icon and title and unbind_bt are never searched.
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
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unbind_bt;
      TextView unbindBt = ViewBindings.findChildViewById(rootView, id);
      if (unbindBt == null) {
        break missingId;
      }

      return new ActivityOttaiSittingBinding((LinearLayout) rootView, bindAccountTitle,
          bindTypeIcon, title, unbindBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
