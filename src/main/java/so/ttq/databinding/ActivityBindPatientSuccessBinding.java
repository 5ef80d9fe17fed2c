/*
 * Gives typed access to nine views of the activity_bind_patient_success layout under a
 * ConstraintLayout root, including a CommonToolbar, a LinearLayout and a mix of TextViews and
 * ImageViews. Both inflate overloads produce the tree and pass the root to bind. bind resolves
 * each id in declaration order; it returns a binding only when all nine are found and otherwise
 * throws naming the first absent id. Fields are final and public, so callers read views straight
 * from the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityBindPatientSuccessBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, and returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout expContent;

  @NonNull
  public final TextView expNovice;

  @NonNull
  public final TextView expVeteran;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvPerfectNext;

  /**
   * view1 and view4 are ImageViews, view2 and view3 are TextViews; bind requires each id to match
   * its declared type, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final ImageView view4;

  private ActivityBindPatientSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout expContent, @NonNull TextView expNovice, @NonNull TextView expVeteran,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvPerfectNext, @NonNull ImageView view1,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull ImageView view4) {
    this.rootView = rootView;
    this.expContent = expContent;
    this.expNovice = expNovice;
    this.expVeteran = expVeteran;
    this.toolbar = toolbar;
    this.tvPerfectNext = tvPerfectNext;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPatientSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPatientSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent. Attaching is
    // left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bind_patient_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPatientSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order exp_content, exp_novice, exp_veteran, toolbar, tv_perfect_next,
    // then view1 to view4. The first null ends the block with id on that entry, so a missing
    // toolbar is reported even if view2 is also absent.
    missingId: {
      id = R.id.exp_content;
      LinearLayout expContent = ViewBindings.findChildViewById(rootView, id);
      if (expContent == null) {
        break missingId;
      }

      id = R.id.exp_novice;
      TextView expNovice = ViewBindings.findChildViewById(rootView, id);
      if (expNovice == null) {
        break missingId;
      }

      id = R.id.exp_veteran;
      TextView expVeteran = ViewBindings.findChildViewById(rootView, id);
      if (expVeteran == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_perfect_next;
      TextView tvPerfectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectNext == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ActivityBindPatientSuccessBinding((ConstraintLayout) rootView, expContent,
          expNovice, expVeteran, toolbar, tvPerfectNext, view1, view2, view3, view4);
    }
    // The message uses the full resource name of id, in package:type/entry form, rather than its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
