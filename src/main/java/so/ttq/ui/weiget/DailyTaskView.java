/*
 * Shows a daily-task badge that switches between a lit and a grey look. XML attributes supply the
 * two icons, the label and the starting state. init inflates the layout into this view, then four
 * setters apply the state to the label colour, the icon, the circle background and the score
 * colour. setStatus changes the flag and reapplies all four, so the badge can be toggled after
 * inflation.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import so.ttq.R;

public class DailyTaskView extends RelativeLayout{
    private final static String TAG = "DailyTaskView";

    public Drawable icon_light;
    public Drawable icon_gray;
    public CharSequence text;
    public boolean isLight;

    public DailyTaskView(Context context) {
        this(context,null);
    }

    public DailyTaskView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DailyTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // parseAttrs must run before init, because init's setters read the fields it fills.
        parseAttrs(context,attrs,defStyleAttr);
        init(context);
    }

    private void parseAttrs(final Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.dailyTask, defStyleAttr, 0);
        if (typedArray==null)return;
        int count = typedArray.getIndexCount();
        // Only the attributes actually present in XML are visited, so missing ones keep the field
        // defaults: null drawables, null text and false.
        for (int i=0;i<count;i++){
            int index = typedArray.getIndex(i);
            if (index==R.styleable.dailyTask_icon_light){
                icon_light = typedArray.getDrawable(R.styleable.dailyTask_icon_light);
            }else if (index==R.styleable.dailyTask_icon_gray){
                icon_gray = typedArray.getDrawable(R.styleable.dailyTask_icon_gray);
            }else if (index==R.styleable.dailyTask_text){
                text = typedArray.getText(R.styleable.dailyTask_text);
            }else if (index==R.styleable.dailyTask_isLight){
                isLight = typedArray.getBoolean(R.styleable.dailyTask_isLight,false);
            }
        }
        typedArray.recycle();
    }

    public void init(Context context){
        // Inflating with this as the root attaches the layout's children directly, which is why
        // the setters can find them with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.view_daily_task,this);
        setText();
        setDrawable();
        setCircle();
        setScore();
    }

    public void setText(){
        TextView tvwText = (TextView) findViewById(R.id.tvw_text);
        // Null or empty text clears the label instead of showing stale content.
        if (TextUtils.isEmpty(text)){
            tvwText.setText("");
        }else {
            tvwText.setText(text);
        }
        Resources resources = getResources();
        if (isLight){
            tvwText.setTextColor(resources.getColor(R.color.base_blue));
        }else {
            tvwText.setTextColor(resources.getColor(R.color.fout_color_gray));
        }
    }

    public void setDrawable(){
        ImageView ivwIcon = (ImageView) findViewById(R.id.ivw_icon);
        if (isLight){
            // If the icon for the current state is null, the ImageView keeps whatever drawable it
            // already shows, whether from the layout or from the previous state.
            if (icon_light!=null)
            ivwIcon.setImageDrawable(icon_light);
        }else {
           if (icon_gray!=null) ivwIcon.setImageDrawable(icon_gray);
        }
    }

    public void setCircle(){
        RelativeLayout rltCircle = (RelativeLayout) findViewById(R.id.rlt_circle);
        if (isLight){
            rltCircle.setBackgroundResource(R.drawable.daily_task_circle_blue);
        }else {
            rltCircle.setBackgroundResource(R.drawable.daily_task_circle_gray);
        }
    }

    /**
     * Only the score's colour changes with the state; its text is never set here.
     */
    public void setScore(){
        TextView tvwScore = (TextView) findViewById(R.id.tvw_score);
        Resources resources = getResources();
        if (isLight){
            tvwScore.setTextColor(resources.getColor(R.color.base_blue));
        }else {
            tvwScore.setTextColor(resources.getColor(R.color.fout_color_gray));
        }
    }

    /**
     * Each setter reads only isLight and its own fields, so their order here has no effect on the
     * result.
     */
    public void setStatus(boolean isLight){
        this.isLight=isLight;
        setDrawable();
        setText();
        setScore();
        setCircle();

    }
}
