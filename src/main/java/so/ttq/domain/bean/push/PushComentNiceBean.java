package so.ttq.domain.bean.push;

/**
 * 赞（评论）
 * 
 */
public class PushComentNiceBean extends PushNiceTaskBean {
	
}
