// Stand-in for the Getui push class com.igexin.sdk.message.GTNotificationMessage: a notification Getui showed.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
