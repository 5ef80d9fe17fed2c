/*
 * Computes a keyboard height from an untyped parameter array; callers pass the activity.
 */
package so.ttq.v3.activites.edit.keyboard;

interface KeyBoardHeightStrategy {

    int calcKeyBoardHeight(Object[] parameters);
}
