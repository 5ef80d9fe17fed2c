/*
 * Exposes the six required views of one inflated layout as final typed fields under a LinearLayout
 * root. Either inflate overload builds the tree and passes it to bind. bind finds each child by id
 * and checks it for null in a fixed order, and only then calls the private constructor. A missing
 * child ends bind with a NullPointerException carrying that child's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.ui.layout.NoTouchViewPager;

public final class ActivityHoldbloodsugarlogBinding implements ViewBinding {
  /**
   * Handed out by getRoot typed as LinearLayout, so callers can use layout-specific methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TabLayout idTablayout01;

  @NonNull
  public final NoTouchViewPager idViewpager01;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  /**
   * Only bind calls this private constructor, so every argument has already passed a null check.
   */
  private ActivityHoldbloodsugarlogBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull TabLayout idTablayout01,
      @NonNull NoTouchViewPager idViewpager01, @NonNull AppCompatTextView titleTv,
      @NonNull Toolbar toolbar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idTablayout01 = idTablayout01;
    this.idViewpager01 = idViewpager01;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoldbloodsugarlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoldbloodsugarlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to build the root's layout params. Whether the root is also added
    // depends on attachToParent below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_holdbloodsugarlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoldbloodsugarlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null in this order wins: if appbarlayout is absent, its id is reported even when
    // every later view is missing too.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_tablayout_01;
      TabLayout idTablayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idTablayout01 == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      // The lookup is cast to NoTouchViewPager on assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      NoTouchViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityHoldbloodsugarlogBinding((LinearLayout) rootView, appbarlayout,
          idTablayout01, idViewpager01, titleTv, toolbar, tvRight);
    }
    // Converts the id left by the failing check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
