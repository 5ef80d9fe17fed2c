package so.ttqv2.utils

import so.ttqv2.repository.entity.ShareLinkEntityItem

/**
 * thumb's initializer runs before either constructor body, so it already holds the default logo
 * URL there.
 */
class ShareWebParams {
    var title: String
    var summary: String
    var url: String
    var thumb: String? = "http://www.shareapp.example/static/images/share_logo.png"

    constructor(title: String, summary: String, url: String, thumb: String? = "http://www.shareapp.example/static/images/share_logo.png") {
        this.title = title
        this.summary = summary
        this.url = url
        this.thumb = thumb
    }

    constructor(entity: ShareLinkEntityItem?) {
        // A null entity gives empty text fields. A missing title_img falls back to thumb's default
        // logo URL, which is set by the time this line runs.
        this.title = entity?.title.orEmpty()
        this.summary = entity?.summary.orEmpty()
        this.url = entity?.url.orEmpty()
        this.thumb = entity?.title_img ?: thumb
    }
}
