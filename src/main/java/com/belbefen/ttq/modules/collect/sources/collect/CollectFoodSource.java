package com.belbefen.ttq.modules.collect.sources.collect;

import com.belbefen.ttq.modules.collect.sources.food.NutrientElementSource;

/** 食物类 */
public class CollectFoodSource extends CollectSource {
    /** 食品营养元素 */
    public NutrientElementSource extra;
}
