/*
 * Keeps the report's target fields, supplies a fixed list of preset reasons and submits the report
 * on a background thread. type, sourceId, userId and content must be set before doReport runs,
 * because doReport sends all of them along with the first selected reason and the note.
 */
package so.ttq.v4.ui.dlgs.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.protocols.SetReportProtocol;

public class ReportViewModel extends AppViewModel {
    private long sourceId;
    private long userId;
    private String content;
    private ReportType type;

    /**
     * Created lazily by getPreReason, which also fills it the first time, so the reasons are built
     * once per view model.
     */
    private MutableLiveData<List<ReportReason>> preReason;

    private MutableLiveData<Object> result = new MutableLiveData<>();

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ReportType getType() {
        return type;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

    public LiveData<List<ReportReason>> getPreReason() {
        if (preReason == null) {
            preReason = new MutableLiveData<>();
            internalGetPreReasion();
        }
        return preReason;
    }

    public LiveData<Object> getResult() {
        return result;
    }

    private void internalGetPreReasion() {
        ArrayList<ReportReason> list = new ArrayList<>();
        // Each reason value is a distinct bit, 1, 2, 4 and 8; doReport sends one of these, or -1
        // when no reason is selected.
        list.add(new ReportReason("含色情内容", 1));
        list.add(new ReportReason("含广告﹑恶意营销", 1 << 1));
        list.add(new ReportReason("侮辱、诋毁、人身攻击", 1 << 2));
        list.add(new ReportReason("散布谣言", 1 << 3));
        preReason.setValue(list);

    }

    public void doReport(List<ReportReason> reasons, String reasonText) {
        awaitState.setValue(true);
        ThreadKit.execute(() -> {
            try {
                // Only the first selected reason is sent; an empty selection sends -1, which the
                // fragment allows only when the note is non-empty.
                int reasonType = (reasons.size() > 0) ? reasons.get(0).getValue() : -1;
                AppDataParcel parcel = (AppDataParcel) new SetReportProtocol(type.getValue(), reasonType, sourceId, userId, content, reasonText).submit();
                if (parcel.isSucceed()) {
                    // postValue is needed because this runs on the ThreadKit thread; true signals
                    // success, and a String carries the failure message.
                    result.postValue(true);
                } else {
                    result.postValue(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                result.postValue(e.errorMessage());
            } finally {
                // Clears the await state whatever the outcome; an exception other than
                // HttpProtocolException still passes through here before it propagates.
                awaitState.postValue(false);
            }
        });

    }
}
