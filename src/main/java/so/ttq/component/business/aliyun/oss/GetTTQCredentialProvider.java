/*
 * Supplies the OSS client with temporary credentials: each time the SDK asks, it submits the STS
 * request, parses the reply and turns it into an OSSFederationToken.
 */
package so.ttq.component.business.aliyun.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class GetTTQCredentialProvider extends OSSFederationCredentialProvider {
                                                    //阿里提供的默认插件
    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            GetAliyunOssStsProtocol protocol = new GetAliyunOssStsProtocol();

            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (dataParcel.isSucceed()) {
                GetAliyunOssStsProtocol.WrapSts aliyunSts = GsonSupport.IMPL
                        .parseJson(dataParcel.dataSource(), GetAliyunOssStsProtocol.WrapSts.class);
                // The constructor order is key id, secret, security token, then expiration, which
                // differs from the field order in AliyunSts.
                return new OSSFederationToken(aliyunSts.data.AccessKeyId, aliyunSts.data.AccessKeySecret, aliyunSts.data.SecurityToken, aliyunSts.data.Expiration);
            }
            // 获取STS失败！
            throw new ClientException("msg:" + dataParcel.message());

        } catch (HttpProtocolException e) {
            throw new ClientException(e);
        }
    }

}
