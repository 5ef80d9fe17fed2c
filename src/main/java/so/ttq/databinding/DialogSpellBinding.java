/*
 * Binds the dialog_spell layout: a FrameLayout root holding an image, a LoadMoreRecycler list and
 * two text views. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * declaration order and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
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
import so.ttq.tv3.mall.weiget.LoadMoreRecycler;

public final class DialogSpellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  /**
   * The binding only holds this reference; nothing here sets an adapter or listener on it.
   */
  @NonNull
  public final LoadMoreRecycler idRecyclerview;

  @NonNull
  public final TextView idTextviewHint;

  @NonNull
  public final TextView idTextviewTitle;

  private DialogSpellBinding(@NonNull FrameLayout rootView, @NonNull ImageView idImageview01,
      @NonNull LoadMoreRecycler idRecyclerview, @NonNull TextView idTextviewHint,
      @NonNull TextView idTextviewTitle) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idRecyclerview = idRecyclerview;
    this.idTextviewHint = idTextviewHint;
    this.idTextviewTitle = idTextviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so a non-null parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpellBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at a break it holds the failing id. For example,
    // if only id_textview_title is missing, the first three lookups pass and that id is reported.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      LoadMoreRecycler idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.id_textview_hint;
      TextView idTextviewHint = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewHint == null) {
        break missingId;
      }

      id = R.id.id_textview_title;
      TextView idTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookups, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new DialogSpellBinding((FrameLayout) rootView, idImageview01, idRecyclerview,
          idTextviewHint, idTextviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
