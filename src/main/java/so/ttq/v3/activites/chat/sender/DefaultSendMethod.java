/*
 * Performs one queued chat send on the sender's worker thread. Based on the message's content
 * type, it uploads any local media to OSS, builds the matching SendChatMsgProtocol request and
 * parses the reply into NetData. invokeSend then writes SUCCEED or FAILURE and the server's reply
 * fields back into the task, which DefaultSender reads on its next loop pass. Each sendMsg variant
 * turns an exception into null, and a null upload URL skips the request, so each of these failure
 * paths ends as a null NetData and a failed task.
 */
package so.ttq.v3.activites.chat.sender;

import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.component.business.aliyun.oss.OssUpload;
import so.ttq.domain.jsoninstance.ChatFileLinkJson;
import so.ttq.utils.AppWebUtil;
import so.ttq.utils.VideoTranscodeHelper;
import so.ttq.v3.activites.chat.chating.ChatingMsg;
import so.ttq.v3.activites.chat.chating.CheckChatFileProtocol;
import so.ttq.v3.activites.chat.chating.ContentFlieTextLink;
import so.ttq.v3.activites.chat.chating.ContentImage;
import so.ttq.v3.activites.chat.chating.ContentImageAndText;
import so.ttq.v3.activites.chat.chating.ContentImageAndVoice;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.chat.chating.ContentText;
import so.ttq.v3.activites.chat.chating.ContentVideo;
import so.ttq.v3.activites.chat.chating.ContentVoice;
import so.ttq.v3.activites.chat.chating.SendChatMsgProtocol;
import so.ttq.v3.activites.chat.chating.UploadChatFileProtocol;
import so.ttq.v3.activites.chat.reader.ChatRoomUploadFileParser;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class DefaultSendMethod implements SendMethod {


    @Override
    public void invokeSend(final DefaultSender.SendTask task) {
        // Takes a reference on the shared sender for the whole send and gives it back in finally,
        // so a release elsewhere cannot drop the count to zero and destroy the sender in the
        // middle of a send.
        DefaultSender.acquire();
        try {
        ChatingMsg _entity = (ChatingMsg) task.sendEntity;
        NetData data = null;
        String text = "";
        // A type not handled below leaves data null, so the task is marked as failed.
        int type = _entity.contentType();
        long roomId = task.roomId;
        int chatRoomType = task.chatRoomType;
        String msg_id = _entity.msgEntity().getMsgTag();
        int is_first_msg = _entity.msgEntity().is_first_msg;
        switch (type) {
            case 1://text
                ContentText contentText = (ContentText)_entity.castContent();
                // A quoted message is JSON whose im_msg_id becomes the quote id. Unreadable JSON,
                // or a missing im_msg_id key, throws JSONException and falls back to a plain text
                // send.
                if (TextUtils.isEmpty(contentText.getQuoteMsg())) {
                    data = sendMsg(roomId, chatRoomType, msg_id, contentText.text(), type, is_first_msg);
                } else {//引用消息
                    try {
                        JSONObject ob = new JSONObject(contentText.getQuoteMsg());
                        data = sendMsg(roomId, chatRoomType, msg_id, contentText.text(), type, ob.getString("im_msg_id"), is_first_msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data = sendMsg(roomId, chatRoomType, msg_id, contentText.text(), type, is_first_msg);
                    }
                }
                break;
            case 2://image
                ContentImage contentImage = (ContentImage)_entity.castContent();
                text = contentImage.sourcePath();
                // The upload returns the public URL or null; on null nothing is sent and the task
                // fails.
                text = internalUploadToAliOSS(text, createMultimediaPath(text));
                if(text != null) {
                    data = sendMsg(roomId, chatRoomType, msg_id, text, type, is_first_msg);
                }
                break;
            case 3://imageUrl
                ContentImageTextLink contentImageTextLink = (ContentImageTextLink) _entity.castContent();
                // Link content is sent as its own JSON, with no upload.
                data = sendMsg(roomId, chatRoomType, msg_id, contentImageTextLink.toJson(), type, is_first_msg);
                break;
            case 4://voice
                ContentVoice contentVoice = (ContentVoice) _entity.castContent();
                text = contentVoice.sourcePath();
                text = internalUploadToAliOSS(text, createMultimediaPath(text));
                _entity.setSourceContent(text);
                if (text != null) {
                    data = sendMsg(roomId, chatRoomType, msg_id, text, type, contentVoice.duration(),is_first_msg );
                }
                break;
            case 5://video
                ContentVideo contentVideo = (ContentVideo) _entity.castContent();
                text = contentVideo.getVideoUrl();
                // The video may be transcoded first, so the uploaded file can differ from the
                // original path. The stored video URL is replaced with the uploaded one only after
                // a successful upload.
                text = prepareVideoPath(text);
                text = internalUploadToAliOSS(text, createVideoPath(text));
                if (text != null) {
                    contentVideo.setVideoUrl(text);
                    // The uploaded URL is sent as the message text, not the local path.
                    data = sendMsg(roomId, chatRoomType, msg_id, text, type, is_first_msg);
                }
                break;


            case 6://File
                ContentFlieTextLink contentFilelink = (ContentFlieTextLink) _entity.castContent();
                text = contentFilelink.url;
                text = internalUploadToAliOSS(text, createMultimediaPath(text));
                if (text != null) {
                    ChatFileLinkJson fileLinkJson = new ChatFileLinkJson();
                    // Name, extension and size come from the local file, so url must still hold
                    // the local path here; it is overwritten with the uploaded URL only after the
                    // request. E.g. "report.pdf" gives ext_name "pdf", and a name with no dot
                    // gives an empty extension.
                    File file = new File(contentFilelink.url);
                    String _name = file.getName();
                    String _extName="";
                    if (_name.contains(".")) {
                        _extName = _name.substring(_name.lastIndexOf(".") + 1);
                    }
                    fileLinkJson.title = file.getName();
                    fileLinkJson.ext_name = _extName;
                    fileLinkJson.size = file.length();
                    fileLinkJson.image_url = AppWebUtil.getThumbImageUrl(_extName);
                    fileLinkJson.url = text;
                    fileLinkJson.src_type = 0;
                    data = sendMsg(roomId, chatRoomType, msg_id, GsonSupport.IMPL.toJson(fileLinkJson), type, is_first_msg);
                    contentFilelink.url = text;
                    _entity.setSourceContent(text);
                }

                break;
            case 12://image and voice
                ContentImageAndVoice contentImageAndVoice = (ContentImageAndVoice) _entity.castContent();
                List<String> urlList = new ArrayList<>();
                // Images are uploaded in list order. A failed upload puts null at that position,
                // and then nothing is sent.
                for (String str : contentImageAndVoice.imageList) {
                    str = internalUploadToAliOSS(str, createMultimediaPath(str));
                    urlList.add(str);
                }
                // The voice file is uploaded after all images, even if an image upload has already
                // failed.
                text = internalUploadToAliOSS(contentImageAndVoice.sourceFile, createMultimediaPath(contentImageAndVoice.sourceFile));
                // The voice upload and every image upload must succeed. Then the entity content
                // and image list are replaced with the uploaded URLs before sending.
                if (text != null && !urlList.contains(null)) {
                    _entity.setSourceContent(text);
                    contentImageAndVoice.imageList = urlList;
                    data = sendImageAndVoice(roomId, chatRoomType, msg_id, is_first_msg, type, text, contentImageAndVoice.duration, urlList);
                }
                break;

            case 11://image and text
                ContentImageAndText contentImageAndText = (ContentImageAndText) _entity.castContent();
                List<String> urlList2 = new ArrayList<>();
                for (String str : contentImageAndText.imageList) {
                    str = internalUploadToAliOSS(str, createMultimediaPath(str));
                    urlList2.add(str);
                }
                // With no images, or a failed image upload, nothing is sent, and the task fails.
                if (!urlList2.isEmpty() && !urlList2.contains(null)) {
                    contentImageAndText.imageList = urlList2;
                    // Stays empty when there is no quote, or when its JSON cannot be read or lacks
                    // im_msg_id.
                    String quote_msg_id = "";
                    if (!TextUtils.isEmpty(contentImageAndText.getQuoteMsg())) {
                        try {
                            JSONObject ob = new JSONObject(contentImageAndText.getQuoteMsg());
                            quote_msg_id = ob.getString("im_msg_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The text is sent with the uploaded image URLs and the quote id, which may be
                    // empty.
                    data = sendMsg(roomId, chatRoomType, msg_id, is_first_msg, contentImageAndText.text(), type, quote_msg_id, urlList2);
                }
                break;
        }
        // Any parsed reply counts as success, whatever its retCode; the reply fields are copied
        // into the task for the listener.
        if (data == null) {
            task.status = DefaultSender.STATE_FAILURE;
        } else {
            task.status = DefaultSender.STATE_SUCCEED;
            task.retCode = data.retCode;
            task.retMsg = data.msg;
            task.retType = data.retType;
            try {
                // The server's message id is the first entry of data; a null or empty list leaves
                // retMsgId at 0.
                task.retMsgId = data.data.get(0).id;
            } catch (Exception e) {

            }
        }
        } finally {
            DefaultSender.release();
        }
    }

    /**
     * Returns an empty, missing or non-file path unchanged. Otherwise it returns the absolute path
     * of the file that the transcode helper gives back for chat, which the caller then uploads.
     */
    private String prepareVideoPath(String sourceVideoPath) {
        if (TextUtils.isEmpty(sourceVideoPath)) {
            return sourceVideoPath;
        }
        File originFile = new File(sourceVideoPath);
        if (!originFile.exists() || !originFile.isFile()) {
            return sourceVideoPath;
        }
        File transcodedFile = VideoTranscodeHelper.transcodeForChatIfNeeded(AppAgentX.getApplication(), originFile);
        return transcodedFile.getAbsolutePath();
    }

    /**
     * E.g. "/x/a.mp4" becomes "tq/ad/videos/<yyyyMMdd>/<uuid>.mp4". The dot is searched in the
     * whole path, so "/d.v2/f" yields ".v2/f". A path with no dot gets no extension.
     */
    private String createVideoPath(String filePath) {
        // The date folder uses the current time in the device's default time zone.
        String time = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTimeInMillis());
        String name = UUID.randomUUID().toString();
        int dot = filePath.lastIndexOf(".");
        return "tq/ad/videos/" + time + "/" + name + (dot < 0 ? "" : filePath.substring(dot));
    }

    /**
     * Uploads the local file at path under the object key name. It returns the public URL built
     * from that same key, or null when the status is not 200 or the upload throws.
     */
    public String internalUploadToAliOSS(String path, String name) {
        String text = null;
        try {
            OssUpload upload = new OssUpload(AppAgentX.getApplication());
            if (upload.syncUploads(path, name).getStatusCode() == 200) {
                // The object key is also the URL path, so the returned URL points at exactly the
                // key that was uploaded.
                text = "https://oss-static.example/" + name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Gets a server file record through uploadFile and sends its id as the message text; returns
     * null when that step gives nothing.
     */
    NetData sendMultimedia(long roomId, int chatRoomType, String msg_id, int type, String title, long duration, int is_first_msg) {
        ChatRoomUploadFileParser.DataSource source = uploadFile(title, duration);
        if (source == null)
            return null;
        return sendMsg(roomId, chatRoomType, msg_id, "" + source.id, type, is_first_msg);
    }

    /**
     * The sendMsg overloads differ only in which SendChatMsgProtocol constructor they call. Each
     * parses the parcel's raw data source into NetData and returns null on any exception.
     */
    NetData sendMsg(long roomId, int chatRoomType, String msg_id, String text, int type, int is_first_msg) {
        try {
            SendChatMsgProtocol protocol = new SendChatMsgProtocol(roomId, chatRoomType, type, text, msg_id, is_first_msg);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            return GsonSupport.IMPL.parseJson(parcel.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Variant that carries a duration, used for voice.
     */
    NetData sendMsg(long roomId, int chatRoomType, String msg_id, String text, int type, long duration, int is_first_msg) {
        try {
            SendChatMsgProtocol protocol = new SendChatMsgProtocol(roomId, chatRoomType, type, text, msg_id, duration, is_first_msg);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            return GsonSupport.IMPL.parseJson(parcel.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Variant that carries the id of a quoted message.
     */
    NetData sendMsg(long roomId, int chatRoomType, String msg_id, String text, int type, String quotemsg_id, int is_first_msg) {
        try {
            SendChatMsgProtocol protocol = new SendChatMsgProtocol(roomId, chatRoomType, type, text, msg_id, quotemsg_id, is_first_msg);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            return GsonSupport.IMPL.parseJson(parcel.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Variant for text with images; here is_first_msg comes before text in the signature, unlike
     * the other overloads.
     */
    NetData sendMsg(long roomId, int chatRoomType, String msg_id, int is_first_msg, String text, int type, String quotemsg_id, List<String> imageList) {
        try {
            SendChatMsgProtocol protocol = new SendChatMsgProtocol(roomId, chatRoomType, type, text, msg_id, quotemsg_id, is_first_msg, imageList);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            return GsonSupport.IMPL.parseJson(parcel.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the uploaded voice URL as the text, together with the duration and the image URLs.
     */
    NetData sendImageAndVoice(long roomId, int chatRoomType, String msg_id, int is_first_msg, int type, String url, long duration, List<String> imageList) {
        try {
            SendChatMsgProtocol protocol = new SendChatMsgProtocol(roomId, chatRoomType, type, url, msg_id, is_first_msg, duration, imageList);
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            return GsonSupport.IMPL.parseJson(parcel.dataSource(), NetData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A failed check gives null. A non-empty check result is parsed directly with no upload, and
     * an empty one triggers UploadChatFileProtocol, whose reply is parsed instead. Only
     * ProtocolException is caught, so other exceptions reach the caller.
     */
    ChatRoomUploadFileParser.DataSource uploadFile(String filePath, long duration) {
        CheckChatFileProtocol fileProtocol = new CheckChatFileProtocol(filePath);
        try {
            AppDataParcel parcel = (AppDataParcel) fileProtocol.submit();
            if (!parcel.isSucceed()) {
                return null;
            } else {
                if (parcel.getDataJSONArray().length() > 0) {

                } else {
                    UploadChatFileProtocol fileProtocol1 = new UploadChatFileProtocol(filePath, duration);
                    parcel = (AppDataParcel) fileProtocol1.submit();
                }
            }

            if (parcel.isSucceed()) {// 可以上传
                ChatRoomUploadFileParser parser = new ChatRoomUploadFileParser();
                // The parsed data source carries the id that sendMultimedia sends.
                return parser.parse(parcel.getDataArrayFastJSONObject());
            }
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same naming as createVideoPath under "tq/file/pd/", with the same dot rule. A path without
     * a dot gets no extension.
     */
    public String createMultimediaPath(String filePath) {
        String time = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTimeInMillis());
        String name = UUID.randomUUID().toString();
        int dot = filePath.lastIndexOf(".");
        return "tq/file/pd/" + time + "/" + name + (dot < 0 ? "" : filePath.substring(dot));
    }

    /**
     * Filled by Gson from the send reply; data holds the returned message ids, and invokeSend uses
     * only the first.
     */
    public static class NetData {
        int retCode;
        int retType;
        String msg;
        List<ID> data;

        /**
         * Only the id is read from each data entry.
         */
        public static class ID {
            long id;
        }
    }


}
