/*
 * Binds the dialog_weekly_insulin layout, rooted at a ConstraintLayout, to five required children:
 * cancel and confirm TextViews, a close ImageView, a RecyclerView list and a title TextView. Both
 * inflate overloads lead into bind, which looks up each child by id once and hands them all to the
 * private constructor. A binding object therefore only exists when all five children were found,
 * and getRoot returns the same view that bind was given.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogWeeklyInsulinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeDialogIv;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView insulinList;

  @NonNull
  public final TextView titleTv;

  private DialogWeeklyInsulinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeDialogIv, @NonNull TextView confirm,
      @NonNull RecyclerView insulinList, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeDialogIv = closeDialogIv;
    this.confirm = confirm;
    this.insulinList = insulinList;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeeklyInsulinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeeklyInsulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching happens on the next line, so
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_weekly_insulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeeklyInsulinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. With cancel and closeDialogIv
      // present but confirm absent, id holds R.id.confirm when the block is left, and insulin_list
      // and titleTv are never searched.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeDialogIv;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.insulin_list;
      RecyclerView insulinList = ViewBindings.findChildViewById(rootView, id);
      if (insulinList == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout itself; any other root type makes this cast throw
      // ClassCastException.
      return new DialogWeeklyInsulinBinding((ConstraintLayout) rootView, cancel, closeDialogIv,
          confirm, insulinList, titleTv);
    }
    // The int id is turned into its full resource name so that the message names the layout child
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
