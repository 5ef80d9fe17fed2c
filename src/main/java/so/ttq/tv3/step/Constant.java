/*
 * Holds shared constants: the local step database's name and schema version, and three integer
 * codes, 0 to 2, for step messages.
 */
package so.ttq.tv3.step;

public class Constant {
    //配置
    public static final int DB_VERSION = 2;
    public static final String DB_NAME = "step.db";

    /**
     * 发送步数
     */
    public static final int MSG_FROM_CLIENT = 0;
    /**
     * 远程服务器接收步数
     */
    public static final int MSG_FROM_SERVER = 1;
    /**
     * 远程服务器返回步数
     */
    public static final int REQUEST_SERVER = 2;
}
