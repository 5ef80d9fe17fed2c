/*
 * Holds typed references to the views of the popup_ai_mode_change layout. Its root is a CardView
 * holding two parallel sets of views, each with an icon, a title, a description, a selection image
 * and a ConstraintLayout. Callers get an instance from inflate, which creates the views and then
 * passes them to bind, or from bind directly on a tree that is already inflated. bind resolves
 * every child once, so the public fields are final and are never looked up again. If a child is
 * missing, construction stops with an exception rather than leaving a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupAiModeChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView select1;

  @NonNull
  public final ConstraintLayout select1Layout;

  @NonNull
  public final ImageView select2;

  @NonNull
  public final ConstraintLayout select2Layout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private PopupAiModeChangeBinding(@NonNull CardView rootView, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView select1, @NonNull ConstraintLayout select1Layout,
      @NonNull ImageView select2, @NonNull ConstraintLayout select2Layout,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.select1 = select1;
    this.select1Layout = select1Layout;
    this.select2 = select2;
    this.select2Layout = select2Layout;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAiModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAiModeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent without adding the view; the view is added below only when asked. With the
    // single-argument inflate, parent is null and the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.popup_ai_mode_change, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAiModeChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID that failed. For
    // example, if select1 is absent, id equals R.id.select1 and the message names that resource.
    missingId: {
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.select1;
      ImageView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select1Layout;
      ConstraintLayout select1Layout = ViewBindings.findChildViewById(rootView, id);
      if (select1Layout == null) {
        break missingId;
      }

      id = R.id.select2;
      ImageView select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select2Layout;
      ConstraintLayout select2Layout = ViewBindings.findChildViewById(rootView, id);
      if (select2Layout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new PopupAiModeChangeBinding((CardView) rootView, desc1, desc2, icon1, icon2, select1,
          select1Layout, select2, select2Layout, title1, title2);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
