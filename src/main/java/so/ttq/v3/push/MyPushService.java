/*
 * Subclass of the push SDK's PushService that adds no behavior of its own.
 */
package so.ttq.v3.push;

import com.igexin.sdk.PushService;

public class MyPushService extends PushService {
}
