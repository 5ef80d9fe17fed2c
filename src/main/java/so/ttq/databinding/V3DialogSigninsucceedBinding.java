/*
 * Binds the v3_dialog_signinsucceed layout, wrapping a LinearLayout root and nine required
 * children: two containers, text views for a motto, its author and an info line, a Button and an
 * ImageButton named cancal and commit, a RelativeLayout and a ProgressBar. Creation always goes
 * through bind, whether the tree comes from the inflate overloads or from elsewhere, and bind
 * either returns a holder with every field set or throws before any holder exists.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3DialogSigninsucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idFlow01;

  @NonNull
  public final LinearLayout lltMottoLayout;

  @NonNull
  public final TextView tvwMottoAuthor;

  @NonNull
  public final TextView tvwMottoContent;

  @NonNull
  public final Button v3DialogCancal;

  @NonNull
  public final ImageButton v3DialogCommit;

  @NonNull
  public final RelativeLayout v3SigninDialogChip;

  @NonNull
  public final TextView v3SigninDialogInfo;

  @NonNull
  public final ProgressBar v3SigninDialogProgreesbarLayout;

  /**
   * Argument order must match the call in bind; several parameters share a type (three TextViews,
   * and two LinearLayouts counting the root), so a swapped pair would still compile.
   */
  private V3DialogSigninsucceedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout idFlow01, @NonNull LinearLayout lltMottoLayout,
      @NonNull TextView tvwMottoAuthor, @NonNull TextView tvwMottoContent,
      @NonNull Button v3DialogCancal, @NonNull ImageButton v3DialogCommit,
      @NonNull RelativeLayout v3SigninDialogChip, @NonNull TextView v3SigninDialogInfo,
      @NonNull ProgressBar v3SigninDialogProgreesbarLayout) {
    this.rootView = rootView;
    this.idFlow01 = idFlow01;
    this.lltMottoLayout = lltMottoLayout;
    this.tvwMottoAuthor = tvwMottoAuthor;
    this.tvwMottoContent = tvwMottoContent;
    this.v3DialogCancal = v3DialogCancal;
    this.v3DialogCommit = v3DialogCommit;
    this.v3SigninDialogChip = v3SigninDialogChip;
    this.v3SigninDialogInfo = v3SigninDialogInfo;
    this.v3SigninDialogProgreesbarLayout = v3SigninDialogProgreesbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogSigninsucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogSigninsucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the inflated view the
    // layout root that bind needs; with attachToParent true the parent argument must not be null.
    View root = inflater.inflate(R.layout.v3_dialog_signinsucceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogSigninsucceedBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order; the first null jumps past the return with id naming
    // that view, so if both motto text views were absent the error would cite tvw_motto_author,
    // checked before tvw_motto_content.
    missingId: {
      id = R.id.id_flow_01;
      FrameLayout idFlow01 = ViewBindings.findChildViewById(rootView, id);
      if (idFlow01 == null) {
        break missingId;
      }

      id = R.id.llt_motto_layout;
      LinearLayout lltMottoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lltMottoLayout == null) {
        break missingId;
      }

      id = R.id.tvw_motto_author;
      TextView tvwMottoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvwMottoAuthor == null) {
        break missingId;
      }

      id = R.id.tvw_motto_content;
      TextView tvwMottoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwMottoContent == null) {
        break missingId;
      }

      id = R.id.v3_dialog_cancal;
      Button v3DialogCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCancal == null) {
        break missingId;
      }

      id = R.id.v3_dialog_commit;
      ImageButton v3DialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCommit == null) {
        break missingId;
      }

      id = R.id.v3_signin_dialog_chip;
      RelativeLayout v3SigninDialogChip = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninDialogChip == null) {
        break missingId;
      }

      id = R.id.v3_signin_dialog_info;
      TextView v3SigninDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninDialogInfo == null) {
        break missingId;
      }

      id = R.id.v3_signin_dialog_progreesbar_layout;
      ProgressBar v3SigninDialogProgreesbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (v3SigninDialogProgreesbarLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new V3DialogSigninsucceedBinding((LinearLayout) rootView, idFlow01, lltMottoLayout,
          tvwMottoAuthor, tvwMottoContent, v3DialogCancal, v3DialogCommit, v3SigninDialogChip,
          v3SigninDialogInfo, v3SigninDialogProgreesbarLayout);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
