/*
 * Builds the saveBG POST that stores one record. editRequest sets 30-second timeouts and the
 * method, then adds the record's fields through fillEdit, either at once or from the upload
 * callback once local photos are uploaded and their paths replaced by the returned keys. An upload
 * failure is held in mUploadError, and executeRequest then answers with a -1 response carrying
 * that message instead of sending. parseData reads the first object of the response's data array
 * through RecordParser. fillEdit is public and static and takes the edit and entry as arguments,
 * so it uses no instance state.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;
import android.os.Looper;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.Response;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtResponse;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.RecordParser;
import so.ttq.component.business.aliyun.oss.OssUpload;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.entry.PhotoEntry;
import so.ttq.domain.entry.RecordEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.v3.parser.GsonSupport;

/**
 * 保存记录
 */
public class SaveRecordProtocol extends TtqPrivatePostProtocol<RecordEntry, RecordBean> {

    /**
     * Message from a failed photo upload. It stays null otherwise, and while it is non-null
     * executeRequest returns a -1 response holding it instead of calling the superclass.
     */
    private String mUploadError;

    public SaveRecordProtocol(Context context, RecordEntry bean) {
        super(context, bean);
    }

    /**
     * Returns null when the body is not JSON, has no data array, or the array's first element is
     * missing or not an object. Each of these throws JSONException, which is only printed.
     */
    @Override
    protected RecordBean parseData() {
        super.parseData();
        RecordBean bean = null;
        try {
            bean = new RecordParser().parse(new JSONObject(mResponse.content()).getJSONArray("data").getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected void editRequest(final RequestEdit edit) {
        super.editRequest(edit);
        edit.setConnectTimeOut(1000 * 30);
        edit.setReadTimeOut(1000 * 30);
        // The method parameter names the server action; the record fields themselves come later
        // from fillEdit.
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "saveBG"));
        LogManager.e(".getThread().getId>>>" + Looper.getMainLooper().getThread().getId());
        // Local photos are uploaded first. In this branch the record fields are added only from
        // onSucceed, so the parameters exist only after the upload succeeds; a failed upload
        // fails the request unsent.
        if (mBean.photoEntry != null && !mBean.photoEntry.isEmpty() && mBean.photoEntry.isLocal()) {
            List<String> pa = new ArrayList<>();
            // photoEntry.path holds local paths joined by commas, so "a.jpg,b.jpg" becomes the
            // list [a.jpg, b.jpg] given to OssUpload.
            String[] ps = mBean.photoEntry.path.split(",");
            for (int i = 0; i < ps.length; i++)
                pa.add(ps[i]);
            OssUpload u = new OssUpload(context);
            u.setPathList(pa);
            u.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {
                @Override
                public void onSucceed(List<String> keys) {
                    // Rebuilds mBean's path from the returned keys in order, comma-joined with no
                    // trailing comma, so keys [k1, k2] give "k1,k2". fillEdit then sends these
                    // keys as pictures rather than the local paths.
                    mBean.photoEntry.path = "";
                    for (int i = 0; i < keys.size(); i++) {
                        PhotoEntry photoEntry = mBean.photoEntry;
                        photoEntry.path += keys.get(i);
                        if (i != keys.size() - 1)
                            photoEntry.path += ",";
                    }
                    LogManager.e(".getThread().getId>>>" + Looper.getMainLooper().getThread().getId());
                    fillEdit(edit, mBean);
                }

                @Override
                public void onFailure(String message) {
                    // Only records the message and adds no parameters; executeRequest turns it
                    // into the failed response.
                    mUploadError = message;
                }
            });
            u.upload(context);
        } else {
            // Takes this branch when there is no photo entry, it is empty, or it is not local, so
            // fields are added straight away and any existing path is sent as it is.
            fillEdit(edit, mBean);
        }
    }

    @Override
    protected Response executeRequest(RequestEdit.Request request) {
        // Uses -1 as the code of the synthetic response built from the upload error; with no error
        // the request goes out through the superclass.
        return mUploadError == null ? super.executeRequest(request) : DefualtResponse.newInstance(-1, mUploadError);
    }

    /**
     * Adds every record section to edit in a fixed order. entry and its bloodSugarEntry,
     * foodEntry, insulinEntry, sportEntry, memoEntry, moodEntry and photoEntry are all
     * dereferenced without checks, so each must be non-null.
     */
    public static void fillEdit(RequestEdit edit, RecordEntry entry) {
        // Integer division by 1000 drops the last three digits, e.g. 1500000000123 is sent as
        // 1500000000.
        edit.addTextParameter(DefualtTextParameter.newInstance("dateline",
                entry.mDateLine / 1000));
        // 血糖
        edit.addTextParameter(DefualtTextParameter.newInstance("bloodGlucose",
                entry.bloodSugarEntry.value));
        edit.addTextParameter(DefualtTextParameter.newInstance("bgCheckStatus",
                entry.bloodSugarEntry.measurePoint));
        // Sends afterMealTime only when it is in the range 1 to 3 inclusive; a value of 0 or 4
        // leaves the parameter out.
        if (entry.bloodSugarEntry.afterMealTime >= 1 && entry.bloodSugarEntry.afterMealTime <= 3)
            edit.addTextParameter(DefualtTextParameter.newInstance("afterMealTime", entry.bloodSugarEntry.afterMealTime));
        // 碳水化合物
        edit.addTextParameter(DefualtTextParameter.newInstance("carbohydrate",
                entry.foodEntry.carbohydrate));
        edit.addTextParameter(DefualtTextParameter.newInstance("carbohydrateDesc",
                entry.foodEntry.desc));
        // plate is JSON parsed into FoodCalcBean items. A null result skips food_data entirely,
        // while an empty list sends "[]".
        List<FoodCalcBean> foods = GsonSupport.IMPL.parseJson(entry.foodEntry.plate,
                new TypeToken<ArrayList<FoodCalcBean>>() {
                }.getType());
        if (foods != null) {
            // The hand-built JSON keeps only weight, type and id (sent as food_id), each written
            // without quotes. Two items give [{"weight":100,"type":1,"food_id":7},{...}] with no
            // trailing comma.
            String json = "[";
            for (int i = 0; i < foods.size(); i++) {
                json += "{\"weight\":" + foods.get(i).weight + ",";
                json += "\"type\":" + foods.get(i).type + ",";
                json += "\"food_id\":" + foods.get(i).id + "}";
                if (i != foods.size() - 1)
                    json += ",";
            }
            json += "]";
            // 食物摄入
            edit.addTextParameter(DefualtTextParameter.newInstance("food_data", json));
        }
        // 糖尿病安排
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinPlan",
                entry.insulinEntry.plan));
        // 注射类型
        edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulinType",
                entry.insulinEntry.fastingInsulinType));
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinType",
                entry.insulinEntry.insulinType));
        // 空腹胰岛素
        edit.addTextParameter(DefualtTextParameter.newInstance("fastingInsulin",
                entry.insulinEntry.fastingInsulinValue));
        // 临时注射
        edit.addTextParameter(DefualtTextParameter.newInstance("tempBaseRate",
                entry.insulinEntry.insulinValue));
        // 临时注射单位
        edit.addTextParameter(DefualtTextParameter.newInstance("tempBaseRateUnit",
                entry.insulinEntry.insulinUnit));
        // 临时注射时间
        edit.addTextParameter(DefualtTextParameter.newInstance("tempBaseRateTime",
                entry.insulinEntry.insulinTime));
        // 运动
        edit.addTextParameter(DefualtTextParameter.newInstance("sportTime",
                entry.sportEntry.time));
        edit.addTextParameter(DefualtTextParameter.newInstance("sportDesc",
                entry.sportEntry.desc));
        // 血糖备注
        edit.addTextParameter(DefualtTextParameter.newInstance("bgMemo",
                entry.memoEntry.desc));
        // 心情
        edit.addTextParameter(DefualtTextParameter.newInstance("iconValue",
                entry.moodEntry.value));
        // 修正胰岛素类型
        edit.addTextParameter(DefualtTextParameter.newInstance("correctInsulinType",
                entry.insulinEntry.modifyInsulinType));
        // 修正胰岛素
        edit.addTextParameter(DefualtTextParameter.newInstance("correctInsulin",
                entry.insulinEntry.modifyInsulinValue));
        // 胰岛素药品
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinSensitizerID",
                entry.insulinEntry.drugId));
        // 胰岛素药品数量
        edit.addTextParameter(DefualtTextParameter.newInstance("insulinSensitizerNumber",
                entry.insulinEntry.drugCount));

        // devicesID is sent only when fromDeviceId equals 145; for every other value the parameter
        // is left out.
        if (entry.fromDeviceId == 145) {
            edit.addTextParameter(DefualtTextParameter.newInstance("devicesID",
                    entry.fromDeviceId));
        }

        // isCrossDays=1 needs three things: a fasting or other insulin value, insulin_plan equal
        // to 1, and isSpan true for the record time. If any is missing the parameter is omitted.
        if ((!entry.insulinEntry.fastingInsulinIsEmpty() || !entry.insulinEntry.insulinIsEmpty())
                && entry.insulin_plan == 1 && entry.insulinEntry.isSpan(entry.mDateLine))
            edit.addTextParameter(DefualtTextParameter.newInstance("isCrossDays", 1));
        // 照片
        if (!entry.photoEntry.isEmpty()) {
            // Any exception here is printed and dropped, so the parameters already added stay on
            // the request.
            try {
                edit.addTextParameter(DefualtTextParameter.newInstance("pictures", entry.photoEntry.path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
