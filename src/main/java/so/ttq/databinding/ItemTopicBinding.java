/*
 * Binds the topic item layout, whose root is a FixRationWidth2HeightRLT holding a FrameLayout, two
 * ImageViews and four TextViews. Both inflate overloads inflate the layout detached and pass it to
 * bind, which can also bind a view inflated elsewhere. bind looks up the seven children in a fixed
 * order and stops at the first missing one, throwing NullPointerException with its resource name.
 * The root is exposed twice, as getRoot and as rltItemTopic, and both refer to the same object.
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
import so.ttq.ui.weiget.FixRationWidth2HeightRLT;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2HeightRLT rootView;

  @NonNull
  public final FrameLayout fltBg;

  @NonNull
  public final ImageView ivwBg;

  @NonNull
  public final ImageView ivwPic;

  /**
   * The same object as rootView. bind fills this field by casting the root rather than by
   * searching, so it can never be reported as missing.
   */
  @NonNull
  public final FixRationWidth2HeightRLT rltItemTopic;

  @NonNull
  public final TextView tvwContent;

  @NonNull
  public final TextView tvwDiscussCount;

  @NonNull
  public final TextView tvwReadCount;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Takes the root twice, once as rootView and once as rltItemTopic; bind passes the same view in
   * both positions.
   */
  private ItemTopicBinding(@NonNull FixRationWidth2HeightRLT rootView, @NonNull FrameLayout fltBg,
      @NonNull ImageView ivwBg, @NonNull ImageView ivwPic,
      @NonNull FixRationWidth2HeightRLT rltItemTopic, @NonNull TextView tvwContent,
      @NonNull TextView tvwDiscussCount, @NonNull TextView tvwReadCount,
      @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.fltBg = fltBg;
    this.ivwBg = ivwBg;
    this.ivwPic = ivwPic;
    this.rltItemTopic = rltItemTopic;
    this.tvwContent = tvwContent;
    this.tvwDiscussCount = tvwDiscussCount;
    this.tvwReadCount = tvwReadCount;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public FixRationWidth2HeightRLT getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached so that bind receives the topic root. addView is used only when
   * attachToParent is true, and then a null parent would throw NullPointerException.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it on the failing id. For example, if only
      // tvw_read_count is missing, the first three lookups and the two text lookups before it
      // succeed, and the message names tvw_read_count.
      id = R.id.flt_bg;
      FrameLayout fltBg = ViewBindings.findChildViewById(rootView, id);
      if (fltBg == null) {
        break missingId;
      }

      id = R.id.ivw_bg;
      ImageView ivwBg = ViewBindings.findChildViewById(rootView, id);
      if (ivwBg == null) {
        break missingId;
      }

      id = R.id.ivw_pic;
      ImageView ivwPic = ViewBindings.findChildViewById(rootView, id);
      if (ivwPic == null) {
        break missingId;
      }

      // The root is taken as is instead of being looked up, so this step needs no null check. A
      // root of another class fails here with ClassCastException, before the remaining text views
      // are searched.
      FixRationWidth2HeightRLT rltItemTopic = (FixRationWidth2HeightRLT) rootView;

      id = R.id.tvw_content;
      TextView tvwContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwContent == null) {
        break missingId;
      }

      id = R.id.tvw_discuss_count;
      TextView tvwDiscussCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwDiscussCount == null) {
        break missingId;
      }

      id = R.id.tvw_read_count;
      TextView tvwReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvwReadCount == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again for the rootView
      // parameter, and that cast cannot fail once the earlier one has passed.
      return new ItemTopicBinding((FixRationWidth2HeightRLT) rootView, fltBg, ivwBg, ivwPic,
          rltItemTopic, tvwContent, tvwDiscussCount, tvwReadCount, tvwTitle);
    }
    // Runs only after a break, when id names the first child that was not found. getResourceName
    // converts it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
