/*
 * Binds the views of the activity_foodlib_carbon_computer layout to final fields: a commit button,
 * four edit texts, four RelativeLayouts, one LinearLayout, seven text views and a custom
 * TitleView. Either inflate method inflates the layout and passes its root to bind, which can also
 * be called directly on an existing root. bind searches for all eighteen views in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id it could not resolve. The root itself must be a LinearLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

/**
 * The constructor is private and called only from bind, so once a binding exists none of its
 * fields is null.
 */
public final class ActivityFoodlibCarbonComputerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonCommit;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final EditText idEdittext02;

  @NonNull
  public final EditText idEdittext03;

  @NonNull
  public final EditText idEdittext04;

  /**
   * These four fields are declared as RelativeLayout, so the views found under their ids must be
   * RelativeLayout instances or bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout idLinearLayout01;

  @NonNull
  public final RelativeLayout idLinearLayout02;

  @NonNull
  public final RelativeLayout idLinearLayout03;

  @NonNull
  public final RelativeLayout idLinearLayout04;

  @NonNull
  public final LinearLayout idLyOpInsulin;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview06;

  @NonNull
  public final TextView idTextview07;

  @NonNull
  public final TextView idTextviewOpCarbon;

  /**
   * TitleView is an app-defined view type, and bind requires the view under title_view to be that
   * class or a subclass.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Argument order must match the call in bind, since several parameters share a type and a swap
   * would still compile but put the wrong view in a field.
   */
  private ActivityFoodlibCarbonComputerBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButtonCommit, @NonNull EditText idEdittext01,
      @NonNull EditText idEdittext02, @NonNull EditText idEdittext03,
      @NonNull EditText idEdittext04, @NonNull RelativeLayout idLinearLayout01,
      @NonNull RelativeLayout idLinearLayout02, @NonNull RelativeLayout idLinearLayout03,
      @NonNull RelativeLayout idLinearLayout04, @NonNull LinearLayout idLyOpInsulin,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView idTextview04, @NonNull TextView idTextview06,
      @NonNull TextView idTextview07, @NonNull TextView idTextviewOpCarbon,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.idButtonCommit = idButtonCommit;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
    this.idEdittext04 = idEdittext04;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearLayout03 = idLinearLayout03;
    this.idLinearLayout04 = idLinearLayout04;
    this.idLyOpInsulin = idLyOpInsulin;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview06 = idTextview06;
    this.idTextview07 = idTextview07;
    this.idTextviewOpCarbon = idTextviewOpCarbon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibCarbonComputerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves no container to build the root's layout parameters from;
    // the caller sets them when it adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibCarbonComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout parameters suited
    // to that parent while the attach is done separately below. So parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_foodlib_carbon_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibCarbonComputerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving id on that view's id
    // for the message below. For example, if id_ly_op_insulin is absent, the button, four edit
    // texts and four RelativeLayouts resolve, the tenth lookup returns null, and the seven text
    // views and the title view are never searched.
    missingId: {
      id = R.id.id_button_commit;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // breaking out.
      Button idButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCommit == null) {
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

      id = R.id.id_edittext_03;
      EditText idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      id = R.id.id_edittext_04;
      EditText idEdittext04 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext04 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_01;
      RelativeLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      RelativeLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_03;
      RelativeLayout idLinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout03 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_04;
      RelativeLayout idLinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout04 == null) {
        break missingId;
      }

      id = R.id.id_ly_op_insulin;
      LinearLayout idLyOpInsulin = ViewBindings.findChildViewById(rootView, id);
      if (idLyOpInsulin == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_06;
      TextView idTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview06 == null) {
        break missingId;
      }

      id = R.id.id_textview_07;
      TextView idTextview07 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview07 == null) {
        break missingId;
      }

      id = R.id.id_textview_op_carbon;
      TextView idTextviewOpCarbon = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewOpCarbon == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The title view is searched last, so its absence is reported only when all seventeen views
      // before it were found.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with
      // ClassCastException after every lookup has succeeded.
      return new ActivityFoodlibCarbonComputerBinding((LinearLayout) rootView, idButtonCommit,
          idEdittext01, idEdittext02, idEdittext03, idEdittext04, idLinearLayout01, idLinearLayout02,
          idLinearLayout03, idLinearLayout04, idLyOpInsulin, idTextview01, idTextview02,
          idTextview03, idTextview04, idTextview06, idTextview07, idTextviewOpCarbon, titleView);
    }
    // getResourceName yields a name of the form package:id/entry, so the traced case reports an
    // entry of id_ly_op_insulin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
