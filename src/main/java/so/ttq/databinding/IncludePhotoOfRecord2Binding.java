/*
 * Exposes five child views of the include_photo_of_record2 layout, under a LinearLayout root: two
 * image views, a text view, an inner LinearLayout and a RecyclerView. inflate builds the tree and
 * calls bind, which checks the ids in declaration order and builds the binding only if all five
 * resolve. The RecyclerView is handed over as found, and this binding sets no adapter or layout
 * manager on it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class IncludePhotoOfRecord2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed AppCompatImageView, while appAlbumImv is a plain ImageView. The lookup is
   * cast to the field type, so the layout's view under this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView appAiAlbumImv;

  @NonNull
  public final ImageView appAlbumImv;

  @NonNull
  public final TextView idItemTextview01;

  /**
   * This is an inner LinearLayout below the root, a different view from the rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout idItemView01;

  @NonNull
  public final RecyclerView recyclerImg;

  private IncludePhotoOfRecord2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appAiAlbumImv, @NonNull ImageView appAlbumImv,
      @NonNull TextView idItemTextview01, @NonNull LinearLayout idItemView01,
      @NonNull RecyclerView recyclerImg) {
    this.rootView = rootView;
    this.appAiAlbumImv = appAiAlbumImv;
    this.appAlbumImv = appAlbumImv;
    this.idItemTextview01 = idItemTextview01;
    this.idItemView01 = idItemView01;
    this.recyclerImg = recyclerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhotoOfRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhotoOfRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false means the returned view is the layout root, not parent; bind then
    // casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.include_photo_of_record2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhotoOfRecord2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This id is checked first, so when several views are missing, the message names
      // app_ai_album_imv if it is among them.
      id = R.id.app_ai_album_imv;
      AppCompatImageView appAiAlbumImv = ViewBindings.findChildViewById(rootView, id);
      if (appAiAlbumImv == null) {
        break missingId;
      }

      id = R.id.app_album_imv;
      ImageView appAlbumImv = ViewBindings.findChildViewById(rootView, id);
      if (appAlbumImv == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_view_01;
      LinearLayout idItemView01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemView01 == null) {
        break missingId;
      }

      id = R.id.recycler_img;
      RecyclerView recyclerImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImg == null) {
        break missingId;
      }

      return new IncludePhotoOfRecord2Binding((LinearLayout) rootView, appAiAlbumImv, appAlbumImv,
          idItemTextview01, idItemView01, recyclerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
