// Stand-in for the Aliyun libheif binding's HeifSize (com.aliyun.libheif): the size of one frame.
package com.aliyun.libheif;

public class HeifSize {
    public int width;
    public int height;
}
