/*
 * Wraps the dialog layout app_dlg_food_nutrition_ai and gives typed, non-null access to its two
 * text buttons, two image buttons and the ViewPager under a LinearLayoutCompat root. Callers
 * either inflate the layout through an inflate overload or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each required child and throws if one is absent. The
 * fields are final and set once by the private constructor, so a finished binding always holds the
 * full set of views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class AppDlgFoodNutritionAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appDlgLBtn;

  @NonNull
  public final AppCompatImageButton appDlgLastBtn;

  @NonNull
  public final AppCompatImageButton appDlgNextBtn;

  @NonNull
  public final AppCompatTextView appDlgRBtn;

  @NonNull
  public final ViewPager appDlgViewpager;

  private AppDlgFoodNutritionAiBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgLBtn, @NonNull AppCompatImageButton appDlgLastBtn,
      @NonNull AppCompatImageButton appDlgNextBtn, @NonNull AppCompatTextView appDlgRBtn,
      @NonNull ViewPager appDlgViewpager) {
    this.rootView = rootView;
    this.appDlgLBtn = appDlgLBtn;
    this.appDlgLastBtn = appDlgLastBtn;
    this.appDlgNextBtn = appDlgNextBtn;
    this.appDlgRBtn = appDlgRBtn;
    this.appDlgViewpager = appDlgViewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgFoodNutritionAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so LayoutInflater ignores the root's layout params from the XML and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgFoodNutritionAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent then only supplies layout
    // params, and the call returns the layout root itself, not the parent it would return with
    // attach true.
    View root = inflater.inflate(R.layout.app_dlg_food_nutrition_ai, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgFoodNutritionAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the first view not
    // found, and the exception below reports exactly that one.
    missingId: {
      id = R.id.app_dlg_l_btn;
      AppCompatTextView appDlgLBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgLBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_last_btn;
      AppCompatImageButton appDlgLastBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgLastBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_next_btn;
      AppCompatImageButton appDlgNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgNextBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_r_btn;
      AppCompatTextView appDlgRBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgRBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_viewpager;
      ViewPager appDlgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (appDlgViewpager == null) {
        break missingId;
      }

      // The root must really be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of building a binding.
      return new AppDlgFoodNutritionAiBinding((LinearLayoutCompat) rootView, appDlgLBtn,
          appDlgLastBtn, appDlgNextBtn, appDlgRBtn, appDlgViewpager);
    }
    // Reached only through a break; turns the numeric id into its full resource name, of the form
    // package:id/app_dlg_viewpager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
