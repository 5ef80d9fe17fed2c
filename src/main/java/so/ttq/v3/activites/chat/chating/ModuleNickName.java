/*
 * Row part of a chat message item that shows the sender's nickname. It looks up the nickname
 * container and its text view in the row once, then refresh() fills them from the bound message:
 * with a user it makes the container visible and sets the nickname, without one it only clears the
 * text.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;

/**
 * 聊天器用户昵称
 */
public class ModuleNickName extends AbstarctModule {
	// 昵称展示
	private final View mModule;
	/**
	 * Text view inside mModule that holds the nickname.
	 */
	private final TextView mText;

	ModuleNickName(View convertView) {
		super(convertView);
		mModule = V.$(convertView, R.id.v3_item_chatingmsg_nickname_module);
		mText = V.$(convertView, R.id.v3_item_chatingmsg_nickname);
	}

	@Override
	public void refresh() {
		if (get().user() != null) {
			show(true);
			showNickName(get().userNickname());
		} else {
			// Without a user the text is cleared but the container keeps whatever visibility it
			// had before.
			showNickName("");
		}
	}
	
	void showNickName(String nickname) {
		// Concatenation hands setText a String even when nickname is null.
		mText.setText(nickname + "");
	}
	
	void show(boolean show) {
		V.showVorInVisible(mModule, show);
	}
}
