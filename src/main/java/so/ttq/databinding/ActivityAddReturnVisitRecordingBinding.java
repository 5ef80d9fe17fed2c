/*
 * Inflates or wraps the return-visit recording layout and exposes its ten child views as typed
 * fields, plus the ScrollView root, so callers skip repeated lookups. Both inflate overloads end
 * in bind. bind resolves each view by id in a fixed order and hands them to the private
 * constructor, so every instance holds non-null references for all fields. A missing view ends
 * bind with a NullPointerException that names the resource, rather than giving back a partly
 * filled binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomGridView;

public final class ActivityAddReturnVisitRecordingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView; getRoot hands it back.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomGridView gdAdd;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final EditText subsequentVisitRemark;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAddReturnVisitRecordingBinding(@NonNull ScrollView rootView,
      @NonNull CustomGridView gdAdd, @NonNull LinearLayout linEdit, @NonNull LinearLayout ll01,
      @NonNull TextView selectTime, @NonNull EditText subsequentVisitRemark,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvLeft,
      @NonNull TextView tvSave, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.gdAdd = gdAdd;
    this.linEdit = linEdit;
    this.ll01 = ll01;
    this.selectTime = selectTime;
    this.subsequentVisitRemark = subsequentVisitRemark;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLeft = tvLeft;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReturnVisitRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReturnVisitRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the returned
    // view is the layout root rather than the parent; attaching is done by hand below. Passing
    // parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.activity_add_return_visit_recording, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReturnVisitRecordingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order only decides which id is reported, because the first null found wins. For example,
      // if tv_delete is missing, the five lookups before it succeed and id stays at R.id.tv_delete
      // when the block is left.
      id = R.id.gd_add;
      CustomGridView gdAdd = ViewBindings.findChildViewById(rootView, id);
      if (gdAdd == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.ll_01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.subsequent_visit_remark;
      EditText subsequentVisitRemark = ViewBindings.findChildViewById(rootView, id);
      if (subsequentVisitRemark == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new ActivityAddReturnVisitRecordingBinding((ScrollView) rootView, gdAdd, linEdit,
          ll01, selectTime, subsequentVisitRemark, tvDelete, tvEdit, tvLeft, tvSave, tvTime);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
