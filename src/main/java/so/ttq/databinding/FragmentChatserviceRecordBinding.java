/*
 * Wraps one inflated fragment_chatservice_record layout, whose root is a ScrollView. It holds
 * thirteen nested ItemChatServiceRecordType1Binding objects plus fifteen single views of several
 * types. bind looks up every ID once, in a fixed order. Each of the thirteen id_group views is
 * passed to the nested binding's bind as soon as it is found, so callers reach a row's inner views
 * through that nested object rather than through a raw View. Both inflate overloads end in bind,
 * which either returns an instance with all twenty-eight fields set or throws naming the first ID
 * it could not find. All fields are final and only the private constructor sets them.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class FragmentChatserviceRecordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * idGroup01 through idGroup13 hold nested bindings, not views. Each one is built in bind from
   * the view found under the matching id_group_NN ID. Because all thirteen share one type, code
   * that fills them can run the same logic on each.
   */
  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup01;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup02;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup03;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup04;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup05;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup06;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup07;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup08;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup09;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup10;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup11;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup12;

  @NonNull
  public final ItemChatServiceRecordType1Binding idGroup13;

  /**
   * From here on the fields are plain view references. Their declared types must match the view
   * classes in the layout, because bind assigns each lookup result to a variable of that type.
   */
  @NonNull
  public final ImageView idIncludeCircleimageview01;

  /**
   * GenderView and IdentityView are app classes rather than platform widgets. The views under
   * their IDs must be instances of these classes, or the assignment in bind fails.
   */
  @NonNull
  public final GenderView idIncludeGenderview01;

  @NonNull
  public final IdentityView idIncludeIdentity01;

  @NonNull
  public final TextView idIncludeTextview01;

  @NonNull
  public final TextView idIncludeTextview02;

  @NonNull
  public final TextView idIncludeTextview03;

  @NonNull
  public final TextView idIncludeTextview04;

  @NonNull
  public final TextView idIncludeTextview05;

  @NonNull
  public final TextView idIncludeTextview06;

  @NonNull
  public final LinearLayout idLinearLayout01;

  @NonNull
  public final LinearLayout idLyMemberInfo;

  @NonNull
  public final LinearLayout idLyScheme;

  @NonNull
  public final LinearLayout idLyTarget;

  @NonNull
  public final TextView idMyShoplevel;

  @NonNull
  public final TextView idPatientYearTv;

  /**
   * Private, so every instance comes from bind, which supplies all twenty-nine arguments non-null.
   * The constructor only stores them and does no checks of its own.
   */
  private FragmentChatserviceRecordBinding(@NonNull ScrollView rootView,
      @NonNull ItemChatServiceRecordType1Binding idGroup01,
      @NonNull ItemChatServiceRecordType1Binding idGroup02,
      @NonNull ItemChatServiceRecordType1Binding idGroup03,
      @NonNull ItemChatServiceRecordType1Binding idGroup04,
      @NonNull ItemChatServiceRecordType1Binding idGroup05,
      @NonNull ItemChatServiceRecordType1Binding idGroup06,
      @NonNull ItemChatServiceRecordType1Binding idGroup07,
      @NonNull ItemChatServiceRecordType1Binding idGroup08,
      @NonNull ItemChatServiceRecordType1Binding idGroup09,
      @NonNull ItemChatServiceRecordType1Binding idGroup10,
      @NonNull ItemChatServiceRecordType1Binding idGroup11,
      @NonNull ItemChatServiceRecordType1Binding idGroup12,
      @NonNull ItemChatServiceRecordType1Binding idGroup13,
      @NonNull ImageView idIncludeCircleimageview01,
      @NonNull GenderView idIncludeGenderview01, @NonNull IdentityView idIncludeIdentity01,
      @NonNull TextView idIncludeTextview01, @NonNull TextView idIncludeTextview02,
      @NonNull TextView idIncludeTextview03, @NonNull TextView idIncludeTextview04,
      @NonNull TextView idIncludeTextview05, @NonNull TextView idIncludeTextview06,
      @NonNull LinearLayout idLinearLayout01, @NonNull LinearLayout idLyMemberInfo,
      @NonNull LinearLayout idLyScheme, @NonNull LinearLayout idLyTarget,
      @NonNull TextView idMyShoplevel, @NonNull TextView idPatientYearTv) {
    this.rootView = rootView;
    this.idGroup01 = idGroup01;
    this.idGroup02 = idGroup02;
    this.idGroup03 = idGroup03;
    this.idGroup04 = idGroup04;
    this.idGroup05 = idGroup05;
    this.idGroup06 = idGroup06;
    this.idGroup07 = idGroup07;
    this.idGroup08 = idGroup08;
    this.idGroup09 = idGroup09;
    this.idGroup10 = idGroup10;
    this.idGroup11 = idGroup11;
    this.idGroup12 = idGroup12;
    this.idGroup13 = idGroup13;
    this.idIncludeCircleimageview01 = idIncludeCircleimageview01;
    this.idIncludeGenderview01 = idIncludeGenderview01;
    this.idIncludeIdentity01 = idIncludeIdentity01;
    this.idIncludeTextview01 = idIncludeTextview01;
    this.idIncludeTextview02 = idIncludeTextview02;
    this.idIncludeTextview03 = idIncludeTextview03;
    this.idIncludeTextview04 = idIncludeTextview04;
    this.idIncludeTextview05 = idIncludeTextview05;
    this.idIncludeTextview06 = idIncludeTextview06;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLyMemberInfo = idLyMemberInfo;
    this.idLyScheme = idLyScheme;
    this.idLyTarget = idLyTarget;
    this.idMyShoplevel = idMyShoplevel;
    this.idPatientYearTv = idPatientYearTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the ScrollView root gets no layout params until it is added to a
   * container.
   */
  @NonNull
  public static FragmentChatserviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatserviceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // add happens on the next line. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chatservice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatserviceRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the ID into id before looking it up, so breaking out of the block leaves
    // id on the first ID not found. Lookups stop at that point. For example, if id_group_05 and
    // id_ly_scheme are both absent, groups 01 to 04 are found and bound, the break happens at
    // id_group_05, and id_ly_scheme is never checked. The message then names only id_group_05.
    missingId: {
      id = R.id.id_group_01;
      View idGroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup01 == null) {
        break missingId;
      }
      // The nested bind runs right after its row is found and before the next lookup. Any
      // exception it throws propagates straight out of this method, so it bypasses the missing-ID
      // message below and the later IDs are never checked.
      ItemChatServiceRecordType1Binding binding_idGroup01 = ItemChatServiceRecordType1Binding.bind(idGroup01);

      id = R.id.id_group_02;
      View idGroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup02 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup02 = ItemChatServiceRecordType1Binding.bind(idGroup02);

      id = R.id.id_group_03;
      View idGroup03 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup03 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup03 = ItemChatServiceRecordType1Binding.bind(idGroup03);

      id = R.id.id_group_04;
      View idGroup04 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup04 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup04 = ItemChatServiceRecordType1Binding.bind(idGroup04);

      id = R.id.id_group_05;
      View idGroup05 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup05 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup05 = ItemChatServiceRecordType1Binding.bind(idGroup05);

      id = R.id.id_group_06;
      View idGroup06 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup06 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup06 = ItemChatServiceRecordType1Binding.bind(idGroup06);

      id = R.id.id_group_07;
      View idGroup07 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup07 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup07 = ItemChatServiceRecordType1Binding.bind(idGroup07);

      id = R.id.id_group_08;
      View idGroup08 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup08 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup08 = ItemChatServiceRecordType1Binding.bind(idGroup08);

      id = R.id.id_group_09;
      View idGroup09 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup09 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup09 = ItemChatServiceRecordType1Binding.bind(idGroup09);

      id = R.id.id_group_10;
      View idGroup10 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup10 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup10 = ItemChatServiceRecordType1Binding.bind(idGroup10);

      id = R.id.id_group_11;
      View idGroup11 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup11 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup11 = ItemChatServiceRecordType1Binding.bind(idGroup11);

      id = R.id.id_group_12;
      View idGroup12 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup12 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup12 = ItemChatServiceRecordType1Binding.bind(idGroup12);

      // This is the last of the thirteen row lookups. Once it passes, every nested row binding
      // exists and the remaining steps look up only single views.
      id = R.id.id_group_13;
      View idGroup13 = ViewBindings.findChildViewById(rootView, id);
      if (idGroup13 == null) {
        break missingId;
      }
      ItemChatServiceRecordType1Binding binding_idGroup13 = ItemChatServiceRecordType1Binding.bind(idGroup13);

      // The single-view lookups below create no nested bindings. Each one only checks for null
      // before moving on.
      id = R.id.id_include_circleimageview_01;
      ImageView idIncludeCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeCircleimageview01 == null) {
        break missingId;
      }

      id = R.id.id_include_genderview_01;
      // The result is assigned to a GenderView variable, so a view of another class under this ID
      // throws ClassCastException here rather than taking the missing-ID path. The same holds for
      // the IdentityView lookup that follows.
      GenderView idIncludeGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeGenderview01 == null) {
        break missingId;
      }

      id = R.id.id_include_identity_01;
      IdentityView idIncludeIdentity01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentity01 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_01;
      TextView idIncludeTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview01 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_02;
      TextView idIncludeTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview02 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_03;
      TextView idIncludeTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview03 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_04;
      TextView idIncludeTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview04 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_05;
      TextView idIncludeTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview05 == null) {
        break missingId;
      }

      id = R.id.id_include_textview_06;
      TextView idIncludeTextview06 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTextview06 == null) {
        break missingId;
      }

      // The ID name is written exactly as it appears in R, mixed case included. Renaming it in the
      // layout means changing this reference too.
      id = R.id.id_linearLayout_01;
      LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_ly_member_info;
      LinearLayout idLyMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (idLyMemberInfo == null) {
        break missingId;
      }

      id = R.id.id_ly_scheme;
      LinearLayout idLyScheme = ViewBindings.findChildViewById(rootView, id);
      if (idLyScheme == null) {
        break missingId;
      }

      id = R.id.id_ly_target;
      LinearLayout idLyTarget = ViewBindings.findChildViewById(rootView, id);
      if (idLyTarget == null) {
        break missingId;
      }

      id = R.id.id_my_shoplevel;
      TextView idMyShoplevel = ViewBindings.findChildViewById(rootView, id);
      if (idMyShoplevel == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means all twenty-eight IDs resolved.
      id = R.id.id_patient_year_tv;
      TextView idPatientYearTv = ViewBindings.findChildViewById(rootView, id);
      if (idPatientYearTv == null) {
        break missingId;
      }

      // The constructor receives the nested row bindings, not the raw row views. The cast expects
      // the passed view to be the layout's ScrollView root, and any other root type throws
      // ClassCastException only after every lookup has succeeded.
      return new FragmentChatserviceRecordBinding((ScrollView) rootView, binding_idGroup01,
          binding_idGroup02, binding_idGroup03, binding_idGroup04, binding_idGroup05,
          binding_idGroup06, binding_idGroup07, binding_idGroup08, binding_idGroup09,
          binding_idGroup10, binding_idGroup11, binding_idGroup12, binding_idGroup13,
          idIncludeCircleimageview01, idIncludeGenderview01, idIncludeIdentity01,
          idIncludeTextview01, idIncludeTextview02, idIncludeTextview03, idIncludeTextview04,
          idIncludeTextview05, idIncludeTextview06, idLinearLayout01, idLyMemberInfo, idLyScheme,
          idLyTarget, idMyShoplevel, idPatientYearTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name, so a missing id_ly_target gives a message whose name ends in id/id_ly_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
