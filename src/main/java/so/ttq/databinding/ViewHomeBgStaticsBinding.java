/*
 * Binds the view_home_bg_statics layout, whose linear layout root carries previous and next image
 * buttons, an operation image, an inner linear layout with a text view, two more text views and a
 * CustomViewpager. inflate creates the tree detached, optionally adds it to the parent, and then
 * calls bind. bind resolves eight children by ID in declaration order. The root is also exposed as
 * layoutViewagerContent, so nine public view fields rest on only eight lookups. Any missing child
 * aborts binding with a NullPointerException that names it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomViewpager;

public final class ViewHomeBgStaticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton idImgLast;

  @NonNull
  public final ImageButton idImgNext;

  @NonNull
  public final ImageView idImgOperation;

  @NonNull
  public final LinearLayout idLySaccharify;

  @NonNull
  public final TextView idTextviewSaccharify;

  /**
   * Not a separate child: bind fills it with the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layoutViewagerContent;

  @NonNull
  public final TextView tvwStaticsPeriod;

  @NonNull
  public final TextView tvwToRecord;

  @NonNull
  public final CustomViewpager viewPager;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ViewHomeBgStaticsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton idImgLast,
      @NonNull ImageButton idImgNext, @NonNull ImageView idImgOperation,
      @NonNull LinearLayout idLySaccharify, @NonNull TextView idTextviewSaccharify,
      @NonNull LinearLayout layoutViewagerContent, @NonNull TextView tvwStaticsPeriod,
      @NonNull TextView tvwToRecord, @NonNull CustomViewpager viewPager) {
    this.rootView = rootView;
    this.idImgLast = idImgLast;
    this.idImgNext = idImgNext;
    this.idImgOperation = idImgOperation;
    this.idLySaccharify = idLySaccharify;
    this.idTextviewSaccharify = idTextviewSaccharify;
    this.layoutViewagerContent = layoutViewagerContent;
    this.tvwStaticsPeriod = tvwStaticsPeriod;
    this.tvwToRecord = tvwToRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBgStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBgStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it provides layout params only. addView
    // below performs the optional attach.
    View root = inflater.inflate(R.layout.view_home_bg_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBgStaticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.id_img_last;
      // The generic lookup takes its type from the variable. A view of another class under this ID
      // therefore throws ClassCastException at this assignment instead of reaching the null check.
      ImageButton idImgLast = ViewBindings.findChildViewById(rootView, id);
      if (idImgLast == null) {
        break missingId;
      }

      id = R.id.id_img_next;
      ImageButton idImgNext = ViewBindings.findChildViewById(rootView, id);
      if (idImgNext == null) {
        break missingId;
      }

      id = R.id.id_img_operation;
      ImageView idImgOperation = ViewBindings.findChildViewById(rootView, id);
      if (idImgOperation == null) {
        break missingId;
      }

      id = R.id.id_ly_saccharify;
      LinearLayout idLySaccharify = ViewBindings.findChildViewById(rootView, id);
      if (idLySaccharify == null) {
        break missingId;
      }

      id = R.id.id_textview_saccharify;
      TextView idTextviewSaccharify = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewSaccharify == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout. This step cannot break out, and at this
      // point id still holds R.id.id_textview_saccharify.
      LinearLayout layoutViewagerContent = (LinearLayout) rootView;

      id = R.id.tvw_statics_period;
      TextView tvwStaticsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvwStaticsPeriod == null) {
        break missingId;
      }

      id = R.id.tvw_to_record;
      TextView tvwToRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvwToRecord == null) {
        break missingId;
      }

      // The resource name is camel-cased viewPager, unlike the snake-cased IDs above it, so
      // getResourceName reports it in that form if it is missing.
      id = R.id.viewPager;
      CustomViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again here. Both casts act on the same object, so the
      // earlier one has already proven that this one succeeds.
      return new ViewHomeBgStaticsBinding((LinearLayout) rootView, idImgLast, idImgNext,
          idImgOperation, idLySaccharify, idTextviewSaccharify, layoutViewagerContent,
          tvwStaticsPeriod, tvwToRecord, viewPager);
    }
    // For example, if tvw_to_record is absent, this builds the message from that ID's qualified
    // name, and viewPager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
