/*
 * Defines the GET request that asks the app server for OSS STS credentials by adding
 * method=getOssSts, and the WrapSts shape its JSON reply is parsed into.
 */
package so.ttq.component.business.aliyun.oss;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetAliyunOssStsProtocol extends AppHttpPrivateGetProtocol{
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method","getOssSts"));
    }

    static class WrapSts {
        public int retCode;
        public String msg;
        public AliyunSts data;
    }
}
