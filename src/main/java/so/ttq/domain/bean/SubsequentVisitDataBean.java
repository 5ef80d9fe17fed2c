/*
 * One photo of a follow-up visit, with the original and thumbnail images stored as Strings.
 */
package so.ttq.domain.bean;

import java.io.Serializable;

/**
 * 复诊记录的一张图片
 */
public class SubsequentVisitDataBean implements Serializable {

    public String id;
    public String add_time;
    public String src_photo;
    public String thumb_photo;
}
