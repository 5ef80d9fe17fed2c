/*
 * Makes an edit text a single-line field whose keyboard action key is search. The one-argument
 * constructor delegates to the two-argument one, so both get this setup.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 搜索输入框: 单行, 键盘确认键为 "搜索"
 */
public class SearchView extends AppCompatEditText {

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
