/*
 * Connects the dlg_voicelessonslive_settings layout, a LinearLayout root, to its two required
 * children, a close Button and a RecyclerView for items. Inflation through either inflate overload
 * and direct binding of an existing view all end in bind. bind looks up the two children by id
 * once, builds the binding only if both exist, and otherwise throws a NullPointerException naming
 * the missing id. The final public fields then give callers direct access to both views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DlgVoicelessonsliveSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button voicelessonsSettingsClose;

  @NonNull
  public final RecyclerView voicelessonsSettingsItems;

  private DlgVoicelessonsliveSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button voicelessonsSettingsClose,
      @NonNull RecyclerView voicelessonsSettingsItems) {
    this.rootView = rootView;
    this.voicelessonsSettingsClose = voicelessonsSettingsClose;
    this.voicelessonsSettingsItems = voicelessonsSettingsItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVoicelessonsliveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form leaves the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVoicelessonsliveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it, so attachToParent true
    // with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dlg_voicelessonslive_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVoicelessonsliveSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The close button is searched first; if both children are absent, the error names
      // voicelessons_settings_close.
      id = R.id.voicelessons_settings_close;
      Button voicelessonsSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSettingsClose == null) {
        break missingId;
      }

      id = R.id.voicelessons_settings_items;
      RecyclerView voicelessonsSettingsItems = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsSettingsItems == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails with ClassCastException for any other root
      // type.
      return new DlgVoicelessonsliveSettingsBinding((LinearLayout) rootView,
          voicelessonsSettingsClose, voicelessonsSettingsItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
