/*
 * Binds the item_sept_rank layout, a LinearLayout root with one ImageView and three TextViews,
 * into final fields. inflate creates the view and passes it to bind. bind looks up the four
 * children in a fixed order and either returns a full binding or throws NullPointerException
 * naming the first absent id.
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

public final class ItemSeptRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewIcon;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView idTextviewRank;

  @NonNull
  public final TextView idTextviewSept;

  /**
   * Private and does no checks. bind is the only caller and passes views it has already found.
   */
  private ItemSeptRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageviewIcon,
      @NonNull TextView idTextviewName, @NonNull TextView idTextviewRank,
      @NonNull TextView idTextviewSept) {
    this.rootView = rootView;
    this.idImageviewIcon = idImageviewIcon;
    this.idTextviewName = idTextviewName;
    this.idTextviewRank = idTextviewRank;
    this.idTextviewSept = idTextviewSept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeptRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeptRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, though a supplied parent still shapes the root's layout
    // params. When attachToParent is true, a separate addView call is made, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_sept_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeptRankBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.id_imageview_icon;
      ImageView idImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIcon == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_rank;
      TextView idTextviewRank = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewRank == null) {
        break missingId;
      }

      id = R.id.id_textview_sept;
      TextView idTextviewSept = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewSept == null) {
        break missingId;
      }

      // The three TextViews are passed by position, so name, rank and sept must stay in this order
      // to match the constructor. A swap would compile and show text in the wrong view. The cast
      // requires a LinearLayout root.
      return new ItemSeptRankBinding((LinearLayout) rootView, idImageviewIcon, idTextviewName,
          idTextviewRank, idTextviewSept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
