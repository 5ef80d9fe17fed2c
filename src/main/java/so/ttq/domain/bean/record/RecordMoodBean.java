/*
 * Mood record whose clean() picks two icon indices from the mood value; getInfo() returns the bean
 * itself.
 */
package so.ttq.domain.bean.record;

import so.ttq.domain.Bean;
import so.ttq.domain.entry.MoodEntry;
import so.ttq.domain.info.RecordMoodInfo;
import so.ttq.ui.weiget.RecordMoodView;

public class RecordMoodBean extends MoodEntry implements RecordMoodInfo, Bean<RecordMoodInfo> {
    private int icon1Index;
    private int icon2Index;

    @Override
    public void clean() {
        // An empty entry leaves both indices as they were, which is 0 on a new bean.
        if (!isEmpty()) {
            icon1Index = RecordMoodView.option(value, 0);
            // The second lookup starts one past the first index.
            icon2Index = RecordMoodView.option(value, icon1Index + 1);
        }
    }

    @Override
    public int icon1Index() {
        return icon1Index;
    }

    @Override
    public int icon2Index() {
        return icon2Index;
    }

    @Override
    public RecordMoodInfo getInfo() {
        return this;
    }

}
