/*
 * Sends an analyseBG request through the AppHttpPrivateGetProtocol base, passing the type given at
 * construction as bgType.
 */
package so.ttq.protocol.iprivate.get;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

@SuppressWarnings("ALL")
public class AnalyseBGProtocol extends AppHttpPrivateGetProtocol {


    /**
     * Fixed at construction and sent unchanged as bgType.
     */
    private int bg_type;


    public AnalyseBGProtocol(int bg_type) {
        this.bg_type = bg_type;
    }


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "analyseBG"));

        textArguments.add(ArgumentsFatory.create("bgType", bg_type));

    }

}
