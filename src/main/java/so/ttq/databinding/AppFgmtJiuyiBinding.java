/*
 * Wraps the app_fgmt_jiuyi layout, exposing its LinearLayout root and three LinearLayout children
 * found by ID. Both inflate overloads create the view tree and pass its root to bind. bind checks
 * the three children in a fixed order and throws NullPointerException naming the first one it
 * cannot find, so an instance exists only when all three are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class AppFgmtJiuyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLyAppointment;

  @NonNull
  public final LinearLayout idLyGrow;

  @NonNull
  public final LinearLayout idLyYibao;

  private AppFgmtJiuyiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLyAppointment, @NonNull LinearLayout idLyGrow,
      @NonNull LinearLayout idLyYibao) {
    this.rootView = rootView;
    this.idLyAppointment = idLyAppointment;
    this.idLyGrow = idLyGrow;
    this.idLyYibao = idLyYibao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFgmtJiuyiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFgmtJiuyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fgmt_jiuyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFgmtJiuyiBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup and read after the block, so it holds the ID of the view
    // whose lookup came back null. Completing all three lookups returns before the throw is
    // reached.
    missingId: {
      id = R.id.id_ly_appointment;
      LinearLayout idLyAppointment = (LinearLayout) rootView.findViewById(id);
      if (idLyAppointment == null) {
        break missingId;
      }

      id = R.id.id_ly_grow;
      LinearLayout idLyGrow = (LinearLayout) rootView.findViewById(id);
      if (idLyGrow == null) {
        break missingId;
      }

      id = R.id.id_ly_yibao;
      LinearLayout idLyYibao = (LinearLayout) rootView.findViewById(id);
      if (idLyYibao == null) {
        break missingId;
      }

      return new AppFgmtJiuyiBinding((LinearLayout) rootView, idLyAppointment, idLyGrow, idLyYibao);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
