package so.ttq.v4.network.model;

/**
 * A physical activity level of the intake calculator: its name and the hint shown when selected.
 */
public class IntakeStrengthData {

    private final String name;

    private final String tips;

    public IntakeStrengthData(String name, String tips) {
        this.name = name;
        this.tips = tips;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }
}
