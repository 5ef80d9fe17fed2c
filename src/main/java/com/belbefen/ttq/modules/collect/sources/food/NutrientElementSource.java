/*
 * Nutrition values for a favorited food, one field per nutrient. Every field, including gi and gl,
 * is kept as a string rather than a number. Callers must therefore parse a value before doing any
 * arithmetic or comparison with it.
 */
package com.belbefen.ttq.modules.collect.sources.food;

/** 营养元素 */
public class NutrientElementSource {
    public String calory;
    public String health_light;
    public String protein;
    public String fat;
    public String carbohydrate;
    public String fiber;
    public String kalium;
    public String phosphor;
    public String natrium;
    public String magnesium;
    public String iron;
    public String zinc;
    public String selenium;
    public String copper;
    public String manganese;
    public String iodine;
    public String vitamin_a;
    public String carotene;
    public String vitamin_d;
    public String vitamin_e;
    public String vitamin_c;
    public String thiamine;
    public String lactoflavin;
    public String niacin;
    public String cholesterol;
    public String gi;
    public String gl;
    public String calcium;
}
