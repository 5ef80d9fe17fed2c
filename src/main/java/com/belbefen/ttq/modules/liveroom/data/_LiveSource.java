/*
 * One named play URL; toLiveSource copies name and url but not tmp_id.
 */
package com.belbefen.ttq.modules.liveroom.data;

public class _LiveSource {

    public String name;
    public String url;
    public String tmp_id;

}
