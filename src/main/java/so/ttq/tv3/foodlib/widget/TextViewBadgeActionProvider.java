/*
 * Supplies a toolbar menu action view inflated from a layout, 100 dp wide and as tall as the dp_56
 * dimension. Its title text and click handling can be set from outside. Clicks on the view pass
 * through an inner listener to the View.OnClickListener that was set last.
 */
package so.ttq.tv3.foodlib.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class TextViewBadgeActionProvider extends ActionProvider{
    private View.OnClickListener onClickListener;
    private TextView mTvtitle;

    public interface OnClickListener {
      void onClick();
    }

    public TextViewBadgeActionProvider(Context context) {
      super(context);
    }

    @Override
    public View onCreateActionView() {
      // Height comes from a dimension resource already in pixels, while the 100 dp width is
      // converted in code.
      int height = getContext().getResources().getDimensionPixelSize(R.dimen.dp_56);
      ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
          DeminUtils.dip2px(getContext(), 100.0F) , height);
      LayoutInflater inflater = LayoutInflater.from(getContext());
      // Inflated without a parent, so the layout params are set explicitly on the next line.
      View root = inflater.inflate(R.layout.menu_text_layout, null, false);
      root.setLayoutParams(layoutParam);

      // Assigned only here, so setmTvtitle works only after the action view has been created.
      mTvtitle = (TextView) root.findViewById(R.id.id_textview_01);
      root.setOnClickListener(clickListener);
      return root;
    }


  View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // Clicks that arrive before a listener is set are ignored.
      if(onClickListener != null) {
        onClickListener.onClick(v);
      }
    }
  };

    public void setOnClickListener(View.OnClickListener onClickListener) {
      this.onClickListener = onClickListener;
    }

    public void setmTvtitle(String title) {
      mTvtitle.setText(title);
    }
  }
