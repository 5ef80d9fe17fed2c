/*
 * Holds direct references to the LinearLayout root and the twelve SwitchCompat views of the
 * dialog_home_show_devices layout, so callers need no findViewById lookups of their own. The
 * inflate overloads build that layout and pass its root to bind. bind looks up every switch by id
 * and either builds the binding or throws, naming the first id it could not find. Instances come
 * only from bind, since the constructor is private, and every field is final, so a binding refers
 * to one fixed view tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogHomeShowDevicesBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public switch below is set once by the constructor and never reassigned; bind throws
   * before construction if any lookup returns null, so none of them is null.
   */
  @NonNull
  public final SwitchCompat bgNs;

  @NonNull
  public final SwitchCompat swActiveSmall;

  @NonNull
  public final SwitchCompat swAidex2;

  @NonNull
  public final SwitchCompat swBgWatch;

  @NonNull
  public final SwitchCompat swCloudActive;

  @NonNull
  public final SwitchCompat swGuiji;

  @NonNull
  public final SwitchCompat swGuijiDgjk;

  @NonNull
  public final SwitchCompat swGuijiQx;

  @NonNull
  public final SwitchCompat swKllb;

  @NonNull
  public final SwitchCompat swOttai;

  @NonNull
  public final SwitchCompat swSino;

  @NonNull
  public final SwitchCompat swYuwell;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private DialogHomeShowDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat bgNs, @NonNull SwitchCompat swActiveSmall,
      @NonNull SwitchCompat swAidex2, @NonNull SwitchCompat swBgWatch,
      @NonNull SwitchCompat swCloudActive, @NonNull SwitchCompat swGuiji,
      @NonNull SwitchCompat swGuijiDgjk, @NonNull SwitchCompat swGuijiQx,
      @NonNull SwitchCompat swKllb, @NonNull SwitchCompat swOttai, @NonNull SwitchCompat swSino,
      @NonNull SwitchCompat swYuwell) {
    this.rootView = rootView;
    this.bgNs = bgNs;
    this.swActiveSmall = swActiveSmall;
    this.swAidex2 = swAidex2;
    this.swBgWatch = swBgWatch;
    this.swCloudActive = swCloudActive;
    this.swGuiji = swGuiji;
    this.swGuijiDgjk = swGuijiDgjk;
    this.swGuijiQx = swGuijiQx;
    this.swKllb = swKllb;
    this.swOttai = swOttai;
    this.swSino = swSino;
    this.swYuwell = swYuwell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeShowDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeShowDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout root rather
    // than the parent; parent still shapes the root's layout params, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_home_show_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, not the parent, which is what lets it find the
    // switches and cast the root.
    return bind(root);
  }

  @NonNull
  public static DialogHomeShowDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error names it.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so the code after the block knows which one
      // failed; this order decides which id is reported when several are absent.
      id = R.id.bg_ns;
      SwitchCompat bgNs = ViewBindings.findChildViewById(rootView, id);
      if (bgNs == null) {
        break missingId;
      }

      id = R.id.sw_active_small;
      SwitchCompat swActiveSmall = ViewBindings.findChildViewById(rootView, id);
      if (swActiveSmall == null) {
        break missingId;
      }

      id = R.id.sw_aidex2;
      SwitchCompat swAidex2 = ViewBindings.findChildViewById(rootView, id);
      if (swAidex2 == null) {
        break missingId;
      }

      id = R.id.sw_bg_watch;
      SwitchCompat swBgWatch = ViewBindings.findChildViewById(rootView, id);
      if (swBgWatch == null) {
        break missingId;
      }

      id = R.id.sw_cloud_active;
      SwitchCompat swCloudActive = ViewBindings.findChildViewById(rootView, id);
      if (swCloudActive == null) {
        break missingId;
      }

      id = R.id.sw_guiji;
      SwitchCompat swGuiji = ViewBindings.findChildViewById(rootView, id);
      if (swGuiji == null) {
        break missingId;
      }

      id = R.id.sw_guiji_dgjk;
      SwitchCompat swGuijiDgjk = ViewBindings.findChildViewById(rootView, id);
      if (swGuijiDgjk == null) {
        break missingId;
      }

      id = R.id.sw_guiji_qx;
      SwitchCompat swGuijiQx = ViewBindings.findChildViewById(rootView, id);
      if (swGuijiQx == null) {
        break missingId;
      }

      id = R.id.sw_kllb;
      SwitchCompat swKllb = ViewBindings.findChildViewById(rootView, id);
      if (swKllb == null) {
        break missingId;
      }

      id = R.id.sw_ottai;
      SwitchCompat swOttai = ViewBindings.findChildViewById(rootView, id);
      if (swOttai == null) {
        break missingId;
      }

      id = R.id.sw_sino;
      SwitchCompat swSino = ViewBindings.findChildViewById(rootView, id);
      if (swSino == null) {
        break missingId;
      }

      id = R.id.sw_yuwell;
      SwitchCompat swYuwell = ViewBindings.findChildViewById(rootView, id);
      if (swYuwell == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new DialogHomeShowDevicesBinding((LinearLayout) rootView, bgNs, swActiveSmall,
          swAidex2, swBgWatch, swCloudActive, swGuiji, swGuijiDgjk, swGuijiQx, swKllb, swOttai,
          swSino, swYuwell);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry (for
    // example ending in id/bg_ns when the first switch is missing), so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
