/*
 * Lottery chance count and page URL; a zero count hides the button.
 */
package so.ttq.v4.ui.dlgs.sign;

/**
 * 签到
 */
class SignLottery {

 /**
  * 抽奖次数
  */
 int count;

 String url;
}
