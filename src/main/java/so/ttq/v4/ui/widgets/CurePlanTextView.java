/*
 * Shows the text label for a CurePlan and hides itself when the plan is null. Every constructor
 * sets PUMP first, so a new view is visible and labelled until the caller sets a plan. setCurePlan
 * stores the plan, sets the visibility, and then internalShowCurePlan picks the string resource
 * for the plan.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import so.ttq.R;
import so.ttq.v4.domain.bis.CurePlan;

public class CurePlanTextView extends AppCompatTextView {

    private CurePlan curePlan;

    public CurePlanTextView(Context context) {
        super(context);
        init(context);
    }

    public CurePlanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurePlanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Default plan, so the view shows the pump label before any data is bound.
        setCurePlan(CurePlan.PUMP);
    }

    public void setCurePlan(CurePlan curePlan) {
        this.curePlan = curePlan;

        if(curePlan == null){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            internalShowCurePlan();
        }
    }

    private void internalShowCurePlan() {

        // Each known plan maps to its own string resource; the branches compare with ==.
        if(CurePlan.PUMP==curePlan){
            setText(R.string.m_user_cureplan_pump);

        }else if(CurePlan.INJECTION==curePlan){
            setText(R.string.m_user_cureplan_injection);

        }else if(CurePlan.PREMIX==curePlan){
            setText(R.string.m_user_cureplan_premix);

        }else if(CurePlan.DRUG==curePlan){
            setText(R.string.m_user_cureplan_oral);

        }else if(CurePlan.SPORT==curePlan){
            setText(R.string.m_user_cureplan_sports);

        }else if(CurePlan.AAPS==curePlan){
            setText(R.string.m_user_cureplan_aaps);

        }else if(CurePlan.LOOP==curePlan){
            setText(R.string.m_user_cureplan_loop);

        }else{
            // Any other non-null plan gets empty text, and the view stays visible.
            setText("");
        }
    }
}
