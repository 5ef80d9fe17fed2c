/*
 * Adds basal-calculation state on top of the sugar-control loading inherited from
 * MySugarControlViewModel. That state is a six/nine section flag, the computed slot list and a
 * formatted total string. calculateBaseRate turns the two inputs into one hourly rate, then lets
 * BaseRateSectionHelper split it according to the flag.
 */
package so.ttq.v4.ui.calculate;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import so.ttq.R;
import so.ttq.v4.tools.helper.BaseRateSectionHelper;

public class BaseRateCalculateViewModel extends MySugarControlViewModel {
    private final MutableLiveData<String> baseTotal = new MutableLiveData<>();
    private BaseRateSectionHelper baseRateSectionHelper = new BaseRateSectionHelper();
    private final MutableLiveData<Boolean> isSixSection;
    private final MutableLiveData<List<BaseRateSectionHelper.BaseRateBean>> baseRates;

    public BaseRateCalculateViewModel(Application application) {
        super(application);
        // Starts true, so the six-section branch is used until setSixSection(false) is called.
        isSixSection = new MutableLiveData<>(true);
        baseRates = new MutableLiveData<>();
    }

    public LiveData<Boolean> getIsSixSection() {
        return isSixSection;
    }

    public LiveData<String> getBaseTotal() {
        return baseTotal;
    }

    public LiveData<List<BaseRateSectionHelper.BaseRateBean>> getBaseRates() {
        return baseRates;
    }

    public void setSixSection(boolean isSixSection) {
        // Writes only when the value changes, so tapping an already-selected button does not
        // notify observers again.
        if (this.isSixSection.getValue() == null || isSixSection != this.isSixSection.getValue()) {
            this.isSixSection.setValue(isSixSection);
        }
    }

    public void calculateBaseRate(String tdd, String ratio) {
        BigDecimal totalFactor = new BigDecimal("100");
        BigDecimal hoursFactor = new BigDecimal("24");
        // Computes tdd × ratio / 100 / 24, cutting each division to 10 decimals with
        // RoundingMode.DOWN. For example, "40" and "50" give 2000, then 2000 / 100 = 20, then 20 /
        // 24 = 0.8333333333.
        BigDecimal baseRate = new BigDecimal(tdd).multiply(new BigDecimal(ratio))
                .divide(totalFactor, 10, RoundingMode.DOWN)
                .divide(hoursFactor, 10, RoundingMode.DOWN);
        BaseRateSectionHelper.Result result;
        // The unboxing always has a value, because the flag starts true and only ever receives
        // primitive booleans.
        if (isSixSection.getValue()) {
            result = baseRateSectionHelper.getBaseRateSixSection(baseRate);
        } else {
            result = baseRateSectionHelper.getBaseRateNineSection(baseRate);
        }
        baseRates.setValue(result.list);
        // result.total is inserted into the calculate_total_base_rate_format resource string.
        baseTotal.setValue(getApplication().getString(R.string.calculate_total_base_rate_format, result.total));
    }
}
