/*
 * Describes one food in a recipe with its weight and reference nutrient values. Through ExtFood it
 * gives the recipe view the carbohydrate for that weight. As a Serializable object it can be
 * passed whole between components.
 */
package so.ttq.v4.domain.bis.foodlib;

import java.io.Serializable;

import so.ttq.v4.ui.widgets.FoodlibRecipeView;

/**
 * A food of a recipe: its weight in g and its nutrients per 100 g.
 */
public class Food implements FoodlibRecipeView.ExtFood, Serializable {
    private long id;
    private boolean custom;//用户自定义的食物
    private String name;
    private String icon;
    private float weight;
    private float healthLight;
    /**
     * Starts as an empty RefElements, so getCarbohydrate needs no null check unless setElements is
     * given null.
     */
    private RefElements refElements = new RefElements();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getHealthLight() {
        return healthLight;
    }

    public void setHealthLight(float healthLight) {
        this.healthLight = healthLight;
    }

    public RefElements getRefElements() {
        return refElements;
    }

    public void setElements(RefElements refElements) {
        this.refElements = refElements;
    }

    /**
     * Carbohydrate in this food's weight (the reference value is per 100 g).
     */
    @Override
    public float getCarbohydrate() {
        // Scales the per-100 g value by the weight: 150 g with a reference of 20 gives 150 / 100 *
        // 20 = 30, and a weight of 0 gives 0.
        return weight / 100.0f * refElements.getCarbohydrate();
    }
}
