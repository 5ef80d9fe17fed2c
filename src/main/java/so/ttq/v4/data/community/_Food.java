/*
 * Converts one food record into a domain Food for a post's meal snapshot. buildFood fills id,
 * custom flag, name, patched icon, weight and health light, then hands the nutrient values to
 * buildNutrientElements, which copies them one to one into a new RefElements.
 */
package so.ttq.v4.data.community;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.annotations.Expose;

import so.ttq.v4.domain.bis.foodlib.Food;
import so.ttq.v4.domain.bis.foodlib.RefElements;

class _Food {
    long food_id;
    float health_light;
    String title;
    String title_img;
    float calcium;
    float carbohydrate;
    float carotene;
    float cholesterol;
    float copper;
    float vitamin_a;
    float vitamin_c;
    float vitamin_d;
    float vitamin_e;
    float gi;
    float gl;
    float zinc;
    float thiamine;
    float selenium;
    /**
     * health_light and weight go onto Food itself; every other float field goes into RefElements.
     */
    float weight;
    float protein;
    float phosphor;
    float niacin;
    float natrium;
    float manganese;
    float magnesium;
    float lactoflavin;
    float kalium;
    float iron;
    float iodine;
    float fiber;
    float fat;
    float energy;
    /**
     * Only 1 marks a custom food; 0 or any other value does not.
     */
    int is_own;

    boolean isCustom() {
        return 1 == this.is_own;
    }

    @Expose
    String type;

    /**
     * Each call makes a new Food and a new RefElements, so callers get independent objects per
     * record.
     */
    public Food buildFood() {
        Food food = new Food();
        food.setId(food_id);
        food.setCustom(isCustom());
        food.setName(title);
        // title_img goes through ImagePathPatchKit.patchUrl, and its result becomes the icon.
        food.setIcon(ImagePathPatchKit.patchUrl(title_img));
        food.setWeight(weight);
        food.setHealthLight(health_light);
        food.setElements(buildNutrientElements());
        return food;
    }

    /**
     * Fields missing from the data keep Java's float default of 0 and are copied as 0.
     */
    public RefElements buildNutrientElements() {
        RefElements elements = new RefElements();
        elements.setCalcium(calcium);
        elements.setCarbohydrate(carbohydrate);
        elements.setCarotene(carotene);
        elements.setCholesterol(cholesterol);
        elements.setCopper(copper);
        elements.setVitaminA(vitamin_a);
        elements.setVitaminC(vitamin_c);
        elements.setVitaminD(vitamin_d);
        elements.setVitaminE(vitamin_e);
        // gi and gl are copied as plain floats with no rounding or range check.
        elements.setGi(gi);
        elements.setGl(gl);
        elements.setZinc(zinc);
        elements.setThiamine(thiamine);
        elements.setSelenium(selenium);
        elements.setProtein(protein);
        elements.setPhosphor(phosphor);
        elements.setNiacin(niacin);
        elements.setNatrium(natrium);
        elements.setManganese(manganese);
        elements.setMagnesium(magnesium);
        elements.setLactoflavin(lactoflavin);
        elements.setKalium(kalium);
        elements.setIron(iron);
        elements.setIodine(iodine);
        elements.setFiber(fiber);
        elements.setFat(fat);
        elements.setEnergy(energy);
        return elements;
    }
}
