/*
 * A BasePopupWindow subclass that adds no members and inherits all of its behaviour.
 */
package so.ttq.ui.weiget;

public class ForcePopupWindow extends BasePopupWindow {
}
