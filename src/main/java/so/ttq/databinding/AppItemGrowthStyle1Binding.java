/*
 * Binds a growth-record card holding delete and edit buttons, a title and four numbered text views
 * over a FrameLayout root. The inflate overloads build the tree and call bind. bind resolves the
 * seven child ids in declaration order, returning a binding only when all exist and throwing on
 * the first absent one. Callers then reach each view through the final public fields, for example
 * to attach click listeners to the two buttons.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemGrowthStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton appItemDelBtn;

  @NonNull
  public final AppCompatButton appItemEditBtn;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  @NonNull
  public final AppCompatTextView appItemTv1;

  @NonNull
  public final AppCompatTextView appItemTv2;

  @NonNull
  public final AppCompatTextView appItemTv3;

  @NonNull
  public final AppCompatTextView appItemTv4;

  private AppItemGrowthStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton appItemDelBtn, @NonNull AppCompatButton appItemEditBtn,
      @NonNull AppCompatTextView appItemTitleTv, @NonNull AppCompatTextView appItemTv1,
      @NonNull AppCompatTextView appItemTv2, @NonNull AppCompatTextView appItemTv3,
      @NonNull AppCompatTextView appItemTv4) {
    this.rootView = rootView;
    this.appItemDelBtn = appItemDelBtn;
    this.appItemEditBtn = appItemEditBtn;
    this.appItemTitleTv = appItemTitleTv;
    this.appItemTv1 = appItemTv1;
    this.appItemTv2 = appItemTv2;
    this.appItemTv3 = appItemTv3;
    this.appItemTv4 = appItemTv4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGrowthStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The three-argument overload is needed
    // to size the root against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemGrowthStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attachment happens only at addView below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_growth_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGrowthStyle1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Buttons are checked first, so a layout lacking both a button and a text view reports the
      // button's id.
      id = R.id.app_item_del_btn;
      AppCompatButton appItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appItemDelBtn == null) {
        break missingId;
      }

      id = R.id.app_item_edit_btn;
      AppCompatButton appItemEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (appItemEditBtn == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      AppCompatTextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_2;
      AppCompatTextView appItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv2 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_3;
      AppCompatTextView appItemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv3 == null) {
        break missingId;
      }

      // The last id checked. Reaching the constructor means none of the seven were missing.
      id = R.id.app_item_tv_4;
      AppCompatTextView appItemTv4 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv4 == null) {
        break missingId;
      }

      // All arguments are non-null here. The cast fails with ClassCastException if the root is not
      // a FrameLayout.
      return new AppItemGrowthStyle1Binding((FrameLayout) rootView, appItemDelBtn, appItemEditBtn,
          appItemTitleTv, appItemTv1, appItemTv2, appItemTv3, appItemTv4);
    }
    // Resolves the failing id to its full resource name for the exception message, rather than
    // reporting the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
