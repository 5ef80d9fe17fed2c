/*
 * Binds the views of one inflated layout to typed, final fields for direct use by the screen that
 * shows it. The inflate overloads create the tree and hand it to bind, which looks up twelve
 * children by id in a fixed order before calling the private constructor. A binding therefore
 * either holds every one of those views or is never created: the first absent id ends bind with a
 * NullPointerException. The root itself is kept privately and handed out by getRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;
import so.ttq.ui.layout.NoTouchViewPager;

public final class ActivityHistoryrecordBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, narrowing ViewBinding's View type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final NoTouchViewPager idViewpager01;

  @NonNull
  public final ImageView ivwBack;

  @NonNull
  public final ImageView ivwBgSearch;

  @NonNull
  public final ImageView ivwBgTable;

  @NonNull
  public final ImageView ivwGuide;

  @NonNull
  public final ImageView ivwOk;

  @NonNull
  public final ImageView ivwRili;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvwCurve;

  @NonNull
  public final TextView tvwData;

  @NonNull
  public final TextView tvwTable;

  /**
   * Private, with bind as its only caller; arguments are stored unchecked, relying on bind's null
   * checks.
   */
  private ActivityHistoryrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull NoTouchViewPager idViewpager01,
      @NonNull ImageView ivwBack, @NonNull ImageView ivwBgSearch, @NonNull ImageView ivwBgTable,
      @NonNull ImageView ivwGuide, @NonNull ImageView ivwOk, @NonNull ImageView ivwRili,
      @NonNull Toolbar toolbar, @NonNull TextView tvwCurve, @NonNull TextView tvwData,
      @NonNull TextView tvwTable) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idViewpager01 = idViewpager01;
    this.ivwBack = ivwBack;
    this.ivwBgSearch = ivwBgSearch;
    this.ivwBgTable = ivwBgTable;
    this.ivwGuide = ivwGuide;
    this.ivwOk = ivwOk;
    this.ivwRili = ivwRili;
    this.toolbar = toolbar;
    this.tvwCurve = tvwCurve;
    this.tvwData = tvwData;
    this.tvwTable = tvwTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but not attaching lets the inflater derive the root's layout params from
    // parent without adding it; attachment is done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_historyrecord, parent, false);
    // When true, this needs a non-null parent, since addView is called on it. The root is attached
    // before bind, so a failed bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryrecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order and stop at the first null. With ivwOk and tvwTable both absent,
    // id holds the ivw_ok id when the break fires, and tvw_table is never reached.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_viewpager_01;
      // The generic lookup is cast to NoTouchViewPager on assignment, so a view with this id of
      // any other class throws ClassCastException here rather than breaking out.
      NoTouchViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager01 == null) {
        break missingId;
      }

      id = R.id.ivw_back;
      ImageView ivwBack = ViewBindings.findChildViewById(rootView, id);
      if (ivwBack == null) {
        break missingId;
      }

      id = R.id.ivw_bg_search;
      ImageView ivwBgSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivwBgSearch == null) {
        break missingId;
      }

      id = R.id.ivw_bg_table;
      ImageView ivwBgTable = ViewBindings.findChildViewById(rootView, id);
      if (ivwBgTable == null) {
        break missingId;
      }

      id = R.id.ivw_guide;
      ImageView ivwGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivwGuide == null) {
        break missingId;
      }

      id = R.id.ivw_ok;
      ImageView ivwOk = ViewBindings.findChildViewById(rootView, id);
      if (ivwOk == null) {
        break missingId;
      }

      id = R.id.ivw_rili;
      ImageView ivwRili = ViewBindings.findChildViewById(rootView, id);
      if (ivwRili == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvw_curve;
      TextView tvwCurve = ViewBindings.findChildViewById(rootView, id);
      if (tvwCurve == null) {
        break missingId;
      }

      id = R.id.tvw_data;
      TextView tvwData = ViewBindings.findChildViewById(rootView, id);
      if (tvwData == null) {
        break missingId;
      }

      id = R.id.tvw_table;
      TextView tvwTable = ViewBindings.findChildViewById(rootView, id);
      if (tvwTable == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found views; the cast requires the layout root to be
      // a RelativeLayout.
      return new ActivityHistoryrecordBinding((RelativeLayout) rootView, appbarlayout,
          idViewpager01, ivwBack, ivwBgSearch, ivwBgTable, ivwGuide, ivwOk, ivwRili, toolbar,
          tvwCurve, tvwData, tvwTable);
    }
    // Runs only after a break; turns the numeric id of the failing lookup into its resource name
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
