/*
 * Builds a private post that asks the server to check a nickname, and optionally an avatar file,
 * with the nickNameScan method. The nickname is also handed to the parent constructor. editRequest
 * appends method, appKey and nickname text parameters after the parent's own.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class CheckIconAndNameProtocol extends TtqPrivatePostProtocol<String, Void>{

	
	private final String nickname;
	private final String icon;
	
	public CheckIconAndNameProtocol(String nickName,String icon) {
		super(AppAgentX.getApplication() , nickName);
		this.nickname = nickName;
		this.icon = icon;
	}
	
	@Override
	protected void editRequest(RequestEdit editor) {
		super.editRequest(editor);
		
		editor.addTextParameter(DefualtTextParameter.newInstance("method", "nickNameScan"));
		editor.addTextParameter(DefualtTextParameter.newInstance("appKey", "YOUR_APP_KEY"));
		editor.addTextParameter(DefualtTextParameter.newInstance("nickname", nickname));
		
		// A null or empty icon path skips the avatar part, so only the three text parameters are
		// sent.
		if (!TextUtils.isEmpty(icon))
		editor.addStreamParameter(DefualtSreamParamter.newInstance("avatar", new File(icon)));
		
    }
	
	

}
