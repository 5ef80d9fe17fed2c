/*
 * Inflates or wraps the app_dlg_vote_detail layout, exposing the root under a second field and a
 * ViewPager found by id. Both inflate overloads lead to bind, which constructs the object only
 * when the pager exists.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class AppDlgVoteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root; bind assigns it from rootView rather than looking it up.
   */
  @NonNull
  public final LinearLayoutCompat appRecyclerviewParent;

  @NonNull
  public final ViewPager appViewpager;

  private AppDlgVoteDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appRecyclerviewParent, @NonNull ViewPager appViewpager) {
    this.rootView = rootView;
    this.appRecyclerviewParent = appRecyclerviewParent;
    this.appViewpager = appViewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_vote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgVoteDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root needs no id, so id is first set at the pager lookup, the only step that
      // can break out; a root that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat appRecyclerviewParent = (LinearLayoutCompat) rootView;

      id = R.id.app_viewpager;
      ViewPager appViewpager = ViewBindings.findChildViewById(rootView, id);
      if (appViewpager == null) {
        break missingId;
      }

      return new AppDlgVoteDetailBinding((LinearLayoutCompat) rootView, appRecyclerviewParent,
          appViewpager);
    }
    // Reached only when the ViewPager is absent, so the message always names app_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
