/*
 * Gives typed access to the views of the activity_edit_consult layout under a LinearLayout root: a
 * Button, a RecyclerView, an ImageView, four LinearLayouts and six TextViews. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which resolves all thirteen IDs in a fixed order and fails on the
 * first one that is absent. Once built, an instance only holds the references and does no further
 * lookups.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityEditConsultBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor from a view that bind has already
   * checked for null, so readers never need a null check.
   */
  @NonNull
  public final Button idButtonCommit;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final ImageView imgDoctorAvatar;

  @NonNull
  public final LinearLayout lyInfo1;

  @NonNull
  public final LinearLayout lyInfo2;

  @NonNull
  public final LinearLayout lyInfo3;

  @NonNull
  public final LinearLayout lyTemplate;

  @NonNull
  public final TextView tvConsultType;

  @NonNull
  public final TextView tvDoctorDesc;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  /**
   * Private, so instances come only from bind, which guarantees that none of these arguments is
   * null.
   */
  private ActivityEditConsultBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButtonCommit, @NonNull RecyclerView idRecyclerview,
      @NonNull ImageView imgDoctorAvatar, @NonNull LinearLayout lyInfo1,
      @NonNull LinearLayout lyInfo2, @NonNull LinearLayout lyInfo3,
      @NonNull LinearLayout lyTemplate, @NonNull TextView tvConsultType,
      @NonNull TextView tvDoctorDesc, @NonNull TextView tvDoctorName, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull TextView tvInfo3) {
    this.rootView = rootView;
    this.idButtonCommit = idButtonCommit;
    this.idRecyclerview = idRecyclerview;
    this.imgDoctorAvatar = imgDoctorAvatar;
    this.lyInfo1 = lyInfo1;
    this.lyInfo2 = lyInfo2;
    this.lyInfo3 = lyInfo3;
    this.lyTemplate = lyTemplate;
    this.tvConsultType = tvConsultType;
    this.tvDoctorDesc = tvDoctorDesc;
    this.tvDoctorName = tvDoctorName;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens on the next lines. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_edit_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditConsultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that was
      // not found. For example, if ly_info_2 is absent, the first four lookups succeed, id holds
      // R.id.ly_info_2, and the exception reports that resource name.
      id = R.id.id_button_commit;
      Button idButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCommit == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_doctor_avatar;
      ImageView imgDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ly_info_1;
      LinearLayout lyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo1 == null) {
        break missingId;
      }

      id = R.id.ly_info_2;
      LinearLayout lyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo2 == null) {
        break missingId;
      }

      id = R.id.ly_info_3;
      LinearLayout lyInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo3 == null) {
        break missingId;
      }

      id = R.id.ly_template;
      LinearLayout lyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (lyTemplate == null) {
        break missingId;
      }

      id = R.id.tv_consult_type;
      TextView tvConsultType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultType == null) {
        break missingId;
      }

      id = R.id.tv_doctor_desc;
      TextView tvDoctorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorDesc == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ActivityEditConsultBinding((LinearLayout) rootView, idButtonCommit,
          idRecyclerview, imgDoctorAvatar, lyInfo1, lyInfo2, lyInfo3, lyTemplate, tvConsultType,
          tvDoctorDesc, tvDoctorName, tvInfo1, tvInfo2, tvInfo3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
