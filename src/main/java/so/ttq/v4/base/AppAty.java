package so.ttq.v4.base;

import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * v4 activity 基类
 */
public class AppAty extends BasisSwipeActivity {
}
