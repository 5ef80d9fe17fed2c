/*
 * Builds the private request that changes the user's nickname and, when an icon path is given,
 * uploads the file at that path as the avatar. editRequest lets the parent add its own parameters
 * first, then appends these.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtSreamParamter;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

public class AlterIconAndNameProtocol extends AbstractSetBasisInfoProtocol{
	
	
	private final String nickname;
	private final String icon;

	public AlterIconAndNameProtocol(String nickName,String icon) {
		super(AppAgentX.getApplication() , new Object());
		this.nickname = nickName;
		this.icon = icon;
	}
	
	
	@Override
	protected void editRequest(RequestEdit editor) {
		super.editRequest(editor);
		
		editor.addTextParameter(DefualtTextParameter.newInstance("nickname", nickname));
		// A null or empty icon path sends only the nickname. Any exception while attaching the
		// file is printed, and the request goes on without the avatar.
		if(!TextUtils.isEmpty(icon)){
			
			try {
				editor.addStreamParameter(DefualtSreamParamter.newInstance("avatar", new File(icon)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
	

}
