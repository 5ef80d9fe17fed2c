/*
 * success receives an EntityMessage with a string; failed receives a string alone.
 */
package com.zenlator.app_sdk.callback;

import com.zenlator.pda.library.entity.EntityMessage;

public interface RespBack {
     void success(EntityMessage entityMessage,String str);
     void failed(String str);

}
