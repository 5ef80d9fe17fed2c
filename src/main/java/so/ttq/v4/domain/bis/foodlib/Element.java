package so.ttq.v4.domain.bis.foodlib;

import java.io.Serializable;
import java.util.Objects;

import so.ttq.v4.ui.widgets.FoodlibElementView;

/**
 * One nutrient of a recipe's statistics: name, amount and unit. Two elements are the same nutrient
 * when their names are equal (Recipe sums such entries).
 */
public class Element implements FoodlibElementView.ExtElement, Serializable {
    private final String name;
    private float value;
    private final String unit;

    public Element(String name, float value, String unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Element)) return false;
        return Objects.equals(name, ((Element) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
