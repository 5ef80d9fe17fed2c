/*
 * Holds one mood: a label string resource id, two image asset paths and its numeric value.
 */
package so.ttq.ui.weiget;

public class MoodInfo {
    public MoodInfo(int msg, String[] paths, int value) {
        this.msg = msg;
        this.paths = paths;
        this.value = value;
    }

    public int msg;
    public int value;

    public String[] paths;
}
