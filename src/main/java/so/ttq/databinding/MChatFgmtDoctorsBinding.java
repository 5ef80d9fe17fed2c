/*
 * Binds the m_chat_fgmt_doctors layout, which has a FrameLayout root holding a RecyclerView and a
 * ViewAnimator, to typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id and builds the binding only when both are present;
 * otherwise it throws.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MChatFgmtDoctorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mChatRecyclerview;

  @NonNull
  public final ViewAnimator mChatViewanimator;

  private MChatFgmtDoctorsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mChatRecyclerview, @NonNull ViewAnimator mChatViewanimator) {
    this.rootView = rootView;
    this.mChatRecyclerview = mChatRecyclerview;
    this.mChatViewanimator = mChatViewanimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MChatFgmtDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MChatFgmtDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent=false so it returns the layout root rather than the parent,
    // and parent still supplies layout params; the view is attached with addView afterwards, so
    // attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.m_chat_fgmt_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MChatFgmtDoctorsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // id not found and the later lookups are skipped. If the recycler view is absent, the error
    // names m_chat_recyclerview and the animator is never searched for.
    missingId: {
      id = R.id.m_chat_recyclerview;
      RecyclerView mChatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mChatRecyclerview == null) {
        break missingId;
      }

      id = R.id.m_chat_viewanimator;
      ViewAnimator mChatViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (mChatViewanimator == null) {
        break missingId;
      }

      return new MChatFgmtDoctorsBinding((FrameLayout) rootView, mChatRecyclerview,
          mChatViewanimator);
    }
    // The numeric id is turned into its resource name so the NullPointerException message shows
    // which view was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
