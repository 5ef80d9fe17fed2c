/*
 * Computes three numeric results from entered values and pushes each, as a string, into one shared
 * LiveData that the screen observes, so whichever calculation ran last is what is shown. The
 * set...Data methods wrap their arguments in a SetSugarControlProtocol and hand it to
 * setSugarControlData, which submits on a ThreadKit task and shows a hint with the outcome.
 * isEmptyValue lets callers reject blank or non-positive input before calculating or saving.
 */
package so.ttq.v4.ui.calculate;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.ThreadKit;

import java.math.BigDecimal;

import so.ttq.R;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.network.protocol.SetSugarControlProtocol;

public class TDDCalculateViewModel extends AppViewModel {
    /**
     * Written by calculateTDD, calculateIcr and calculateIsf alike; setValue is used, so these
     * methods must be called on the main thread.
     */
    private final MutableLiveData<String> result = new MutableLiveData<>();

    public TDDCalculateViewModel(Application application) {
        super(application);
    }

    public LiveData<String> getResult() {
        return result;
    }

    /**
     * Example: time 2, insulin 40, age 30, weight 60 gives factor 0.53, then (40/2 + 0.53*60) *
     * 0.45 = 51.8 * 0.45 = 23.31, published as "23.31". A time of 0 makes the sum infinite or NaN,
     * and the BigDecimal constructor then throws NumberFormatException.
     */
    public void calculateTDD(double time, double insulin, double age, double weight) {
        // 成人系数 0.53，未成年 0.44
        double factor = 0.44;
        // An age of exactly 18 already takes the 0.53 factor.
        if (age >= 18) {
            factor = 0.53;
        }
        // The BigDecimal is built from the exact binary value of the double, so a result that
        // looks like an exact half can still round down at setScale.
        BigDecimal bigDecimal = new BigDecimal((insulin / time + factor * weight) * 0.45);
        result.setValue(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    public void calculateIcr(double tdd, double weight) {
        // Example: weight 70, tdd 40 gives 399 / 40 = 9.975 before the one-digit formatting; a tdd
        // of 0 yields Infinity rather than an exception because this is double division.
        double result = weight * 5.7 / tdd;
        this.result.setValue(String.valueOf(DataFormatUtils.saveGiveFraction(result, 1)));
    }

    public void calculateIsf(double tdd, double a1c) {
        double isf;
        // Bands are (0, 6.6], (6.6, 7.0], (7.0, 8.0] and (8.0, 10]; zero, negative and NaN values
        // fail both tests and fall to the last branch.
        if (a1c > 0 && a1c <= 10) {
            int upper;
            int lower;
            if (a1c <= 6.6) {
                lower = 122;
                upper = 133;
            } else if (a1c <= 7.0) {
                lower = 111;
                upper = 117;
            } else if (a1c <= 8.0) {
                lower = 100;
                upper = 106;
            } else {
                lower = 83;
                upper = 94;
            }
            // The mean of lower/tdd and upper/tdd; for a1c 7.0 and tdd 40 that is (2.775 + 2.925)
            // / 2 = 2.85.
            isf = (((double) lower / tdd) + ((double) upper / tdd)) / 2;
            isf = DataFormatUtils.saveGiveFraction(isf, 1);
            this.result.setValue(String.valueOf(isf));
        } else if (a1c > 10) {
            // Example: a1c 12 and tdd 40 give 80 / 40 = 2.0.
            isf = 80 / tdd;
            isf = DataFormatUtils.saveGiveFraction(isf, 1);
            this.result.setValue(String.valueOf(isf));
        } else {
            isf = 110 / tdd;
            isf = DataFormatUtils.saveGiveFraction(isf, 1);
            this.result.setValue(String.valueOf(isf));
        }

    }

    public boolean isEmptyValue(String value) {
        // The emptiness test runs first, so null never reaches parseDouble; a non-numeric string
        // makes parseDouble throw NumberFormatException instead of returning true.
        return TextUtils.isEmpty(value) || Double.parseDouble(value) <= 0;
    }

    public void setInsulinTddData(String value) {
        setSugarControlData(SetSugarControlProtocol.setInsulinTdd(value));
    }

    public void setInsulinIsfData(String value) {
        setSugarControlData(SetSugarControlProtocol.setInsulinIsf(value));
    }

    /**
     * The three values are forwarded to the protocol in Z, W, Y order and sent as one request.
     */
    public void setIcrData(String valueZ, String valueW, String valueY) {
        setSugarControlData(SetSugarControlProtocol.setIcr(valueZ, valueW, valueY));
    }

    public void setIcrBreakfastData(String value) {
        setSugarControlData(SetSugarControlProtocol.setIcrBreakfast(value));
    }

    public void setIcrLunchData(String value) {
        setSugarControlData(SetSugarControlProtocol.setIcrLunch(value));
    }

    public void setIcrDinnerData(String value) {
        setSugarControlData(SetSugarControlProtocol.setIcrDinner(value));
    }

    /**
     * Sends all five values together in one request, unlike the single-value setters above.
     */
    public void setAllData(String tdd, String isf, String icrZc, String icrWc, String icrYc) {
        setSugarControlData(SetSugarControlProtocol.setAllData(tdd, isf, icrZc, icrWc, icrYc));
    }

    /**
     * The submit and the hint both run inside the task given to ThreadKit.execute. On a
     * HttpProtocolException the stack trace is printed and its message is shown as a hint. The cast assumes that
     * submit returns an AppDataParcel.
     */
    private void setSugarControlData(SetSugarControlProtocol protocol) {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                // Success shows the localized save_success text; otherwise the message carried in
                // the response is shown.
                if (appDataParcel.isSucceed()) {
                    THintUtil.t(ResourcesUtil.getString(R.string.save_success));
                } else {
                    THintUtil.t(appDataParcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }
}
