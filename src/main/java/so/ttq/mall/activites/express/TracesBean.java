/*
 * One entry of the trace list, with its time and content text, serializable so it can travel
 * inside ExpressInfoBean.
 */
package so.ttq.mall.activites.express;

import java.io.Serializable;

public class TracesBean implements Serializable {

    private static final long serialVersionUID = 1855852L;

    public String AcceptTime;                        //string 资讯发生时间
    public String AcceptStation;                    //string 资讯内容
}
