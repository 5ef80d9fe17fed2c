/*
 * Binds the views of the app_dlg_global_list layout into one object: a title text, left and right
 * text views, a RecyclerView and a ViewAnimator under a LinearLayoutCompat root. Callers either
 * inflate the layout through one of the inflate overloads or pass a view that was already inflated
 * to bind. Both paths end in bind, which finds each child by ID and only then calls the private
 * constructor. Because bind throws before construction when any view is missing, every field of a
 * returned instance refers to a view that was found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class AppDlgGlobalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appDlgLBtn;

  @NonNull
  public final AppCompatTextView appDlgRBtn;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final ViewAnimator appViewAnimator;

  private AppDlgGlobalListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgLBtn, @NonNull AppCompatTextView appDlgRBtn,
      @NonNull RecyclerView appRecyclerview, @NonNull AppCompatTextView appTitleTv,
      @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appDlgLBtn = appDlgLBtn;
    this.appDlgRBtn = appDlgRBtn;
    this.appRecyclerview = appRecyclerview;
    this.appTitleTv = appTitleTv;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgGlobalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgGlobalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, so the returned root is the inflated view itself rather
    // than parent.
    View root = inflater.inflate(R.layout.app_dlg_global_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgGlobalListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null the break
    // leaves id naming that view. For example, if app_dlg_r_btn is absent, the left view is found,
    // id is app_dlg_r_btn at the break, and the recycler, title and animator are never looked up.
    missingId: {
      id = R.id.app_dlg_l_btn;
      AppCompatTextView appDlgLBtn = (AppCompatTextView) rootView.findViewById(id);
      if (appDlgLBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_r_btn;
      AppCompatTextView appDlgRBtn = (AppCompatTextView) rootView.findViewById(id);
      if (appDlgRBtn == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = (AppCompatTextView) rootView.findViewById(id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = (ViewAnimator) rootView.findViewById(id);
      if (appViewAnimator == null) {
        break missingId;
      }

      // The cast assumes the root view passed in is a LinearLayoutCompat; any other root type
      // fails here with ClassCastException even after all lookups succeeded.
      return new AppDlgGlobalListBinding((LinearLayoutCompat) rootView, appDlgLBtn, appDlgRBtn,
          appRecyclerview, appTitleTv, appViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
