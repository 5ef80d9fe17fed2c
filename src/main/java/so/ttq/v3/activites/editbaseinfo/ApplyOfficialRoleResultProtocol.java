/*
 * GET request whose only added argument is method set to applyOfficialRoleResult. All other
 * parameters come from the parent private GET protocol.
 */
package so.ttq.v3.activites.editbaseinfo;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ApplyOfficialRoleResultProtocol extends AppHttpPrivateGetProtocol{

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> targets) {
		targets.add(ArgumentsFatory.create("method", "applyOfficialRoleResult"));	
	}

}
