/*
 * Holds identifiers, upload address and authorization for a video or image upload.
 */
package com.belbefen.ttq.modules.liveroom.data;

class NetUploadAuth {

    String RequestId;

    String UploadAddress;
    String VideoId;
    String UploadAuth;

    String ImageURL;
    String ImageId;

}
