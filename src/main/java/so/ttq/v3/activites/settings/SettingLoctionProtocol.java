/*
 * Sends a private POST with method "setting", an opItem of 512 and the caller's itemSwitchSet
 * value, all added in editArguments.
 */
package so.ttq.v3.activites.settings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SettingLoctionProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Stored as given and sent unchanged; no range is checked.
     */
    private int itemSwitchSet;

    public SettingLoctionProtocol(int itemSwitchSet) {
        this.itemSwitchSet = itemSwitchSet;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setting"));
        textArguments.add(ArgumentsFatory.create("opItem", 512));
        textArguments.add(ArgumentsFatory.create("itemSwitchSet", itemSwitchSet));
    }
}
