/*
 * Builds a nutrition summary for a set of foods. Each add call stores the food, scales its
 * per-100-gram reference values by its weight, adds them into five running totals and merges
 * twenty-one further nutrients into a list of named elements. The same object serves the recipe
 * view and, through getExtElementsStatistics, the element statistics view, so both show one set of
 * figures. The Parcel form carries the computed totals and both lists, so nothing has to be
 * recomputed after unparcelling.
 */
package so.ttq.v4.domain.bis.foodlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v4.ui.widgets.FoodlibElementView;
import so.ttq.v4.ui.widgets.FoodlibRecipeView;

public class Recipe implements FoodlibElementView.ExtElementsStatistics, FoodlibRecipeView.ExtRecipe, Parcelable {

    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel source) {
            return new Recipe(source);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };
    /**
     * These lists are created here, so they are non-null for a new recipe and also for the Parcel
     * constructor, whose readList calls append into them.
     */
    private List<Food> foods = new ArrayList<>();
    private List<Element> elements = new ArrayList<>();
    /**
     * Running sum of the raw food weights passed through add.
     */
    private float totalWidget;
    private float totalCarbohydrates;
    private float totalProtein;
    private float totalFat;
    private float totalEnergy;

    public Recipe() {
    }

    /**
     * Reads the five totals, then the foods and elements, in the same order writeToParcel writes
     * them. Keep the two methods in step.
     */
    protected Recipe(Parcel in) {
        this.totalWidget = in.readFloat();
        this.totalCarbohydrates = in.readFloat();
        this.totalProtein = in.readFloat();
        this.totalFat = in.readFloat();
        this.totalEnergy = in.readFloat();
        in.readList(this.foods, Food.class.getClassLoader());
        in.readList(this.elements, Element.class.getClassLoader());
    }

    /**
     * Totals and elements are updated from the food on every call, so adding the same food twice
     * counts it twice.
     */
    public void add(Food food) {
        foods.add(food);
        internalAddStatisticsTotal(food);
        internalAddStatisticsElements(food);
    }

    /**
     * Builds one Element per nutrient, each with a label, the weight-scaled amount and its unit,
     * and merges it into the list. The first food added fixes the order of the entries.
     */
    private void internalAddStatisticsElements(Food food) {
        interanlAddElements(new Element("膳食纤维", calcRealValue(food, food.getRefElements().getFiber()), "g"));
        interanlAddElements(new Element("维生素A", calcRealValue(food, food.getRefElements().getVitaminA()), "μg"));
        interanlAddElements(new Element("维生素C", calcRealValue(food, food.getRefElements().getVitaminC()), "mg"));
        interanlAddElements(new Element("维生素D", calcRealValue(food, food.getRefElements().getVitaminD()), "mg"));
        interanlAddElements(new Element("维生素E", calcRealValue(food, food.getRefElements().getVitaminE()), "mg"));

        interanlAddElements(new Element("胡萝卜素", calcRealValue(food, food.getRefElements().getCarotene()), "μg"));
        interanlAddElements(new Element("维生素B1", calcRealValue(food, food.getRefElements().getThiamine()), "mg"));
        interanlAddElements(new Element("维生素B2", calcRealValue(food, food.getRefElements().getLactoflavin()), "mg"));
        interanlAddElements(new Element("烟酸", calcRealValue(food, food.getRefElements().getNiacin()), "mg"));
        interanlAddElements(new Element("胆固醇", calcRealValue(food, food.getRefElements().getCholesterol()), "mg"));

        interanlAddElements(new Element("镁", calcRealValue(food, food.getRefElements().getMagnesium()), "mg"));
        interanlAddElements(new Element("钙", calcRealValue(food, food.getRefElements().getCalcium()), "mg"));
        interanlAddElements(new Element("铁", calcRealValue(food, food.getRefElements().getIron()), "mg"));
        interanlAddElements(new Element("锌", calcRealValue(food, food.getRefElements().getZinc()), "mg"));
        interanlAddElements(new Element("铜", calcRealValue(food, food.getRefElements().getCopper()), "mg"));

        interanlAddElements(new Element("锰", calcRealValue(food, food.getRefElements().getManganese()), "mg"));
        interanlAddElements(new Element("钾", calcRealValue(food, food.getRefElements().getKalium()), "mg"));
        interanlAddElements(new Element("磷", calcRealValue(food, food.getRefElements().getPhosphor()), "mg"));
        interanlAddElements(new Element("钠", calcRealValue(food, food.getRefElements().getNatrium()), "mg"));
        interanlAddElements(new Element("硒", calcRealValue(food, food.getRefElements().getSelenium()), "μg"));
        interanlAddElements(new Element("碘", calcRealValue(food, food.getRefElements().getIodine()), "μg"));
    }

    /**
     * 营养素含量按每100克计，按食物重量换算为实际含量
     */
    private float calcRealValue(Food food, float value) {
        // For a 250 g food with 8 per 100 g this gives 250 / 100 * 8 = 20; a weight of 0 gives 0
        // whatever the value.
        return food.getWeight() / 100.0f * value;
    }

    /**
     * indexOf matches with Element's equals. When an entry matches, its value grows in place, so
     * foods with 1.2 and 0.8 of one nutrient leave a single entry of 2.0. Otherwise the new
     * element is appended.
     */
    private void interanlAddElements(Element element) {
        final int index = elements.indexOf(element);
        if (-1 != index) {
            final Element temp = elements.get(index);
            temp.setValue(temp.getValue() + element.getValue());
        } else {
            elements.add(element);
        }
    }

    /**
     * Weight is added unscaled because it is already the actual amount, while the four nutrient
     * totals are scaled from per-100-gram values.
     */
    private void internalAddStatisticsTotal(Food food) {
        totalWidget += food.getWeight();
        totalCarbohydrates += calcRealValue(food, food.getRefElements().getCarbohydrate());
        totalProtein += calcRealValue(food, food.getRefElements().getProtein());
        totalFat += calcRealValue(food, food.getRefElements().getFat());
        totalEnergy += calcRealValue(food, food.getRefElements().getEnergy());

    }

    @Override
    public List<? extends FoodlibElementView.ExtElement> getElements() {
        // Returns the internal list itself, so a caller who changes it changes this recipe's
        // figures.
        return this.elements;
    }

    @Override
    public float getTotalWidget() {
        return this.totalWidget;
    }

    @Override
    public float getTotalCarbohydrates() {
        return this.totalCarbohydrates;
    }

    @Override
    public float getTotalProtein() {
        return this.totalProtein;
    }

    @Override
    public float getTotalFat() {
        return this.totalFat;
    }

    @Override
    public float getTotalEnergy() {
        return this.totalEnergy;
    }

    @Override
    public List<Food> getFoods() {
        // Returns the live list; a food put into it directly skips the totals and elements, which
        // only add keeps in step with the foods.
        return this.foods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Totals go first and the two lists follow, matching the read order of the Parcel
        // constructor.
        dest.writeFloat(this.totalWidget);
        dest.writeFloat(this.totalCarbohydrates);
        dest.writeFloat(this.totalProtein);
        dest.writeFloat(this.totalFat);
        dest.writeFloat(this.totalEnergy);
        dest.writeList(this.foods);
        dest.writeList(this.elements);
    }

    @Override
    public FoodlibElementView.ExtElementsStatistics getExtElementsStatistics() {
        return this;
    }
}
