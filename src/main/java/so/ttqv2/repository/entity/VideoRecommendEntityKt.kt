/*
 * Maps a recommended video item onto a community Posted, filling a Publisher and a PostedVideo.
 */
@file:JvmName("VideoRecommendEntityKt")

package so.ttqv2.repository.entity

import so.ttq.v4.domain.bis.community.Posted
import so.ttq.v4.domain.bis.community.PostedVideo
import so.ttq.v4.domain.bis.community.Publisher

fun VideoRecommendItemEntity.toPosted(): Posted {
    return Posted().apply {
        this.publisher = Publisher().apply {
            // When member_info or a field in it is null, id and age default to 0 and nickName
            // stays null.
            this.id = member_info?.member_id?.toLong() ?: 0L
            this.nickName = member_info?.nickname
            this.age = member_info?.age ?: 0
        }
        this.id = share_id.toLong()
        this.text = content
        this.video = PostedVideo().apply {
            this.aliyunVideoUrl = ali_video_url
            // this@toPosted takes the item's duration, not a PostedVideo member, and widens it to
            // Long.
            this.duration = this@toPosted.duration.toLong()
            this.previewImg = cover_url
        }
    }
}
