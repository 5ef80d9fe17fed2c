/*
 * Binds the item_alarm layout: a LinearLayout root with a TextView, a nested LinearLayout and the
 * project's AlarmProgressBar, each found by ID. The inflate overloads create the tree and hand its
 * root to bind. bind checks the three children in a fixed order and returns a binding only when
 * all exist. Otherwise it throws naming the first ID not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.AlarmProgressBar;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idItemTextview01;

  @NonNull
  public final LinearLayout idItemView01;

  /**
   * Typed as the project's AlarmProgressBar, so callers reach its own methods without casting.
   */
  @NonNull
  public final AlarmProgressBar pbrAlarm;

  private ItemAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView idItemTextview01,
      @NonNull LinearLayout idItemView01, @NonNull AlarmProgressBar pbrAlarm) {
    this.rootView = rootView;
    this.idItemTextview01 = idItemTextview01;
    this.idItemView01 = idItemView01;
    this.pbrAlarm = pbrAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation so that bind gets the item root. A null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      // id_item_view_01 must resolve to a LinearLayout. The lookup result is assigned to that
      // type, so a view of another type under this ID throws ClassCastException, not the
      // missing-view exception.
      id = R.id.id_item_view_01;
      LinearLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.pbr_alarm;
      // The same type rule applies here: the view with ID pbr_alarm must be an AlarmProgressBar or
      // a subclass of it.
      AlarmProgressBar pbrAlarm = ViewBindings.findChildViewById(rootView, id);
      if (pbrAlarm == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root is then cast to LinearLayout.
      return new ItemAlarmBinding((LinearLayout) rootView, idItemTextview01, idItemView01, pbrAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
