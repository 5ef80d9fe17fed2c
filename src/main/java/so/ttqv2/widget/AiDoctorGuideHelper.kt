/*
 * Stores the new-user guide's playback progress in its own shared-preferences file and supplies
 * three guide asset pairs, each an image folder plus an animation JSON; two in-memory flags sit
 * alongside.
 */
package so.ttqv2.widget

import so.ttq.utils.SPTTQUtils

/**
 *@Description
 * AI 馆新手引导 helper
 */
object AiDoctorGuideHelper {

    private val sp = SPTTQUtils.getSPUtils("ai_doctor_guide")

    var isShowing = false
    var isRunGuide = false

    /**
     * Skipping stores progress -1 rather than a step number; a fresh install reads the default 0.
     */
    fun skip() {
        updateProgress(-1)
    }

    fun getProgress() = sp.getInt("ai_guide_play_progress", 0)

    fun updateProgress(progress: Int) {
        sp.put("ai_guide_play_progress", progress)
    }

    fun getGuide1() = "anim/guide1/images" to "anim/guide1/data.json"

    fun getGuide2() = "anim/guide2/images" to "anim/guide2/data.json"

    fun getGuide3() = "anim/guide3/images" to "anim/guide3/data.json"
}
