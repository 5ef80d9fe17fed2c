/*
 * Describes a time block with settable bounds; clone copies it, and check tells whether two blocks
 * may merge.
 */
package cn.pelnovia.talnelor.t.tools.timechain;

public interface TimeLinked extends Cloneable {
    public int start();

    public int end();

    public void setStart(int start);

    public void setEnd(int last);

    public boolean check(TimeLinked other);

    public Object clone();
}
