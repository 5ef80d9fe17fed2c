/*
 * Enumerates page browse phases, numbered one to three: enter, stay and exit.
 */
package so.ttqv2.repository.entity.analysis

enum class BrowseAction(val actionType:Int,val actionName:String){
    ENTER(1,"进入"),
    STAY(2,"停留"),
    EXIT(3,"退出");
}
