// Stand-in for the customised emoticons keyboard (XhsEmoticonsKeyboard, renamed keyboard.*), not served here; see the class comment.
package keyboard.common;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import keyboard.data.EmojiBean;
import keyboard.interfaces.EmoticonClickListener;
import keyboard.widget.EmoticonsEditText;

/**
 * Stand-in for the emoticons keyboard's SimpleCommonUtils (keyboard.*, no source here): the
 * emoji set of the panel (the Unicode emoticon block, shown as text) and the input helpers.
 */
public class SimpleCommonUtils {
    private static final int FIRST_EMOJI = 0x1F600, LAST_EMOJI = 0x1F64F;
    private static final String DELETE = "\u232B";

    /** The emoji grid: one cell per emoji, then a delete cell; clicks go to the listener. */
    public static BaseAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return LAST_EMOJI - FIRST_EMOJI + 2;
            }

            @Override
            public EmojiBean getItem(int position) {
                return position == getCount() - 1 ? null : new EmojiBean(new String(Character.toChars(FIRST_EMOJI + position)));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                cell.setPadding(0, padding, 0, padding);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                EmojiBean bean = getItem(position);
                cell.setText(bean == null ? DELETE : bean.emoji);
                cell.setOnClickListener(v -> {
                    if (listener != null) listener.onEmoticonClick(bean, Constants.EMOTICON_CLICK_TEXT, bean == null);
                });
                return cell;
            }
        };
    }

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void delClick(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /** The emoji are Unicode text, which the input shows as it is; no filter is needed. */
    public static void initEmoticonsEditText(EmoticonsEditText editText) {
    }
}
