/*
 * Gives typed access to ten views of the activity_billinfo layout under a LinearLayout root: a
 * Button, two EditTexts, a nested LinearLayout, two RadioGroups and four RadioButtons. The inflate
 * overloads create the tree and pass its root to bind. bind finds each view by id in the order the
 * fields are declared and builds the binding only when every one is present; otherwise it throws
 * naming the first missing id. The binding only holds references and adds no behaviour to the
 * views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityBillinfoBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so this field is only ever set from a root of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final EditText idEdittext02;

  @NonNull
  public final LinearLayout idLinearlayout01;

  /**
   * Both radio groups are found by searching down from the root, so the lookup does not depend on
   * where they sit in the tree.
   */
  @NonNull
  public final RadioGroup idRadiogroup01;

  @NonNull
  public final RadioGroup idRadiogroup02;

  /**
   * Each RadioButton is found from the root like any other view; bind does not check which
   * RadioGroup it belongs to.
   */
  @NonNull
  public final RadioButton idradiobutton01;

  @NonNull
  public final RadioButton idradiobutton02;

  @NonNull
  public final RadioButton idradiobutton03;

  @NonNull
  public final RadioButton idradiobutton04;

  private ActivityBillinfoBinding(@NonNull LinearLayout rootView, @NonNull Button idButton01,
      @NonNull EditText idEdittext01, @NonNull EditText idEdittext02,
      @NonNull LinearLayout idLinearlayout01, @NonNull RadioGroup idRadiogroup01,
      @NonNull RadioGroup idRadiogroup02, @NonNull RadioButton idradiobutton01,
      @NonNull RadioButton idradiobutton02, @NonNull RadioButton idradiobutton03,
      @NonNull RadioButton idradiobutton04) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idLinearlayout01 = idLinearlayout01;
    this.idRadiogroup01 = idRadiogroup01;
    this.idRadiogroup02 = idRadiogroup02;
    this.idradiobutton01 = idradiobutton01;
    this.idradiobutton02 = idradiobutton02;
    this.idradiobutton03 = idradiobutton03;
    this.idradiobutton04 = idradiobutton04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a root that has no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent still shapes the
    // root's layout params, and addView attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_billinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor, with id still
    // set to the id that failed.
    missingId: {
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      EditText idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_01;
      RadioGroup idRadiogroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup01 == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_02;
      RadioGroup idRadiogroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup02 == null) {
        break missingId;
      }

      // If this lookup fails, the remaining three radio buttons are never searched, and the
      // message names idradiobutton_01 only.
      id = R.id.idradiobutton_01;
      RadioButton idradiobutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton01 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_02;
      RadioButton idradiobutton02 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton02 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_03;
      RadioButton idradiobutton03 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton03 == null) {
        break missingId;
      }

      id = R.id.idradiobutton_04;
      RadioButton idradiobutton04 = ViewBindings.findChildViewById(rootView, id);
      if (idradiobutton04 == null) {
        break missingId;
      }

      return new ActivityBillinfoBinding((LinearLayout) rootView, idButton01, idEdittext01,
          idEdittext02, idLinearlayout01, idRadiogroup01, idRadiogroup02, idradiobutton01,
          idradiobutton02, idradiobutton03, idradiobutton04);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
