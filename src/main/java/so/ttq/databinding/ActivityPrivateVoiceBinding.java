/*
 * Binds the activity_private_voice layout to typed fields for four ImageViews and two TextViews
 * under a LinearLayout root. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves each id in turn and either builds the binding through the private
 * constructor or throws a NullPointerException that names the first missing view.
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

public final class ActivityPrivateVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView notifySwichOff;

  @NonNull
  public final ImageView swichOff;

  @NonNull
  public final ImageView sysSwichOff;

  @NonNull
  public final TextView tvwNodisturbTime;

  @NonNull
  public final TextView tvwTitleNodisturb;

  /**
   * Private so that only bind can create instances, and only once every view it passes has been
   * checked to be non-null.
   */
  private ActivityPrivateVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowRight, @NonNull ImageView notifySwichOff,
      @NonNull ImageView swichOff, @NonNull ImageView sysSwichOff,
      @NonNull TextView tvwNodisturbTime, @NonNull TextView tvwTitleNodisturb) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.notifySwichOff = notifySwichOff;
    this.swichOff = swichOff;
    this.sysSwichOff = sysSwichOff;
    this.tvwNodisturbTime = tvwNodisturbTime;
    this.tvwTitleNodisturb = tvwTitleNodisturb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root keeps only the layout params set in its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; the parent, if given, is used only
    // for layout params until addView below.
    View root = inflater.inflate(R.layout.activity_private_voice, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks out of this block, leaving id at the failing id for the message below.
    missingId: {
      // Order decides the report: if both arrow_right and tvw_title_nodisturb were absent, only
      // arrow_right would be named.
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.notify_swich_off;
      ImageView notifySwichOff = ViewBindings.findChildViewById(rootView, id);
      if (notifySwichOff == null) {
        break missingId;
      }

      id = R.id.swich_off;
      ImageView swichOff = ViewBindings.findChildViewById(rootView, id);
      if (swichOff == null) {
        break missingId;
      }

      id = R.id.sys_swich_off;
      ImageView sysSwichOff = ViewBindings.findChildViewById(rootView, id);
      if (sysSwichOff == null) {
        break missingId;
      }

      id = R.id.tvw_nodisturb_time;
      TextView tvwNodisturbTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwNodisturbTime == null) {
        break missingId;
      }

      id = R.id.tvw_title_nodisturb;
      TextView tvwTitleNodisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleNodisturb == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException instead
      // of building the binding.
      return new ActivityPrivateVoiceBinding((LinearLayout) rootView, arrowRight, notifySwichOff,
          swichOff, sysSwichOff, tvwNodisturbTime, tvwTitleNodisturb);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
