// Stand-in for the Aliyun short video SDK's TransitionBase (com.aliyun.svideosdk.common.struct.effect).
package com.aliyun.svideosdk.common.struct.effect;

public abstract class TransitionBase {
}
