// Stand-in for the Aliyun short video SDK's internal RunningDisplayMode (com.aliyun.svideosdk.common.internal.project):
// a display-mode change on a clip, known by its id.
package com.aliyun.svideosdk.common.internal.project;

public class RunningDisplayMode {
    private int id;

    public int getId() {
        return id;
    }
}
