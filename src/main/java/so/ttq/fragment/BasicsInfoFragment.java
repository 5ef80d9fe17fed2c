/*
 * Builds a profile editing page from one holder per field, with personal fields in the first group
 * and history fields in the second. Holders are created and added in onViewCreated and filled from
 * the SSTDeployHelper values in onActivityCreated. The hospital and residence rows refresh again
 * on every onResume. The residence row gets its text separately: getDityData loads the residence
 * list and maps the stored cityId to a name, and a result with request code 18 replaces it with
 * the chosen city name. Birthday and diagnosis time observe each other, so a change in one reaches
 * the other.
 */
package so.ttq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.ResidenceBean;
import so.ttq.holder.imp.BirthdayHolder;
import so.ttq.holder.imp.ComplicationHolder;
import so.ttq.holder.imp.ConfirmTimeHolder;
import so.ttq.holder.imp.DwellHolder;
import so.ttq.holder.imp.FollowHospitalHolder;
import so.ttq.holder.imp.GenderHolder;
import so.ttq.holder.imp.HeightHolder;
import so.ttq.holder.imp.HeredityHolder;
import so.ttq.holder.imp.LabourHolder;
import so.ttq.holder.imp.WeightHolder;
import so.ttq.protocol.iprivate.get.GetResidenceProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 基础分支
 */
public class BasicsInfoFragment extends V3BasisFragment {

	/** 性别holder */
	private GenderHolder mGenderHolder;

	/** 生日holder */
	private BirthdayHolder mBirthdayHolder;

	/** 身高holder */
	private HeightHolder mStatureHolder;

	/** 体重holder */
	private WeightHolder mWeightHolder;

	/** 定居holder */
	private DwellHolder mDwellHolder;

	/** 确诊时间holder */
	private ConfirmTimeHolder mConfirmTimeHolder;

	/** 关注医院holer */
	private FollowHospitalHolder mFollowHospitalHolder;

	/** 分娩次数holder */
	private LabourHolder mLabourHolder;

	/** 并发症holder */
	private ComplicationHolder mComplicationHolder;

	/** 家族遗传史holder */
	private HeredityHolder mHeredityHolder;

	/** 配置每一项的辅助类 */
	private SSTDeployHelper helper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_basicsinfo, null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewGroup vgroup1 = view.findViewById(R.id.id_item_group01);
		ViewGroup vgroup2 = view.findViewById(R.id.id_item_group02);
		// One helper is shared by every holder that takes one, and it is also the source of the
		// stored values read in onActivityCreated.
		helper = Config.User.createMemberHelper();

		mGenderHolder = new GenderHolder(getActivity(), helper, true);
		mBirthdayHolder = new BirthdayHolder(getActivity(), helper, true);
		mStatureHolder = new HeightHolder(getActivity(), helper);
		mWeightHolder = new WeightHolder(getActivity(), helper);
		mConfirmTimeHolder = new ConfirmTimeHolder(getActivity(), helper, true);
		mFollowHospitalHolder = new FollowHospitalHolder(getActivity());
		mDwellHolder = new DwellHolder(getActivity());
		mLabourHolder = new LabourHolder(getActivity(), helper);
		mComplicationHolder = new ComplicationHolder(getActivity(), helper);
		mHeredityHolder = new HeredityHolder(getActivity(), helper);

		// 出生日期将确诊时间也添加为观察对象
		mBirthdayHolder.registerObserver(mConfirmTimeHolder);
		// 确诊时间添加出生日期为观察对象
		mConfirmTimeHolder.registerObserver(mBirthdayHolder);

		// The order of the addView calls is the order in which the rows appear within each group.
		vgroup1.addView(mGenderHolder.getView());
		vgroup1.addView(mBirthdayHolder.getView());
		vgroup1.addView(mStatureHolder.getView());
		vgroup1.addView(mWeightHolder.getView());
		vgroup1.addView(mConfirmTimeHolder.getView());
		vgroup1.addView(mFollowHospitalHolder.getView());
		vgroup1.addView(mDwellHolder.getView());

		vgroup2.addView(mLabourHolder.getView());
		vgroup2.addView(mComplicationHolder.getView());
		vgroup2.addView(mHeredityHolder.getView());

		// Started here, after mDwellHolder exists, because the loaded name is written into that
		// holder.
		getDityData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onViewCreated, so every holder exists before setData. Missing values fall
		// back to 0, or to null for the hospital name; the residence row is not set here.
		super.onActivityCreated(savedInstanceState);

		mGenderHolder.setData(helper.get("gender", 0));
		mBirthdayHolder.setData(helper.get("birthday", 0l));
		mStatureHolder.setData(helper.get("height", 0));
		mWeightHolder.setData(helper.get("weight", 0));
		mConfirmTimeHolder.setData(helper.get("diagnosisTime", 0l));
		mFollowHospitalHolder.setData(helper.get("hospitalName",null));
		mLabourHolder.setData(helper.get("laborDegree", 0));
		mComplicationHolder.setData(helper.get("complication", 0));
		mHeredityHolder.setData(helper.get("heredity", 0));


		// 刷新一次出生日期
		mBirthdayHolder.refresh();

		// 刷新一次确诊时间
		mConfirmTimeHolder.refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only these two rows are refreshed on every resume; birthday and diagnosis time are
		// refreshed once, in onActivityCreated.
		mFollowHospitalHolder.refresh();
		mDwellHolder.refresh();

	}

	/**
	 * Residence list from the last successful load; the list inside each entry holds the child
	 * places that getCityName searches.
	 */
	private List<ResidenceBean> data;

	void getDityData(){
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				GetResidenceProtocol getResidenceProtocol = new GetResidenceProtocol(getActivity(), 100, 2,"");
				boolean success = getResidenceProtocol.submit();
				if (success) {
					// The lookup runs inside the task; only setData is posted onto the residence
					// row's view, so it runs on the UI thread.
					data = (List) getResidenceProtocol.getData();
					final String cityName = getCityName(helper.get("cityId",0),data);
					mDwellHolder.getView().postDelayed(new Runnable() {
						public void run() {
							mDwellHolder.setData(cityName);
						}
					}, 0);
				} else {
					THintUtil.t(getResidenceProtocol.getDataPackage().message + "");
				}
			}
		});
	}

	/**
	 * Returns the first parent and child whose child id equals cityId, joined as parent title, a
	 * middle dot, then child title. Example: a match under parent A with child B gives A·B. With
	 * no match, such as a null list or a cityId that no child has, it returns an empty string. It
	 * is called with the data field, so the loop bound and the items come from the same list.
	 */
	String getCityName(long cityId,List<ResidenceBean> datas){
		int len = data == null ? 0 : data.size();
		for (int i = 0; i < len; i++) {
			ResidenceBean bean=datas.get(i);
			// title
			if (data != null && bean.list != null) {
				int size1 = bean.list.size();
				for (int j = 0; j < size1; j++) {
					if (cityId == bean.list.get(j).id) {
						return bean.title.concat("·").concat(bean.list.get(j).title);
					}
				}
			}
		}
		return "";
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK with request code 18 is handled; the city_name extra becomes the
		// residence row's text, and any other result leaves the page unchanged.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 18:
				String cityName = data.getStringExtra("city_name");
				mDwellHolder.setData(cityName);
				break;
			}
			break;
		}
	}

}
