// Stand-in for EasyWindow, not served here; see the class comment.
package com.hjq.window.draggable;

/**
 * Stand-in for EasyWindow's SpringBackDraggable (library not served): lets the window be dragged;
 * on release it springs back to the nearer side of the screen.
 */
public class SpringBackDraggable {
}
