/*
 * Collects a new user's profile (gender, birthday, diagnosis time, insulin plan and insulin types)
 * through a column of holder views, then submits it. onCreate needs an int "data1" identity extra,
 * which into supplies with request code 4. It builds every holder, attaches the plan listener and
 * submit button, and calls mOptionPlanHolder.setData(1) last. A plan choice stores a power-of-two
 * code in mRegBean, switches which insulin holders are visible and loads them with default lists
 * from Plan. Results for request codes 9–12 replace those lists and the insulin ids kept in
 * mRegBean. On a successful submit a zero-rate day line is also sent, RESULT_OK is set and the
 * screen closes.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.domain.bean.other.OrganizingDataBean;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.imp.BeforeMealHolder;
import so.ttq.holder.imp.BirthdayHolder;
import so.ttq.holder.imp.ConfirmTimeHolder;
import so.ttq.holder.imp.GenderHolder;
import so.ttq.holder.imp.InsulinBaseHolder;
import so.ttq.holder.imp.InsulinTypeHolder;
import so.ttq.holder.imp.OptionPlanHolder;
import so.ttq.holder.imp.PremixInsulinHolder;
import so.ttq.protocol.iprivate.post.SaveRegInfoProtocol;
import so.ttq.protocol.iprivate.post.SetDayRateLineProtocol;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * 已弃用
 */
@Deprecated()
public class OrganizingData2 extends BasisSwipeActivity
{
	/**
	 * Accumulates everything that is submitted. It is created in onCreate and filled in by plan
	 * selection, fillHolder, onActivityResult and clickBegin.
	 */
	private OrganizingDataBean	mRegBean	= null;

	private GenderHolder mGenderHolder;
	private BirthdayHolder mBirthdayHolder;
	private ConfirmTimeHolder mConfirmTimeHolder;
	private OptionPlanHolder mOptionPlanHolder;

	private InsulinTypeHolder mInsulinTypeHolder;
	private BeforeMealHolder mBeforeMealHolder;
	private InsulinBaseHolder mInsulinBaseHolder;
	private PremixInsulinHolder mPremixInsulinHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 is the default for a missing extra, so opening the screen without an identity aborts
		// here.
		int identity = getIntent().getIntExtra("data1", -1);

		if (-1 == identity){
			throw new IllegalArgumentException("into error___identity->" + identity);
		}

		this.mRegBean = new OrganizingDataBean();
		this.mRegBean.identity = identity;

		setContentView(R.layout.activity_organizing_data2);
		setTitleText(R.string.title_user_data2);

		ViewGroup parent = (ViewGroup) $(R.id.id_item_group);

		mGenderHolder = new GenderHolder(this, null, false);
		mBirthdayHolder = new BirthdayHolder(this, null, false);
		mConfirmTimeHolder = new ConfirmTimeHolder(this, null, false);
		mOptionPlanHolder = new OptionPlanHolder(this);

		mInsulinTypeHolder = new InsulinTypeHolder(this);
		mBeforeMealHolder = new BeforeMealHolder(this);
		mInsulinBaseHolder = new InsulinBaseHolder(this);
		mPremixInsulinHolder = new PremixInsulinHolder(this);

		// The birthday and confirm-time holders are registered as observers of each other, in both
		// directions.
		mBirthdayHolder.registerObserver(mConfirmTimeHolder);
		mConfirmTimeHolder.registerObserver(mBirthdayHolder);

		// Views appear in the order they are added. All four insulin holders are always added;
		// updateUI hides the ones the current plan does not use.
		parent.addView(mGenderHolder.getView());
		parent.addView(mBirthdayHolder.getView());
		parent.addView(mConfirmTimeHolder.getView());
		parent.addView(mOptionPlanHolder.getView());

		parent.addView(mInsulinTypeHolder.getView());
		parent.addView(mBeforeMealHolder.getView());
		parent.addView(mInsulinBaseHolder.getView());
		parent.addView(mPremixInsulinHolder.getView());

		// 选择方案.
		this.mOptionPlanHolder.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener()
		{
			@Override
			public void onSelected(int position, Object data) {
				// Maps list position to a plan code: 0→1, 1→2, 2→4. These are the only codes
				// updateUI and fillHolder accept; position 3 would give 8 and make both throw.
				mRegBean.insulinPlan = 1<<position;
				updateUI();
				ArrayList<InsulinTypeBean> fastingList = Plan.defualtFInsulin(getApplicationContext(), mRegBean.insulinPlan);
				ArrayList<InsulinTypeBean> insulinList = Plan.defualtInsulin(getApplicationContext(), mRegBean.insulinPlan);
				// fillHolder also writes the insulin type ids into mRegBean, so the defaults count
				// as a selection until the user changes them.
				fillHolder(mRegBean.insulinPlan, fastingList, insulinList);
			}

		});

		// 提交注册资料
		$(R.id.id_button_01).setOnClickListener(new OnClickOfNetWorkListener($(R.id.id_button_01))
		{
			// Progress dialog built in clickBegin only when the bean is valid, then shown and
			// dismissed in click.
			private Dialog	mDialog	= null;
			@Override
			protected boolean clickBegin(View view) {
				// A NullPointerException while reading any of the three holders counts as
				// incomplete input: a hint is shown and false is returned.
				try {
					mRegBean.gender = (Integer) mGenderHolder.getData();				// 性别.
					mRegBean.birthday = (Long) mBirthdayHolder.getData();				// 生日
					mRegBean.diagnoseTime = (Long) mConfirmTimeHolder.getData();		// 确认时间
				} catch (NullPointerException e) {
					THintUtil.t("信息不完整");
					return false;
				}
				LogManager.d("Organizing",""+String.valueOf(mRegBean));

				// Only a valid bean gets a dialog and a true result.
				if (mRegBean.isValid()) {
					mDialog = DialogFactory.optionDialog(OrganizingData2.this, DialogFactory.Type.BAR, 2);
					return true;
				}
				THintUtil.t("don't valid");

				return false;
			}

			@Override
			protected void click() {
				DialogHelper.showDialog(OrganizingData2.this, mDialog);

				SaveRegInfoProtocol protocol = new SaveRegInfoProtocol(OrganizingData2.this, mRegBean);

				// On success, a day rate line with one node covering the whole day at 0U/H is
				// sent, tagged with the chosen plan. The result of that second submit is not
				// checked.
				if (protocol.submit()) {

					DayRateLineBean rateLineBean = new DayRateLineBean();
					rateLineBean.time = System.currentTimeMillis();
					rateLineBean.mLine.addAll(DayRateLineBean.parseNodes("00:00-24:00  0U/H"));
					rateLineBean.plan = mRegBean.insulinPlan;

					SetDayRateLineProtocol setDayRateLineProtocol = new SetDayRateLineProtocol(OrganizingData2.this, rateLineBean);
					setDayRateLineProtocol.submit();


					setResult(RESULT_OK);
					DialogHelper.dismissDialog(OrganizingData2.this, mDialog);

					SystemClock.sleep(100);
					scrollToFinishActivity();
				}
				else {
					// Shows the server's message from the response package and drops the dialog
					// reference.
					THintUtil.t(""+protocol.getDataPackage().message);

					DialogHelper.dismissDialog(OrganizingData2.this, mDialog);
					mDialog = null;
				}
			}
		});

		// Runs after the selection listener is attached.
		this.mOptionPlanHolder.setData(1);
	}

	/**
	 * Visibility per plan: 1 shows only the insulin type holder; 2 shows before-meal and basal; 4
	 * shows before-meal and premix. Any other value throws.
	 */
	private void updateUI() {

		int plan = this.mRegBean.insulinPlan;
		switch (plan) {
			case 1:
				this.mInsulinTypeHolder.getView().setVisibility(View.VISIBLE);
				this.mBeforeMealHolder.getView().setVisibility(View.GONE);
				this.mInsulinBaseHolder.getView().setVisibility(View.GONE);
				this.mPremixInsulinHolder.getView().setVisibility(View.GONE);
				break;
			case 2:
				this.mInsulinTypeHolder.getView().setVisibility(View.GONE);
				this.mBeforeMealHolder.getView().setVisibility(View.VISIBLE);
				this.mInsulinBaseHolder.getView().setVisibility(View.VISIBLE);
				this.mPremixInsulinHolder.getView().setVisibility(View.GONE);
				break;
			case 4:
				this.mInsulinTypeHolder.getView().setVisibility(View.GONE);
				this.mBeforeMealHolder.getView().setVisibility(View.VISIBLE);
				this.mInsulinBaseHolder.getView().setVisibility(View.GONE);
				this.mPremixInsulinHolder.getView().setVisibility(View.VISIBLE);
				break;
			default:
				throw new IllegalArgumentException("error");
		}
	}

	/**
	 * After loading the holders for the plan, always stores ids from both lists. For example, plan
	 * 4 with one fasting entry sets fastingInsulinType and clears fastingInsulinTypeB. An empty
	 * insulinList throws in fillInsulinType.
	 */
	private void fillHolder(int plan, ArrayList<InsulinTypeBean> fastingList, ArrayList<InsulinTypeBean> insulinList) {
		switch (plan) {
			case 1:
				this.mInsulinTypeHolder.setData(insulinList);
				break;
			case 2:
				this.mBeforeMealHolder.setUnCheck(false);
				this.mBeforeMealHolder.setData(fastingList);
				this.mInsulinBaseHolder.setData(insulinList);
				break;
			case 4:
				this.mBeforeMealHolder.setUnCheck(true);
				this.mBeforeMealHolder.setData(fastingList);
				this.mPremixInsulinHolder.setData(insulinList);
				break;
			default:
				throw new IllegalArgumentException("error");
		}

		fillFastingInsulinType(fastingList);
		fillInsulinType(insulinList);
	}

	/**
	 * The context must be an Activity; the caller receives the outcome under request code 4.
	 */
	public static void into(Context context, int identity){
		Intent intent = new Intent(context, OrganizingData2.class);
		intent.putExtra("data1", identity);
		((Activity) context).startActivityForResult(intent, 4);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are used, and they must carry an "insulinType" list. 9 updates
		// both ids and the type holder; 10 updates the fasting id and before-meal holder; 11 and
		// 12 update the insulin id with the basal or premix holder. Other codes throw.
		if (resultCode == Activity.RESULT_OK) {

			ArrayList<InsulinTypeBean> param = data.getParcelableArrayListExtra("insulinType");

			switch (requestCode) {
				case 9:
					this.fillFastingInsulinType(param);
					this.fillInsulinType(param);
					this.mInsulinTypeHolder.setData(param);
					break;
				case 10:
					this.fillFastingInsulinType(param);
					this.mBeforeMealHolder.setData(param);
					break;
				case 11:
					this.fillInsulinType(param);
					this.mInsulinBaseHolder.setData(param);
					break;
				case 12:
					this.fillInsulinType(param);
					this.mPremixInsulinHolder.setData(param);
					break;
				default:
					throw new IllegalArgumentException("requestCode error");
			}
		}
	}

	@Deprecated()
	private void fillInsulinType(ArrayList<InsulinTypeBean> param) {
		// Takes the id of the first entry; an empty list throws IndexOutOfBoundsException.
		this.mRegBean.insulinType = param.get(0).id;
	}

	@Deprecated()
	private void fillFastingInsulinType(ArrayList<InsulinTypeBean> param) {

		// One entry fills slot A and zeroes B; two entries fill both. An empty list or three or
		// more entries, e.g. [a,b,c], zeroes both.
		switch (param.size()) {
			case 1:
				this.mRegBean.fastingInsulinType = param.get(0).id;
				this.mRegBean.fastingInsulinTypeB = 0;
				break;
			case 2:
				this.mRegBean.fastingInsulinType = param.get(0).id;
				this.mRegBean.fastingInsulinTypeB = param.get(1).id;
				break;
			default:
				this.mRegBean.fastingInsulinType = 0;
				this.mRegBean.fastingInsulinTypeB = 0;
				break;
		}
	}
}
