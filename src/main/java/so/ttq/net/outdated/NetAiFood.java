/*
 * Holds one food's nutrition values, each numeric amount paired with its own unit string, plus a
 * name and an image.
 */
package so.ttq.net.outdated;

public class NetAiFood {
    public float carbohydrate;
    public String carbohydrate_unit;
    public float energy;
    public String energy_unit;
    public float fat;
    public String fat_unit;
    public String food_name;
    public float protein;
    public String protein_unit;
    public String title_img;
}
