/*
 * Binds the fragment_chartdata layout: a LinearLayout root holding an SSTChartView, a LinearLayout
 * group, a SwitchCompat, a TableLayout and three TextViews. inflate builds the tree and hands its
 * root to bind. bind looks up the seven children in a fixed order and, only when all are found,
 * passes them with the root to the private constructor. The fields are public and final, so
 * callers read the views straight off the instance and cannot rebind them.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import cn.talnelor.dev.sschart.view.SSTChartView;

import so.ttq.R;

public final class FragmentChartdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSTChartView idChart01;

  @NonNull
  public final LinearLayout idGroup01;

  @NonNull
  public final SwitchCompat idSwitchbutton01;

  @NonNull
  public final TableLayout idTablayout01;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  private FragmentChartdataBinding(@NonNull LinearLayout rootView,
      @NonNull SSTChartView idChart01, @NonNull LinearLayout idGroup01,
      @NonNull SwitchCompat idSwitchbutton01, @NonNull TableLayout idTablayout01,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03) {
    this.rootView = rootView;
    this.idChart01 = idChart01;
    this.idGroup01 = idGroup01;
    this.idSwitchbutton01 = idSwitchbutton01;
    this.idTablayout01 = idTablayout01;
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
  public static FragmentChartdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent. bind needs that view, because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_chartdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartdataBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each of the seven lookups. For example, if id_textview_02 is
    // missing, the chart, group, switch, table and first text view are found, id holds
    // id_textview_02 at the break, and id_textview_03 is skipped.
    missingId: {
      id = R.id.id_chart_01;
      SSTChartView idChart01 = (SSTChartView) rootView.findViewById(id);
      if (idChart01 == null) {
        break missingId;
      }

      id = R.id.id_group_01;
      LinearLayout idGroup01 = (LinearLayout) rootView.findViewById(id);
      if (idGroup01 == null) {
        break missingId;
      }

      id = R.id.id_switchbutton_01;
      // The cast requires the view at id_switchbutton_01 to be a SwitchCompat; a framework Switch
      // or any other type there throws ClassCastException.
      SwitchCompat idSwitchbutton01 = (SwitchCompat) rootView.findViewById(id);
      if (idSwitchbutton01 == null) {
        break missingId;
      }

      id = R.id.id_tablayout_01;
      TableLayout idTablayout01 = (TableLayout) rootView.findViewById(id);
      if (idTablayout01 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = (TextView) rootView.findViewById(id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = (TextView) rootView.findViewById(id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = (TextView) rootView.findViewById(id);
      if (idTextview03 == null) {
        break missingId;
      }

      return new FragmentChartdataBinding((LinearLayout) rootView, idChart01, idGroup01,
          idSwitchbutton01, idTablayout01, idTextview01, idTextview02, idTextview03);
    }
    // The message joins the fixed text with the resource name, so the exception names the layout
    // child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
