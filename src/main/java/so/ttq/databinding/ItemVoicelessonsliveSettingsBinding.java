/*
 * Binds the item_voicelessonslive_settings layout, whose root is a SquareFrameLayout holding an
 * ImageView icon and a TextView title. inflate builds the view tree and calls bind. bind looks up
 * both children, icon then title, and returns a binding only if both exist; otherwise it throws
 * with the name of the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class ItemVoicelessonsliveSettingsBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout, so the layout's top element must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView voicelessonsliveSettingsItemIcon;

  @NonNull
  public final TextView voicelessonsliveSettingsItemTitle;

  private ItemVoicelessonsliveSettingsBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView voicelessonsliveSettingsItemIcon,
      @NonNull TextView voicelessonsliveSettingsItemTitle) {
    this.rootView = rootView;
    this.voicelessonsliveSettingsItemIcon = voicelessonsliveSettingsItemIcon;
    this.voicelessonsliveSettingsItemTitle = voicelessonsliveSettingsItemTitle;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicelessonsliveSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicelessonsliveSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; attaching is done below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_voicelessonslive_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicelessonsliveSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voicelessonslive_settings_item_icon;
      ImageView voicelessonsliveSettingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveSettingsItemIcon == null) {
        break missingId;
      }

      id = R.id.voicelessonslive_settings_item_title;
      TextView voicelessonsliveSettingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsliveSettingsItemTitle == null) {
        break missingId;
      }

      // Both lookups succeeded, so the two @NonNull fields are filled; the root cast happens only
      // on this path.
      return new ItemVoicelessonsliveSettingsBinding((SquareFrameLayout) rootView,
          voicelessonsliveSettingsItemIcon, voicelessonsliveSettingsItemTitle);
    }
    // Example: if the icon is present but voicelessonslive_settings_item_title is absent, id holds
    // the title's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
