/*
 * Gives typed access to the five child views of the v3_item_signin layout, which sit under a
 * LinearLayout root. inflate builds the layout and hands the root to bind. bind looks up four
 * TextViews and one ImageView by id in a fixed order. The first lookup that returns null ends the
 * search and its resource name is reported in a NullPointerException; otherwise the private
 * constructor stores the references.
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

public final class V3ItemSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3ItemSigninAward;

  @NonNull
  public final TextView v3ItemSigninFinshprogress;

  @NonNull
  public final TextView v3ItemSigninFinshstatus;

  /**
   * The only non-text child; bind throws ClassCastException if another view class sits under this
   * id.
   */
  @NonNull
  public final ImageView v3ItemSigninRenwuicon;

  @NonNull
  public final TextView v3ItemSigninTitle;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private V3ItemSigninBinding(@NonNull LinearLayout rootView, @NonNull TextView v3ItemSigninAward,
      @NonNull TextView v3ItemSigninFinshprogress, @NonNull TextView v3ItemSigninFinshstatus,
      @NonNull ImageView v3ItemSigninRenwuicon, @NonNull TextView v3ItemSigninTitle) {
    this.rootView = rootView;
    this.v3ItemSigninAward = v3ItemSigninAward;
    this.v3ItemSigninFinshprogress = v3ItemSigninFinshprogress;
    this.v3ItemSigninFinshstatus = v3ItemSigninFinshstatus;
    this.v3ItemSigninRenwuicon = v3ItemSigninRenwuicon;
    this.v3ItemSigninTitle = v3ItemSigninTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of parent.
    View root = inflater.inflate(R.layout.v3_item_signin, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemSigninBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.v3_item_signin_award;
      // Lookups run in the order award, progress, status, icon, title. For example, if the award
      // and progress views exist but the status view does not, the block exits with id set to
      // R.id.v3_item_signin_finshstatus, and the icon and title are never searched.
      TextView v3ItemSigninAward = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemSigninAward == null) {
        break missingId;
      }

      id = R.id.v3_item_signin_finshprogress;
      TextView v3ItemSigninFinshprogress = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemSigninFinshprogress == null) {
        break missingId;
      }

      id = R.id.v3_item_signin_finshstatus;
      TextView v3ItemSigninFinshstatus = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemSigninFinshstatus == null) {
        break missingId;
      }

      id = R.id.v3_item_signin_renwuicon;
      ImageView v3ItemSigninRenwuicon = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemSigninRenwuicon == null) {
        break missingId;
      }

      id = R.id.v3_item_signin_title;
      TextView v3ItemSigninTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemSigninTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new V3ItemSigninBinding((LinearLayout) rootView, v3ItemSigninAward,
          v3ItemSigninFinshprogress, v3ItemSigninFinshstatus, v3ItemSigninRenwuicon,
          v3ItemSigninTitle);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
