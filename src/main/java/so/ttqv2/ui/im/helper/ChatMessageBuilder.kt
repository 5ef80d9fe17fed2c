/*
 * Turns an EditContentBean into a chat message body paired with an Int code, choosing the content
 * class by mEditContentType. The public build method is the single entry point. Each private
 * builder copies the bean's path, text, duration or file list into one content object and pairs it
 * with a fixed code: 1 text, 2 image, 4 voice, 5 video, 6 file, 11 image and text, 12 image and
 * voice.
 */
package so.ttqv2.ui.im.helper

import java.io.File
import so.ttq.utils.AppWebUtil
import so.ttq.v3.activites.chat.chating.ChatingMsgContent
import so.ttq.v3.activites.chat.chating.ContentFlieTextLink
import so.ttq.v3.activites.chat.chating.ContentImage
import so.ttq.v3.activites.chat.chating.ContentImageAndText
import so.ttq.v3.activites.chat.chating.ContentImageAndVoice
import so.ttq.v3.activites.chat.chating.ContentText
import so.ttq.v3.activites.chat.chating.ContentVideo
import so.ttq.v3.activites.chat.chating.ContentVoice
import so.ttq.v3.activites.edit.EditContentBean
import so.ttq.v3.activites.edit.EditContentType

object ChatMessageBuilder {

    /**
     * Returns null for any EditContentType without a branch here, so callers must handle a missing
     * result.
     */
    fun build(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int>? {
        return when (editContentBean.mEditContentType) {

            EditContentType.FILE -> buildFileMessage(editContentBean)

            EditContentType.TEXT -> buildTextMessage(editContentBean)

            EditContentType.VOICE -> buildVoiceMessage(editContentBean)

            EditContentType.IMAGE -> buildImageMessage(editContentBean)

            EditContentType.VIDEO -> buildVideoMessage(editContentBean)

            EditContentType.IMAGE_AND_TEXT -> buildImageTextMessage(editContentBean)

            EditContentType.IMAGE_AND_VOICE -> buildImageVoiceMessage(editContentBean)

            else -> null
        }
    }

    private fun buildFileMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        val filePath = editContentBean.mPath
        val file = File(filePath)
        val filename = file.name
        // The extension is whatever follows the last dot and is used only to pick a thumbnail URL:
        // "notes.tar.gz" gives "gz", and a name with no dot gives an empty string.
        val extend = if (filename.contains(".")) {
            filename.substring(filename.lastIndexOf(".") + 1)
        } else ""
        return ContentFlieTextLink().apply {
            title = filename
            src_type = 0
            image_url = AppWebUtil.getThumbImageUrl(extend)
            // url is set to the same path the bean gave, while title holds only its last segment.
            url = filePath
        } to 6
    }

    private fun buildTextMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        return ContentText(editContentBean.mText, editContentBean.mPath) to 1
    }

    private fun buildVoiceMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        return ContentVoice().apply {
            src_file = editContentBean.mPath
            duration = editContentBean.mDuration
        } to 4
    }

    private fun buildImageMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        return ContentImage().apply {
            // The same path serves as both the source and the thumbnail, so no separate thumbnail
            // is made here.
            src_file = editContentBean.mPath
            thumb_photo = editContentBean.mPath
        } to 2
    }

    private fun buildVideoMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        return ContentVideo().apply {
            src_file = editContentBean.mPath
        } to 5
    }

    private fun buildImageTextMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        // mText, filePaths and mPath are passed by position, so their order must match the
        // ContentImageAndText constructor.
        return ContentImageAndText(
            editContentBean.mText,
            editContentBean.filePaths,
            editContentBean.mPath
        ) to 11
    }

    private fun buildImageVoiceMessage(editContentBean: EditContentBean): Pair<ChatingMsgContent, Int> {
        return ContentImageAndVoice(
            editContentBean.filePaths,
            editContentBean.mPath,
            editContentBean.mDuration
        ) to 12
    }
}
