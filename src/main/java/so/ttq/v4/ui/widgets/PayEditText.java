/*
 * A password field that draws a rounded box split into maxCount cells and fills one dot per
 * entered character instead of showing the text. onSizeChanged computes the cell width, and onDraw
 * uses it for the dividers and dots. onTextChanged records the length and content, notifies the
 * listener once six characters are present, and requests a redraw. The LengthFilter caps input at
 * maxCount characters.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class PayEditText extends AppCompatEditText {
    private static final String TAG = "PayEditText";

    private int height;//控件的高度
    private int width;//控件的宽度
    private int maxCount = 6;//密码最大长度
    private int inputLength;//输入长度

    private Paint pLine;//直线画笔
    private Paint pCircle;//圆点画笔
    private int divideLineWStartX;//分割线间距

    private String content;

    private Context context;
    private int firstCircleW;

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);//输入框背景透明
        setCursorVisible(false);//隐藏光标
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});//限制输入的长度

        content = "";
        initPaint();//初始化画笔
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    private void initPaint() {
        //外框画笔
        pLine = new Paint();
        pLine.setColor(Color.parseColor("#d6d6d6"));
        pLine.setAntiAlias(true);
        pLine.setStyle(Paint.Style.STROKE);
        pLine.setStrokeWidth(2);

        //装饰圆画笔
        pCircle = new Paint();
        pCircle.setColor(Color.parseColor("#666666"));
        pCircle.setAntiAlias(true);
        pCircle.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        height = h;
        width = w;

        // For example, a width of 600 gives 100px cells, and the first dot is centred at x = 50.
        divideLineWStartX = width / maxCount;//通过总长度获得每一小个的长度
        firstCircleW = divideLineWStartX / 2;//通过总长度获得 第一个中心圆的x起始位置
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed characters are never drawn; only the box,
        // dividers and dots appear.
        drawRect(canvas);
        drawLine(canvas);
        drawCircle(canvas);
    }

    //直线
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < maxCount - 1; i++) {
            // Draws maxCount - 1 dividers at each cell boundary. For a 600px width these fall at
            // 100, 200, 300, 400 and 500.
            canvas.drawLine(divideLineWStartX * (i + 1), 0, divideLineWStartX * (i + 1), height, pLine);//竖线
        }
    }

    //已输入的每一位画一个圆点
    private void drawCircle(Canvas canvas) {
        for (int i = 0; i < inputLength; i++) {
            // Dot i is centred at firstCircleW * (2i + 1), the middle of cell i: 50, 150, 250 and
            // so on for 100px cells. The radius is 5dp.
            canvas.drawCircle(firstCircleW + i * 2 * firstCircleW, height / 2, dp2px(context, 5f), pCircle);
        }
    }

    //圆角边框
    private void drawRect(Canvas canvas) {
        // The 1px inset keeps the 2px stroke from being clipped at the view's edges.
        canvas.drawRoundRect(new RectF(1, 1, width - 1, height - 1), dp2px(context, 5), dp2px(context, 5), pLine);
    }

    /**
     * @param text   输入的内容
     * @param start  开始下标
     * @param before 输入之前内容的长度
     * @param count  输入内容的长度
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        inputLength = text.length();
        content = text.toString();
        // The listener fires on every text change that leaves six or more characters, so it can
        // fire more than once for the same full entry.
        if (inputLength >= 6) {
            if (onCompleteListener != null) {
                onCompleteListener.onResult(content);
            }
        }
        invalidate();//重绘
    }


    public String getPwdText() {
        return content;
    }

    /**
     * 获取焦点
     */
    public void setFocus() {
        //设置焦点并获取焦点
        requestFocus();
        setFocusable(true);
        //弹出键盘
        showKeyBord();
    }

    private OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onResult(String content);
    }


    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density
        // 2.75 is 13.75 + 0.5 = 14.25, giving 14.
        return (int) (dpValue * scale + 0.5f);
    }

    private void showKeyBord() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
    }

}
