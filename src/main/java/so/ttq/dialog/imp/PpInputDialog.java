/*
 * Collects a line of text and one of nine fixed colours in a panel anchored to the bottom of the
 * screen. onCreate sizes the window, binds the nine swatches plus the cancel and commit images,
 * and routes all eleven to onClick, which tells them apart by view id. A swatch tap records its
 * hex string in str_color and recolours the text field. Commit trims the text, hands the field,
 * text and colour to the CommitOp registered through setCommitClickListener, if there is one, then
 * dismisses. Cancel just dismisses.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;

/**
 * 带颜色选择的文字输入
 */
public class PpInputDialog extends BaseDialog implements View.OnClickListener{

    private EditText mEditText;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;
    private ImageView imageView7;
    private ImageView imageView8;
    private ImageView imageView9;

    private ImageView imageView_cancel;
    private ImageView imageView_commit;


    /**
     * Filled only on commit; it holds nothing before then.
     */
    private String str_content;
    /**
     * Starts as the same string the first swatch sets, so a commit without picking a colour still
     * reports a parseable colour.
     */
    private String str_color="#f31919";

    private CommitOp commitOp;


    public PpInputDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // BOTTOM gravity with WRAP_CONTENT height docks the panel at the screen's foot at its
        // natural height, and MATCH_PARENT width spans the whole screen.
        window.setGravity(Gravity.BOTTOM);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_pp_input);

        mEditText=(EditText)findViewById(R.id.id_edit_content);

        imageView1=(ImageView)findViewById(R.id.id_imageview_color1);
        imageView2=(ImageView)findViewById(R.id.id_imageview_color2);
        imageView3=(ImageView)findViewById(R.id.id_imageview_color3);
        imageView4=(ImageView)findViewById(R.id.id_imageview_color4);
        imageView5=(ImageView)findViewById(R.id.id_imageview_color5);
        imageView6=(ImageView)findViewById(R.id.id_imageview_color6);
        imageView7=(ImageView)findViewById(R.id.id_imageview_color7);
        imageView8=(ImageView)findViewById(R.id.id_imageview_color8);
        imageView9=(ImageView)findViewById(R.id.id_imageview_color9);

        imageView_cancel=(ImageView)findViewById(R.id.id_imageview_cancel);
        imageView_commit=(ImageView)findViewById(R.id.id_imageview_commit);

        // One shared listener for every swatch; onClick's id checks decide which colour applies.
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
        imageView9.setOnClickListener(this);

        // Cancel and commit go through the same onClick dispatch as the swatches.
        imageView_cancel.setOnClickListener(this);
        imageView_commit.setOnClickListener(this);

    }


    /**
     * Optional: with no listener set, commit still trims the text and closes the dialog, but
     * reports nothing.
     */
    public void setCommitClickListener(CommitOp commitOp){
        this.commitOp=commitOp;
    }


    @Override
    public void onClick(View v) {
        // Each swatch branch writes str_color and the field colour from the same literal, so the
        // reported colour always matches what the user saw. A new swatch needs both lines and a
        // matching layout id.
        if(v.getId()==R.id.id_imageview_color1){
            str_color="#f31919";
            mEditText.setTextColor(Color.parseColor("#f31919"));
        }else if(v.getId()==R.id.id_imageview_color2){
            str_color="#ff9500";
            mEditText.setTextColor(Color.parseColor("#ff9500"));
        }
        else if(v.getId()==R.id.id_imageview_color3){
            str_color="#63da38";
            mEditText.setTextColor(Color.parseColor("#63da38"));
        }
        else if(v.getId()==R.id.id_imageview_color4){
            str_color="#007aff";
            mEditText.setTextColor(Color.parseColor("#007aff"));
        }
        else if(v.getId()==R.id.id_imageview_color5){
            str_color="#6de0ff";
            mEditText.setTextColor(Color.parseColor("#6de0ff"));
        }
        else if(v.getId()==R.id.id_imageview_color6){
            str_color="#f291f2";
            mEditText.setTextColor(Color.parseColor("#f291f2"));
        }
        else if(v.getId()==R.id.id_imageview_color7){
            str_color="#ec23b2";
            mEditText.setTextColor(Color.parseColor("#ec23b2"));
        }
        else if(v.getId()==R.id.id_imageview_color8){
            str_color="#000000";
            mEditText.setTextColor(Color.parseColor("#000000"));
        }
        else if(v.getId()==R.id.id_imageview_color9){
            str_color="#ffffff";
            mEditText.setTextColor(Color.parseColor("#ffffff"));
        }
        else if(v.getId()==R.id.id_imageview_cancel){
            // Cancel drops the input without calling commitOp.
            dismiss();
        }
        else if(v.getId()==R.id.id_imageview_commit){
            // Trimming means whitespace-only input reaches the listener as an empty string. No
            // emptiness check happens here, so the listener must handle it.
            str_content=mEditText.getText().toString().trim();
            if(commitOp!=null){
                // The listener runs before dismiss(), while the dialog is still showing.
                commitOp.commitSuess(mEditText,str_content,str_color);
            }
            dismiss();
        }
    }

    /**
     * Callback for commit. It receives the input field itself, the trimmed text, and the colour as
     * a "#rrggbb" string that Color.parseColor accepts.
     */
    public interface CommitOp{
        void commitSuess(EditText editText,String content,String color);
    }

}
