/*
 * Gives typed access to the root FrameLayout of the app_include_ai_food_nutrition layout and
 * twelve children: a PieChart, a close image button, four AppCompatTextViews, two
 * AppCompatImageViews, two EditTexts, a plain View and a LinearLayoutCompat. inflate builds the
 * tree and passes it to bind, which resolves each child in a fixed order and builds the binding
 * only when all twelve exist, so every public field is non-null. The fields are final and public,
 * giving callers direct access to the views without further lookups.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import so.ttq.R;

public final class AppIncludeAiFoodNutritionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The PieChart comes from the MPAndroidChart library; bind only finds it, and no chart data is
   * set here.
   */
  @NonNull
  public final PieChart appChart;

  @NonNull
  public final AppCompatImageButton appCloseBtn;

  @NonNull
  public final AppCompatTextView appDlgCarbohydrateTv;

  @NonNull
  public final AppCompatTextView appDlgEnergyTv;

  @NonNull
  public final AppCompatTextView appDlgFatTv;

  @NonNull
  public final AppCompatImageView appDlgFoodNameEditorBtn;

  @NonNull
  public final AppCompatImageView appDlgFoodWeightEditorBtn;

  @NonNull
  public final AppCompatTextView appDlgProteinTv;

  @NonNull
  public final EditText appFoodNameEditor;

  @NonNull
  public final EditText appFoodWeightEditor;

  /**
   * appLine is held as a plain View, so any view type under app_line satisfies bind.
   */
  @NonNull
  public final View appLine;

  /**
   * Unlike the other fields, layout carries no app prefix because its id is R.id.layout; bind
   * looks it up last.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  private AppIncludeAiFoodNutritionBinding(@NonNull FrameLayout rootView,
      @NonNull PieChart appChart, @NonNull AppCompatImageButton appCloseBtn,
      @NonNull AppCompatTextView appDlgCarbohydrateTv, @NonNull AppCompatTextView appDlgEnergyTv,
      @NonNull AppCompatTextView appDlgFatTv, @NonNull AppCompatImageView appDlgFoodNameEditorBtn,
      @NonNull AppCompatImageView appDlgFoodWeightEditorBtn,
      @NonNull AppCompatTextView appDlgProteinTv, @NonNull EditText appFoodNameEditor,
      @NonNull EditText appFoodWeightEditor, @NonNull View appLine,
      @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.appChart = appChart;
    this.appCloseBtn = appCloseBtn;
    this.appDlgCarbohydrateTv = appDlgCarbohydrateTv;
    this.appDlgEnergyTv = appDlgEnergyTv;
    this.appDlgFatTv = appDlgFatTv;
    this.appDlgFoodNameEditorBtn = appDlgFoodNameEditorBtn;
    this.appDlgFoodWeightEditorBtn = appDlgFoodWeightEditorBtn;
    this.appDlgProteinTv = appDlgProteinTv;
    this.appFoodNameEditor = appFoodNameEditor;
    this.appFoodWeightEditor = appFoodWeightEditor;
    this.appLine = appLine;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeAiFoodNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a parent and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeAiFoodNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the call return the FrameLayout root itself; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_include_ai_food_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeAiFoodNutritionBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in a row, each setting id first, so the error path always knows which view
    // was the first to be absent.
    missingId: {
      id = R.id.app_chart;
      PieChart appChart = ViewBindings.findChildViewById(rootView, id);
      if (appChart == null) {
        break missingId;
      }

      id = R.id.app_close_btn;
      AppCompatImageButton appCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (appCloseBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_carbohydrate_tv;
      AppCompatTextView appDlgCarbohydrateTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCarbohydrateTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_energy_tv;
      AppCompatTextView appDlgEnergyTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgEnergyTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_fat_tv;
      AppCompatTextView appDlgFatTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFatTv == null) {
        break missingId;
      }

      id = R.id.app_dlg_food_name_editor_btn;
      AppCompatImageView appDlgFoodNameEditorBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFoodNameEditorBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_food_weight_editor_btn;
      AppCompatImageView appDlgFoodWeightEditorBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFoodWeightEditorBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_protein_tv;
      AppCompatTextView appDlgProteinTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgProteinTv == null) {
        break missingId;
      }

      // The EditTexts are looked up after all four text views and both editor images, so a layout
      // missing both an editor and a text view reports the text view.
      id = R.id.app_food_name_editor;
      EditText appFoodNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (appFoodNameEditor == null) {
        break missingId;
      }

      id = R.id.app_food_weight_editor;
      EditText appFoodWeightEditor = ViewBindings.findChildViewById(rootView, id);
      if (appFoodWeightEditor == null) {
        break missingId;
      }

      id = R.id.app_line;
      View appLine = ViewBindings.findChildViewById(rootView, id);
      if (appLine == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the argument order must match the constructor
      // parameters, since several share a type and a swap would not be caught by type checks.
      return new AppIncludeAiFoodNutritionBinding((FrameLayout) rootView, appChart, appCloseBtn,
          appDlgCarbohydrateTv, appDlgEnergyTv, appDlgFatTv, appDlgFoodNameEditorBtn,
          appDlgFoodWeightEditorBtn, appDlgProteinTv, appFoodNameEditor, appFoodWeightEditor,
          appLine, layout);
    }
    // For example, if only app_food_weight_editor is absent, id equals R.id.app_food_weight_editor
    // here and getResourceName yields its package:id/app_food_weight_editor name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
