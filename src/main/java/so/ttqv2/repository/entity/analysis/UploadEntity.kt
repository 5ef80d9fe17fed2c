/*
 * Base class for uploadable records; each instance starts with its upload flag set to false.
 */
package so.ttqv2.repository.entity.analysis

open class UploadEntity {
    var isUploadComplete:Boolean = false
}
