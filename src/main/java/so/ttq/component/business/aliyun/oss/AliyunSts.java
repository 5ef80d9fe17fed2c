/*
 * Carries the temporary credentials from the STS request, meaning key id, key secret, expiration
 * and security token, filled in through GetAliyunOssStsProtocol.WrapSts.data.
 */
package so.ttq.component.business.aliyun.oss;

class AliyunSts {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;

    @Override
    public String toString() {
        return "AliyunSts{" +
                "AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", SecurityToken='" + SecurityToken + '\'' +
                '}';
    }
}
