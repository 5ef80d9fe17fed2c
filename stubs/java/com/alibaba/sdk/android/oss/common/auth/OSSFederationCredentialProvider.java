// Stand-in for the Alibaba Cloud OSS SDK's OSSFederationCredentialProvider (com.alibaba.sdk.android.oss.common.auth):
// gives STS tokens.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {

    public abstract OSSFederationToken getFederationToken() throws ClientException;
}
