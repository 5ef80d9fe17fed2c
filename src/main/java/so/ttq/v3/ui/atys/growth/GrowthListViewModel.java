/*
 * Fetches a baby's growth records and sends record edits and deletions to the server. A load
 * submits a protocol, parses the JSON reply and picks the child whose id matches babyId. It stores
 * that child in mBaby and posts its record list to a shared LiveData. On failure or when no child
 * matches, it posts null instead. Delete and update each submit a request through ThreadUtil. On
 * success they reload synchronously, then post a one-shot boolean.
 */
package so.ttq.v3.ui.atys.growth;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.protocol.GetChildGrowthDataProtocol;
import so.ttq.tv3.grow.protocol.SaveChildGrowthRecordProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class GrowthListViewModel extends AndroidViewModel {

	/**
	 * getGrowthData() must run before any load, because loads post to this field without creating
	 * it.
	 */
	private MutableLiveData<List<GrowthRecord>> mGrowthRecords;

	/**
	 * Stays 0 until setBabyId is called.
	 */
	private long babyId;

	/**
	 * Set only when a load finds a matching child. A later load with no match leaves the previous
	 * value in place.
	 */
	private GrowChildDataBean.GrowChild mBaby;

	public GrowthListViewModel(Application application) {
		super(application);
	}

	public void setBabyId(final long id) {
		babyId = id;
	}

	public long getBabyId() {
		return babyId;
	}

	/**
	 * 获取成长数据
	 * @return LiveData
	 */
	public LiveData<List<GrowthRecord>> getGrowthData() {
		if (null == mGrowthRecords) {
			mGrowthRecords = new MutableLiveData<>();
		}
		return mGrowthRecords;
	}

	public void loadGrowthRecords() {
		// The request runs in a Runnable handed to ThreadUtil, and its result only comes back
		// through postValue.
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				loadGrowthRecords0();
			}
		});
	}

	private void loadGrowthRecords0() {
		AppDataParcel result;
		try {
			// 向服务器获取宝宝成长数据
			final GetChildGrowthDataProtocol protocol = new GetChildGrowthDataProtocol();

			result = (AppDataParcel) protocol.submit();
			// A failed result posts null. So does any exception, including a parse error or a null
			// bean.list.
			if (result.isSucceed()) {

				final GrowChildDataBean bean =
						GsonSupport.IMPL.parseJson(result.getDataString(), GrowChildDataBean.class);

				// 遍历所有宝宝
				List<GrowthRecord> requiredRecords = null;
				// This is a linear search where the first matching child wins. If nothing matches,
				// requiredRecords stays null and the screen shows the error state. A match with an
				// empty list shows the empty state.
				for (int i = 0, babyNum = bean.list.size(); i < babyNum; ++i) {
					final GrowChildDataBean.GrowChild note = bean.list.get(i);

					// 参数传递的宝宝id，找到该宝宝的数据列表
					if (babyId == note.child_id) {
						mBaby = note;
						requiredRecords = note.growth_record;
						break; // end for 因为只需要一个数据列表，在我们需要的列表找到时应退出
					}
				} // end for

				// postValue may be called from any thread. If several values are posted before the
				// main thread runs, only the last one is delivered.
				mGrowthRecords.postValue(requiredRecords);
			} else {
				mGrowthRecords.postValue(null);
			} // end if

		} catch (Exception e) {
			e.printStackTrace();

			mGrowthRecords.postValue(null);
		}

	}

	public LiveData<Boolean> doDeleteRecord(final GrowthRecord record) {
		// A new LiveData is created per call so that concurrent operations never share a result.
		final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final SaveChildGrowthRecordProtocol protocol = SaveChildGrowthRecordProtocol.newInstanceOfDel(record.id);
					final AppDataParcel result = (AppDataParcel) protocol.submit();
					if (result.isSucceed()) {
						// 重新加载记录后再发送结果
						loadGrowthRecords0();
						resultLiveData.postValue(true);
					} else {
						resultLiveData.postValue(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					resultLiveData.postValue(false);
				} // end try
			}
		});

		return resultLiveData;
	}

	public LiveData<Boolean> doUpdateRecord(final GrowthRecord record) {
		final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();

		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Only length, weight, head circumference, add_time and id are sent. bmi and
					// the member and child ids are not sent.
					final SaveChildGrowthRecordProtocol protocol = SaveChildGrowthRecordProtocol.
							newInstanceOfUpdate(record.length, record.weight, record.head_circumference, record.add_time, record.id);
					final AppDataParcel result = (AppDataParcel) protocol.submit();
					if (result.isSucceed()) {

						// 重新加载记录后再发送结果
						loadGrowthRecords0();
						resultLiveData.postValue(true);
					} else {
						resultLiveData.postValue(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					resultLiveData.postValue(false);
				} // end try
			}
		});

		return resultLiveData;
	}

	/**
	 * Returns null until a load has matched babyId.
	 */
	public GrowChildDataBean.GrowChild getBaby() {
		return mBaby;
	}

} // end GrowthListViewModel
