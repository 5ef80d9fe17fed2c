/*
 * Binds the item_voicelessonslive_barrage_normall layout, a FrameLayout root with an ImageView
 * icon and a TextView. inflate builds the view tree and passes it to bind. bind resolves both
 * children by id, icon first, and throws NullPointerException naming the first that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemVoicelessonsliveBarrageNormallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemVoiceliveBarrageIcon;

  @NonNull
  public final TextView itemVoiceliveBarrageText;

  private ItemVoicelessonsliveBarrageNormallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemVoiceliveBarrageIcon, @NonNull TextView itemVoiceliveBarrageText) {
    this.rootView = rootView;
    this.itemVoiceliveBarrageIcon = itemVoiceliveBarrageIcon;
    this.itemVoiceliveBarrageText = itemVoiceliveBarrageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoicelessonsliveBarrageNormallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoicelessonsliveBarrageNormallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent contributes only LayoutParams; adding to it is left to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voicelessonslive_barrage_normall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoicelessonsliveBarrageNormallBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.item_voicelive_barrage_icon;
      ImageView itemVoiceliveBarrageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceliveBarrageIcon == null) {
        break missingId;
      }

      id = R.id.item_voicelive_barrage_text;
      TextView itemVoiceliveBarrageText = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceliveBarrageText == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout for this cast to
      // succeed.
      return new ItemVoicelessonsliveBarrageNormallBinding((FrameLayout) rootView,
          itemVoiceliveBarrageIcon, itemVoiceliveBarrageText);
    }
    // Example: if item_voicelive_barrage_icon is absent, the text lookup never runs, and the
    // message carries the icon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
