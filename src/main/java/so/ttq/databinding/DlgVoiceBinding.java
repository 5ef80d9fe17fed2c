/*
 * Binds the dlg_voice layout, whose root is a RelativeLayout, to eight required children: a
 * LinearLayout button row, two Buttons, four ImageViews for record and play start and stop, and a
 * time TextView. Both inflate overloads call bind, which checks the children in a fixed order and
 * either returns a complete binding or throws naming the first absent id. The button row and the
 * buttons are each looked up separately from the root, so the binding holds its own reference to
 * each, whatever their nesting in the layout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DlgVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dlgBtns;

  @NonNull
  public final Button dlgCancal;

  @NonNull
  public final Button dlgCommit;

  @NonNull
  public final ImageView dlgPlayStart;

  @NonNull
  public final ImageView dlgPlayStop;

  @NonNull
  public final ImageView dlgRecordStart;

  @NonNull
  public final ImageView dlgRecordStop;

  @NonNull
  public final TextView dlgTime;

  private DlgVoiceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dlgBtns,
      @NonNull Button dlgCancal, @NonNull Button dlgCommit, @NonNull ImageView dlgPlayStart,
      @NonNull ImageView dlgPlayStop, @NonNull ImageView dlgRecordStart,
      @NonNull ImageView dlgRecordStop, @NonNull TextView dlgTime) {
    this.rootView = rootView;
    this.dlgBtns = dlgBtns;
    this.dlgCancal = dlgCancal;
    this.dlgCommit = dlgCommit;
    this.dlgPlayStart = dlgPlayStart;
    this.dlgPlayStop = dlgPlayStop;
    this.dlgRecordStart = dlgRecordStart;
    this.dlgRecordStop = dlgRecordStop;
    this.dlgTime = dlgTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; the root is attached by addView
    // below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Eight lookups follow in this order: dlg_btns, dlg_cancal, dlg_commit, dlg_play_start,
      // dlg_play_stop, dlg_record_start, dlg_record_stop, dlg_time. If the first three exist and
      // dlg_play_start does not, the block is left with id set to R.id.dlg_play_start and the last
      // four ids are never searched.
      id = R.id.dlg_btns;
      LinearLayout dlgBtns = ViewBindings.findChildViewById(rootView, id);
      if (dlgBtns == null) {
        break missingId;
      }

      id = R.id.dlg_cancal;
      Button dlgCancal = ViewBindings.findChildViewById(rootView, id);
      if (dlgCancal == null) {
        break missingId;
      }

      id = R.id.dlg_commit;
      Button dlgCommit = ViewBindings.findChildViewById(rootView, id);
      if (dlgCommit == null) {
        break missingId;
      }

      id = R.id.dlg_play_start;
      ImageView dlgPlayStart = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayStart == null) {
        break missingId;
      }

      id = R.id.dlg_play_stop;
      ImageView dlgPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (dlgPlayStop == null) {
        break missingId;
      }

      id = R.id.dlg_record_start;
      ImageView dlgRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecordStart == null) {
        break missingId;
      }

      id = R.id.dlg_record_stop;
      ImageView dlgRecordStop = ViewBindings.findChildViewById(rootView, id);
      if (dlgRecordStop == null) {
        break missingId;
      }

      id = R.id.dlg_time;
      TextView dlgTime = ViewBindings.findChildViewById(rootView, id);
      if (dlgTime == null) {
        break missingId;
      }

      // Every child is present here; the root must be a RelativeLayout itself, otherwise this cast
      // throws ClassCastException.
      return new DlgVoiceBinding((RelativeLayout) rootView, dlgBtns, dlgCancal, dlgCommit,
          dlgPlayStart, dlgPlayStop, dlgRecordStart, dlgRecordStop, dlgTime);
    }
    // The numeric id is turned into its resource name so that the NullPointerException message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
