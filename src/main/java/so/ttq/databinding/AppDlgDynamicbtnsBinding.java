/*
 * Holds the views of the layout app_dlg_dynamicbtns: a LinearLayoutCompat root with a LinearLayout
 * group and two AppCompatTextView children. The inflate overloads create the tree and pass it to
 * bind. bind looks up the group, then the content text, then the title, and returns a binding only
 * when all three exist. Otherwise it throws a NullPointerException with the name of the first
 * missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgDynamicbtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the group container is bound. Views placed inside it are not fields of this binding and
   * have to be handled through the LinearLayout directly.
   */
  @NonNull
  public final LinearLayout appDlgBtnsGroup;

  @NonNull
  public final AppCompatTextView appDlgContentTv;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  private AppDlgDynamicbtnsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout appDlgBtnsGroup, @NonNull AppCompatTextView appDlgContentTv,
      @NonNull AppCompatTextView appDlgTitleTv) {
    this.rootView = rootView;
    this.appDlgBtnsGroup = appDlgBtnsGroup;
    this.appDlgContentTv = appDlgContentTv;
    this.appDlgTitleTv = appDlgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgDynamicbtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgDynamicbtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. A true attachToParent then adds it to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.app_dlg_dynamicbtns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgDynamicbtnsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // After a break, id keeps the value set in the failed step. If the group is missing, the
      // content and title ids are never checked.
      id = R.id.app_dlg_btns_group;
      LinearLayout appDlgBtnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (appDlgBtnsGroup == null) {
        break missingId;
      }

      id = R.id.app_dlg_content_tv;
      AppCompatTextView appDlgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgContentTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat, or it throws ClassCastException.
      return new AppDlgDynamicbtnsBinding((LinearLayoutCompat) rootView, appDlgBtnsGroup,
          appDlgContentTv, appDlgTitleTv);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
