/*
 * Implemented by the host activity; the set-password fragment calls setTitleText to title its
 * screen.
 */
package so.ttq.v3.activites.forget;

import androidx.appcompat.widget.Toolbar;

public interface OnForgetCallback {
    Toolbar setTitleText(int strRes);
    void intoSetPassword();
}
