/*
 * Binds the activity_festival layout, whose root is a RelativeLayout rather than a LinearLayout,
 * to a CircularCountdownProgressView, a ViewPager and a FrameLayout. inflate creates the tree and
 * calls bind. bind looks up circularProgressBar, id_viewpager_01 and skip in that order, and
 * throws naming the first one that is absent. Once an instance exists, all three fields are
 * non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;
import so.ttqv2.ui.widget.CircularCountdownProgressView;

public final class ActivityFestivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularCountdownProgressView circularProgressBar;

  @NonNull
  public final ViewPager idViewpager01;

  @NonNull
  public final FrameLayout skip;

  private ActivityFestivalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularCountdownProgressView circularProgressBar,
      @NonNull ViewPager idViewpager01, @NonNull FrameLayout skip) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.idViewpager01 = idViewpager01;
    this.skip = skip;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is attached through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFestivalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // The generic lookup is cast to CircularCountdownProgressView at this assignment. A view
      // with this id but of another type throws ClassCastException instead of being reported as
      // missing.
      CircularCountdownProgressView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      ViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      // If both id_viewpager_01 and skip are absent, the earlier check has already broken out, so
      // the message names id_viewpager_01.
      id = R.id.skip;
      FrameLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new ActivityFestivalBinding((RelativeLayout) rootView, circularProgressBar,
          idViewpager01, skip);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
