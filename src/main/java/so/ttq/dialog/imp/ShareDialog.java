/*
 * Offers copy together with either delete or report for a comment, chosen by the tag passed to the
 * constructor. onCreate calls init, which inflates the layout, sets which rows are visible,
 * attaches click handlers, installs the view and then sets the window width. Taps are forwarded to
 * the Operation given through setClicklistener. The dialog never dismisses itself, so callers must
 * close it in their callbacks.
 */
package so.ttq.dialog.imp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import so.ttq.R;

/**
 * 评论的删除举报，拷贝
 */

public class ShareDialog extends Dialog {
    private Context mContext;
    /**
     * 1 shows delete and its divider and hides report; any other value shows report instead. Copy
     * is shown in both cases.
     */
    private int tag=0;
    public ShareDialog(Context context,int tag) {
        super(context, R.style.Dialog);
        this.tag=tag;
        mContext=context;
    }

    private Operation operation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    void init(){
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_layout, null);
        TextView tv_delete= (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_report= (TextView) view.findViewById(R.id.tv_report);
        TextView copy= (TextView) view.findViewById(R.id.copy);
        View line=view.findViewById(R.id.line_1);
        if(tag==1){
            tv_delete.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        }else{
            tv_delete.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }



        // The handler instances hold no state and read operation at click time, so the listener
        // may be set even after the dialog is shown.
        copy.setOnClickListener(new clickListener());
        tv_delete.setOnClickListener(new clickListener());
        tv_report.setOnClickListener(new clickListener());
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sized after setContentView to 80% of the screen width, e.g. 720 px gives 576 px.
        lp.width= (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);

    }





    public void setClicklistener(Operation listener){
        this.operation=listener;
    }

    private class clickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Without an Operation, taps do nothing and the dialog stays open.
            if(operation==null)
                return;
            if(v.getId()==R.id.tv_delete){
                operation.delete();
            }else if(v.getId()==R.id.tv_report){
                operation.report();
            }else if(v.getId()==R.id.copy){
                operation.copy();
            }
        }
    }
    /**
     * Callbacks for the three rows; only the rows visible for the chosen tag can fire.
     */
    public interface Operation{

        void delete();
        void report();
        void copy();
    }
}
