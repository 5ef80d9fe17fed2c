package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.CopyEditText;

/**
 * A view binding class for the layout `freagment_editadress.xml`.
 */
public final class FreagmentEditadressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The view ID: `id_button_01`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_button_01
   */
  @NonNull
  public final Button idButton01;

  /**
   * The view ID: `id_button_02`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_button_02
   */
  @NonNull
  public final Button idButton02;

  /**
   * The view ID: `id_edittext_01`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_edittext_01
   */
  @NonNull
  public final EditText idEdittext01;

  /**
   * The view ID: `id_edittext_02`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_edittext_02
   */
  @NonNull
  public final CopyEditText idEdittext02;

  /**
   * The view ID: `id_edittext_03`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_edittext_03
   */
  @NonNull
  public final EditText idEdittext03;

  /**
   * The view ID: `id_switchbutton_01`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_switchbutton_01
   */
  @NonNull
  public final SwitchCompat idSwitchbutton01;

  /**
   * The view ID: `id_textview_01`
   * <p>This view is a part of the layout at `res/layout/freagment_editadress.xml`.
   *
   * @see R.layout#freagment_editadress
   * @see R.id#id_textview_01
   */
  @NonNull
  public final TextView idTextview01;

  /**
   * Private, so instances come only from bind, which passes every view non-null; callers can use
   * these fields without null checks.
   */
  private FreagmentEditadressBinding(@NonNull ScrollView rootView, @NonNull Button idButton01,
      @NonNull Button idButton02, @NonNull EditText idEdittext01,
      @NonNull CopyEditText idEdittext02, @NonNull EditText idEdittext03,
      @NonNull SwitchCompat idSwitchbutton01, @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
    this.idSwitchbutton01 = idSwitchbutton01;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FreagmentEditadressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreagmentEditadressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the call returns this layout's root rather than parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.freagment_editadress, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreagmentEditadressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      // If the view with this id is not a CopyEditText, the typed assignment throws
      // ClassCastException instead of taking the missing-view exit.
      CopyEditText idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_03;
      EditText idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      id = R.id.id_switchbutton_01;
      SwitchCompat idSwitchbutton01 = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchbutton01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // The root cast comes only after all seven views are found, so a missing view is reported
      // before a wrong root type.
      return new FreagmentEditadressBinding((ScrollView) rootView, idButton01, idButton02,
          idEdittext01, idEdittext02, idEdittext03, idSwitchbutton01, idTextview01);
    }
    // The message carries the full resource name, in package:id/entry form, rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
