/*
 * Binds the LinearLayout root of the v3_fragment_chating layout and eight views inside it to final
 * fields, among them a RecyclerView, the SwipeRefreshLayout around it and a FrameLayout with a
 * Button. inflate builds the view tree and passes it to bind; bind finds each id in order and
 * builds the binding only if all eight are present. A missing view stops bind at once with an
 * exception naming that view's id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3FragmentChatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindCgm;

  @NonNull
  public final TextView electronMedical;

  @NonNull
  public final FrameLayout idButtonQuestion;

  @NonNull
  public final Button idButtonQuestionTv;

  @NonNull
  public final LinearLayout patientActionLayout;

  @NonNull
  public final TextView turnArtificial;

  @NonNull
  public final RecyclerView v3ChatlistList;

  @NonNull
  public final SwipeRefreshLayout v3ChatlistRefresh;

  /**
   * Only bind calls this, after checking every view, so each public field is non-null for the
   * binding's whole life.
   */
  private V3FragmentChatingBinding(@NonNull LinearLayout rootView, @NonNull TextView bindCgm,
      @NonNull TextView electronMedical, @NonNull FrameLayout idButtonQuestion,
      @NonNull Button idButtonQuestionTv, @NonNull LinearLayout patientActionLayout,
      @NonNull TextView turnArtificial, @NonNull RecyclerView v3ChatlistList,
      @NonNull SwipeRefreshLayout v3ChatlistRefresh) {
    this.rootView = rootView;
    this.bindCgm = bindCgm;
    this.electronMedical = electronMedical;
    this.idButtonQuestion = idButtonQuestion;
    this.idButtonQuestionTv = idButtonQuestionTv;
    this.patientActionLayout = patientActionLayout;
    this.turnArtificial = turnArtificial;
    this.v3ChatlistList = v3ChatlistList;
    this.v3ChatlistRefresh = v3ChatlistRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given container layout params until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static V3FragmentChatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentChatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here means the returned view is the inflated root itself, not parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.v3_fragment_chating, parent, false);
    // Adding to parent requires a non-null parent; calling with attachToParent true and parent
    // null fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentChatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so the break carries out the id of the view that failed.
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

      id = R.id.id_button_question;
      FrameLayout idButtonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (idButtonQuestion == null) {
        break missingId;
      }

      id = R.id.id_button_question_tv;
      Button idButtonQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (idButtonQuestionTv == null) {
        break missingId;
      }

      // Example: if the first four views resolve but this lookup returns null, id equals
      // R.id.patient_action_layout when the block is left and the exception names it.
      id = R.id.patient_action_layout;
      LinearLayout patientActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientActionLayout == null) {
        break missingId;
      }

      id = R.id.turnArtificial;
      TextView turnArtificial = ViewBindings.findChildViewById(rootView, id);
      if (turnArtificial == null) {
        break missingId;
      }

      id = R.id.v3_chatlist_list;
      RecyclerView v3ChatlistList = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatlistList == null) {
        break missingId;
      }

      id = R.id.v3_chatlist_refresh;
      SwipeRefreshLayout v3ChatlistRefresh = ViewBindings.findChildViewById(rootView, id);
      if (v3ChatlistRefresh == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException even after
      // all eight lookups succeed.
      return new V3FragmentChatingBinding((LinearLayout) rootView, bindCgm, electronMedical,
          idButtonQuestion, idButtonQuestionTv, patientActionLayout, turnArtificial, v3ChatlistList,
          v3ChatlistRefresh);
    }
    // Resource name of the failed id, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
