/*
 * Immutable sign-in card data: an unlock level compared with the user's level, plus resource ids
 * the card adapter binds to views.
 */
package so.ttq.v4.ui.dlgs.sign;

/**
 * 签到卡片
 */
class SignCard {

 /**
  * 最小解锁等级
  */
 final int minLevel;

 /**
  * 左边的图
  */
 final int imgRes;

 /**
  * 签到的天数标题色
  */
 final int titleColor;

 /**
  * 签到背景图
  */
 final int subTitleBg;

 public SignCard(int minLevel, int imgRes, int titleColor, int subTitleBg) {
  this.minLevel = minLevel;
  this.imgRes = imgRes;
  this.titleColor = titleColor;
  this.subTitleBg = subTitleBg;
 }

}
