/*
 * Gson model whose three fields are read from the JSON keys "1", "2" and "4". Each nested class
 * holds two string lists of insulin types: one for before meals and one general.
 */
package com.belbefen.ttq.modules.user.sources;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonInsulinSouce {
    @SerializedName(value = "1")
    public PumpSource pumpSource;
    @SerializedName(value = "2")
    public NormallSource normallSource;
    @SerializedName(value = "4")
    public PremixSource premixSource;

    public static class PremixSource {
        List<String> mix_premeal_insulin_type;
        List<String> mix_insulin_type;
    }

    public static class NormallSource {
        List<String> injection_premeal_insulin_type;
        List<String> injection_insulin_type;
    }

    public static class PumpSource {
        List<String> pump_premeal_insulin_type;
        List<String> pump_insulin_type;
    }
}
