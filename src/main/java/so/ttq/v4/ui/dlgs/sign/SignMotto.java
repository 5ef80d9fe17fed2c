/*
 * Motto text and author; an empty author hides its view.
 */
package so.ttq.v4.ui.dlgs.sign;

/**
 * 签到的名言
 */
class SignMotto {
 /**
  * 内容
  */
 String content;

 String auther;

}
