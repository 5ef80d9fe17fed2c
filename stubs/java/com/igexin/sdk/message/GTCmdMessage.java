// Stand-in for the Getui push class com.igexin.sdk.message.GTCmdMessage: the result of a command sent to Getui.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
