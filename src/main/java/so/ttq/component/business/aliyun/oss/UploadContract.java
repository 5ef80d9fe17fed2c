/*
 * Holds the bucket name for static images and an empty Bucket annotation type.
 */
package so.ttq.component.business.aliyun.oss;

public interface UploadContract  {

	String BUCKET_STATIC_IMAGE = "ttq-static";

	@interface Bucket {}

}
