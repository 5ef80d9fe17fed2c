/*
 * Plan values are single bits from 1 to 128, while the plan_message string array is indexed from
 * 0. value2Index and index2Value convert between the two, and value2Text chains value2Index and
 * index2Text to reach a label from the application's resources.
 */
package so.ttq.pool;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;

/**
 * 用药方案
 * PUMP 胰岛素泵;
 * BEFORE_MEAL_AND_BASE 长效胰岛素 + 短效胰岛素；
 * PREMIX 预混;
 */
public class PlanPool {

    public static final int PUMP = 1; // 胰岛素泵
    public static final int BEFORE_MEAL_AND_BASE = 2; // 短效胰岛素 + 长效胰岛素
    public static final int PREMIX = 4; // 预混 
    public static final int ORAL = 8; // 口服
    public static final int SPORTS = 16; // 运动模型
    public static final int AAPS = 32; // 人工胰腺
    public static final int LOOP = 64; // 闭环
    public static final int WEEKLY = 128; // 周制剂

    public static String[] getArray(Context context) {
        return context.getResources().getStringArray(R.array.plan_message);
    }

    public static List<String> getList(Context context) {
        return Arrays.asList(getArray(context));
    }


    public static String value2Text(int value) {
        return index2Text(value2Index(value));
    }

    public static String index2Text(int index) {
        // Uses the application context, so callers pass none; an index past the array length
        // throws ArrayIndexOutOfBoundsException.
        String[] plans = getArray(AppAgentX.getApplication());
        return plans[index];
    }

    /**
     * Mirrors the bit layout: index 2 gives 1 << 2 = 4, which is PREMIX.
     */
    public static int index2Value(int index) {
        return 1 << index;
    }

    /**
     * Maps only PUMP through SPORTS; AAPS, LOOP, WEEKLY and any unknown value return index 0, the
     * same as PUMP.
     */
    public static int value2Index(int value) {
        int index = 0;
        if (PUMP == value) {
            index = 0;
        } else if (BEFORE_MEAL_AND_BASE == value) {
            index = 1;
        } else if (PREMIX == value) {
            index = 2;
        } else if (ORAL == value) {  //口服
            index = 3;
        } else if (SPORTS == value) {   //运动模型
            index = 4;
        }
        return index;
    }
}
