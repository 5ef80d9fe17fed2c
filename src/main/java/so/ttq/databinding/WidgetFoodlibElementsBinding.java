/*
 * Binds the twelve views of the widget_foodlib_elements layout to typed fields, so callers can
 * reach the two labels, the scroll host, the pie chart, the list, the toggle button, the five
 * total text views and the constraint group without repeating lookups. inflate adds the layout's
 * views to a required parent and then passes that parent to bind, so the parent itself becomes the
 * root. bind looks up each view by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first id it cannot find aborts with a NullPointerException that names that
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import so.ttq.R;
import so.ttq.ui.weiget.NestedScrollableHost;

public final class WidgetFoodlibElementsBinding implements ViewBinding {
  /**
   * Root given to bind; after inflate this is the caller's parent rather than a new view, so
   * getRoot returns that same parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final AppCompatTextView appCompatTextView5;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final PieChart widgetElementPiechart;

  @NonNull
  public final RecyclerView widgetRecyclerview;

  @NonNull
  public final ToggleButton widgetToggleBtn;

  @NonNull
  public final AppCompatTextView widgetTotalCarbohydratesTv;

  @NonNull
  public final AppCompatTextView widgetTotalEnergyTv;

  @NonNull
  public final AppCompatTextView widgetTotalFatTv;

  @NonNull
  public final AppCompatTextView widgetTotalProteinTv;

  @NonNull
  public final AppCompatTextView widgetTotalWeightTv;

  @NonNull
  public final ConstraintLayout widgetsElementsGroup;

  /**
   * Only bind calls this private constructor, so an instance exists only when all twelve views
   * were found under the root.
   */
  private WidgetFoodlibElementsBinding(@NonNull View rootView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull PieChart widgetElementPiechart,
      @NonNull RecyclerView widgetRecyclerview, @NonNull ToggleButton widgetToggleBtn,
      @NonNull AppCompatTextView widgetTotalCarbohydratesTv,
      @NonNull AppCompatTextView widgetTotalEnergyTv, @NonNull AppCompatTextView widgetTotalFatTv,
      @NonNull AppCompatTextView widgetTotalProteinTv,
      @NonNull AppCompatTextView widgetTotalWeightTv,
      @NonNull ConstraintLayout widgetsElementsGroup) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.appCompatTextView5 = appCompatTextView5;
    this.nestedScrollableHost = nestedScrollableHost;
    this.widgetElementPiechart = widgetElementPiechart;
    this.widgetRecyclerview = widgetRecyclerview;
    this.widgetToggleBtn = widgetToggleBtn;
    this.widgetTotalCarbohydratesTv = widgetTotalCarbohydratesTv;
    this.widgetTotalEnergyTv = widgetTotalEnergyTv;
    this.widgetTotalFatTv = widgetTotalFatTv;
    this.widgetTotalProteinTv = widgetTotalProteinTv;
    this.widgetTotalWeightTv = widgetTotalWeightTv;
    this.widgetsElementsGroup = widgetsElementsGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFoodlibElementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time: a null parent fails here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.widget_foodlib_elements, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFoodlibElementsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id of the first view
    // that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the construction
    // and falls through to the error below.
    missingId: {
      id = R.id.appCompatTextView4;
      // Lookups run in this order, and that order decides which id is reported when several views
      // are missing.
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView5;
      AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView5 == null) {
        break missingId;
      }

      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.widget_element_piechart;
      PieChart widgetElementPiechart = ViewBindings.findChildViewById(rootView, id);
      if (widgetElementPiechart == null) {
        break missingId;
      }

      id = R.id.widget_recyclerview;
      RecyclerView widgetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecyclerview == null) {
        break missingId;
      }

      id = R.id.widget_toggle_btn;
      ToggleButton widgetToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetToggleBtn == null) {
        break missingId;
      }

      id = R.id.widget_total_carbohydrates_tv;
      AppCompatTextView widgetTotalCarbohydratesTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTotalCarbohydratesTv == null) {
        break missingId;
      }

      id = R.id.widget_total_energy_tv;
      AppCompatTextView widgetTotalEnergyTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTotalEnergyTv == null) {
        break missingId;
      }

      id = R.id.widget_total_fat_tv;
      AppCompatTextView widgetTotalFatTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTotalFatTv == null) {
        break missingId;
      }

      id = R.id.widget_total_protein_tv;
      AppCompatTextView widgetTotalProteinTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTotalProteinTv == null) {
        break missingId;
      }

      id = R.id.widget_total_weight_tv;
      AppCompatTextView widgetTotalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetTotalWeightTv == null) {
        break missingId;
      }

      id = R.id.widgets_elements_group;
      ConstraintLayout widgetsElementsGroup = ViewBindings.findChildViewById(rootView, id);
      if (widgetsElementsGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new WidgetFoodlibElementsBinding(rootView, appCompatTextView4, appCompatTextView5,
          nestedScrollableHost, widgetElementPiechart, widgetRecyclerview, widgetToggleBtn,
          widgetTotalCarbohydratesTv, widgetTotalEnergyTv, widgetTotalFatTv, widgetTotalProteinTv,
          widgetTotalWeightTv, widgetsElementsGroup);
    }
    // getResourceName returns the full package:type/entry name. For example, if widget_toggle_btn
    // is absent, the exception message ends with ":id/widget_toggle_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
