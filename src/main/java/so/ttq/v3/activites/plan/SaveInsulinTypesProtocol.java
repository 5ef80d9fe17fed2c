/*
 * Builds the POST arguments that save base and before-meal insulin ids. A field whose id string is
 * null or empty is left out of the request, so a caller can update one kind and leave the other
 * untouched, as the model does by passing null for the other slot.
 */
package so.ttq.v3.activites.plan;

import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 该类用于保存基础胰岛素和餐前胰岛素种类
 */
class SaveInsulinTypesProtocol extends AppHttpPrivatePostProtocol {
	
	/**
	 * 基础胰岛素种类的idStrings
	 */
	private String insulinTypesIds;
	
	/**
	 * 餐前胰岛素种类的idStrings
	 */
	private String beforeAMealInsulinTypesIds;
	
	

	SaveInsulinTypesProtocol(String insulinTypesIds,
			String beforeAMealInsulinTypesIds) {
		super();
		this.insulinTypesIds = insulinTypesIds;
		this.beforeAMealInsulinTypesIds = beforeAMealInsulinTypesIds;
	}



	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs,
			List<ArgumentsFatory.StreamArguments> streamArgs) {
		// 添加method为setting
		textArgs.add(ArgumentsFatory.create("method", "setting"));
		// 添加opItem
		textArgs.add(ArgumentsFatory.create("opItem", 1));
		// 添加基础胰岛素种类的idStrings
		if(!TextUtils.isEmpty(insulinTypesIds)){
			textArgs.add(ArgumentsFatory.create("baseInsulin",this.insulinTypesIds));
		}
		
		// 添加餐前胰岛素种类的idStrings
		if(!TextUtils.isEmpty(beforeAMealInsulinTypesIds)){
			textArgs.add(ArgumentsFatory.create("premealInsulin",this.beforeAMealInsulinTypesIds));
		}
		
	}




}
