/*
 * Point data: point count, an int upgrade flag and a message.
 */
package so.ttq.v3;

public class NetScore {
    public int point;
    public int is_upgrade;
    public String msg;
}
