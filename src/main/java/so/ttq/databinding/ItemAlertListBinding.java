/*
 * Binds the item_alert_list layout, a LinearLayout root, to eleven children found by ID (six
 * TextViews, three CheckBoxes and an ImageView) plus one field that is the root itself. The
 * inflate overloads create the tree and pass its root to bind. bind checks each child in a fixed
 * order and stops at the first one missing. The binding is built only when every lookup succeeds.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertFre;

  @NonNull
  public final TextView alertName;

  @NonNull
  public final TextView alertTime;

  @NonNull
  public final TextView alertType;

  @NonNull
  public final TextView alertVoice;

  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not a child view: bind fills this with the root, so rlBg and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TextView tvAlertNum;

  @NonNull
  public final TextView tvMode;

  /**
   * All thirteen views arrive already checked by bind, and the fields are final, so none of them
   * changes after construction.
   */
  private ItemAlertListBinding(@NonNull LinearLayout rootView, @NonNull TextView alertFre,
      @NonNull TextView alertName, @NonNull TextView alertTime, @NonNull TextView alertType,
      @NonNull TextView alertVoice, @NonNull CheckBox cb1, @NonNull CheckBox cb2,
      @NonNull CheckBox cb3, @NonNull ImageView ivMore, @NonNull LinearLayout rlBg,
      @NonNull TextView tvAlertNum, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.alertFre = alertFre;
    this.alertName = alertName;
    this.alertTime = alertTime;
    this.alertType = alertType;
    this.alertVoice = alertVoice;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.ivMore = ivMore;
    this.rlBg = rlBg;
    this.tvAlertNum = tvAlertNum;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches afterwards when requested. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // Checks run from alert_fre through tv_mode in this order; a layout missing both cb_2 and
      // tv_mode reports cb_2.
      id = R.id.alert_fre;
      TextView alertFre = ViewBindings.findChildViewById(rootView, id);
      if (alertFre == null) {
        break missingId;
      }

      id = R.id.alert_name;
      TextView alertName = ViewBindings.findChildViewById(rootView, id);
      if (alertName == null) {
        break missingId;
      }

      id = R.id.alert_time;
      TextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.alert_type;
      TextView alertType = ViewBindings.findChildViewById(rootView, id);
      if (alertType == null) {
        break missingId;
      }

      id = R.id.alert_voice;
      TextView alertVoice = ViewBindings.findChildViewById(rootView, id);
      if (alertVoice == null) {
        break missingId;
      }

      // Each CheckBox lookup is typed, so a view under cb_1, cb_2 or cb_3 that is not a CheckBox
      // throws ClassCastException at assignment.
      id = R.id.cb_1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is used directly, so this step needs no lookup and leaves id unchanged. If a
      // later lookup fails, id then names that later view.
      LinearLayout rlBg = (LinearLayout) rootView;

      // Lookups continue after the root step, so tv_alert_num and tv_mode are still required
      // children.
      id = R.id.tv_alert_num;
      TextView tvAlertNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertNum == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlBg.
      return new ItemAlertListBinding((LinearLayout) rootView, alertFre, alertName, alertTime,
          alertType, alertVoice, cb1, cb2, cb3, ivMore, rlBg, tvAlertNum, tvMode);
    }
    // id holds the last ID assigned before the break, which is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
