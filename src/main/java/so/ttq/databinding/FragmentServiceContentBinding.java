/*
 * Gives typed, non-null access to the views of the fragment_service_content layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind resolves the six child views once, so later code reads
 * public final fields instead of repeating lookups. It either returns a complete binding or throws
 * with the missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.layout.NoTouchViewPager;

public final class FragmentServiceContentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as a
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoTouchViewPager appViewpager;

  @NonNull
  public final LinearLayout idLyServiceJiuyi;

  @NonNull
  public final LinearLayout idLyServiceWenyi;

  @NonNull
  public final FrameLayout idServiceMemberTips;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final TextView v3MainpageCommunityToolbarTitle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private FragmentServiceContentBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchViewPager appViewpager, @NonNull LinearLayout idLyServiceJiuyi,
      @NonNull LinearLayout idLyServiceWenyi, @NonNull FrameLayout idServiceMemberTips,
      @NonNull Toolbar idToolbar, @NonNull TextView v3MainpageCommunityToolbarTitle) {
    this.rootView = rootView;
    this.appViewpager = appViewpager;
    this.idLyServiceJiuyi = idLyServiceJiuyi;
    this.idLyServiceWenyi = idLyServiceWenyi;
    this.idServiceMemberTips = idServiceMemberTips;
    this.idToolbar = idToolbar;
    this.v3MainpageCommunityToolbarTitle = v3MainpageCommunityToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_service_content, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceContentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.app_viewpager;
      NoTouchViewPager appViewpager = rootView.findViewById(id);
      if (appViewpager == null) {
        break missingId;
      }

      id = R.id.id_ly_service_jiuyi;
      LinearLayout idLyServiceJiuyi = rootView.findViewById(id);
      if (idLyServiceJiuyi == null) {
        break missingId;
      }

      id = R.id.id_ly_service_wenyi;
      LinearLayout idLyServiceWenyi = rootView.findViewById(id);
      if (idLyServiceWenyi == null) {
        break missingId;
      }

      id = R.id.id_service_member_tips;
      FrameLayout idServiceMemberTips = rootView.findViewById(id);
      if (idServiceMemberTips == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = rootView.findViewById(id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.v3_mainpage_community_toolbar_title;
      TextView v3MainpageCommunityToolbarTitle = rootView.findViewById(id);
      if (v3MainpageCommunityToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentServiceContentBinding((LinearLayout) rootView, appViewpager,
          idLyServiceJiuyi, idLyServiceWenyi, idServiceMemberTips, idToolbar,
          v3MainpageCommunityToolbarTitle);
    }
    // Only reached through a break, so id still holds the failed lookup; if app_viewpager was
    // found but id_ly_service_jiuyi was not, the message names id_ly_service_jiuyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
