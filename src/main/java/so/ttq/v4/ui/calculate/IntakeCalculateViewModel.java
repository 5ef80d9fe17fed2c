/*
 * Turns the screen's inputs into a total-energy value and posts it through LiveData for the
 * activity to render. Children's energy is a linear function of age. Adults use height minus 105,
 * multiplied by a factor picked from a table by BMI band and activity strength. The strength list
 * and the age-based background are created lazily on first access. setAge writes to the background
 * LiveData, so getAgeBgImage must have been called before setAge.
 */
package so.ttq.v4.ui.calculate;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v4.network.model.IntakeStrengthData;

/**
 * 摄入量计算 ViewModel
 */
public class IntakeCalculateViewModel extends MySugarControlViewModel {

    /**
     * Its position order must match the columns of strengthRatio, because the selected position is
     * used directly as the column index.
     */
    private MutableLiveData<List<IntakeStrengthData>> intakeStrengths;

    //行:BMI分档 列:活动强度
    private final double[][] strengthRatio = {
            {25.0, 35.0, 40.0, 45.0},
            {20.0, 30.0, 35.0, 40.0},
            {15.0, 25.0, 30.0, 35.0}};

    /**
     * Starts as true and is only re-set when the value actually changes, so observers are not
     * notified for repeated identical values.
     */
    private final MutableLiveData<Boolean> isSixSection = new MutableLiveData<>(true);
    private final MutableLiveData<Double> totalEnergy = new MutableLiveData<>();

    public IntakeCalculateViewModel(Application application) {
        super(application);
    }

    public LiveData<List<IntakeStrengthData>> getIntakeStrengths() {
        // Built once on first request. Because the ViewModel outlives the activity across
        // configuration changes, the list is not rebuilt.
        if (null == intakeStrengths) {
            intakeStrengths = new MutableLiveData<>();
            List<IntakeStrengthData> data = initIntakeStrengthData();
            intakeStrengths.setValue(data);
        }
        return intakeStrengths;
    }

    public LiveData<Boolean> getIsSixSection() {
        return isSixSection;
    }

    public MutableLiveData<Double> getTotalEnergy() {
        return totalEnergy;
    }


    public void setSixSection(boolean isSixSection) {
        if (this.isSixSection.getValue() == null || isSixSection != this.isSixSection.getValue()) {
            this.isSixSection.setValue(isSixSection);
        }
    }

    /**
     * Exactly four items, and their order defines strength indexes 0 to 3 used in
     * calculateAdultIntake.
     */
    private List<IntakeStrengthData> initIntakeStrengthData() {
        List<IntakeStrengthData> data = new ArrayList<>();
        data.add(new IntakeStrengthData(getApplication().getString(R.string.calculate_78),
                getApplication().getString(R.string.calculate_82)));
        data.add(new IntakeStrengthData(getApplication().getString(R.string.calculate_79),
                getApplication().getString(R.string.calculate_82)));
        data.add(new IntakeStrengthData(getApplication().getString(R.string.calculate_80),
                getApplication().getString(R.string.calculate_83)));
        data.add(new IntakeStrengthData(getApplication().getString(R.string.calculate_81),
                getApplication().getString(R.string.calculate_84)));
        return data;
    }

    /**
     * 计算儿童摄入量
     */
    public void calculateChildIntake(double age) {
        double intData;
        // The per-year factor drops in four age bands: 100, 90, 80 and 70. For example, age 3
        // gives 1300, age 5 gives 1450, age 10 gives 1800 and age 15 gives 2050.
        if (age < 4) {
            intData = 1000 + (100 * age);
        } else if (age < 7) {
            intData = 1000 + (90 * age);
        } else if (age < 11) {
            intData = 1000 + (80 * age);
        } else if (age < 18) {
            intData = 1000 + (70 * age);
        } else {
            // Only reached for age 18 or more, which the activity sends to the adult formula
            // instead.
            intData = 1210;
        }
        double result = DataFormatUtils.saveGiveFraction(intData,1);
        totalEnergy.setValue(result);

    }

    /**
     * 计算成年人摄入量
     */
    public void calculateAdultIntake(double height, double weight, int strengthPos) {
        //BMI
        double bmi = weight / ((height * height) / 10000.0);
        int bmiValue;
        // Height is in centimetres, hence the division by 10000. For example, 170 cm and 65 kg
        // give a BMI of about 22.5, which is band 1.
        if (bmi < 18.5) {
            //过轻
            bmiValue = 0;
        } else if (bmi < 24) {
            //正常
            bmiValue = 1;
        } else {
            //超重和肥胖
            bmiValue = 2;
        }
        // Rows are BMI bands (under 18.5, under 24, else), and columns are the four strength
        // positions. For example, 170 cm in band 1 at strength 1 gives 65 × 30 = 1950.
        double intData = (height - 105) * strengthRatio[bmiValue][strengthPos];
        double result = DataFormatUtils.saveGiveFraction(intData,1);
        totalEnergy.setValue(result);
    }

    private MutableLiveData<Integer> ageBgImage;

    public LiveData<Integer> getAgeBgImage() {
        if (null == ageBgImage) {
            ageBgImage = new MutableLiveData<>();
            // Seeds the background with the adult image so it matches the default age the activity
            // later fills in.
            setAge("18");
        }
        return ageBgImage;
    }

    public void setAge(String age) {
        int ageInt = 0;
        // Any unparseable text, including decimals, leaves ageInt at 0.
        try {
            ageInt = Integer.valueOf(age);
        } catch (Exception e) {
        }
        if (ageInt >= 18) {
            ageBgImage.setValue(R.drawable.bg_intake_adult);
        } else {
            ageBgImage.setValue(R.drawable.bg_intake_children);
        }
    }
}
