/*
 * Holds a festival's time range, a skip time and a list of images, and can join the images into
 * one string.
 */
package so.ttq.domain.bean.other;

import java.util.List;

public class FestivalBean {

    public long startDate;
    public long endTime;
    public int sikpTime;
    public List<String> images;



    /**
     * List.toString() gives "[a, b]", so trimming both ends leaves "a, b". A null list gives "".
     */
    public String getImageText()
    {
        if (images != null)
        {
            String text = images.toString();


            return  text.substring(1,text.length()-1);
        }

        return "";
    }


    public List<String> getImages() {
        return images;
    }
}
