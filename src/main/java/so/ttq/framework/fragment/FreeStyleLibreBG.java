/*
 * Plain data holder for one reading: a type code, a numeric value and a record time, as public
 * fields with no behaviour.
 */
package so.ttq.framework.fragment;

public class FreeStyleLibreBG
{
    public int type;
    public double value;
    public long record_time;
}
