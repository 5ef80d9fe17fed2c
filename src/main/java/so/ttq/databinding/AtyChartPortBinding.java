/*
 * Binds the portrait chart layout: a LinearLayout root with a FrameLayout at chart_frame and a
 * Toolbar. The inflate overloads create the tree and call bind, which finds both children by id
 * and throws a NullPointerException naming the first one missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file 'aty_chart_port.xml'
 */
public final class AtyChartPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes only the container; views added into it later are not tracked by this binding.
   */
  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final Toolbar toolbar;

  private AtyChartPortBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout chartFrame,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chartFrame = chartFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyChartPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyChartPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the returned binding's root is the inflated
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.aty_chart_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyChartPortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_frame;
      FrameLayout chartFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartFrame == null) {
        break missingId;
      }

      // Checked after chart_frame, so when both are missing the message names chart_frame.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children have been found.
      return new AtyChartPortBinding((LinearLayout) rootView, chartFrame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
