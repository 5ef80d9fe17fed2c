/*
 * Holds typed references to the views of the view_chat_edit_tool layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * also accepts a tree the caller inflated itself. bind looks up the 23 child views by ID in a
 * fixed order and, once every one is found, hands them with the root to the private constructor.
 * The first ID that is not found stops the lookups and ends in a NullPointerException that names
 * that resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v3.ui.widget.toucheventbutton.TouchButton;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and set once in the constructor, so a binding keeps referring to the same view objects for
 * its whole lifetime.
 */
public final class ViewChatEditToolBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiStopIc;

  /**
   * A ConstraintLayout helper that is looked up and held like the other views, so removing it from
   * the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomEditGroup;

  @NonNull
  public final LinearLayout bottomToolGroup;

  @NonNull
  public final LinearLayout cameraToolGroup;

  @NonNull
  public final ImageView chatDeleteEmoji;

  @NonNull
  public final ImageView chatEmojiImg;

  @NonNull
  public final ImageView chatVoiceImg;

  @NonNull
  public final ImageView clearQuoteIv;

  @NonNull
  public final LinearLayout collectionToolGroup;

  @NonNull
  public final ConstraintLayout editGroup;

  @NonNull
  public final RelativeLayout emojiGroup;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final LinearLayout fileToolGroup;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final LinearLayout photoToolGroup;

  @NonNull
  public final LinearLayout quoteMsgGroup;

  @NonNull
  public final TextView quoteMsgTv;

  @NonNull
  public final ImageView sendIc;

  @NonNull
  public final ImageView toolIc;

  /**
   * Typed as the project's TouchButton. If the view with this ID has another class, bind fails
   * with a ClassCastException at the assignment instead of reporting a missing view.
   */
  @NonNull
  public final TouchButton voiceTouchBtn;

  /**
   * Private so instances come only from bind, which has already checked every child for null. The
   * constructor only stores the references.
   */
  private ViewChatEditToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiStopIc,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bottomEditGroup,
      @NonNull LinearLayout bottomToolGroup, @NonNull LinearLayout cameraToolGroup,
      @NonNull ImageView chatDeleteEmoji, @NonNull ImageView chatEmojiImg,
      @NonNull ImageView chatVoiceImg, @NonNull ImageView clearQuoteIv,
      @NonNull LinearLayout collectionToolGroup, @NonNull ConstraintLayout editGroup,
      @NonNull RelativeLayout emojiGroup, @NonNull RecyclerView emojiList,
      @NonNull LinearLayout fileToolGroup, @NonNull TextView hintTv,
      @NonNull EditText messageEdit, @NonNull RecyclerView photoList,
      @NonNull LinearLayout photoToolGroup, @NonNull LinearLayout quoteMsgGroup,
      @NonNull TextView quoteMsgTv, @NonNull ImageView sendIc, @NonNull ImageView toolIc,
      @NonNull TouchButton voiceTouchBtn) {
    this.rootView = rootView;
    this.aiStopIc = aiStopIc;
    this.barrier = barrier;
    this.bottomEditGroup = bottomEditGroup;
    this.bottomToolGroup = bottomToolGroup;
    this.cameraToolGroup = cameraToolGroup;
    this.chatDeleteEmoji = chatDeleteEmoji;
    this.chatEmojiImg = chatEmojiImg;
    this.chatVoiceImg = chatVoiceImg;
    this.clearQuoteIv = clearQuoteIv;
    this.collectionToolGroup = collectionToolGroup;
    this.editGroup = editGroup;
    this.emojiGroup = emojiGroup;
    this.emojiList = emojiList;
    this.fileToolGroup = fileToolGroup;
    this.hintTv = hintTv;
    this.messageEdit = messageEdit;
    this.photoList = photoList;
    this.photoToolGroup = photoToolGroup;
    this.quoteMsgGroup = quoteMsgGroup;
    this.quoteMsgTv = quoteMsgTv;
    this.sendIc = sendIc;
    this.toolIc = toolIc;
    this.voiceTouchBtn = voiceTouchBtn;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller adds to a
   * hierarchy or sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. With a null parent,
   * the inflater builds no LayoutParams from the root's layout attributes.
   */
  @NonNull
  public static ViewChatEditToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and adds it to parent only when asked. parent must be non-null whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ViewChatEditToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build
    // LayoutParams that suit it, while the explicit addView below controls attaching and keeps the
    // returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_chat_edit_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child still throws even after the root has been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView by ID. rootView must be a ConstraintLayout whose
   * subtree holds all 23 IDs.
   */
  @NonNull
  public static ViewChatEditToolBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any break skips the constructor call and lands on the
    // error path below, so only a complete set of views produces a binding.
    missingId: {
      id = R.id.aiStopIc;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this ID but a different class throws
      // ClassCastException rather than returning null.
      ImageView aiStopIc = ViewBindings.findChildViewById(rootView, id);
      if (aiStopIc == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomEditGroup;
      ConstraintLayout bottomEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditGroup == null) {
        break missingId;
      }

      id = R.id.bottomToolGroup;
      LinearLayout bottomToolGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolGroup == null) {
        break missingId;
      }

      id = R.id.cameraToolGroup;
      LinearLayout cameraToolGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolGroup == null) {
        break missingId;
      }

      id = R.id.chatDeleteEmoji;
      ImageView chatDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (chatDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.chatEmojiImg;
      ImageView chatEmojiImg = ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiImg == null) {
        break missingId;
      }

      id = R.id.chatVoiceImg;
      ImageView chatVoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceImg == null) {
        break missingId;
      }

      id = R.id.clearQuoteIv;
      ImageView clearQuoteIv = ViewBindings.findChildViewById(rootView, id);
      if (clearQuoteIv == null) {
        break missingId;
      }

      id = R.id.collectionToolGroup;
      LinearLayout collectionToolGroup = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolGroup == null) {
        break missingId;
      }

      id = R.id.editGroup;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.emojiGroup;
      RelativeLayout emojiGroup = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroup == null) {
        break missingId;
      }

      id = R.id.emojiList;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.fileToolGroup;
      LinearLayout fileToolGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileToolGroup == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photoToolGroup;
      LinearLayout photoToolGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoToolGroup == null) {
        break missingId;
      }

      id = R.id.quoteMsgGroup;
      LinearLayout quoteMsgGroup = ViewBindings.findChildViewById(rootView, id);
      if (quoteMsgGroup == null) {
        break missingId;
      }

      id = R.id.quoteMsgTv;
      TextView quoteMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteMsgTv == null) {
        break missingId;
      }

      id = R.id.sendIc;
      ImageView sendIc = ViewBindings.findChildViewById(rootView, id);
      if (sendIc == null) {
        break missingId;
      }

      id = R.id.toolIc;
      ImageView toolIc = ViewBindings.findChildViewById(rootView, id);
      if (toolIc == null) {
        break missingId;
      }

      id = R.id.voiceTouchBtn;
      TouchButton voiceTouchBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceTouchBtn == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root cast comes last, so a wrong
      // root type shows up only after every child was found.
      return new ViewChatEditToolBinding((ConstraintLayout) rootView, aiStopIc, barrier,
          bottomEditGroup, bottomToolGroup, cameraToolGroup, chatDeleteEmoji, chatEmojiImg,
          chatVoiceImg, clearQuoteIv, collectionToolGroup, editGroup, emojiGroup, emojiList,
          fileToolGroup, hintTv, messageEdit, photoList, photoToolGroup, quoteMsgGroup, quoteMsgTv,
          sendIc, toolIc, voiceTouchBtn);
    }
    // Worked example: if sendIc is absent, the checks from aiStopIc through quoteMsgTv pass and id
    // is left at R.id.sendIc. getResourceName then turns that into the full resource name for the
    // message, and toolIc and voiceTouchBtn are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Adding it back and binding again
    // may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
