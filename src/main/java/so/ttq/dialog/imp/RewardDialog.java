/*
 * Lets the user pick an integer point amount and submit it through OpReward. Taps on minus and
 * plus change the field by one step within the bounds. A long press starts a main-looper Handler
 * loop that repeats the step every 200 ms. Each button's ACTION_UP sets its flag, and the loop
 * stops at its next message. setDefautData replaces the bounds and step; its default value reaches
 * the field only once onCreate has bound ed_point. Every path reads the field through point(),
 * which treats unparseable text as 0.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.helper.EditHelper;
import so.ttq.utils.THintUtil;

/**
 * 打赏积分的处理
 */
@Deprecated
public class RewardDialog extends BaseDialog implements View.OnClickListener{
    private TextView tv_op_minus;
    private TextView tv_op_add;
    private EditText ed_point;
    private Button bt_commit;
    private Button bt_cancel;

    /**
     * The defaults give a range of 5 to 50 in steps of 5. Bounds are checked only before stepping,
     * so with Max 50 a value of 48 becomes 53.
     */
    private int MIn=5;
    private int Max=50;
    private int step=5;

    private Context mContext;
    private OpReward mOpReward;

    public RewardDialog(Context context){
        super(context, R.style.Dialog_Selector_Base);
        mContext=context;
    }



    /**
     * Before the dialog is created, ed_point is null, so def is ignored and only Min, Max and step
     * are kept.
     */
    public void setDefautData(int Min,int Max,int step,int def){
        MIn=Min;
        this.Max=Max;
        this.step=step;
        if(ed_point!=null){
            ed_point.setText(def+"");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(lp);

        setContentView(R.layout.dialog_reward);
        init();
    }

    private void init(){
        tv_op_minus=(TextView)findViewById(R.id.id_op_minus);
        tv_op_add=(TextView)findViewById(R.id.id_op_add);
        ed_point=(EditText)findViewById(R.id.id_edit_point);
        bt_cancel=(Button)findViewById(R.id.id_dialog_button_cancel);
        bt_commit=(Button)findViewById(R.id.id_dialog_button_commit);

        tv_op_minus.setOnClickListener(this);
        tv_op_add.setOnClickListener(this);

        // 长按时通过 Handler 连续增减，抬起手指时停止
        tv_op_minus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing the flag before the first message keeps the Handler loop going until
                // the finger lifts.
                isMotionEventUp_D=false;
                mHandler.sendEmptyMessage(0);
                return false;
            }
        });
        tv_op_add.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                isMotionEventUp_A=false;
                mHandler.sendEmptyMessage(1);
                return false;
            }
        });
        tv_op_minus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP sets the stop flag. Returning false leaves the event to the
                // view's own click and long-click detection, which the other listeners depend on.
                if(event.getAction()==MotionEvent.ACTION_UP){
                    isMotionEventUp_D=true;
                }
                return false;
            }
        });
        tv_op_add.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    isMotionEventUp_A=true;
                }
                return false;
            }
        });


        bt_cancel.setOnClickListener(this);
        bt_commit.setOnClickListener(this);
    }


    public void setmOpReward(OpReward mOpReward){
        this.mOpReward=mOpReward;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.id_op_minus){
            // An empty field counts as 0 (see point()). Only the value before the step is checked.
            // With Min 5 and step 5, a value of 7 becomes 2.
            int point=point();
            if(point>MIn){
                point=point-step;
                ed_point.setText( point+"");
            }


        }else if(v.getId()==R.id.id_op_add){
            int point=point();
            // Mirrors minus: only the value before the step is tested against Max.
            if(point<Max){
                point=point+step;
                ed_point.setText( point+"");
            }
        }else if(v.getId()==R.id.id_dialog_button_cancel){
            dismiss();
        }else if(v.getId()==R.id.id_dialog_button_commit){
            // Without a listener, commit does nothing. Empty text shows a hint, and 0 (or more
            // digits than an int holds) keeps the dialog open without rewarding.
            if(mOpReward!=null){
                String ponit=ed_point.getText().toString();
                if(!ponit.equals("")){
                    int po=point();
                    if(po!=0){
                        mOpReward.reward(po);
                        dismiss();
                    }
                }else {
                    // The hint appears only for an empty field; a field that parses to 0 fails
                    // silently.
                    THintUtil.t("请输入有效打赏的积分");
                }

            }

        }else{
            dismiss();
        }
    }

    /**
     * The field's value, or 0 while it is empty or holds no int (the user may clear it or type
     * too many digits), so plus then starts from one step.
     */
    private int point(){
        try {
            return Integer.parseInt(ed_point.getText().toString());
        }catch (NumberFormatException e){
            return 0;
        }
    }

    /**
     * One stop flag per button. True means the finger is up, so that button's pending Handler
     * message ends its loop.
     */
    private boolean isMotionEventUp_D=false;
    private boolean isMotionEventUp_A=false;
    /**
     * Because the Handler runs on the main looper, setText happens on the UI thread. A message
     * with what 0 decrements; any other value increments. Each message reposts itself with a 200
     * ms delay, about five steps a second, while its flag stays false.
     */
    Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                if(!isMotionEventUp_D){
                    int point=point();
                    if(point>MIn){
                        point=point-step;
                        ed_point.setText( point+"");
                    }
                    // The repost happens even when the bound blocks the step, so the loop keeps
                    // running idle until release.
                    mHandler.sendEmptyMessageDelayed(0,200);
                }
            }else{
                if(!isMotionEventUp_A){
                    int point=point();
                    if(point<Max){
                        point=point+step;
                        ed_point.setText( point+"");
                    }
                    mHandler.sendEmptyMessageDelayed(1,200);
                }
            }
        }
    };


    /**
     * Restricts the field to digits, with at most two characters, or three when Max exceeds 100,
     * and adds EditHelper's Min/Max filter. With Max 50, for example, the field takes two digits.
     */
    private void edit(){
        int po=2;
        if(Max>100){
            po=3;
        }
        ed_point.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter.LengthFilter f= new InputFilter.LengthFilter(po);
        InputFilter [] filters = new InputFilter[]{
                f,
                new EditHelper.IntMaxMinFilter(MIn, Max)
        };
        ed_point.setFilters(filters);
    }

    /**
     * Receives the parsed, non-zero field value on commit.
     */
    public interface OpReward{
        void reward(int point);

    }
}
