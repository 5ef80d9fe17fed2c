/*
 * Carries a request's outcome: parsed data with raw text on success, or a code and message.
 */
package so.ttqv2.net

open class BaseHttpResult<DATA>{
    class OnSuccess<DATA>(
        val data:DATA,
        val content:String?=null
    ):BaseHttpResult<DATA>(){
    }
    class OnError<DATA>(val code:Int,val msg:String):BaseHttpResult<DATA>(){

    }
}
