/*
 * Binds the v3_dialog_recordvoice layout to a holder of seven child views: image views named for
 * backing, volume and short-time states, three text views for hints and short-time text, and a
 * nested LinearLayout named for the recording state. The two inflate overloads funnel into one
 * path that inflates without attaching, optionally adds the root to a parent, and then calls bind;
 * bind also works on a view tree inflated elsewhere. Every field is final and set once
 * construction succeeds.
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

public final class V3DialogRecordvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView v3RecorddialogBackingView;

  @NonNull
  public final TextView v3RecorddialogRecordHintView;

  @NonNull
  public final TextView v3RecorddialogRecordHintcancelView;

  @NonNull
  public final LinearLayout v3RecorddialogRecordingView;

  @NonNull
  public final TextView v3RecorddialogShorttimeText;

  @NonNull
  public final ImageView v3RecorddialogShorttimeView;

  @NonNull
  public final ImageView v3RecorddialogVolumeView;

  /**
   * Private, so instances come only from bind, which has already found every child; the fields are
   * stored exactly as given.
   */
  private V3DialogRecordvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView v3RecorddialogBackingView,
      @NonNull TextView v3RecorddialogRecordHintView,
      @NonNull TextView v3RecorddialogRecordHintcancelView,
      @NonNull LinearLayout v3RecorddialogRecordingView,
      @NonNull TextView v3RecorddialogShorttimeText, @NonNull ImageView v3RecorddialogShorttimeView,
      @NonNull ImageView v3RecorddialogVolumeView) {
    this.rootView = rootView;
    this.v3RecorddialogBackingView = v3RecorddialogBackingView;
    this.v3RecorddialogRecordHintView = v3RecorddialogRecordHintView;
    this.v3RecorddialogRecordHintcancelView = v3RecorddialogRecordHintcancelView;
    this.v3RecorddialogRecordingView = v3RecorddialogRecordingView;
    this.v3RecorddialogShorttimeText = v3RecorddialogShorttimeText;
    this.v3RecorddialogShorttimeView = v3RecorddialogShorttimeView;
    this.v3RecorddialogVolumeView = v3RecorddialogVolumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogRecordvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogRecordvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching through addView afterwards keeps
    // the returned view the new root rather than the parent, and needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_dialog_recordvoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogRecordvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in a fixed order, each reassigning id before the search, so a break leaves id
    // on the first missing view; for example a layout lacking only the volume view fails at the
    // last step and the message names v3_recorddialog_volume_view.
    missingId: {
      id = R.id.v3_recorddialog_backing_view;
      ImageView v3RecorddialogBackingView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogBackingView == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_record_hint_view;
      TextView v3RecorddialogRecordHintView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogRecordHintView == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_record_hintcancel_view;
      TextView v3RecorddialogRecordHintcancelView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogRecordHintcancelView == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_recording_view;
      LinearLayout v3RecorddialogRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogRecordingView == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_shorttime_text;
      TextView v3RecorddialogShorttimeText = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogShorttimeText == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_shorttime_view;
      ImageView v3RecorddialogShorttimeView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogShorttimeView == null) {
        break missingId;
      }

      id = R.id.v3_recorddialog_volume_view;
      ImageView v3RecorddialogVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (v3RecorddialogVolumeView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new V3DialogRecordvoiceBinding((LinearLayout) rootView, v3RecorddialogBackingView,
          v3RecorddialogRecordHintView, v3RecorddialogRecordHintcancelView,
          v3RecorddialogRecordingView, v3RecorddialogShorttimeText, v3RecorddialogShorttimeView,
          v3RecorddialogVolumeView);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
