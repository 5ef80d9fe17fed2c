/*
 * Builds the POST arguments that save the oral drug ids. It uses its own opItem value and field
 * name, and unlike the insulin-type protocol it adds the ids with no empty check.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 该类用于保存口服药种类
 */
class SaveOralInsulinTypeProtocol extends AppHttpPrivatePostProtocol {

	/**
	 * 所要保存的口服药种类的idStrings
	 */
	private final String typeIds;
	
	
	
	SaveOralInsulinTypeProtocol(String typeIds) {
		super();
		this.typeIds = typeIds;
	}



	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs,
			List<ArgumentsFatory.StreamArguments> streamArgs) {
		// 添加METHOD为setting
		textArgs.add(ArgumentsFatory.create("method", "setting"));
		// 添加OPITEM为64
		textArgs.add(ArgumentsFatory.create("opItem", 64));
		// 添加口服药种类
		textArgs.add(ArgumentsFatory.create("insulinSensitizerList", this.typeIds));
	}


}
