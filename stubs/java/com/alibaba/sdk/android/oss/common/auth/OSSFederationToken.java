// Stand-in for the Alibaba Cloud OSS SDK's OSSFederationToken (com.alibaba.sdk.android.oss.common.auth): an STS token.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getTempAK() { return accessKeyId; }
    public String getTempSK() { return accessKeySecret; }
    public String getSecurityToken() { return securityToken; }
    public String getExpiration() { return expiration; }
}
