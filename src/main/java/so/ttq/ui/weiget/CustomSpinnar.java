/*
 * Builds a drop-down selector from an inflated label and arrow, plus a PopupWindow that holds a
 * ListView. Tapping the view opens the popup under it and turns the arrow. Picking a row stores
 * the position, writes the item's toString into the label, notifies the listener and closes the
 * popup. Closing from any cause turns the arrow back through the dismiss listener. On every
 * measure pass the popup width follows the view's width, and its height comes from an XML
 * attribute or wraps its content. Selection has no effect until setAdapter has been called.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;

import java.util.List;

import so.ttq.R;

public class CustomSpinnar extends FrameLayout {
    /**
     * Stays -1 until a row is selected; getSelectedPositionObject reads the adapter at this index.
     */
    private int position = -1;
    private TextView textView;
    private BasePopupWindow mPopup;
    private ImageView imageView;
    //弹框的高度
    private int height = Integer.MIN_VALUE;
    // 是否需要效验
    private boolean isEquestPosition =true;
    private ListView listView;
    private OnCustomSpinnarSelectedListener mOnCustomSpinnarSelectedListener;
    public CustomSpinnar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
        parseCustomAttributSet(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomSpinnar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        parseCustomAttributSet(context, attrs, defStyleAttr, 0);
    }

    public CustomSpinnar(Context context, AttributeSet attrs) {
        this(context, attrs,0);}

    private void parseCustomAttributSet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray  ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSpinnar, defStyleAttr, defStyleRes);
        // Integer.MIN_VALUE is the default when the attribute is absent; onMeasure treats that
        // value as WRAP_CONTENT.
        height = ta.getDimensionPixelSize(R.styleable.CustomSpinnar_popupwindowHeight,Integer.MIN_VALUE);
        ta.recycle();
    }

    private void init(final Context context) {
        // Inflated without a parent, so the root gets no layout params, and addView gives it those
        // from generateDefaultLayoutParams (full width, wrap height).
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_spinner, null);
        addView(rootView);
        textView = (TextView) rootView.findViewById(R.id.id_custom_textview_01);
        imageView = (ImageView) rootView.findViewById(R.id.id_custom_imageview);
        // The arrow starts flipped to 180, the same closed state that animateArrows(false) returns
        // to.
        imageView.setRotationX(180);
        mPopup = createPopup(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDropDown();
            }
        });
    }
    /**
     * Also assigns the listView field as a side effect. Being focusable and touchable outside, the
     * popup closes on an outside tap, and its dismiss listener then resets the arrow.
     */
    private synchronized BasePopupWindow createPopup(Context context) {
        BasePopupWindow popup = new BasePopupWindow();
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.custom_spinner));
        listView = createListView(context);
        popup.setContentView(listView);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                animateArrows(false);
            }
        });
        return popup;
    }

    private ListView createListView(Context context) {
        ListView result = new ListView(context);
        result.setDivider(new ColorDrawable(Color.TRANSPARENT));
        result.setDividerHeight(0);
        result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The selection is applied before the popup closes, so the label and listener are
                // updated by the time the arrow turns back.
                setSelectedPosition(i);
                dismiss();
            }
        });
        return result;
    }

    public ListView getListView() {
        return listView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup width is taken from the width spec on each measure, so the drop-down is always
        // as wide as the space offered to the spinner.
        mPopup.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        mPopup.setHeight(height == Integer.MIN_VALUE ? LayoutParams.WRAP_CONTENT : height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void displayDropDown() {
        // The guard keeps a second tap from showing the popup again while it is already open.
        if (mPopup !=null &&!mPopup.isShowing()) {
            mPopup.showAsDropDown(this);
            animateArrows(true);
        }
    }

    public void dismiss() {
        if (mPopup !=null &&mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }
    public void setSelectedPosition(int position) {

        // The call is ignored when there is no adapter or when position is not below the item
        // count; for example, with 3 items, positions 3 and up do nothing.
        if (listView.getAdapter() != null && listView.getAdapter().getCount() > position) {
            // When this check is on, picking the current row again returns early, with no label
            // update and no callback. When it is off, every pick repaints the label and notifies
            // the listener.
            if(isEquestPosition) {
                if (this.position == position) return;
                else this.position = position;
            }else {
                this.position = position;
            }
            // The label is updated before the listener fires, so the listener already sees the new
            // text.
            Object dataObject = displayTextMessage();
            if(mOnCustomSpinnarSelectedListener != null) mOnCustomSpinnarSelectedListener.onSelected(this.position,dataObject);
        }

    }

    public void setSelectedPositionAndListView(int position) {
        // setSelection only scrolls the list; the stored position, label and callback come from
        // setSelectedPosition.
        listView.setSelection(position);
        setSelectedPosition(position);

    }

    public int getSelectedPosition() {
        return position;
    }


    public Object getSelectedPositionObject() {
        return listView.getAdapter().getItem(position);
    }

    private Object displayTextMessage() {
        Object dataObject = getSelectedPositionObject();
        textView.setText(dataObject.toString());
        return dataObject;
    }

    public void setIsEquestPosition(boolean equestPosition) {
        isEquestPosition = equestPosition;
    }


    public void setOnCustomSpinnarSelectedListener(OnCustomSpinnarSelectedListener onCustomSpinnarSelectedListener) {
        mOnCustomSpinnarSelectedListener = onCustomSpinnarSelectedListener;
    }

    public void setAdapter(BaseAdapter adapter){
        listView.setAdapter(adapter);
    }

    /**
     * Called with true when the popup is shown and with false from the popup's dismiss listener.
     */
    private void animateArrows(boolean shouldRotateUp) {
        // Turns to an absolute angle chosen by shouldRotateUp, so an interrupted animation still
        // ends in the right state.
        imageView.animate().rotationX(shouldRotateUp ? 0 : 180).start();
    }


    /**
     * Receives the stored position and the adapter item at that position.
     */
    public interface OnCustomSpinnarSelectedListener{
        void onSelected(int position,Object dataObject);
    }
   public static abstract class CustomSpinnarAdapter<Data> extends DefualtAdapter<ListView,Data>{
       public CustomSpinnarAdapter(Context context, ListView view, List<Data> datas) {
           super(context, view, datas);
       }
   }
}
