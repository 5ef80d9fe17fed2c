/*
 * Plain data for one giftable course: id, count, price and fee, subtitle, title and an image
 * source, all set by the constructor.
 */
package so.ttq.v4.ui.dlgs.givecourse;

public class GiveCoures {
    public long id;
    public int count;
    public float price;
    public float fee;
    public String subtitle;
    public String title;
    public String img;

    public GiveCoures(long id, int count, float price, float fee, String subtitle, String title, String img) {
        this.id = id;
        this.count = count;
        this.price = price;
        this.fee = fee;
        this.subtitle = subtitle;
        this.title = title;
        this.img = img;
    }
}
