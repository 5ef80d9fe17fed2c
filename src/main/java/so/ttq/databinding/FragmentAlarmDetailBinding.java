/*
 * Binds the layout fragment_alarm_detail, whose root is a LinearLayout, to nine typed fields: a
 * GridView, an EditText, an ImageView and six TextViews. The inflate overloads create the tree and
 * defer to bind. bind checks each required ID in turn and throws a NullPointerException naming the
 * first one it cannot find. Instances come only from bind, so a caller never receives one with a
 * missing view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvwRemindTime;

  @NonNull
  public final TextView idEdittext02;

  /**
   * Declared as EditText, so bind requires the view under id_edittext_03 to be an EditText or a
   * subclass; a plain TextView there would fail with ClassCastException.
   */
  @NonNull
  public final EditText idEdittext03;

  @NonNull
  public final ImageView idMenu1;

  @NonNull
  public final TextView idMenu2;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idToolbarTitleTextview01;

  @NonNull
  public final TextView tvwClose;

  private FragmentAlarmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvwRemindTime, @NonNull TextView idEdittext02,
      @NonNull EditText idEdittext03, @NonNull ImageView idMenu1, @NonNull TextView idMenu2,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idToolbarTitleTextview01, @NonNull TextView tvwClose) {
    this.rootView = rootView;
    this.gvwRemindTime = gvwRemindTime;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
    this.idMenu1 = idMenu1;
    this.idMenu2 = idMenu2;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idToolbarTitleTextview01 = idToolbarTitleTextview01;
    this.tvwClose = tvwClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never lets the inflater attach. Attaching
    // happens through addView below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the break path reads it to build the error message.
    int id;
    missingId: {
      id = R.id.gvw_remind_time;
      // findChildViewById returns null when no descendant carries the ID, which sends control out
      // of the labeled block.
      GridView gvwRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (gvwRemindTime == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      TextView idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_03;
      EditText idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      id = R.id.id_menu_1;
      ImageView idMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (idMenu1 == null) {
        break missingId;
      }

      id = R.id.id_menu_2;
      TextView idMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (idMenu2 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_toolbar_title_textview_01;
      TextView idToolbarTitleTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarTitleTextview01 == null) {
        break missingId;
      }

      id = R.id.tvw_close;
      TextView tvwClose = ViewBindings.findChildViewById(rootView, id);
      if (tvwClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine views were found; a root of
      // another type throws ClassCastException.
      return new FragmentAlarmDetailBinding((LinearLayout) rootView, gvwRemindTime, idEdittext02,
          idEdittext03, idMenu1, idMenu2, idTextview01, idTextview02, idToolbarTitleTextview01,
          tvwClose);
    }
    // Example: if the layout lacked tvw_close, the first eight lookups succeed, id is left at
    // R.id.tvw_close, and the message ends in id/tvw_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
