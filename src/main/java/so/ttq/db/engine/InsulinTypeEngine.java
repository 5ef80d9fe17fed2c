/*
 * Declares read access to insulin type records by id, by int type code, all at once, or as a
 * String for a code. The TYPE_ constants are the distinct codes 0 through 4.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;

import java.util.List;

import so.ttq.domain.bean.other.InsulinTypeBean;

public interface InsulinTypeEngine extends Engine {

    int TYPE_QUICK = 0;

    int TYPE_SHORT = 1;

    int TYPE_MEDIUM = 2;

    int TYPE_LONG = 3;

    int TYPE_PREMIX = 4;

    InsulinTypeBean loadFromId(int typeId);

    List<InsulinTypeBean> loadFromType(int type);

    List<InsulinTypeBean> loadAll();

    String loadTypeFromId(int type);
}
