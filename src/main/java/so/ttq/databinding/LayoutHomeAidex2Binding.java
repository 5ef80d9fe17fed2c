/*
 * Wraps the layout_home_aidex2 layout as a FrameLayout root plus ten typed fields: four container
 * layouts, one ImageView, one LineChartLayout and four TextViews. Inflation builds the tree and
 * passes its root to bind; bind may also be called on an existing tree. It resolves the ids in
 * field order and either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.home.linechart.LineChartLayout;

public final class LayoutHomeAidex2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both bindLayout and dataLayout use ids that LayoutBgWatchBinding also uses, but their types
   * are taken from this layout.
   */
  @NonNull
  public final RelativeLayout bindLayout;

  /**
   * A ConstraintLayout here, while the data_layout id in LayoutBgWatchBinding is bound as a
   * RelativeLayout, so code that handles both bindings cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as the app's LineChartLayout; the view under the id line must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final LineChartLayout line;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvBindAidex2;

  @NonNull
  public final TextView tvBindAidex2Account;

  @NonNull
  public final TextView tvBindAidex2Tips;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups have returned views.
   */
  private LayoutHomeAidex2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bindLayout, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivIcon, @NonNull LineChartLayout line,
      @NonNull LinearLayout loadingLayout, @NonNull TextView tvBindAidex2,
      @NonNull TextView tvBindAidex2Account, @NonNull TextView tvBindAidex2Tips,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.tvBindAidex2 = tvBindAidex2;
    this.tvBindAidex2Account = tvBindAidex2Account;
    this.tvBindAidex2Tips = tvBindAidex2Tips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAidex2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAidex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching with true would
    // return parent, and bind would then cast the wrong view to FrameLayout.
    View root = inflater.inflate(R.layout.layout_home_aidex2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAidex2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Order decides the error: with loading_layout and tv_unit both missing, loading_layout is
      // checked sixth and reported, and tv_unit, checked tenth, is never looked up.
      id = R.id.bind_layout;
      RelativeLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view path.
      LineChartLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_aidex2;
      TextView tvBindAidex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidex2 == null) {
        break missingId;
      }

      id = R.id.tv_bind_aidex2_account;
      TextView tvBindAidex2Account = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidex2Account == null) {
        break missingId;
      }

      id = R.id.tv_bind_aidex2_tips;
      TextView tvBindAidex2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAidex2Tips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a tree with any other root type throws ClassCastException
      // here after all lookups succeed.
      return new LayoutHomeAidex2Binding((FrameLayout) rootView, bindLayout, dataLayout,
          emptyLayout, ivIcon, line, loadingLayout, tvBindAidex2, tvBindAidex2Account,
          tvBindAidex2Tips, tvUnit);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
