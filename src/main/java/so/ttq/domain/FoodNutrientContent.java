/*
 * Turns nutrient amounts given for a base weight into per-gram factors, kept with their units and
 * read through getters. A factor times a weight in grams gives the content of that weight.
 */
package so.ttq.domain;

import so.ttq.net.outdated.NetAiFood;

/**
 * 食物每克所含的营养 (纯度) 和各自的单位; 乘以重量 (克) 得到含量
 */
public class FoodNutrientContent {

    /**
     * Per-gram factors; the matching unit fields below say what each one is measured in.
     */
    private final float carbohydratePurity;
    private final float fatPurity;
    private final float proteinPurity;
    private final float energyPurity;
    private final String carbohydrateUnit;
    private final String fatUnit;
    private final String proteinUnit;
    private final String energyUnit;

    /**
     * Private, so instances come only from the factory below.
     */
    private FoodNutrientContent(float carbohydratePurity, float fatPurity, float proteinPurity, float energyPurity,
                                String carbohydrateUnit, String fatUnit, String proteinUnit, String energyUnit) {
        this.carbohydratePurity = carbohydratePurity;
        this.fatPurity = fatPurity;
        this.proteinPurity = proteinPurity;
        this.energyPurity = energyPurity;
        this.carbohydrateUnit = carbohydrateUnit;
        this.fatUnit = fatUnit;
        this.proteinUnit = proteinUnit;
        this.energyUnit = energyUnit;
    }

    /**
     * AI 识别的食物: 其营养值是 baseWeight 克的含量, 如 100 克
     */
    public static FoodNutrientContent aiFoodNewInstance(NetAiFood food, int baseWeight) {
        // Each amount is divided by baseWeight, so 25 of carbohydrate per 100 g gives 0.25 per
        // gram, and 40 g then holds 10. baseWeight must not be zero, and the units are copied
        // unchanged.
        return new FoodNutrientContent(food.carbohydrate / baseWeight, food.fat / baseWeight,
                food.protein / baseWeight, food.energy / baseWeight,
                food.carbohydrate_unit, food.fat_unit, food.protein_unit, food.energy_unit);
    }

    public float getCarbohydratePurity() {
        return carbohydratePurity;
    }

    public float getFatPurity() {
        return fatPurity;
    }

    public float getProteinPurity() {
        return proteinPurity;
    }

    public float getEnergyPurity() {
        return energyPurity;
    }

    public String getCarbohydrateUnit() {
        return carbohydrateUnit;
    }

    public String getFatUnit() {
        return fatUnit;
    }

    public String getProteinUnit() {
        return proteinUnit;
    }

    public String getEnergyUnit() {
        return energyUnit;
    }
}
