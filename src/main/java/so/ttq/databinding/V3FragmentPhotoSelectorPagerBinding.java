/*
 * Turns the v3_fragment_photo_selector_pager layout into a typed holder. Either inflate overload
 * builds the view tree and passes it to bind, which resolves the three required children by id and
 * calls the private constructor, so every instance comes from bind. Apart from the root, the
 * object holds only three final view references set once. A layout lacking any required id fails
 * in bind with an exception instead of leaving a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class V3FragmentPhotoSelectorPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idPhotoSelectorPagerToolCheck;

  @NonNull
  public final RelativeLayout idPhotoSelectorPagerToolLayout;

  @NonNull
  public final ViewPager idPhotoSelectorPagerViewpager;

  private V3FragmentPhotoSelectorPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idPhotoSelectorPagerToolCheck,
      @NonNull RelativeLayout idPhotoSelectorPagerToolLayout,
      @NonNull ViewPager idPhotoSelectorPagerViewpager) {
    this.rootView = rootView;
    this.idPhotoSelectorPagerToolCheck = idPhotoSelectorPagerToolCheck;
    this.idPhotoSelectorPagerToolLayout = idPhotoSelectorPagerToolLayout;
    this.idPhotoSelectorPagerViewpager = idPhotoSelectorPagerViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentPhotoSelectorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentPhotoSelectorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, and parent
    // only supplies layout params. Attaching is done by addView afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_fragment_photo_selector_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentPhotoSelectorPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.id_photo_selector_pager_tool_check;
      LinearLayout idPhotoSelectorPagerToolCheck = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorPagerToolCheck == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_pager_tool_layout;
      RelativeLayout idPhotoSelectorPagerToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorPagerToolLayout == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_pager_viewpager;
      ViewPager idPhotoSelectorPagerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorPagerViewpager == null) {
        break missingId;
      }

      return new V3FragmentPhotoSelectorPagerBinding((RelativeLayout) rootView,
          idPhotoSelectorPagerToolCheck, idPhotoSelectorPagerToolLayout,
          idPhotoSelectorPagerViewpager);
    }
    // Reached only by a break, with id still holding the first lookup that came back null. For
    // example, if tool_check is found but tool_layout is not, the message names tool_layout in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
