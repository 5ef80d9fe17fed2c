/*
 * Binds the item_my_consult row, which holds a nested music-play section, a details text, an
 * avatar image, four linear layouts and fourteen numbered text views. inflate creates the tree and
 * passes the root to bind. bind looks up every child in a fixed order, keeps the id of the current
 * lookup in a local, and jumps out of the labelled block at the first null so the error can name
 * that id. Only when all twenty-one lookups succeed does it call the private constructor, which
 * just stores the references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemMyConsultBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Exposes the included layout as its own binding object, so its inner views are reached through
   * this field rather than directly.
   */
  public final LayoutMusicPlayBinding idMusLayout;

  public final TextView idTvConsultDetails;

  public final ImageView imgDoctorAvatar;

  public final LinearLayout lyConsultTime1;

  public final LinearLayout lyConsultTime2;

  public final LinearLayout lyRoot1;

  public final LinearLayout lyRoot2;

  public final TextView tv1;

  public final TextView tv10;

  public final TextView tv11;

  public final TextView tv12;

  public final TextView tv13;

  public final TextView tv14;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tv7;

  public final TextView tv8;

  public final TextView tv9;

  /**
   * Arguments are positional and fifteen of them are TextView, so a swapped pair still compiles
   * yet wires the wrong view to a field. The call in bind must keep this exact order.
   */
  private ItemMyConsultBinding(LinearLayout rootView, LayoutMusicPlayBinding idMusLayout,
      TextView idTvConsultDetails, ImageView imgDoctorAvatar, LinearLayout lyConsultTime1,
      LinearLayout lyConsultTime2, LinearLayout lyRoot1, LinearLayout lyRoot2, TextView tv1,
      TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8,
      TextView tv9) {
    this.rootView = rootView;
    this.idMusLayout = idMusLayout;
    this.idTvConsultDetails = idTvConsultDetails;
    this.imgDoctorAvatar = imgDoctorAvatar;
    this.lyConsultTime1 = lyConsultTime1;
    this.lyConsultTime2 = lyConsultTime2;
    this.lyRoot1 = lyRoot1;
    this.lyRoot2 = lyRoot2;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyConsultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params because attach is false here. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMyConsultBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_mus_layout;
      // Looked up as a plain View because the id marks an included layout. A missing include stops
      // here with id_mus_layout as the reported id.
      View idMusLayout = ViewBindings.findChildViewById(rootView, id);
      if (idMusLayout == null) {
        break missingId;
      }
      // The included root is wrapped only after the null check, so LayoutMusicPlayBinding.bind
      // never receives null.
      LayoutMusicPlayBinding binding_idMusLayout = LayoutMusicPlayBinding.bind(idMusLayout);

      id = R.id.id_tv_consult_details;
      TextView idTvConsultDetails = ViewBindings.findChildViewById(rootView, id);
      if (idTvConsultDetails == null) {
        break missingId;
      }

      id = R.id.img_doctor_avatar;
      ImageView imgDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ly_consult_time1;
      LinearLayout lyConsultTime1 = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultTime1 == null) {
        break missingId;
      }

      id = R.id.ly_consult_time2;
      LinearLayout lyConsultTime2 = ViewBindings.findChildViewById(rootView, id);
      if (lyConsultTime2 == null) {
        break missingId;
      }

      id = R.id.ly_root_1;
      LinearLayout lyRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot1 == null) {
        break missingId;
      }

      id = R.id.ly_root_2;
      LinearLayout lyRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot2 == null) {
        break missingId;
      }

      // The numbered views are searched in the text order of their ids: tv_1, then tv_10 to tv_14,
      // then tv_2 to tv_9. This order decides which id is reported when several are missing; with
      // tv_2 and tv_12 both absent, tv_12 is named.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The casts assume the root is a LinearLayout. Any other root type fails here with a
      // ClassCastException, after all lookups have passed.
      return new ItemMyConsultBinding((LinearLayout) rootView, binding_idMusLayout,
          idTvConsultDetails, imgDoctorAvatar, lyConsultTime1, lyConsultTime2, lyRoot1, lyRoot2,
          tv1, tv10, tv11, tv12, tv13, tv14, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // id still holds the lookup that failed, so getResourceName yields a full name such as
    // <package>:id/ly_root_2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
