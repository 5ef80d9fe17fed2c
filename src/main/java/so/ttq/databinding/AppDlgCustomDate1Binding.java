/*
 * Holds the views of the layout app_dlg_custom_date1: a LinearLayout root with two Button children
 * and six WheelView children. Callers get a binding either from inflate, which inflates the layout
 * and hands the root to bind, or from bind directly on an existing tree. bind resolves the
 * children in a fixed order: the two buttons first, then wheels 01 to 06. It throws a
 * NullPointerException with the resource name of the first id it misses, so a returned binding
 * never has a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class AppDlgCustomDate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name comes from the id app_custom_date_cancal_btn as spelled, so renaming the id in
   * the layout renames this field too.
   */
  @NonNull
  public final Button appCustomDateCancalBtn;

  @NonNull
  public final Button appCustomDateCommitBtn;

  /**
   * The six wheel fields map one-to-one onto the ids id_dialog_wheelview_01 to
   * id_dialog_wheelview_06. Their numbers follow the ids, and nothing in this class shows their
   * order on screen.
   */
  @NonNull
  public final WheelView idDialogWheelview01;

  @NonNull
  public final WheelView idDialogWheelview02;

  @NonNull
  public final WheelView idDialogWheelview03;

  @NonNull
  public final WheelView idDialogWheelview04;

  @NonNull
  public final WheelView idDialogWheelview05;

  @NonNull
  public final WheelView idDialogWheelview06;

  private AppDlgCustomDate1Binding(@NonNull LinearLayout rootView,
      @NonNull Button appCustomDateCancalBtn, @NonNull Button appCustomDateCommitBtn,
      @NonNull WheelView idDialogWheelview01, @NonNull WheelView idDialogWheelview02,
      @NonNull WheelView idDialogWheelview03, @NonNull WheelView idDialogWheelview04,
      @NonNull WheelView idDialogWheelview05, @NonNull WheelView idDialogWheelview06) {
    this.rootView = rootView;
    this.appCustomDateCancalBtn = appCustomDateCancalBtn;
    this.appCustomDateCommitBtn = appCustomDateCommitBtn;
    this.idDialogWheelview01 = idDialogWheelview01;
    this.idDialogWheelview02 = idDialogWheelview02;
    this.idDialogWheelview03 = idDialogWheelview03;
    this.idDialogWheelview04 = idDialogWheelview04;
    this.idDialogWheelview05 = idDialogWheelview05;
    this.idDialogWheelview06 = idDialogWheelview06;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgCustomDate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgCustomDate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent true adds it through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dlg_custom_date1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgCustomDate1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first sets id and then searches below rootView for it. This way the error path
      // below knows which lookup failed.
      id = R.id.app_custom_date_cancal_btn;
      Button appCustomDateCancalBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCustomDateCancalBtn == null) {
        break missingId;
      }

      id = R.id.app_custom_date_commit_btn;
      Button appCustomDateCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCustomDateCommitBtn == null) {
        break missingId;
      }

      // Example: if wheel 03 is absent, the break leaves id equal to R.id.id_dialog_wheelview_03.
      // Wheels 04 to 06 are then not searched at all, and the message names wheel 03 even if they
      // are missing too.
      id = R.id.id_dialog_wheelview_01;
      WheelView idDialogWheelview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_02;
      WheelView idDialogWheelview02 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview02 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_03;
      WheelView idDialogWheelview03 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview03 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_04;
      WheelView idDialogWheelview04 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview04 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_05;
      WheelView idDialogWheelview05 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview05 == null) {
        break missingId;
      }

      id = R.id.id_dialog_wheelview_06;
      WheelView idDialogWheelview06 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogWheelview06 == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new AppDlgCustomDate1Binding((LinearLayout) rootView, appCustomDateCancalBtn,
          appCustomDateCommitBtn, idDialogWheelview01, idDialogWheelview02, idDialogWheelview03,
          idDialogWheelview04, idDialogWheelview05, idDialogWheelview06);
    }
    // Reached only through a break. getResourceName turns the id into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
