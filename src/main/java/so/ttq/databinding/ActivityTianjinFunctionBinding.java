/*
 * Binds the activity_tianjin_function layout. The root is a ConstraintLayout holding two
 * RecyclerViews, four LinearLayouts, an ImageView and a CommonToolbar, each kept in a final field.
 * Both inflate overloads create the hierarchy and call bind. bind searches for the eight ids in a
 * fixed order and builds the instance only when every search succeeds. The first id that finds
 * nothing ends bind with a NullPointerException carrying that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityTianjinFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout llHomeDoctor;

  @NonNull
  public final LinearLayout llHomeSugarAdd;

  @NonNull
  public final LinearLayout llHomeSugarCalendar;

  @NonNull
  public final ImageView tianjinHeadImage;

  @NonNull
  public final RecyclerView toRecommendList;

  /**
   * bind assigns the lookup result to this type, so the view with id toolbar must be a
   * CommonToolbar or a ClassCastException is thrown during binding.
   */
  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Private, so instances come only from bind, after all eight views were found.
   */
  private ActivityTianjinFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView functionList, @NonNull LinearLayout layout1,
      @NonNull LinearLayout llHomeDoctor, @NonNull LinearLayout llHomeSugarAdd,
      @NonNull LinearLayout llHomeSugarCalendar, @NonNull ImageView tianjinHeadImage,
      @NonNull RecyclerView toRecommendList, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.functionList = functionList;
    this.layout1 = layout1;
    this.llHomeDoctor = llHomeDoctor;
    this.llHomeSugarAdd = llHomeSugarAdd;
    this.llHomeSugarCalendar = llHomeSugarCalendar;
    this.tianjinHeadImage = tianjinHeadImage;
    this.toRecommendList = toRecommendList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTianjinFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTianjinFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflate returns the layout root and
    // bind searches beneath it rather than beneath parent.
    View root = inflater.inflate(R.layout.activity_tianjin_function, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTianjinFunctionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups follow field order, function_list through toolbar. If function_list and layout1
    // exist but ll_home_doctor does not, the break leaves id at ll_home_doctor, the message names
    // it, and the remaining five ids are never searched.
    missingId: {
      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_home_doctor;
      LinearLayout llHomeDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDoctor == null) {
        break missingId;
      }

      id = R.id.ll_home_sugar_add;
      LinearLayout llHomeSugarAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSugarAdd == null) {
        break missingId;
      }

      id = R.id.ll_home_sugar_calendar;
      LinearLayout llHomeSugarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llHomeSugarCalendar == null) {
        break missingId;
      }

      id = R.id.tianjin_head_image;
      ImageView tianjinHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (tianjinHeadImage == null) {
        break missingId;
      }

      id = R.id.to_recommend_list;
      RecyclerView toRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (toRecommendList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; any other root
      // type fails with ClassCastException here.
      return new ActivityTianjinFunctionBinding((ConstraintLayout) rootView, functionList, layout1,
          llHomeDoctor, llHomeSugarAdd, llHomeSugarCalendar, tianjinHeadImage, toRecommendList,
          toolbar);
    }
    // Only a break reaches this point, so id holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
