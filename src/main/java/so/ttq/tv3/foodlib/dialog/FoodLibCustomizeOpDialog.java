/*
 * Small popup pinned to the top-right that offers edit and delete for an item and forwards the tap
 * to an Operation. The caller passes top, which sets the vertical position. A tap on either action
 * always closes the dialog, whether or not a listener is set.
 */
package so.ttq.tv3.foodlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.utils.DeminUtils;

public class FoodLibCustomizeOpDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView tv_edit;
    private TextView tv_del;
    private int top;
    private Operation operation;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_edit){
            if(operation != null){
                operation.edit();
            }
        }else if(v.getId() == R.id.tv_del){
            if(operation != null){
                operation.del();
            }
        }
        dismiss();
    }

    public interface Operation{
        void edit();
        void del();
    }

    public FoodLibCustomizeOpDialog(Context context,int top) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.top = top;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_foodlib_customize_op);
        Window window = getWindow();
        // Only the right padding is set, to dip2px(mContext, 4), which holds the popup slightly in
        // from the right edge.
        window.getDecorView().setPadding(0, 0, DeminUtils.dip2px(mContext, 4),0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        // With top gravity, lp.y is the offset from the top, 10 less than top: top 300 places the
        // popup at 290.
        lp.y = top - 10;
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        window.setAttributes(lp);

        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_del = (TextView) findViewById(R.id.tv_del);

        tv_edit.setOnClickListener(this);
        tv_del.setOnClickListener(this);
    }

    public void setClicklistener(Operation operation){
        this.operation = operation;
    }
}
