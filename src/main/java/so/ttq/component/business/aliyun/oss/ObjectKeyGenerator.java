/*
 * Maps an upload target to the remote object key used for it.
 */
package so.ttq.component.business.aliyun.oss;

public interface ObjectKeyGenerator<R> {
    /**
     * 根据阿里云存储路径的需求，定义一个远程服务器，在第三方上传前，处理相关内容
     */
    String generate(R target);
}
