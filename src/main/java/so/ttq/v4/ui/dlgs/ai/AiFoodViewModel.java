/*
 * Builds a record stamped with the current time, with default blood sugar and insulin fields, plus
 * food and photo fields taken from the dialog's parameter map. The record is saved to the local
 * database on a worker thread. awaitState is set true before the save and false after it, and
 * addRecord then reports whether the save returned a positive id.
 */
package so.ttq.v4.ui.dlgs.ai;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;

import com.belbefen.core.kits.ThreadKit;

import java.util.List;
import java.util.Map;

import so.ttq.Config;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.v3.activites.Record.FastInsulinSelectView;
import so.ttq.v4.base.AppViewModel;

public class AiFoodViewModel extends AppViewModel {

    /**
     * Posted true when the saved record id is above zero, and false otherwise.
     */
    private final MediatorLiveData<Boolean> addRecord = new MediatorLiveData<>();

    public AiFoodViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getAddRecord() {
        return addRecord;
    }

    public void addFoodRecord(Map<String, Object> params) {
        // setValue needs the main thread; this is called from the Confirm click.
        awaitState.setValue(true);

        RecordBean rb = new RecordBean();
        SSTDeployHelper deployHelper = Config.User.createMemberHelper();

        rb.mDateLine = System.currentTimeMillis();
        ((RecordBloodSugarBean) rb.bloodSugarEntry).value = 0;
        ((RecordInsulinBean) rb.insulinEntry).fastingInsulinValue = 0;
        ((RecordInsulinBean) rb.insulinEntry).plan = deployHelper.get("plan", 1);
        List<Integer> types = FastInsulinSelectView.getFastInsulinTypes(getApplication(), ((RecordInsulinBean) rb.insulinEntry).plan);
        List<Integer> allTypes = FastInsulinSelectView.getInsulinTypes(getApplication(), ((RecordInsulinBean) rb.insulinEntry).plan);
        if (types.size() > 0)
            ((RecordInsulinBean) rb.insulinEntry).fastingInsulinType = types.get(0);
        if (allTypes.size() > 0)
            ((RecordInsulinBean) rb.insulinEntry).insulinType = allTypes.get(0);
        ((RecordBloodSugarBean) rb.bloodSugarEntry).measurePoint = BloodSugarMeasurePointPool.defualtPoint(rb.mDateLine);


        String carbohydrate = (String) params.get("carbohydrate");
        // Only carbohydrate, name and pictures are read from the map. Name and picture are stored
        // only when a carbohydrate string is present, e.g. "25.00" is parsed to 25.0.
        if (carbohydrate != null && !TextUtils.isEmpty(carbohydrate)) {
            ((RecordFoodBean) rb.foodEntry).carbohydrate = Double.parseDouble(carbohydrate);
            ((RecordFoodBean) rb.foodEntry).desc = (String) params.get("name");
            ((RecordPhotoBean) rb.photoEntry).path = (String) params.get("pictures");
        }

        // The database work runs off the main thread, so results are sent back with postValue.
        // awaitState is cleared before the result is posted.
        ThreadKit.execute(() -> {
            rb.clean();
            long recordId = TTQDBCoreEngine.getInstance().saveOffLineRecord(rb);
            awaitState.postValue(false);
            addRecord.postValue(recordId > 0);
        });
    }

}
