/*
 * Gives typed access to the dialog_doctor_score layout, a ConstraintLayout root holding eighteen
 * child views: ImageViews, an EditText, a RecyclerView, a constraint Group, a plain View and ten
 * TextViews. inflate builds the tree and passes its root to bind. bind resolves all eighteen
 * children in a fixed order and builds the binding only if every one is found; otherwise it throws
 * for the first missing ID. The fields are final and set once, so the binding always refers to the
 * tree it was made from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogDoctorScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeDialogIv and the three satisfactionIcon fields are the ImageViews; their ImageView type
   * lets callers set drawables without casting.
   */
  @NonNull
  public final ImageView closeDialogIv;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final RecyclerView commentTags;

  /**
   * line is typed only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView resolvedTv;

  @NonNull
  public final ImageView satisfactionIcon1;

  @NonNull
  public final ImageView satisfactionIcon2;

  @NonNull
  public final ImageView satisfactionIcon3;

  @NonNull
  public final TextView satisfactionText1;

  @NonNull
  public final TextView satisfactionText2;

  @NonNull
  public final TextView satisfactionText3;

  /**
   * A constraintlayout Group is a helper whose visibility is applied to the views it references.
   * Toggling serviceSatisfactionGroup therefore changes those views together, and it must be found
   * like any other view for bind to succeed.
   */
  @NonNull
  public final Group serviceSatisfactionGroup;

  @NonNull
  public final TextView smallTitle1Tv;

  @NonNull
  public final TextView smallTitle2Tv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unresolvedTv;

  @NonNull
  public final TextView wordCountTv;

  /**
   * Takes nineteen views, root first, and bind passes them in the same positional order. Ten
   * parameters are TextViews, so swapping two of them would still compile but bind the wrong
   * views.
   */
  private DialogDoctorScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialogIv, @NonNull EditText commentEt,
      @NonNull RecyclerView commentTags, @NonNull View line, @NonNull TextView resolvedTv,
      @NonNull ImageView satisfactionIcon1, @NonNull ImageView satisfactionIcon2,
      @NonNull ImageView satisfactionIcon3, @NonNull TextView satisfactionText1,
      @NonNull TextView satisfactionText2, @NonNull TextView satisfactionText3,
      @NonNull Group serviceSatisfactionGroup, @NonNull TextView smallTitle1Tv,
      @NonNull TextView smallTitle2Tv, @NonNull TextView submitTv, @NonNull TextView titleTv,
      @NonNull TextView unresolvedTv, @NonNull TextView wordCountTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.commentEt = commentEt;
    this.commentTags = commentTags;
    this.line = line;
    this.resolvedTv = resolvedTv;
    this.satisfactionIcon1 = satisfactionIcon1;
    this.satisfactionIcon2 = satisfactionIcon2;
    this.satisfactionIcon3 = satisfactionIcon3;
    this.satisfactionText1 = satisfactionText1;
    this.satisfactionText2 = satisfactionText2;
    this.satisfactionText3 = satisfactionText3;
    this.serviceSatisfactionGroup = serviceSatisfactionGroup;
    this.smallTitle1Tv = smallTitle1Tv;
    this.smallTitle2Tv = smallTitle2Tv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
    this.unresolvedTv = unresolvedTv;
    this.wordCountTv = wordCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height are not applied as
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the ConstraintLayout root; the
    // optional addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_doctor_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and the first missing ID ends the block.
      id = R.id.closeDialogIv;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.commentEt;
      // Typed as EditText, so a view with this ID that is not an EditText fails the implicit cast
      // with ClassCastException instead of being treated as missing.
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.commentTags;
      RecyclerView commentTags = ViewBindings.findChildViewById(rootView, id);
      if (commentTags == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.resolvedTv;
      TextView resolvedTv = ViewBindings.findChildViewById(rootView, id);
      if (resolvedTv == null) {
        break missingId;
      }

      id = R.id.satisfactionIcon1;
      ImageView satisfactionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionIcon1 == null) {
        break missingId;
      }

      id = R.id.satisfactionIcon2;
      ImageView satisfactionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionIcon2 == null) {
        break missingId;
      }

      id = R.id.satisfactionIcon3;
      ImageView satisfactionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionIcon3 == null) {
        break missingId;
      }

      id = R.id.satisfactionText1;
      TextView satisfactionText1 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionText1 == null) {
        break missingId;
      }

      id = R.id.satisfactionText2;
      TextView satisfactionText2 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionText2 == null) {
        break missingId;
      }

      id = R.id.satisfactionText3;
      TextView satisfactionText3 = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionText3 == null) {
        break missingId;
      }

      id = R.id.serviceSatisfactionGroup;
      Group serviceSatisfactionGroup = ViewBindings.findChildViewById(rootView, id);
      if (serviceSatisfactionGroup == null) {
        break missingId;
      }

      id = R.id.smallTitle1Tv;
      TextView smallTitle1Tv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle1Tv == null) {
        break missingId;
      }

      id = R.id.smallTitle2Tv;
      TextView smallTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitle2Tv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unresolvedTv;
      TextView unresolvedTv = ViewBindings.findChildViewById(rootView, id);
      if (unresolvedTv == null) {
        break missingId;
      }

      // wordCountTv is the last lookup, so reaching the return means all eighteen views were
      // found.
      id = R.id.wordCountTv;
      TextView wordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wordCountTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eighteen lookups succeed; a root of
      // another class throws ClassCastException here.
      return new DialogDoctorScoreBinding((ConstraintLayout) rootView, closeDialogIv, commentEt,
          commentTags, line, resolvedTv, satisfactionIcon1, satisfactionIcon2, satisfactionIcon3,
          satisfactionText1, satisfactionText2, satisfactionText3, serviceSatisfactionGroup,
          smallTitle1Tv, smallTitle2Tv, submitTv, titleTv, unresolvedTv, wordCountTv);
    }
    // Example: with every view present except submitTv, the block is left right after the submitTv
    // check. id then equals R.id.submitTv, and titleTv, unresolvedTv and wordCountTv are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
