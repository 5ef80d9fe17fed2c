/*
 * Binds the item_live_comment layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and hands them all to the private
 * constructor. The result holds only final references, so callers read views through its fields
 * instead of searching again. bind never returns a partial object: a missing child makes it throw,
 * and the root must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemLiveCommentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewIcon;

  @NonNull
  public final Button idImageviewWall;

  @NonNull
  public final TextView idPatientYearTv;

  @NonNull
  public final LinearLayout idReplyContent;

  @NonNull
  public final TextView idReplyCount;

  @NonNull
  public final LinearLayout idReplyList;

  @NonNull
  public final TextView idTextAge;

  @NonNull
  public final GenderView idTextGenderview;

  @NonNull
  public final IdentityView idTextIdentity;

  @NonNull
  public final TextView idTextPlan;

  @NonNull
  public final TextView idTextviewContent;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView idTextviewTime;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; that
   * check is what keeps the NonNull markings true.
   */
  private ItemLiveCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageviewIcon,
      @NonNull Button idImageviewWall, @NonNull TextView idPatientYearTv,
      @NonNull LinearLayout idReplyContent, @NonNull TextView idReplyCount,
      @NonNull LinearLayout idReplyList, @NonNull TextView idTextAge,
      @NonNull GenderView idTextGenderview, @NonNull IdentityView idTextIdentity,
      @NonNull TextView idTextPlan, @NonNull TextView idTextviewContent,
      @NonNull TextView idTextviewName, @NonNull TextView idTextviewTime) {
    this.rootView = rootView;
    this.idImageviewIcon = idImageviewIcon;
    this.idImageviewWall = idImageviewWall;
    this.idPatientYearTv = idPatientYearTv;
    this.idReplyContent = idReplyContent;
    this.idReplyCount = idReplyCount;
    this.idReplyList = idReplyList;
    this.idTextAge = idTextAge;
    this.idTextGenderview = idTextGenderview;
    this.idTextIdentity = idTextIdentity;
    this.idTextPlan = idTextPlan;
    this.idTextviewContent = idTextviewContent;
    this.idTextviewName = idTextviewName;
    this.idTextviewTime = idTextviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent there is no container to build
   * layout params from, and nothing is attached.
   */
  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // instead of the inflated item, and bind would then search and cast the wrong view. The parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflation, so the value passed to bind is still the item's
      // own root view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break from this labelled block skips the return and falls through to the throw. Each break
    // follows the assignment of id, so id then holds the lookup that failed.
    missingId: {
      id = R.id.id_imageview_icon;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast. A child
      // with this id but of another type fails here with ClassCastException, not with the
      // missing-view error.
      ImageView idImageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewIcon == null) {
        break missingId;
      }

      id = R.id.id_imageview_wall;
      Button idImageviewWall = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewWall == null) {
        break missingId;
      }

      id = R.id.id_patient_year_tv;
      TextView idPatientYearTv = ViewBindings.findChildViewById(rootView, id);
      if (idPatientYearTv == null) {
        break missingId;
      }

      id = R.id.id_reply_content;
      LinearLayout idReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (idReplyContent == null) {
        break missingId;
      }

      id = R.id.id_reply_count;
      TextView idReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (idReplyCount == null) {
        break missingId;
      }

      id = R.id.id_reply_list;
      LinearLayout idReplyList = ViewBindings.findChildViewById(rootView, id);
      if (idReplyList == null) {
        break missingId;
      }

      id = R.id.id_text_age;
      TextView idTextAge = ViewBindings.findChildViewById(rootView, id);
      if (idTextAge == null) {
        break missingId;
      }

      id = R.id.id_text_genderview;
      GenderView idTextGenderview = ViewBindings.findChildViewById(rootView, id);
      if (idTextGenderview == null) {
        break missingId;
      }

      id = R.id.id_text_identity;
      IdentityView idTextIdentity = ViewBindings.findChildViewById(rootView, id);
      if (idTextIdentity == null) {
        break missingId;
      }

      id = R.id.id_text_plan;
      TextView idTextPlan = ViewBindings.findChildViewById(rootView, id);
      if (idTextPlan == null) {
        break missingId;
      }

      id = R.id.id_textview_content;
      TextView idTextviewContent = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewContent == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.id_textview_time;
      TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTime == null) {
        break missingId;
      }

      // rootView itself is cast, so a layout whose top view is not a LinearLayout fails here even
      // when all thirteen children were found.
      return new ItemLiveCommentBinding((LinearLayout) rootView, idImageviewIcon, idImageviewWall,
          idPatientYearTv, idReplyContent, idReplyCount, idReplyList, idTextAge, idTextGenderview,
          idTextIdentity, idTextPlan, idTextviewContent, idTextviewName, idTextviewTime);
    }
    // Reached only through a break. Example: if id_imageview_icon and id_reply_count are both
    // absent, the first check breaks with id equal to R.id.id_imageview_icon. Only that name, in
    // package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
