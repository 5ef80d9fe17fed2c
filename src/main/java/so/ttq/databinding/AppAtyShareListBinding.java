/*
 * Wraps the app_aty_share_list layout in typed references to nine required views under a
 * LinearLayoutCompat root: three FrameLayouts, a nested LinearLayoutCompat, two
 * AppCompatTextViews, a RecyclerView, a Toolbar and a ViewAnimator. inflate creates the views from
 * the layout resource and passes the root to bind. bind looks up each view by id in a fixed order
 * and builds the binding only if all nine are found. The private constructor just stores what bind
 * found, so every instance refers to views from a single inflated tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppAtyShareListBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the inflated root to LinearLayoutCompat, so a different
   * outer element in the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout appDateAdvanceV;

  @NonNull
  public final FrameLayout appDateBackV;

  /**
   * This LinearLayoutCompat is a child found by id and is a separate view from rootView, even
   * though the two share a type.
   */
  @NonNull
  public final LinearLayoutCompat appDateFilterLayout;

  @NonNull
  public final AppCompatTextView appDateTitleTv;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout appToolbarParent;

  @NonNull
  public final ViewAnimator appViewAnimator;

  /**
   * Takes ten arguments in the same order bind resolves them; every one has already been checked
   * non-null by bind.
   */
  private AppAtyShareListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout appDateAdvanceV, @NonNull FrameLayout appDateBackV,
      @NonNull LinearLayoutCompat appDateFilterLayout, @NonNull AppCompatTextView appDateTitleTv,
      @NonNull RecyclerView appRecyclerview, @NonNull AppCompatTextView appTitleTv,
      @NonNull Toolbar appToolbar, @NonNull FrameLayout appToolbarParent,
      @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appDateAdvanceV = appDateAdvanceV;
    this.appDateBackV = appDateBackV;
    this.appDateFilterLayout = appDateFilterLayout;
    this.appDateTitleTv = appDateTitleTv;
    this.appRecyclerview = appRecyclerview;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.appToolbarParent = appToolbarParent;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyShareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned unattached and its XML layout params are not
    // yet applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout root even when a parent is given,
    // so bind searches the right tree; the parent only resolves layout params.
    View root = inflater.inflate(R.layout.app_aty_share_list, parent, false);
    if (attachToParent) {
      // Attachment is done manually, so true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyShareListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in declaration order; the first absent view stops the search, so one
      // failed bind call reports at most one missing id.
      id = R.id.app_date_advance_v;
      FrameLayout appDateAdvanceV = ViewBindings.findChildViewById(rootView, id);
      if (appDateAdvanceV == null) {
        break missingId;
      }

      id = R.id.app_date_back_v;
      FrameLayout appDateBackV = ViewBindings.findChildViewById(rootView, id);
      if (appDateBackV == null) {
        break missingId;
      }

      id = R.id.app_date_filter_layout;
      // Typed locally as LinearLayoutCompat; if the view found under this id has another type, the
      // generic lookup throws a ClassCastException at this assignment rather than returning null.
      LinearLayoutCompat appDateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (appDateFilterLayout == null) {
        break missingId;
      }

      id = R.id.app_date_title_tv;
      AppCompatTextView appDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDateTitleTv == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.app_toolbar_parent;
      FrameLayout appToolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarParent == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast happens last, after every child
      // has been found.
      return new AppAtyShareListBinding((LinearLayoutCompat) rootView, appDateAdvanceV,
          appDateBackV, appDateFilterLayout, appDateTitleTv, appRecyclerview, appTitleTv, appToolbar,
          appToolbarParent, appViewAnimator);
    }
    // id holds the value assigned just before the failing check; for example, if app_title_tv is
    // missing, the first five lookups pass, the last three never run, and the message names
    // app_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
