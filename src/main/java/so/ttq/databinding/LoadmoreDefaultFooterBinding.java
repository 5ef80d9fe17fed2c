/*
 * Binds the loadmore_default_footer tree, a LinearLayout root holding a ProgressBar and a
 * TextView. The inflate overloads create the views and hand the root to bind. bind looks up the
 * progress bar first and the text second. It returns the holder only if both are found, and
 * otherwise throws with the resource name of the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LoadmoreDefaultFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A typed ProgressBar reference; bind leaves its state exactly as the layout inflated it.
   */
  @NonNull
  public final ProgressBar loadmoreDefaultFooterProgressbar;

  @NonNull
  public final TextView loadmoreDefaultFooterTv;

  private LoadmoreDefaultFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadmoreDefaultFooterProgressbar,
      @NonNull TextView loadmoreDefaultFooterTv) {
    this.rootView = rootView;
    this.loadmoreDefaultFooterProgressbar = loadmoreDefaultFooterProgressbar;
    this.loadmoreDefaultFooterTv = loadmoreDefaultFooterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadmoreDefaultFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params. The view is attached below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.loadmore_default_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadmoreDefaultFooterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Looked up before the text view, so if both are missing the message names
      // loadmore_default_footer_progressbar.
      id = R.id.loadmore_default_footer_progressbar;
      ProgressBar loadmoreDefaultFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.loadmore_default_footer_tv;
      TextView loadmoreDefaultFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreDefaultFooterTv == null) {
        break missingId;
      }

      // The cast requires the footer layout's root to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new LoadmoreDefaultFooterBinding((LinearLayout) rootView,
          loadmoreDefaultFooterProgressbar, loadmoreDefaultFooterTv);
    }
    // Resolves whichever id failed into its resource name so the exception says which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
