/*
 * One trace point, holding the AcceptTime and AcceptStation strings read by TracesInfoPares.
 */
package so.ttq.tv3.mall.activites.express;

import java.io.Serializable;

public class TracesBean implements Serializable {
    private static final long serialVersionUID = 1855852L;

    public String AcceptTime;
    public String AcceptStation;
}
