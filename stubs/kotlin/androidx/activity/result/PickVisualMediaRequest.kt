// Stand-in for androidx.activity.result.PickVisualMediaRequest (androidx.activity 1.7+; this build stays on 1.2.4,
// the androidx core 1.6 line).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The media type a visual media pick asks for. */
class PickVisualMediaRequest internal constructor() {
    var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
        internal set

    class Builder {
        private var mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo

        fun setMediaType(mediaType: PickVisualMedia.VisualMediaType): Builder {
            this.mediaType = mediaType
            return this
        }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest().also { it.mediaType = mediaType }
    }
}

fun PickVisualMediaRequest(mediaType: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo) =
    PickVisualMediaRequest.Builder().setMediaType(mediaType).build()
