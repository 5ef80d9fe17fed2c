/*
 * Drives the plan screen, connecting the view to the model. The constructor binds itself to the
 * view and registers one submit callback per model tag. onOnce then sets which items are visible,
 * shows the plan title, and shows the oral and insulin types. The plan's numeric value (1, 2 or 4)
 * picks which rows are shown, which values fill them and which pickers may open; any other value
 * changes nothing. Choices from the view go to the model's submit methods, and results return
 * through the registered callbacks.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

/**
 * 该类为治疗计划页面的PRESENTER层
 */
 class InsulinPlanPresener extends MvpPresenter 
				implements InsulinPlanContarct.Presenter {
	
	/**
	 * 自身所拥有的VIEW
	 */
	private final InsulinPlanContarct.View mView;
	
	/**
	 * 自身所拥有的MOLED
	 */
	private final InsulinPlanContarct.Moled mMoled;
	
	InsulinPlanPresener(InsulinPlanContarct.View view, InsulinPlanContarct.Moled moled){
		this.mView = view;
		this.mMoled = moled;
		
		mView.setPresenter(this);
		
		// The four tags here must equal the ones the model looks up, including the spelling of the
		// before-meal tag.
		mMoled.registerCallback("InsulinPlan.Callback:InsulinPlan", 
				new SubmitCallbackAdapter(mView){

					@Override
					public void onSucceed(int code, String hintMessage,
							Object[] data) {
						super.onSucceed(code, hintMessage, data);
						// 那么理所当然地，其显示项会随之改变
						disposeDisplayItem();
					}
			
		});
		mMoled.registerCallback("InsulinPlan.Clalback:BeforeAMealInsulinTypes", 
				new SubmitCallbackAdapter(mView){

					@Override
					public void onSucceed(int code, String hintMessage,
							Object[] data) {
						super.onSucceed(code, hintMessage, data);
					}
				});
		mMoled.registerCallback("InsulinPlan.Callback:BaseInsulinTypes", 
				new SubmitCallbackAdapter(mView){

					@Override
					public void onSucceed(int code, String hintMessage,
							Object[] data) {
						super.onSucceed(code, hintMessage, data);
					}
				});
		mMoled.registerCallback("InsulinPlan.Callback:OralInsulinTypes", 
				new SubmitCallbackAdapter(mView){

					@Override
					public void onSucceed(int code, String hintMessage,
							Object[] data) {
						super.onSucceed(code, hintMessage, data);
					}
				});
	}

	@Override
	protected void onOnce() {
		super.onOnce();
		// Row visibility is set before the values are filled in, so rows hidden for the current
		// plan are already hidden when they get text.
		disposeDisplayItem();
		disposeShowInsulinPlan();
		disposeShowOralInsulinTypes();
		disposeShowInsulinTypes();
	}
	
	/**
	 * 该方法会根据选中的胰岛素计划，来决定胰岛素的种类显示
	 */
	private void disposeShowInsulinTypes(){
		final InsulinPlanBean plan = mMoled.getInsulinPlan();
		// Plan 1 shows the daily total and base types, plan 2 shows before-meal and base types,
		// and plan 4 shows before-meal types with the base list in the premix row.
		switch (plan.getValue()) {
		
		case 1:
			// 日总量模式
			// 显示日总量
			double rateTotal = mMoled.getRateTotal();
			// 这里需要显示基础胰岛素种类
			final String baseTypesString = InsulinPlanFormater.listTypesToShowString(mMoled.getBaseInsulinTypes());
			// 这里显示日总量
			mView.showRateTotal(rateTotal);
			// 这里显示基础胰岛素种类
			mView.showBaseInsulinTypes(baseTypesString);
			break;
			
		case 2:
			// 1+4胰岛素治疗方案
			// 首先格式化餐前胰岛素种类
			final String beforeAMealInsulinTypesString = InsulinPlanFormater.listTypesToShowString(mMoled.getBeforeAMealInsulinTypes());
			// 格式化基础胰岛素种类
			final String baseTypesString1 = InsulinPlanFormater.listTypesToShowString(mMoled.getBaseInsulinTypes());
			// 这里显示餐前胰岛素种类
			mView.showBeforeAMealInsulinTypes(beforeAMealInsulinTypesString);
			// 这里显示基础胰岛素种类
			mView.showBaseInsulinTypes(baseTypesString1);
			break;
			
		case 4:
			// 预混胰岛素治疗方案
			// 格式化餐前胰岛素种类
			final String beforeAMealInsulinTypesString1 = InsulinPlanFormater.listTypesToShowString(mMoled.getBeforeAMealInsulinTypes());
			// 格式化基础胰岛素种类
			final String baseTypesString2 = InsulinPlanFormater.listTypesToShowString(mMoled.getBaseInsulinTypes());
			mView.showBeforeAMealInsulinTypes(beforeAMealInsulinTypesString1);
			// 预混胰岛素项显示基础胰岛素种类
			mView.showPremixInsulinTypes(baseTypesString2);
			break;

		default:
			break;
		}
	}
	
	/**
	 * 该方法用于显示口服药种类
	 */
	private void disposeShowOralInsulinTypes(){
		// 首先获取口服药种类
		List<InsulinTypeBean> types = mMoled.getOralInsulinTypes();
		// 然后将其格式化成字符串
		final String typesString = InsulinPlanFormater.listTypesToShowString(types);
		// 最后显示口服药种类
		mView.showOralInsulinTypes(typesString);
	}
	
	/**
	 * 该方法用于显示治疗计划
	 */
	private void disposeShowInsulinPlan(){
		final InsulinPlanBean planBean = mMoled.getInsulinPlan();
		// 这里显示治疗计划
		mView.showInsulinPlan(planBean.getTitle());
	}
	
	/**
	 * 该方法会根据选中的胰岛素计划，对显示项进行设置
	 */
	private void disposeDisplayItem(){
		// 这里首先获取计划
		final InsulinPlanBean plan = mMoled.getInsulinPlan();
		// 这里根据计划，调用VIEW去设置显示项
		switch (plan.getValue()) {
		// Example: for value 2, the daily total and premix rows are hidden, and the before-meal,
		// base and oral rows are shown. The oral row is shown for all three known plans.
		case 1:
			// 日总量模式
			// 日总量:显示
			// 餐前胰岛素选择项:隐藏
			// 基础胰岛素选择项:显示
			// 预混胰岛素选择项:隐藏
			// 口服胰岛素选择项:显示
			mView.showItemRateTotal(true);
			mView.showItemBeforeAMealInsulinTypes(false);
			mView.showItemBaseInsulinTypes(true);
			mView.showItemPremixInsulinTypes(false);
			mView.showItemOralInsulinTypes(true);
			break;
		case 2:
			// 1+4胰岛素治疗方案
			// 日总量:隐藏
			// 餐前胰岛素选择项:显示
			// 基础胰岛素选择项:显示
			// 预混胰岛素选择项:隐藏
			// 口服胰岛素选择项:显示
			mView.showItemRateTotal(false);
			mView.showItemBeforeAMealInsulinTypes(true);
			mView.showItemBaseInsulinTypes(true);
			mView.showItemPremixInsulinTypes(false);
			mView.showItemOralInsulinTypes(true);
			break;
		case 4:
			// 预混胰岛素治疗方案
			// 日总量:隐藏
			// 餐前胰岛素选择项:显示
			// 基础胰岛素选择项:隐藏
			// 预混胰岛素选择项:显示
			// 口服胰岛素选择项:显示
			mView.showItemRateTotal(false);
			mView.showItemBeforeAMealInsulinTypes(true);
			mView.showItemBaseInsulinTypes(false);
			mView.showItemPremixInsulinTypes(true);
			mView.showItemOralInsulinTypes(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void disposeIntoChooseInsulinPlan() {
		List<InsulinPlanBean> plans = null;
		mView.showPopupWindowInsulinPlan(plans);
	}

	@Override
	public void disposeIntoChooseBeforeAMealInsulinTypes() {
		// 首先获取治疗计划
		final InsulinPlanBean plan = mMoled.getInsulinPlan();
		// 然后获取餐前胰岛素种类
		final List<InsulinTypeBean> types = mMoled.getBeforeAMealInsulinTypes();
		// 然后根据治疗计划的不同来进行不同的选择
		switch (plan.getValue()) {
		case 2:
			// 1+4胰岛素计划选择餐前胰岛素种类
			mView.intoChooseBeforeAMealInsulintTypes(types);
			break;
			
		case 4:
			// 预混胰岛素
			mView.intoChooseBeforeAMealInsulintTypes(types);
			break;
			
		default:
			break;
		}
	}

	@Override
	public void disposeIntoChooseBaseInsulinTypes() {
		// 首先获取胰岛素计划
		final InsulinPlanBean plan = mMoled.getInsulinPlan();
		// 然后获取基础胰岛素种类
		final List<InsulinTypeBean> types = mMoled.getBaseInsulinTypes();
		// 然后根据计划来选择不同的反应
		switch (plan.getValue()) {
		case 1:
			// 日总量模式
			mView.intoChooseBaseInsulinTypes(types);
			break;
			
		case 2:
			// 1+4胰岛素计划
			mView.intoChooseBaseInsulinTypes(types);
			break;
			
		case 4:
			// 预混胰岛素计划
			mView.intoChooseBaseInsulinTypes(types);
			break;
			
		default:
			break;
		}
		
	}

	@Override
	public void disposeIntoChooseOralInsulinTypes() {
		List<InsulinTypeBean> types = mMoled.getOralInsulinTypes();
		mView.intoChooseOralInsulinTypes(types);
	}

	@Override
	public void disposeChooseInsulinPlan(InsulinPlanBean plan) {
		// These choose methods only forward to the model; the view learns the result through the
		// callbacks registered in the constructor.
		mMoled.submitInsulinPlan(plan);
	}

	@Override
	public void disposeChooseBeforeAMealInsulinTypes(
			List<InsulinTypeBean> types) {
		mMoled.submitBeforeAMealInsulinTypes(types);
	}

	@Override
	public void disposeChooseBaseInsulinTypes(List<InsulinTypeBean> types) {
		mMoled.submitBaseInsulinTypes(types);
	}

	@Override
	public void disposeChooseOralInsulinTypes(List<InsulinTypeBean> types) {
		mMoled.submitOralInsulinTypes(types);
	}

	@Override
	public void disposeChooseRateTotal(double rateTotal) {
		// 保存胰岛素日总量
		mMoled.saveRateTotal(rateTotal);
		// 然后显示胰岛素日总量
		mView.showRateTotal(rateTotal);
	}


}
