/*
 * Binds the views of the activity_food_insulin_computer layout, a commit button and nine edit
 * texts, to final fields so callers skip repeated id lookups. The inflate methods inflate the
 * layout and pass its root to bind, and bind can also take a root the caller already has. bind
 * resolves every view in a fixed order and builds the binding only when all ten are found.
 * Otherwise it throws, naming the first id it could not resolve.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Instances come only from bind, so a constructed binding never holds a null view.
 */
public final class ActivityFoodInsulinComputerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonCommit;

  @NonNull
  public final EditText idEdittext01;

  @NonNull
  public final EditText idEdittext02;

  @NonNull
  public final EditText idEdittext03;

  @NonNull
  public final EditText idEdittext04;

  @NonNull
  public final EditText idEdittext05;

  @NonNull
  public final EditText idEdittext06;

  @NonNull
  public final EditText idEdittext07;

  @NonNull
  public final EditText idEdittext08;

  @NonNull
  public final EditText idEdittext09;

  /**
   * Private so that no instance can exist with an unresolved view; it stores the references
   * exactly as bind passes them.
   */
  private ActivityFoodInsulinComputerBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButtonCommit, @NonNull EditText idEdittext01,
      @NonNull EditText idEdittext02, @NonNull EditText idEdittext03,
      @NonNull EditText idEdittext04, @NonNull EditText idEdittext05,
      @NonNull EditText idEdittext06, @NonNull EditText idEdittext07,
      @NonNull EditText idEdittext08, @NonNull EditText idEdittext09) {
    this.rootView = rootView;
    this.idButtonCommit = idButtonCommit;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
    this.idEdittext04 = idEdittext04;
    this.idEdittext05 = idEdittext05;
    this.idEdittext06 = idEdittext06;
    this.idEdittext07 = idEdittext07;
    this.idEdittext08 = idEdittext08;
    this.idEdittext09 = idEdittext09;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodInsulinComputerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the caller
    // supplies them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodInsulinComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can generate matching layout
    // parameters, while adding the view is left to the step below. So parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_food_insulin_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodInsulinComputerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to the failing id, and the return at the end is
    // the only normal exit. Lookups stop at the first miss: with id_edittext_03 absent, the
    // button, 01 and 02 resolve, id becomes R.id.id_edittext_03, and 04 to 09 are never searched.
    missingId: {
      id = R.id.id_button_commit;
      Button idButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCommit == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      EditText idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      EditText idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_03;
      EditText idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      id = R.id.id_edittext_04;
      EditText idEdittext04 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext04 == null) {
        break missingId;
      }

      id = R.id.id_edittext_05;
      EditText idEdittext05 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext05 == null) {
        break missingId;
      }

      id = R.id.id_edittext_06;
      EditText idEdittext06 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext06 == null) {
        break missingId;
      }

      id = R.id.id_edittext_07;
      EditText idEdittext07 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext07 == null) {
        break missingId;
      }

      id = R.id.id_edittext_08;
      EditText idEdittext08 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext08 == null) {
        break missingId;
      }

      id = R.id.id_edittext_09;
      EditText idEdittext09 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext09 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout,
      // even when all ids resolved.
      return new ActivityFoodInsulinComputerBinding((LinearLayout) rootView, idButtonCommit,
          idEdittext01, idEdittext02, idEdittext03, idEdittext04, idEdittext05, idEdittext06,
          idEdittext07, idEdittext08, idEdittext09);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // traced case reports an entry of id_edittext_03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
