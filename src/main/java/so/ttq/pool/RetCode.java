/*
 * Result codes carried in network responses: 1 for success, 0 for failure, and further positive
 * and negative codes for particular outcomes.
 */
package so.ttq.pool;

/** 网络响应结果 */
@Deprecated
public interface RetCode {
    int SUCCEED = 1;
    int FAILURE = 0;

    int BASE_INFO_INCOMPLETE = 1001;

    int RENUNCIATION = -2101; // 弃权

    int ACCOUNT_FAILURE = -1007;

    int WEB_HINT = 7; // 是提示 要展示提示信息
}
