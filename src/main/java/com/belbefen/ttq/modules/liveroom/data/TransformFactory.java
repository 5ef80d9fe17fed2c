/*
 * Converts the live room's network records (messages, room details, permissions, play sources)
 * into domain objects through stateless static methods. Server integer codes become enums through
 * chained comparisons, so an unknown code lands on the last choice: UNDEFINED, AUDIENCE, CHAT, END
 * or WECHAT. Avatar and message image URLs pass through ImagePathPatchKit.patchUrl before being
 * stored. Timestamps in seconds are turned into milliseconds by toLocalMillis.
 */
package com.belbefen.ttq.modules.liveroom.data;

import android.content.Context;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomPermissions;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveSource;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;
import com.belbefen.ttq.modules.liveroom.data.domain.Platform;
import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

public class TransformFactory {

    /**
     * Exactly one branch runs. The text, image, audio, system-text and reward branches read
     * content members directly, so a null content or member throws out of this method. Only the
     * quoted-text and goods branches catch failures and fall back to UNDEFINED.
     */
    static LiveContent toLocalContent(Context context, NetLiveMsg netLiveMsg) {
        LiveContent content = new LiveContent();
        // Checked first, so a withdrawn message of any content_type shows the localized withdraw
        // notice instead of its payload.
        if (netLiveMsg.status == NetLiveMsg.WITHDRAW) {
            content.setType(LiveContent.Type.SYSTEM_WITHDRAW);
            LiveContent.Text systemText = new LiveContent.Text();
            systemText.setContent(context.getString(R.string.classroom_msg_withdraw));
            content.setSystemText(systemText);

        } else if (NetLiveMsg.CONTENT_TYPE_TEXT == netLiveMsg.content_type) {
            content.setType(LiveContent.Type.TEXT);
            LiveContent.Text text = new LiveContent.Text();
            // Surrounding whitespace is removed, e.g. "  hello\n" becomes "hello".
            text.setContent(netLiveMsg.content.text.words.trim()); // clean
            content.setText(text);

        } else if (NetLiveMsg.CONTENT_TYPE_IMAGE == netLiveMsg.content_type) {
            content.setType(LiveContent.Type.IMAGE);
            LiveContent.Image image = new LiveContent.Image();
            NetLiveMsg.Content.Image netImage = netLiveMsg.content.images.get(0);
            // Width and height are copied as sent; only the URL is patched.
            image.setUrl(ImagePathPatchKit.patchUrl(netImage.image_url));
            image.setHeight(netImage.height);
            image.setWidth(netImage.width);
            content.setImage(image);

        } else if (NetLiveMsg.CONTENT_TYPE_AUDIO == netLiveMsg.content_type) {
            content.setType(LiveContent.Type.AUDIO);
            LiveContent.Audio audio = new LiveContent.Audio();
            audio.setUrl(netLiveMsg.content.audio.play_url);
            audio.setDuration(netLiveMsg.content.audio.duration);
            audio.setAliId(netLiveMsg.content.audio.ali_video_id);
            content.setAudio(audio);

        } else if (NetLiveMsg.CONTENT_TYPE_SYTEM_TEXT == netLiveMsg.content_type) {
            content.setType(LiveContent.Type.SYSTEM_TEXT);
            LiveContent.Text systemText = new LiveContent.Text();
            systemText.setContent(netLiveMsg.content.text.words.trim());
            content.setSystemText(systemText);

        } else if (NetLiveMsg.CONTENT_TYPE_REWARD == netLiveMsg.content_type) {
            // The receiver of the reward becomes the target user, with the avatar URL patched like
            // sender avatars.
            content.setType(LiveContent.Type.SYSTEM_REWARD);
            LiveContent.RewardPoint rewardPoint = new LiveContent.RewardPoint();
            rewardPoint.setNum(netLiveMsg.content.point_gift.point_amount);
            LiveUser targetUser = new LiveUser();
            targetUser.setId(netLiveMsg.content.point_gift.receiver_id);
            targetUser.setIcon(ImagePathPatchKit.patchUrl(netLiveMsg.content.point_gift.receiver_avatar));
            targetUser.setNickname(netLiveMsg.content.point_gift.receiver_nickname);
            rewardPoint.setTargetUser(targetUser);
            content.setRewardPoint(rewardPoint);
        } else if ((NetLiveMsg.CONTENT_TYPE_AUDIO_IMAGE == netLiveMsg.content_type) ||
                (NetLiveMsg.CONTENT_TYPE_IMAGE_TEXT == netLiveMsg.content_type)) {
            // setType(TEXT) runs before the lookup, so if returned_msg_info is null or empty, or
            // its first entry lacks text, the catch must reset the type. This text is not trimmed,
            // unlike the TEXT branch.
            try {
                content.setType(LiveContent.Type.TEXT);
                LiveContent.Text text = new LiveContent.Text();
                text.setContent(netLiveMsg.returned_msg_info.get(0).content.text.words);
                content.setText(text);
            } catch (Exception e) {
                content.setType(LiveContent.Type.UNDEFINED);
            }
        } else if (NetLiveMsg.CONTENT_TYPE_ADD == netLiveMsg.content_type) {
            try {
                // If goods is null, the first field read throws before any field is copied, and
                // the catch replaces LIVE_ADD with UNDEFINED.
                content.setType(LiveContent.Type.LIVE_ADD);
                LiveContent.Goods goods = new LiveContent.Goods();
                goods.name = netLiveMsg.content.goods.name;
                goods.img = netLiveMsg.content.goods.img;
                goods.price = netLiveMsg.content.goods.price;
                goods.sugar_price = netLiveMsg.content.goods.sugar_price;
                goods.url = netLiveMsg.content.goods.url;
                content.setGoods(goods);
            } catch (Exception e) {
                content.setType(LiveContent.Type.UNDEFINED);
            }
        } else {
            // Any code not matched above, e.g. 0x40, yields a content with only the UNDEFINED type
            // set.
            content.setType(LiveContent.Type.UNDEFINED);
        }

        return content;
    }

    /**
     * True only for is_question == 1; 0 or any other value gives false.
     */
    static boolean toLocalQuestion(NetLiveMsg msg) {
        return NetLiveMsg.IS_QUESTION == msg.is_question;
    }


    /**
     * Builds the sender from the message's sender_* fields and profile fields; role and platform
     * codes go through the helpers below.
     */
    static LiveUser toLocalUser(NetLiveMsg msg) {
        LiveUser user = new LiveUser();
        user.setIcon(ImagePathPatchKit.patchUrl(msg.sender_avatar));
        user.setId(msg.sender_member_id);
        user.setNickname(msg.sender_nickname);
        user.setLiveRoomIdentity(toLiveRoomIdentity(msg.sender_role));
        user.setPlatform(toUserPlatform(msg.sender_platform));

        user.setAge(msg.age);
        user.setGender(msg.sex);
        user.setPatientYear(msg.patient_year);
        user.setPlan(msg.insulin_plan);
        user.setLabels(msg.is_patient);
        // An absent or empty vip_level is skipped. Any other value must hold a decimal integer,
        // otherwise parseInt throws NumberFormatException and no user is returned.
        if (msg.vip_level != null && !msg.vip_level.isEmpty()) {
            user.setVip_level(Integer.parseInt(msg.vip_level));
        }

        return user;
    }

    // 0 and 1 are app users, anything else comes from WeChat
    private static Platform toUserPlatform(int platformCode) {
        return (0 == platformCode
                || NetLiveMsg.USER_PLATFORM_APP == platformCode) ? Platform.APP : Platform.WECHAT;
    }


    /**
     * 2 gives LECTURER and 3 gives PRESENTER; 1 and any unknown code give AUDIENCE.
     */
    static LiveRoomIdentity toLiveRoomIdentity(int code) {
        return _LiveRoom.IDENTITY_TEACHER == code ? LiveRoomIdentity.LECTURER
                : (_LiveRoom.IDENTITY_COMPERE == code ? LiveRoomIdentity.PRESENTER : LiveRoomIdentity.AUDIENCE);
    }


    /**
     * 2 gives AUDIO and 3 gives VEDIO; 1 and any unknown code give CHAT.
     */
    static LiveRoom.Type toLocalLiveType(int code) {
        return _LiveRoom.TYPE_AUDIO == code ? LiveRoom.Type.AUDIO
                : (_LiveRoom.TYPE_VIDEO == code ? LiveRoom.Type.VEDIO
                : LiveRoom.Type.CHAT);
    }

    public static LiveRoom.ClassRoomState toLocalClassroomState(_LiveRoom netInfo) {
        return toLocalClassroomState(netInfo.lecture_status);
    }

    /**
     * 0 gives INIT and 1 gives START; 2 and any other value give END.
     */
    public static LiveRoom.ClassRoomState toLocalClassroomState(int lecture_status) {
        return lecture_status == _LiveRoom.STATE_INIT ? LiveRoom.ClassRoomState.INIT
                :
                (_LiveRoom.STATE_START == lecture_status ? LiveRoom.ClassRoomState.START
                        : LiveRoom.ClassRoomState.END);

    }


    /**
     * Both URLs are copied unchanged, without passing through patchUrl.
     */
    static LiveRoom.Video toLocalVideo(_LiveRoom liveRoom) {
        LiveRoom.Video video = new LiveRoom.Video();
        video.setLiveUrl(liveRoom.live_play_url);
        video.setPlaybackUrl(liveRoom.playback_url);
        return video;
    }


    /**
     * Each flag is true only when its field equals 1, so 0, 2 or any other value disables it. A
     * null permissions throws NullPointerException.
     */
    static LiveRoomPermissions toLocalLiveRoomPermissions(_LiveRoomAuth.Permissions permissions) {
        LiveRoomPermissions localLiveRoomPermissions = new LiveRoomPermissions();
        localLiveRoomPermissions.setCanUpToWall(permissions.pushOnWall == 1);
        localLiveRoomPermissions.setCanGag(permissions.gagControll == 1);
        localLiveRoomPermissions.setCanPpt(permissions.pptControll == 1);
        localLiveRoomPermissions.setCanEditLiveRoomInfo(permissions.editLecture == 1);
        localLiveRoomPermissions.setCanUpload(permissions.getUploadAuthInLecture == 1);
        localLiveRoomPermissions.setCanToggleLiveRoom(permissions.lectureControll == 1);
        localLiveRoomPermissions.setCanPush(permissions.pushAuth == 1);
        localLiveRoomPermissions.setCanSendMsg(permissions.sendLectureMsg == 1);
        return localLiveRoomPermissions;
    }

    /**
     * The image list is handed over as-is, and ppt_display_index becomes the current page index.
     */
    static LiveRoom.PPT toPPT(_LiveRoom liveRoom) {
        LiveRoom.PPT ppt = new LiveRoom.PPT();
        ppt.setUrls(liveRoom.lecture_ppt_images);
        ppt.setCurrentIndex(liveRoom.ppt_display_index);
        return ppt;
    }


    /**
     * A null input returns null rather than an empty list. Otherwise order is kept, name becomes
     * the label, and tmp_id is dropped.
     */
    public static List<LiveSource> toLiveSource(List<_LiveSource> result) {
        List<LiveSource> list = null;
        if (result != null) {
            list = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                _LiveSource _liveSource = result.get(i);
                LiveSource liveSource = new LiveSource();
                liveSource.setLable(_liveSource.name);
                liveSource.setUrl(_liveSource.url);
                list.add(liveSource);
            }
        }
        return list;
    }

    /**
     * Seconds to milliseconds in long arithmetic, e.g. 1500000000 becomes 1500000000000.
     */
    public static long toLocalMillis(long timestamp) {
        return timestamp * 1000l;
    }
}
