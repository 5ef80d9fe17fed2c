/*
 * Builds a private GET request with method "bgmSugarData", the device id and the page number.
 * editArguments adds these three parameters. parseData is a separate step: it turns response text
 * into a list of RecordBean through RecordsParser.
 */
package so.ttq.tv3.hardware.protocol;

import java.util.List;

import so.ttq.analysis.array.RecordsParser;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetBgmSugarDataProtocol extends AppHttpPrivateGetProtocol {

    private long bgmID;
    private int page;

    public GetBgmSugarDataProtocol(long bgmID, int page) {
        this.bgmID = bgmID;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
        arguments.add(ArgumentsFatory.create("method", "bgmSugarData"));
        arguments.add(ArgumentsFatory.create("bgmID", bgmID));

        arguments.add(ArgumentsFatory.create("page", page));

    }
    /**
     * 自定义解析
     */
    public List<RecordBean> parseData(String input) {

       return    new RecordsParser().parse(input);


    }


}
