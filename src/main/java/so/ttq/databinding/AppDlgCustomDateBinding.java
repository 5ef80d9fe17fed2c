/*
 * Holds the views of the layout app_dlg_custom_date: a LinearLayout root with two Buttons, two
 * TextViews and two WheelPicker children. inflate builds the tree and passes it to bind. bind
 * searches the children in the order cancel, commit, end, start, then the two pickers. If any one
 * is absent, bind throws a NullPointerException that names the id instead of returning a partial
 * binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.itheima.wheelpicker.WheelPicker;

import so.ttq.R;

public final class AppDlgCustomDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * wheelView and wheelView01 have the same type. They are told apart only by their ids,
   * wheel_view and wheel_view_01.
   */
  @NonNull
  public final WheelPicker wheelView;

  @NonNull
  public final WheelPicker wheelView01;

  private AppDlgCustomDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCommit, @NonNull TextView tvEnd, @NonNull TextView tvStart,
      @NonNull WheelPicker wheelView, @NonNull WheelPicker wheelView01) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.wheelView = wheelView;
    this.wheelView01 = wheelView01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgCustomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent. When attachToParent is true, the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.app_dlg_custom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgCustomDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order of this block. If both buttons are missing, btn_cancel is
      // the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelPicker wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.wheel_view_01;
      WheelPicker wheelView01 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView01 == null) {
        break missingId;
      }

      // The constructor receives the six children in the same order as its parameters. Swapping
      // two lookups of the same type here would silently bind the wrong view.
      return new AppDlgCustomDateBinding((LinearLayout) rootView, btnCancel, btnCommit, tvEnd,
          tvStart, wheelView, wheelView01);
    }
    // Only a break reaches this line, and id then holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
