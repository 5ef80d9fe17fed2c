/*
 * Binds the dialog_klpen_injection layout: a ConstraintLayout root with five TextViews and two
 * ImageViews, all of them required. inflate builds the tree and passes its root to bind. bind
 * resolves the seven children by id in a fixed order and either returns a binding or throws a
 * NullPointerException naming the first absent id. The constructor is private, so every instance
 * carries non-null references to one view tree.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogKlpenInjectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyInjection;

  @NonNull
  public final TextView notInjection;

  /**
   * Bound as an ImageView; the element with the id operation_img must be an ImageView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView operationImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Filled from the id v_close; as with every field here, the Java name and the resource name
   * differ only in case and underscores.
   */
  @NonNull
  public final ImageView vClose;

  private DialogKlpenInjectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyInjection, @NonNull TextView notInjection,
      @NonNull ImageView operationImg, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull ImageView vClose) {
    this.rootView = rootView;
    this.alreadyInjection = alreadyInjection;
    this.notInjection = notInjection;
    this.operationImg = operationImg;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKlpenInjectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlpenInjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; an attached inflate would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_klpen_injection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlpenInjectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error names it.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block can report it;
      // already_injection is checked first, so it is reported whenever it is missing.
      id = R.id.already_injection;
      TextView alreadyInjection = ViewBindings.findChildViewById(rootView, id);
      if (alreadyInjection == null) {
        break missingId;
      }

      id = R.id.not_injection;
      TextView notInjection = ViewBindings.findChildViewById(rootView, id);
      if (notInjection == null) {
        break missingId;
      }

      id = R.id.operation_img;
      ImageView operationImg = ViewBindings.findChildViewById(rootView, id);
      if (operationImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.v_close;
      ImageView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogKlpenInjectionBinding((ConstraintLayout) rootView, alreadyInjection,
          notInjection, operationImg, title, tv1, tv2, vClose);
    }
    // Resolves the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
