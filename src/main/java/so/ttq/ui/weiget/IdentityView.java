/*
 * A row of identity labels, one inflated item per identity, that shows only the identities whose
 * bit is set in a type mask. setType rebuilds every item through initView and then reveals items
 * by bit. Because initView reads applyOfficial, isApplyOfficial must be called before setType to
 * pick the "-ing" wording. setType also records the first label among certain shown identities in
 * tv_line, which setHideLine and setShowLine toggle afterwards.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.ttq.R;

public class IdentityView extends LinearLayout {
    private boolean applyOfficial;
    /**
     * Index i here and in identityIngStrings names the same identity. That index is also the child
     * index and the bit position used by setType, so the order and length of both arrays must stay
     * aligned.
     */
    private int[] identityStrings = {
            R.string.identity_patient,
            R.string.identity_guardian,
            R.string.identity_doctor,
            R.string.identity_medic,
            R.string.identity_group_leader,
            R.string.identity_pregnant,
            R.string.identity_official,
            R.string.identity_service,
            R.string.identity_dietician,
            R.string.identity_psychologist,
            R.string.identity_nurse
    };
    private int[] identityIngStrings = {
            R.string.identity_patienting,
            R.string.identity_guardianing,
            R.string.identity_doctoring,
            R.string.identity_medicing,
            R.string.identity_group_leadering,
            R.string.identity_pregnanting,
            R.string.identity_officialing,
            R.string.identity_serviceing,
            R.string.identity_dieticianing,
            R.string.identity_psychologisting,
            R.string.identity_nurseing
    };

    private int mType;
    /**
     * Text size from the it_textSize attribute, with a default of 10. It is passed to
     * TextView.setTextSize(float), which treats the value as sp.
     */
    private int size;
    private TextView tv_line;
    /**
     * Set while setType scans, so that only the first qualifying item is stored in tv_line. It is
     * reset to true at the end of every setType call.
     */
    private boolean isFirst=true;


    public IdentityView(Context context) {
        this(context, null);
    }


    public IdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.IdentityView, defStyleAttr, 0);
        size = a.getInt(R.styleable.IdentityView_it_textSize, 10);
        a.recycle();
    }

    /**
     * Discards all children and inflates a fresh item for each identity, all starting hidden. This
     * means each call resets any visibility set earlier.
     */
    public void initView() {
        removeAllViews();
        for (int i = 0; i < identityStrings.length; i++) {
            LinearLayout itemView = (LinearLayout) inflate(getContext(), R.layout.item_indentity, null);
            TextView textView = (TextView) itemView.findViewById(R.id.id_textview_01);
            textView.setTextSize(size);
            if (applyOfficial) {
                textView.setText(identityIngStrings[i]);
            } else {
                textView.setText(identityStrings[i]);
            }
            addView(itemView);
            itemView.setVisibility(View.GONE);
        }
    }

    public void isApplyOfficial(boolean b) {
        applyOfficial = b;
    }

    /**
     * Because the loop starts at index 1 and child 0 is always hidden, bit 0 of the type never
     * shows anything. For example, a type of 20 (binary 10100) shows only items 2 and 4.
     */
    public void setType(int type) {
        initView();
        mType = type;
        getChildAt(0).setVisibility(GONE);
        // each bit i of the type marks whether identity i is shown
        for (int i = 1; i < identityStrings.length; ++i) {
            if (i > 0 && i <= identityStrings.length) {
                if (((mType >> i) & 1) > 0) {
                    this.getChildAt(i).setVisibility(View.VISIBLE);
                    // For these indexes, the item's second child is made visible. For identities 1
                    // and 5 it is hidden.
                    if (i==2||i==3||i==4||i==6||i==7||i==8||i==9||i==10){
                        if (isFirst){
                            isFirst=false;
                            tv_line = (TextView) ((LinearLayout) this.getChildAt(i)).getChildAt(0);
                        }
                        ((LinearLayout) this.getChildAt(i)).getChildAt(1).setVisibility(View.VISIBLE);
                    }else {
                        ((LinearLayout) this.getChildAt(i)).getChildAt(1).setVisibility(View.GONE);
                    }
                } else {
                    this.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
        isFirst=true;
    }
    /**
     * Does nothing until a setType call has stored a label in tv_line.
     */
    public void setHideLine(){
        if (tv_line!=null){
            tv_line.setVisibility(GONE);
        }
    }
    public void setShowLine(){
        if (tv_line!=null){
            tv_line.setVisibility(VISIBLE);
        }
    }
}
