// Stand-in for the Aliyun libheif binding's HeifInfo (com.aliyun.libheif): the frames HeifNative.getInfo finds.
package com.aliyun.libheif;

import java.util.ArrayList;
import java.util.List;

public class HeifInfo {
    public List<HeifSize> frameList = new ArrayList<>();
}
