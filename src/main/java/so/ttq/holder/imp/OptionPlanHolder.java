/*
 * Spinner row for choosing a plan, filled with PlanPool's list for the context. refresh maps the
 * stored plan value to a spinner position with PlanPool.value2Index. The selection listener is
 * kept in a field so setDataNotListener can detach it and attach it again.
 */
package so.ttq.holder.imp;

import android.content.Context;

import so.ttq.R;
import so.ttq.adapter.imp.PlanAdapter;
import so.ttq.holder.ItemHolderOfType5;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.CustomSpinnar;

public class OptionPlanHolder extends ItemHolderOfType5<Integer>
{
	public OptionPlanHolder(Context context)
	{
		super(context,R.string.item_message_optionplan);
		spinner.setIsEquestPosition(true);
		spinner.setAdapter(new PlanAdapter(context,spinner.getListView(),PlanPool.getList(context)));
	}

	@Override
	protected void refresh()
	{
		spinner.setSelectedPosition(PlanPool.value2Index(mData));
	}
	
	/**
	 * Kept so it can be re-attached after a silent update.
	 */
	private CustomSpinnar.OnCustomSpinnarSelectedListener listener;
	
	public void setOnCustomSpinnarSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener listener)
	{
		this.listener=listener;
		spinner.setOnCustomSpinnarSelectedListener(listener);
	}
	
	// Sets the plan without notifying the selection listener
	public void setDataNotListener(int plan)
	{
		// Detaching before setData means any selection change caused by the update reaches no
		// listener.
		spinner.setOnCustomSpinnarSelectedListener(null);
		setData(plan);
		// Re-attaches the last listener stored; if none was ever set, this stays null.
		spinner.setOnCustomSpinnarSelectedListener(listener);
	}
}
