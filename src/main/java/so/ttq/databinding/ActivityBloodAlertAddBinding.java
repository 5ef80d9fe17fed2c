/*
 * Holds typed references to the views of the activity_blood_alert_add layout, whose root is a
 * LinearLayout. Both inflate overloads inflate unattached and end in bind. bind looks up each of
 * the ten required ids under the root and builds the binding only when all ten are found;
 * otherwise it throws naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

/**
 * {@link ViewBinding} for {@link R.layout#activity_blood_alert_add}
 */
public final class ActivityBloodAlertAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvTime;

  private ActivityBloodAlertAddBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull EditText etValue,
      @NonNull TitleView titleView, @NonNull TextView tvFrequency, @NonNull EditText tvName,
      @NonNull TextView tvSave, @NonNull TextView tvSound, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.etValue = etValue;
    this.titleView = titleView;
    this.tvFrequency = tvFrequency;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvSound = tvSound;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodAlertAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes; the caller's
    // container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodAlertAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself rather than the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_blood_alert_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodAlertAddBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: any null lookup breaks out to the throw below, and the block is left
    // normally only through the return.
    missingId: {
      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBloodAlertAddBinding((LinearLayout) rootView, cb1, cb2, cb3, etValue,
          titleView, tvFrequency, tvName, tvSave, tvSound, tvTime);
    }
    // getResourceName gives the "package:type/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
