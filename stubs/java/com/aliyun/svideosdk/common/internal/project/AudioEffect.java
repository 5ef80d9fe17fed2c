// Stand-in for the Aliyun short video SDK's internal AudioEffect (com.aliyun.svideosdk.common.internal.project):
// a sound effect on a clip.
package com.aliyun.svideosdk.common.internal.project;

public class AudioEffect {
}
