/*
 * Binds the popupwindow_edit_record layout, a LinearLayout root with one TextView,
 * idTextviewScore. inflate creates the tree and passes it to bind, which returns a binding when
 * that TextView is present and otherwise throws, naming its ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupwindowEditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextviewScore;

  private PopupwindowEditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextviewScore) {
    this.rootView = rootView;
    this.idTextviewScore = idTextviewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens afterwards through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowEditRecordBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.id_textview_score;
      TextView idTextviewScore = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewScore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new PopupwindowEditRecordBinding((LinearLayout) rootView, idTextviewScore);
    }
    // id can only be R.id.id_textview_score here, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
