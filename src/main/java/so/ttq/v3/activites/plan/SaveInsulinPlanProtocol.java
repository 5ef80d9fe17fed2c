/*
 * Builds the POST arguments that save the chosen plan as its numeric value. The method and opItem
 * fields are the same as those sent when saving insulin types.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 该类用于保存治疗计划
 */
class SaveInsulinPlanProtocol extends AppHttpPrivatePostProtocol {

	/**
	 * 所要设置的胰岛素计划
	 */
	private final int plan;
	
	SaveInsulinPlanProtocol(int plan){
		super();
		this.plan = plan;
	}

	@Override
	protected void editArguments(
			List<ArgumentsFatory.TextArguments> textArgs,
			List<ArgumentsFatory.StreamArguments> streamArgs) {
		// 添加method为setting
		textArgs.add(ArgumentsFatory.create("method", "setting"));
		// 添加opItem
		textArgs.add(ArgumentsFatory.create("opItem", 1));
		// 添加胰岛素计划
		textArgs.add(ArgumentsFatory.create("insulinPlan",this.plan));
		
	}


}
