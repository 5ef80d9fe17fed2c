/*
 * Holds the plan screen's data, the shared InsulinBox plus a daily total kept only in this object,
 * and saves the user's choices to the server. Each submit method runs on a background MvpTask: it
 * formats the input, posts it with the matching protocol and stores the returned parcel on the
 * task. Only when the response reports success does it write the new value into the box. The
 * callback found by tag then reports the outcome to the presenter, and the getters read straight
 * from the box.
 */
package so.ttq.v3.activites.plan;

import java.util.List;

import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * 该类为治疗计划页面的MODLE层
 */
 class InsulinPlanMoled extends MvpMoled 
		implements InsulinPlanContarct.Moled {

	/**
	 * 自身所拥有的胰岛素数据
	 */
	private final InsulinBox box;

	/**
	 * 胰岛素日总量
	 */
	private double rateTotal;

	/**
	 * Every getter and every successful submit goes through box; rateTotal is only a starting
	 * value that saveRateTotal later overwrites.
	 */
	InsulinPlanMoled(double rateTotal, InsulinBox box){
		this.box = box;
		this.rateTotal = rateTotal;
	}

	@Override
	public InsulinPlanBean getInsulinPlan() {
		return box.getPlan();
	}

	@Override
	public double getRateTotal() {
		return rateTotal;
	}

	@Override
	public List<InsulinTypeBean> getBeforeAMealInsulinTypes() {
		return box.getPlanMapBeforeAMealInsulinTypes();
	}

	@Override
	public List<InsulinTypeBean> getBaseInsulinTypes() {
		return box.getPlanMapBaseInsulinTypes();
	}

	@Override
	public List<InsulinTypeBean> getOralInsulinTypes() {
		return box.getOralInsulinTypes();
	}

	@Override
	public void submitBeforeAMealInsulinTypes(final List<InsulinTypeBean> types) {
		// The tag must match, character for character, the string the presenter registers for this
		// callback.
		MvpCallback callback = findCallbackByTag("InsulinPlan.Clalback:BeforeAMealInsulinTypes");
		doBackground(new MvpTask(callback){

			@Override
			protected void onWork(CallbackTask task) throws Exception {
				final String typesString = InsulinPlanFormater.listTypesToProtocolArgs(types);
				// The first argument is the base-insulin ids and the second the before-meal ids,
				// so passing null first leaves the base field out of the request.
				AppDataParcel dataParcel = (AppDataParcel) new SaveInsulinTypesProtocol(
						null, typesString).submit();
				task.setAppDataParcel(dataParcel);
				// 如果成功的话!
				if(dataParcel.isSucceed()){
					// 设置餐前胰岛素种类
					box.setPlanMapBeforeAMealInsulinTypes(types);
				}

			}
		});
	}

	@Override
	public void submitBaseInsulinTypes(final List<InsulinTypeBean> types) {
		MvpCallback callback = findCallbackByTag("InsulinPlan.Callback:BaseInsulinTypes");
		doBackground(new MvpTask(callback){

			@Override
			protected void onWork(CallbackTask task) throws Exception {
				final String typesString = InsulinPlanFormater.listTypesToProtocolArgs(types);
				// Here the order is reversed: the ids go in the base slot and null leaves the
				// before-meal field out.
				AppDataParcel dataParcel = (AppDataParcel) new SaveInsulinTypesProtocol(
						typesString, null).submit();
				task.setAppDataParcel(dataParcel);
				// 如果成功的话
				if(dataParcel.isSucceed()){
					// 设置基础胰岛素种类
					box.setPlanMapBaseInsulinTypes(types);
				}
			}
		});
	}

	@Override
	public void submitOralInsulinTypes(final List<InsulinTypeBean> types) {
		MvpCallback callback = findCallbackByTag("InsulinPlan.Callback:OralInsulinTypes");
		doBackground(new MvpTask(callback){

			@Override
			protected void onWork(CallbackTask task) throws Exception {
				final String typesString = InsulinPlanFormater.listTypesToProtocolArgs(types);
				// Oral types use their own protocol, which sends the id string under a different
				// field and opItem.
				AppDataParcel dataParcel = (AppDataParcel) new SaveOralInsulinTypeProtocol(typesString).submit();
				task.setAppDataParcel(dataParcel);
				if(dataParcel.isSucceed()){
					// 设置口服药种类
					box.setOralInsulinTypes(types);
				}
			}
		});
	}

	@Override
	public void submitInsulinPlan(final InsulinPlanBean plan) {
		MvpCallback callback = findCallbackByTag("InsulinPlan.Callback:InsulinPlan");
		doBackground(new MvpTask(callback){

			@Override
			protected void onWork(CallbackTask task) throws Exception {
				// Only the plan's numeric value is sent; the whole bean goes into the box once the
				// save succeeds.
				AppDataParcel dataParcel = (AppDataParcel) new SaveInsulinPlanProtocol(
						plan.getValue()).submit();
				task.setAppDataParcel(dataParcel);
				// 如果成功的话
				if(dataParcel.isSucceed()){
					// 设置治疗计划
					 box.setPlan(plan);
				}
			}
		});
	}

	/**
	 * Unlike the submit methods, this sends nothing to the server and fires no callback.
	 */
	@Override
	public void saveRateTotal(double rateTotal) {
		this.rateTotal = rateTotal;
	}


}
