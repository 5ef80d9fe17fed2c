/*
 * Holds one food's reference nutrient values as twenty-seven float fields, each with a plain
 * getter and setter, and lets them travel as an Android Parcel or through Java serialization.
 * Recipe reads these values as amounts per 100 grams of food and scales them by the food's weight.
 * Energy, carbohydrate, protein and fat feed its totals, and twenty-one of the others feed its
 * element list. The Parcel form is a flat run of twenty-seven floats in alphabetical field order,
 * so the constructor and writeToParcel have to list the fields in the same sequence.
 */
package so.ttq.v4.domain.bis.foodlib;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming fields changes that id, and forms serialized before the change then fail to
 * load.
 */
public class RefElements implements Parcelable, Serializable {
    /**
     * Android finds this factory by the name CREATOR; every instance it returns is built by the
     * Parcel constructor, which reads the fields in writeToParcel's order.
     */
    public static final Creator<RefElements> CREATOR = new Creator<RefElements>() {
        @Override
        public RefElements createFromParcel(Parcel source) {
            return new RefElements(source);
        }

        @Override
        public RefElements[] newArray(int size) {
            return new RefElements[size];
        }
    };
    /**
     * Every field starts at 0 in a new instance, so a nutrient that is never set adds nothing when
     * Recipe scales it.
     */
    private float calcium;
    private float carbohydrate;
    private float carotene;
    private float cholesterol;
    private float copper;
    private float energy;
    private float fat;
    private float fiber;
    private float gi;
    private float gl;
    private float iodine;
    private float iron;
    private float kalium;
    private float lactoflavin;
    private float magnesium;
    private float manganese;
    private float natrium;
    private float niacin;
    private float phosphor;
    private float protein;
    private float selenium;
    private float thiamine;
    private float vitaminA;
    private float vitaminC;
    private float vitaminD;
    private float vitaminE;
    private float zinc;

    public RefElements() {
    }

    /**
     * Reads twenty-seven floats in the exact sequence writeToParcel writes them. A Parcel stores
     * no field names, so two swapped lines would put values into the wrong fields without any
     * error.
     */
    protected RefElements(Parcel in) {
        this.calcium = in.readFloat();
        this.carbohydrate = in.readFloat();
        this.carotene = in.readFloat();
        this.cholesterol = in.readFloat();
        this.copper = in.readFloat();
        this.energy = in.readFloat();
        this.fat = in.readFloat();
        this.fiber = in.readFloat();
        this.gi = in.readFloat();
        this.gl = in.readFloat();
        this.iodine = in.readFloat();
        this.iron = in.readFloat();
        this.kalium = in.readFloat();
        this.lactoflavin = in.readFloat();
        this.magnesium = in.readFloat();
        this.manganese = in.readFloat();
        this.natrium = in.readFloat();
        this.niacin = in.readFloat();
        this.phosphor = in.readFloat();
        this.protein = in.readFloat();
        this.selenium = in.readFloat();
        this.thiamine = in.readFloat();
        this.vitaminA = in.readFloat();
        this.vitaminC = in.readFloat();
        this.vitaminD = in.readFloat();
        this.vitaminE = in.readFloat();
        this.zinc = in.readFloat();
    }

    public float getCalcium() {
        return calcium;
    }

    public void setCalcium(float calcium) {
        this.calcium = calcium;
    }

    /**
     * Recipe scales this by each food's weight and adds the result to its carbohydrate total.
     */
    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getCarotene() {
        return carotene;
    }

    public void setCarotene(float carotene) {
        this.carotene = carotene;
    }

    public float getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(float cholesterol) {
        this.cholesterol = cholesterol;
    }

    public float getCopper() {
        return copper;
    }

    public void setCopper(float copper) {
        this.copper = copper;
    }

    /**
     * Read per 100 grams by Recipe: a 150 g food with 200 here adds 300 to its energy total.
     */
    public float getEnergy() {
        return energy;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    /**
     * Recipe turns this into the fiber entry, which heads the element list built by the first food
     * added.
     */
    public float getFiber() {
        return fiber;
    }

    public void setFiber(float fiber) {
        this.fiber = fiber;
    }

    public float getGi() {
        return gi;
    }

    public void setGi(float gi) {
        this.gi = gi;
    }

    public float getGl() {
        return gl;
    }

    public void setGl(float gl) {
        this.gl = gl;
    }

    public float getIodine() {
        return iodine;
    }

    public void setIodine(float iodine) {
        this.iodine = iodine;
    }

    public float getIron() {
        return iron;
    }

    public void setIron(float iron) {
        this.iron = iron;
    }

    public float getKalium() {
        return kalium;
    }

    public void setKalium(float kalium) {
        this.kalium = kalium;
    }

    public float getLactoflavin() {
        return lactoflavin;
    }

    public void setLactoflavin(float lactoflavin) {
        this.lactoflavin = lactoflavin;
    }

    public float getMagnesium() {
        return magnesium;
    }

    public void setMagnesium(float magnesium) {
        this.magnesium = magnesium;
    }

    public float getManganese() {
        return manganese;
    }

    public void setManganese(float manganese) {
        this.manganese = manganese;
    }

    public float getNatrium() {
        return natrium;
    }

    public void setNatrium(float natrium) {
        this.natrium = natrium;
    }

    public float getNiacin() {
        return niacin;
    }

    public void setNiacin(float niacin) {
        this.niacin = niacin;
    }

    public float getPhosphor() {
        return phosphor;
    }

    public void setPhosphor(float phosphor) {
        this.phosphor = phosphor;
    }

    /**
     * Feeds Recipe's protein total after scaling by weight, in the same way as energy, fat and
     * carbohydrate.
     */
    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public float getSelenium() {
        return selenium;
    }

    public void setSelenium(float selenium) {
        this.selenium = selenium;
    }

    public float getThiamine() {
        return thiamine;
    }

    public void setThiamine(float thiamine) {
        this.thiamine = thiamine;
    }

    public float getVitaminA() {
        return vitaminA;
    }

    public void setVitaminA(float vitaminA) {
        this.vitaminA = vitaminA;
    }

    public float getVitaminC() {
        return vitaminC;
    }

    public void setVitaminC(float vitaminC) {
        this.vitaminC = vitaminC;
    }

    public float getVitaminD() {
        return vitaminD;
    }

    public void setVitaminD(float vitaminD) {
        this.vitaminD = vitaminD;
    }

    public float getVitaminE() {
        return vitaminE;
    }

    public void setVitaminE(float vitaminE) {
        this.vitaminE = vitaminE;
    }

    public float getZinc() {
        return zinc;
    }

    public void setZinc(float zinc) {
        this.zinc = zinc;
    }

    /**
     * Returns 0 because the Parcel holds only floats and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty-seven fields, including gi and gl, in alphabetical order; the Parcel
        // constructor reads them back in this order.
        dest.writeFloat(this.calcium);
        dest.writeFloat(this.carbohydrate);
        dest.writeFloat(this.carotene);
        dest.writeFloat(this.cholesterol);
        dest.writeFloat(this.copper);
        dest.writeFloat(this.energy);
        dest.writeFloat(this.fat);
        dest.writeFloat(this.fiber);
        dest.writeFloat(this.gi);
        dest.writeFloat(this.gl);
        dest.writeFloat(this.iodine);
        dest.writeFloat(this.iron);
        dest.writeFloat(this.kalium);
        dest.writeFloat(this.lactoflavin);
        dest.writeFloat(this.magnesium);
        dest.writeFloat(this.manganese);
        dest.writeFloat(this.natrium);
        dest.writeFloat(this.niacin);
        dest.writeFloat(this.phosphor);
        dest.writeFloat(this.protein);
        dest.writeFloat(this.selenium);
        dest.writeFloat(this.thiamine);
        dest.writeFloat(this.vitaminA);
        dest.writeFloat(this.vitaminC);
        dest.writeFloat(this.vitaminD);
        dest.writeFloat(this.vitaminE);
        dest.writeFloat(this.zinc);
    }
}
