/*
 * Holds the _netType column name and the NetType states, whose value() gives 0, 1 or 2.
 */
package cn.pelnovia.talnelor.t.tools.sql.contract;

public interface OffNetContract {

    String _NET_TYPE = "_netType";

    enum NetType {
        NONE(0), UNUPLOAD(1), UPLOADING(2);

        NetType(int value) {
            this.value = value;
        }

        private int value;

        public final int value() {
            return value;
        }
    }
}
