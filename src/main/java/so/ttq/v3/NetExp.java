/*
 * Holds an experience figure as a string, defaulting to "0".
 */
package so.ttq.v3;

public class NetExp {
    public String experience = "0";
}
