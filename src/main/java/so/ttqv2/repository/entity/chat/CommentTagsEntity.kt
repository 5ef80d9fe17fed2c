/*
 * Holds four rating tag lists from a response, and getPreference gives built-in lists whenever the
 * response is missing or its code is not "0", so callers always receive a CommentTags.
 */
package so.ttqv2.repository.entity.chat

import so.ttqv2.repository.entity.BaseEntity

data class CommentTagsEntity (
        val data: CommentTags
):BaseEntity(){
        companion object {
            // Falls back to built-in tags unless the response code is "0".
            fun getPreference(entity : CommentTagsEntity?):CommentTags{
                // A null entity makes this compare null with "0", which is false, so it also takes
                // the fallback branch; within the true branch, entity is smart-cast to non-null.
                return if (entity?.code == "0") {
                    entity.data
                } else {
                    // The arguments are positional, in constructor order, so the second list fills
                    // resolve_three and the third fills resolve_two.
                    CommentTags(
                            listOf(
                                    "解答清晰易懂",
                                    "服务亲切专业",
                                    "问题高效解决",
                                    "远超预期体验"
                            ),
                            listOf(
                                    "解答不够深入",
                                    "沟通效率一般",
                                    "部分疑问残留",
                                    "体验中规中矩"
                            ),
                            listOf(
                                    "解答基本明确",
                                    "态度耐心细致",
                                    "问题清晰解决",
                                    "符合预期结果"
                            ),
                            listOf(
                                    "问题任未理清",
                                    "解答模糊系统",
                                    "服务态度欠佳",
                                    "需要进一步跟进（400-000-0000）"
                            )
                    )
                }
            }
        }

        /**
         * The order of declaration fixes which list each positional argument in the fallback
         * fills, so reordering these fields changes the built-in tags' meaning.
         */
        data class CommentTags(
                val resolve_one : List<String>,
                val resolve_three: List<String>,
                val resolve_two : List<String>,
                val unresolved : List<String>
        )
}
