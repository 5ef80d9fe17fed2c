/*
 * A topic Gson parses; its id goes out as topicId for the lectures.
 */
package so.ttq.tv3.sweetclass.protocol;

/**
 * 讲堂 专题
 */
public class SweetClassTopicBean {
    public String id;
    public String name;
}
