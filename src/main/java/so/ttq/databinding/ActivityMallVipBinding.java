/*
 * Binds the activity_mall_vip layout, turning a LinearLayout root, an IndicateProgressView, an
 * item container and several text and image views into public final fields. inflate builds the
 * tree from the layout and delegates to bind. bind finds the eight children in declaration order
 * and stops at the first one that is absent, throwing with that view's resource name. A holder is
 * returned only when all eight are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.IndicateProgressView;

public final class ActivityMallVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicateProgressView idIndicateprogress;

  @NonNull
  public final LinearLayout idLinearlayoutItems;

  @NonNull
  public final TextView idTextviewHint;

  @NonNull
  public final ImageView idTextviewName;

  @NonNull
  public final TextView idTextviewTime;

  @NonNull
  public final TextView idTextviewUp;

  @NonNull
  public final TextView idTextviewValueMax;

  @NonNull
  public final TextView idTvCommit;

  /**
   * The constructor is private, so only bind creates instances, and only after all eight lookups
   * have returned non-null views.
   */
  private ActivityMallVipBinding(@NonNull LinearLayout rootView,
      @NonNull IndicateProgressView idIndicateprogress, @NonNull LinearLayout idLinearlayoutItems,
      @NonNull TextView idTextviewHint, @NonNull ImageView idTextviewName,
      @NonNull TextView idTextviewTime, @NonNull TextView idTextviewUp,
      @NonNull TextView idTextviewValueMax, @NonNull TextView idTvCommit) {
    this.rootView = rootView;
    this.idIndicateprogress = idIndicateprogress;
    this.idLinearlayoutItems = idLinearlayoutItems;
    this.idTextviewHint = idTextviewHint;
    this.idTextviewName = idTextviewName;
    this.idTextviewTime = idTextviewTime;
    this.idTextviewUp = idTextviewUp;
    this.idTextviewValueMax = idTextviewValueMax;
    this.idTvCommit = idTvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not resolved against a container, and
    // the view returned is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the inflater produce layout params
    // suited to parent without adding the view. The add is left to the check below.
    View root = inflater.inflate(R.layout.activity_mall_vip, parent, false);
    if (attachToParent) {
      // addView needs a real parent, so attachToParent set to true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first gap, so only one missing id is reported even when several views
    // are absent. For example, if the first seven succeed and idTvCommit is missing, id is
    // R.id.id_tv_commit when the break runs, and that is the name in the exception.
    missingId: {
      id = R.id.id_indicateprogress;
      IndicateProgressView idIndicateprogress = ViewBindings.findChildViewById(rootView, id);
      if (idIndicateprogress == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_items;
      LinearLayout idLinearlayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutItems == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      ImageView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_time;
      TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTime == null) {
        break missingId;
      }

      id = R.id.id_textview_up;
      TextView idTextviewUp = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewUp == null) {
        break missingId;
      }

      id = R.id.id_textview_value_max;
      TextView idTextviewValueMax = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewValueMax == null) {
        break missingId;
      }

      id = R.id.id_tv_commit;
      TextView idTvCommit = ViewBindings.findChildViewById(rootView, id);
      if (idTvCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Another root type throws ClassCastException
      // after all the children have been found.
      return new ActivityMallVipBinding((LinearLayout) rootView, idIndicateprogress,
          idLinearlayoutItems, idTextviewHint, idTextviewName, idTextviewTime, idTextviewUp,
          idTextviewValueMax, idTvCommit);
    }
    // The numeric id is turned into its package:type/name form so the message names the view, for
    // example so.ttq:id/id_tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
