/*
 * Generic reply: return code, message, typed payload, point and experience info.
 */
package so.ttq.v3;

public class NetResult<E> {
    public int retCode;
    public String msg;
    public E data;
    public NetScore point_info;
    public NetExp experience_info;
}
