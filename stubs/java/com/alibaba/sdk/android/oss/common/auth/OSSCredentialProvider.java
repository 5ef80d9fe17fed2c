// Stand-in for the Alibaba Cloud OSS SDK's OSSCredentialProvider (com.alibaba.sdk.android.oss.common.auth).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
