/*
 * Binds the item_search_lecture layout: a LinearLayout root holding an ImageView, a GifImageView
 * and four TextViews. All construction goes through bind, either directly or via the inflate
 * overloads. bind resolves the six children in declaration order and builds the binding only when
 * all of them are present.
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

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class ItemSearchLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final GifImageView idPlayStatue;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  private ItemSearchLectureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull GifImageView idPlayStatue,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02, @NonNull TextView idTextview03,
      @NonNull TextView idTextview04) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idPlayStatue = idPlayStatue;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout parameters during inflation; addView attaches
    // afterwards, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLectureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_play_statue;
      // The looked-up view is cast to the assignment's type, so a view of another class under this
      // id throws ClassCastException here rather than yielding null.
      GifImageView idPlayStatue = ViewBindings.findChildViewById(rootView, id);
      if (idPlayStatue == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all six views were found, while a
      // failure at any step skips the rest and leaves id naming that step.
      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      return new ItemSearchLectureBinding((LinearLayout) rootView, idImageview01, idPlayStatue,
          idTextview01, idTextview02, idTextview03, idTextview04);
    }
    // For example, if only id_textview_03 is absent, the first four lookups succeed, id holds
    // R.id.id_textview_03, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
