/*
 * Binds the classroom_item_audiencemsg layout. A ConstraintLayout root holds nine directly found
 * views: content, description, nickname, time and more text, an avatar image, a VIP-level GIF
 * image, a RecyclerView and a count text. Unlike the include-based item layouts, this one has no
 * nested bindings, so every field is a plain view. inflate builds the tree and calls bind. bind
 * resolves the nine IDs in a fixed order and either returns a full holder or throws a
 * NullPointerException naming the first absent ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.core.widget.ExtraTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class ClassroomItemAudiencemsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set once in the private constructor. A binding always refers to the
   * views of the single root it was built from.
   */
  @NonNull
  public final ExtraTextView classroomItemContentTv;

  @NonNull
  public final UserDescriptionTextView classroomItemDescriptionTv;

  @NonNull
  public final CircleImageView classroomItemIconImv;

  @NonNull
  public final TextView classroomItemMoreTv;

  @NonNull
  public final TextView classroomItemNicknameTv;

  /**
   * A RecyclerView is held like any other child. Giving it an adapter and layout manager is left
   * to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView classroomItemRecyclerview;

  @NonNull
  public final TextView classroomItemTimeTv;

  @NonNull
  public final GifImageView classroomItemVipLevel;

  @NonNull
  public final AppCompatTextView liveSupportCountTv;

  private ClassroomItemAudiencemsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtraTextView classroomItemContentTv,
      @NonNull UserDescriptionTextView classroomItemDescriptionTv,
      @NonNull CircleImageView classroomItemIconImv, @NonNull TextView classroomItemMoreTv,
      @NonNull TextView classroomItemNicknameTv, @NonNull RecyclerView classroomItemRecyclerview,
      @NonNull TextView classroomItemTimeTv, @NonNull GifImageView classroomItemVipLevel,
      @NonNull AppCompatTextView liveSupportCountTv) {
    this.rootView = rootView;
    this.classroomItemContentTv = classroomItemContentTv;
    this.classroomItemDescriptionTv = classroomItemDescriptionTv;
    this.classroomItemIconImv = classroomItemIconImv;
    this.classroomItemMoreTv = classroomItemMoreTv;
    this.classroomItemNicknameTv = classroomItemNicknameTv;
    this.classroomItemRecyclerview = classroomItemRecyclerview;
    this.classroomItemTimeTv = classroomItemTimeTv;
    this.classroomItemVipLevel = classroomItemVipLevel;
    this.liveSupportCountTv = liveSupportCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemAudiencemsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate creates the root without layout params from any container, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemAudiencemsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says. The parent is used only to build
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.classroom_item_audiencemsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemAudiencemsgBinding bind(@NonNull View rootView) {
    // Each step writes the next ID here before searching. After a break, this variable alone tells
    // which of the nine views was not found.
    int id;
    missingId: {
      id = R.id.classroom_item_content_tv;
      // The assignment casts the found view to ExtraTextView. A view of another class under this
      // ID throws ClassCastException, not the missing-view NullPointerException.
      ExtraTextView classroomItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_description_tv;
      UserDescriptionTextView classroomItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_icon_imv;
      CircleImageView classroomItemIconImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemIconImv == null) {
        break missingId;
      }

      id = R.id.classroom_item_more_tv;
      TextView classroomItemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemMoreTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_nickname_tv;
      TextView classroomItemNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemNicknameTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_recyclerview;
      RecyclerView classroomItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.classroom_item_time_tv;
      TextView classroomItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemTimeTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_vip_level;
      // Same rule for the VIP-level view: it must be a GifImageView. A plain ImageView under this
      // ID would fail the cast.
      GifImageView classroomItemVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemVipLevel == null) {
        break missingId;
      }

      id = R.id.live_support_count_tv;
      // Last lookup. If only live_support_count_tv is absent, the eight earlier lookups succeed
      // and the message names this ID.
      AppCompatTextView liveSupportCountTv = ViewBindings.findChildViewById(rootView, id);
      if (liveSupportCountTv == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root must be a ConstraintLayout, or this
      // cast throws.
      return new ClassroomItemAudiencemsgBinding((ConstraintLayout) rootView,
          classroomItemContentTv, classroomItemDescriptionTv, classroomItemIconImv,
          classroomItemMoreTv, classroomItemNicknameTv, classroomItemRecyclerview,
          classroomItemTimeTv, classroomItemVipLevel, liveSupportCountTv);
    }
    // The failing ID is turned into its resource name so the exception text identifies the view by
    // name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
