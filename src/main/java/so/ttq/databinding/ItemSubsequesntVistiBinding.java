/*
 * Binds an item layout to typed fields: a LinearLayout root, a HorizontalScrollView, eight
 * ImageViews and a TextView. inflate inflates the layout unattached, adds the root to the parent
 * only when attachToParent is true, and delegates to bind. bind looks up the views one at a time
 * in a fixed order and records each id before its lookup. The first absent view aborts the block,
 * and its id is named in the thrown NullPointerException. linItem is never looked up, because it
 * is the root itself.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSubsequesntVistiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView idLin;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView iv8;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final TextView time;

  private ItemSubsequesntVistiBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView idLin, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ImageView iv6, @NonNull ImageView iv7, @NonNull ImageView iv8,
      @NonNull LinearLayout linItem, @NonNull TextView time) {
    this.rootView = rootView;
    this.idLin = idLin;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.linItem = linItem;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsequesntVistiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsequesntVistiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below handles attachToParent instead of the inflater, so the root is added
    // only after inflation finishes.
    View root = inflater.inflate(R.layout.item_subsequesnt_visti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsequesntVistiBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure path can name the missing view.
    int id;
    // A break leaves this labeled block on the first null lookup and falls through to the throw,
    // while success returns from inside it. Example: if iv1 and iv5 are both absent, id still
    // holds R.id.iv1 when the block is left, so only iv1 is reported.
    missingId: {
      id = R.id.id_lin;
      HorizontalScrollView idLin = ViewBindings.findChildViewById(rootView, id);
      if (idLin == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      // linItem aliases rootView, so both fields hold the same LinearLayout. The cast throws
      // ClassCastException before the time lookup runs if the root is another type. id is not
      // updated here, so it still holds R.id.iv8.
      LinearLayout linItem = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemSubsequesntVistiBinding((LinearLayout) rootView, idLin, iv1, iv2, iv3, iv4, iv5,
          iv6, iv7, iv8, linItem, time);
    }
    // getResourceName turns the recorded integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
