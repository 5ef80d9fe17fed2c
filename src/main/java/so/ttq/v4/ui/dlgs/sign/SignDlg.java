/*
 * Carries the sign-in day count that SignViewModel.setSign publishes.
 */
package so.ttq.v4.ui.dlgs.sign;

/**
 * 签到对话框
 */
public class SignDlg {

 /**
  * 签到天数
  */
 public int day;

 public SignDlg(int day) {
  this.day = day;
 }

}
