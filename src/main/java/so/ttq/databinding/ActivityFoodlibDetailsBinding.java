/*
 * Gives typed access to the views of the activity_foodlib_details layout, including a list, a
 * nested scroll view, a flow layout, a scale scroll view and two included layouts. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks twenty-five ids in a fixed order, wraps the first include in its own
 * binding class, and throws on the first id it cannot find, so a constructed binding holds no null
 * views. getRoot returns the LinearLayout that the binding was made from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.foodlib.widget.scaleview.HorizontalScaleScrollView;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.FlowLayout;

/**
 * 食物详情
 */
public final class ActivityFoodlibDetailsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout; bind throws ClassCastException
   * if the layout's top-level view is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewIcon;

  /**
   * Typed as the app's CircleImageView; the generic lookup casts on assignment, so a different
   * class at this id fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final CircleImageView idImageviewTag1;

  /**
   * Holds a nested binding rather than a view: the include's inner views are reached through this
   * object, and its root is not stored separately here.
   */
  @NonNull
  public final IncludeFoodlibTagBinding idIncludeTag1;

  /**
   * The second include is kept as a plain LinearLayout with no nested binding, so its children are
   * not bound by this class.
   */
  @NonNull
  public final LinearLayout idIncludeTag2;

  @NonNull
  public final RecyclerView idRecyclerview1;

  @NonNull
  public final TextView idTextview;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextviewBs;

  @NonNull
  public final TextView idTextviewEq;

  @NonNull
  public final TextView idTextviewGi;

  @NonNull
  public final TextView idTextviewGl;

  @NonNull
  public final TextView idTextviewMore;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView idTextviewTag;

  @NonNull
  public final TextView idTextviewTag1;

  @NonNull
  public final TextView idTextviewTagHint1;

  @NonNull
  public final TextView idTextviewWeight;

  @NonNull
  public final FlowLayout lyFoodEq;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RelativeLayout rl01;

  @NonNull
  public final RelativeLayout rl02;

  /**
   * Cast to HorizontalScaleScrollView on lookup, so the view at seek_bar must be that class or a
   * subclass of it.
   */
  @NonNull
  public final HorizontalScaleScrollView seekBar;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvHint;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what guarantees
   * that all fields are non-null.
   */
  private ActivityFoodlibDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewIcon, @NonNull CircleImageView idImageviewTag1,
      @NonNull IncludeFoodlibTagBinding idIncludeTag1, @NonNull LinearLayout idIncludeTag2,
      @NonNull RecyclerView idRecyclerview1, @NonNull TextView idTextview,
      @NonNull TextView idTextview01, @NonNull TextView idTextviewBs, @NonNull TextView idTextviewEq,
      @NonNull TextView idTextviewGi, @NonNull TextView idTextviewGl,
      @NonNull TextView idTextviewMore, @NonNull TextView idTextviewName,
      @NonNull TextView idTextviewTag, @NonNull TextView idTextviewTag1,
      @NonNull TextView idTextviewTagHint1, @NonNull TextView idTextviewWeight,
      @NonNull FlowLayout lyFoodEq, @NonNull NestedScrollView nsvView, @NonNull RelativeLayout rl01,
      @NonNull RelativeLayout rl02, @NonNull HorizontalScaleScrollView seekBar,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.idImageviewIcon = idImageviewIcon;
    this.idImageviewTag1 = idImageviewTag1;
    this.idIncludeTag1 = idIncludeTag1;
    this.idIncludeTag2 = idIncludeTag2;
    this.idRecyclerview1 = idRecyclerview1;
    this.idTextview = idTextview;
    this.idTextview01 = idTextview01;
    this.idTextviewBs = idTextviewBs;
    this.idTextviewEq = idTextviewEq;
    this.idTextviewGi = idTextviewGi;
    this.idTextviewGl = idTextviewGl;
    this.idTextviewMore = idTextviewMore;
    this.idTextviewName = idTextviewName;
    this.idTextviewTag = idTextviewTag;
    this.idTextviewTag1 = idTextviewTag1;
    this.idTextviewTagHint1 = idTextviewTagHint1;
    this.idTextviewWeight = idTextviewWeight;
    this.lyFoodEq = lyFoodEq;
    this.nsvView = nsvView;
    this.rl01 = rl01;
    this.rl02 = rl02;
    this.seekBar = seekBar;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; when
    // attachToParent is set, attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_foodlib_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. For
    // example, if tv_02 is absent, all earlier lookups succeed, id stays R.id.tv_02, the exception
    // names that resource, and tv_hint is never searched for.
    missingId: {
      id = R.id.id_imageview_icon;
      ImageView idImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIcon == null) {
        break missingId;
      }

      id = R.id.id_imageview_tag1;
      CircleImageView idImageviewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewTag1 == null) {
        break missingId;
      }

      id = R.id.id_include_tag1;
      // Found as a plain View because it is not stored itself; the next step wraps it in its
      // binding class.
      View idIncludeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTag1 == null) {
        break missingId;
      }
      // Runs as soon as the include is found and before any later outer id is looked up, so
      // whatever this call does on a bad include happens ahead of those checks.
      IncludeFoodlibTagBinding binding_idIncludeTag1 = IncludeFoodlibTagBinding.bind(idIncludeTag1);

      id = R.id.id_include_tag2;
      LinearLayout idIncludeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeTag2 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview_1;
      RecyclerView idRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.id_textview;
      TextView idTextview = ViewBindings.findChildViewById(rootView, id);
      if (idTextview == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_bs;
      TextView idTextviewBs = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewBs == null) {
        break missingId;
      }

      id = R.id.id_textview_eq;
      TextView idTextviewEq = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewEq == null) {
        break missingId;
      }

      id = R.id.id_textview_gi;
      TextView idTextviewGi = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewGi == null) {
        break missingId;
      }

      id = R.id.id_textview_gl;
      TextView idTextviewGl = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewGl == null) {
        break missingId;
      }

      id = R.id.id_textview_more;
      TextView idTextviewMore = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewMore == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_tag;
      TextView idTextviewTag = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTag == null) {
        break missingId;
      }

      id = R.id.id_textview_tag_1;
      TextView idTextviewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTag1 == null) {
        break missingId;
      }

      id = R.id.id_textview_tag_hint1;
      TextView idTextviewTagHint1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTagHint1 == null) {
        break missingId;
      }

      id = R.id.id_textview_weight;
      TextView idTextviewWeight = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewWeight == null) {
        break missingId;
      }

      id = R.id.ly_food_eq;
      FlowLayout lyFoodEq = ViewBindings.findChildViewById(rootView, id);
      if (lyFoodEq == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.rl_01;
      RelativeLayout rl01 = ViewBindings.findChildViewById(rootView, id);
      if (rl01 == null) {
        break missingId;
      }

      id = R.id.rl_02;
      RelativeLayout rl02 = ViewBindings.findChildViewById(rootView, id);
      if (rl02 == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      HorizontalScaleScrollView seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; the nested binding, not
      // the raw include view, fills the idIncludeTag1 slot.
      return new ActivityFoodlibDetailsBinding((LinearLayout) rootView, idImageviewIcon,
          idImageviewTag1, binding_idIncludeTag1, idIncludeTag2, idRecyclerview1, idTextview,
          idTextview01, idTextviewBs, idTextviewEq, idTextviewGi, idTextviewGl, idTextviewMore,
          idTextviewName, idTextviewTag, idTextviewTag1, idTextviewTagHint1, idTextviewWeight,
          lyFoodEq, nsvView, rl01, rl02, seekBar, tv01, tv02, tvHint);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // NullPointerException aborts the whole bind, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
