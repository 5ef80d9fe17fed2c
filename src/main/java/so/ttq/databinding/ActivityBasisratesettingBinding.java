/*
 * Binds the activity_basisratesetting layout, a LinearLayout holding an SSTChartView, three
 * CustomSpinnar views, a ListView and three TextViews. inflate creates the tree and delegates to
 * bind. bind looks up the eight children by id in field order and throws a NullPointerException
 * naming the first one absent. Numbered fields map one to one onto numbered ids; for example,
 * idCustomspinnar02 is found by id_customspinnar_02.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talnelor.dev.sschart.view.SSTChartView;

import so.ttq.R;
import so.ttq.ui.weiget.CustomSpinnar;

/**
 * Holds no state beyond the views found in bind. Every field is final and set once in the private
 * constructor.
 */
public final class ActivityBasisratesettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSTChartView idChart01;

  @NonNull
  public final CustomSpinnar idCustomspinnar01;

  @NonNull
  public final CustomSpinnar idCustomspinnar02;

  @NonNull
  public final CustomSpinnar idCustomspinnar03;

  @NonNull
  public final ListView idListview01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  private ActivityBasisratesettingBinding(@NonNull LinearLayout rootView,
      @NonNull SSTChartView idChart01, @NonNull CustomSpinnar idCustomspinnar01,
      @NonNull CustomSpinnar idCustomspinnar02, @NonNull CustomSpinnar idCustomspinnar03,
      @NonNull ListView idListview01, @NonNull TextView idTextview01,
      @NonNull TextView idTextview02, @NonNull TextView idTextview03) {
    this.rootView = rootView;
    this.idChart01 = idChart01;
    this.idCustomspinnar01 = idCustomspinnar01;
    this.idCustomspinnar02 = idCustomspinnar02;
    this.idCustomspinnar03 = idCustomspinnar03;
    this.idListview01 = idListview01;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasisratesettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasisratesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the layout's own root for bind. A null
    // parent is accepted only when attachToParent is false, since otherwise addView would be
    // called on null.
    View root = inflater.inflate(R.layout.activity_basisratesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasisratesettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: chart, spinners 01 to 03, list, then texts 01 to 03. A tree
    // lacking both id_customspinnar_03 and id_textview_01 reports only id_customspinnar_03,
    // because the break leaves on the first null.
    missingId: {
      id = R.id.id_chart_01;
      SSTChartView idChart01 = ViewBindings.findChildViewById(rootView, id);
      if (idChart01 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_01;
      CustomSpinnar idCustomspinnar01 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar01 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_02;
      CustomSpinnar idCustomspinnar02 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar02 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_03;
      CustomSpinnar idCustomspinnar03 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar03 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      // Each lookup also casts to the declared type. A view with this id that is not a TextView
      // throws ClassCastException instead of the missing-view error.
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      return new ActivityBasisratesettingBinding((LinearLayout) rootView, idChart01,
          idCustomspinnar01, idCustomspinnar02, idCustomspinnar03, idListview01, idTextview01,
          idTextview02, idTextview03);
    }
    // getResourceName gives the readable name for id, so the message shows the missing view's
    // resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
