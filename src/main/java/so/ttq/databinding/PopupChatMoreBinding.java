/*
 * Holds typed references to the views of the popup_chat_more layout: a FrameLayout root containing
 * five TextViews and one LinearLayout, invitationLayout. inflate creates the view tree and hands
 * it to bind. bind looks up the six children in a fixed order and either returns a binding with
 * all fields set or throws, naming the first ID that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupChatMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bindCgm;

  @NonNull
  public final TextView electronMedical;

  @NonNull
  public final TextView invitation;

  @NonNull
  public final LinearLayout invitationLayout;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView userPrivacy;

  private PopupChatMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView bindCgm,
      @NonNull TextView electronMedical, @NonNull TextView invitation,
      @NonNull LinearLayout invitationLayout, @NonNull TextView report,
      @NonNull TextView userPrivacy) {
    this.rootView = rootView;
    this.bindCgm = bindCgm;
    this.electronMedical = electronMedical;
    this.invitation = invitation;
    this.invitationLayout = invitationLayout;
    this.report = report;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is used only for layout
    // params, and attaching is done separately, so the view returned here is always the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.popup_chat_more, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Because id is updated just before each lookup, it names the view that was not found once the
    // block is left by break; a block that completes returns and never reaches the code after it.
    missingId: {
      id = R.id.bindCgm;
      TextView bindCgm = ViewBindings.findChildViewById(rootView, id);
      if (bindCgm == null) {
        break missingId;
      }

      id = R.id.electronMedical;
      TextView electronMedical = ViewBindings.findChildViewById(rootView, id);
      if (electronMedical == null) {
        break missingId;
      }

      id = R.id.invitation;
      TextView invitation = ViewBindings.findChildViewById(rootView, id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitationLayout;
      LinearLayout invitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.userPrivacy;
      TextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new PopupChatMoreBinding((FrameLayout) rootView, bindCgm, electronMedical, invitation,
          invitationLayout, report, userPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
