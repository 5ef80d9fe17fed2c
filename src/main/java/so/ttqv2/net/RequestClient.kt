/*
 * Sends blocking HTTP calls through one shared OkHttpClient and wraps each reply in a
 * BaseHttpResult. Each helper first adds from_app, v and timestamp to the caller's own map or
 * JSONObject, then usually appKey and a sign built from app key, member ID and that timestamp. The
 * fields travel as a query string, a form body or a JSON body, each with the same three headers.
 * The reply text is parsed by Gson into DATA, and any thrown exception becomes OnError with code
 * -1.
 */
package so.ttqv2.net

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import so.ttq.Config
import so.ttq.utils.TSystemUtil
import so.ttq.v3.protocol.AppFlavorInterceptor
import so.ttq.v3.protocol.CookieHelper
import so.ttq.v3.protocol.HttpsUtils
import so.ttqv2.net.interceptor.LogInterceptor
import so.ttqv2.repository.entity.BaseEntity
import so.ttqv2.utils.LanguageUtil

object RequestClient {

    /**
     * Built on first use and shared by every call, so the cookie jar carries cookies across
     * requests; it is public because the public inline methods below use it at their call sites.
     */
    val okHttpClient:OkHttpClient by lazy {
        OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
            .addInterceptor(AppFlavorInterceptor())
            .addInterceptor(LogInterceptor())
            .cookieJar(CookieHelper.jar())  //设置cookie
            .sslSocketFactory(
                HttpsUtils.getSSLSocketFactoryDefualt(),
                HttpsUtils.getX509TrustManagerDefault()
            )
            .hostnameVerifier(HttpsUtils.getHostnameVerifierDefault())
            .build()
    }

    /**
     * Public for the same reason: inline bodies cannot reach private members.
     */
    val  gson=Gson();

    /**
     * get同步网络请求
     * @param url 根路径
     * @param params 请求参数
     * @param needLogin 是否需要登录
     */
    inline fun <reified DATA>get(url:String, params: HashMap<String, Any>,needLogin:Boolean=true):BaseHttpResult<DATA>{
        // The caller's map is changed in place, so these fields stay in it afterwards; values keep
        // their types, so from_app is an Int and timestamp a Long here.
        params["from_app"]=1
        params["v"]="2.5"
        //加密必传参数
        val time=System.currentTimeMillis()/1000
        // Seconds, not milliseconds; the same value feeds the sign below.
        params["timestamp"]=time

        var msg=""
        // With needLogin false, only from_app, v and timestamp are sent, with no appKey or sign.
        if(needLogin){
            var appkey=Config.User.appkey()
            if(Config.User.appkey()==""){
                appkey="YOUR_DEFAULT_APP_KEY"
            }
            params["appKey"]=appkey

            // The sign is DigestUtil.mathMd5 over the plain concatenation appkey + memberID +
            // seconds, so the server must rebuild it from the same three values.
            val sign=DigestUtil.mathMd5(appkey+Config.User.memberID()+time, 0)
            params["sign"]=sign
        }

        // Keys are appended straight after url, so url must already end where the first key
        // belongs; order follows HashMap iteration.
        val urlBuffer=StringBuilder(url)
        for(key in params.keys){
            urlBuffer.append(key)
            urlBuffer.append("=")
            urlBuffer.append(params[key])
            // Leaves out the separator after the last key: with three keys at indexes 0, 1 and 2,
            // "&" follows only 0 and 1.
            if(params.keys.indexOf(key)!=params.size-1){
                urlBuffer.append("&")
            }
        }
        val  request= Request.Builder()
            .url(urlBuffer.toString())
            .addHeader("user-agent", TSystemUtil.getUserAgent())
            .addHeader("App-Channel","ABW")
            .addHeader("local",LanguageUtil.getLanguage())
            .get()
            .build()
        try {
            // Blocks the calling thread until the reply arrives or a 60 second timeout; any status
            // that returns a body is parsed as success, and only thrown exceptions reach OnError.
            val response=okHttpClient.newCall(request).execute()
            val jsonStr = response.body?.string()

            // DATA::class.java is available because the function is inline and reified; content
            // keeps the raw text for fields DATA lacks.
            val data=gson.fromJson(jsonStr, DATA::class.java)
            return BaseHttpResult.OnSuccess(
                data,
                jsonStr
            )
        } catch (e:Exception) {
            e.printStackTrace()
            msg=e.localizedMessage ?:(e.message?:"")
            return BaseHttpResult.OnError(-1,msg!!)
        }

    }
    /**
     * Sends the same fields as post, but as a JSON body with every value, timestamp included,
     * written as a string.
     */
    inline fun <reified DATA:BaseEntity>postJSON(url:String,params: JSONObject):BaseHttpResult<DATA>{
        params["from_app"]="1"
        params["v"]="2.5"
        //加密必传参数
        val time=System.currentTimeMillis()/1000
        params["timestamp"]=time.toString()

        var msg=""

        var appkey=Config.User.appkey()
        if(Config.User.appkey()==""){
            appkey="YOUR_DEFAULT_APP_KEY"
        }
        params["appKey"]=appkey

        val sign=DigestUtil.mathMd5(appkey+Config.User.memberID()+time, 0)
        params["sign"]=sign

        val  request=Request.Builder()
            .url(url)
            .addHeader("user-agent", TSystemUtil.getUserAgent())
            .addHeader("App-Channel","ABW")
            .addHeader("local",LanguageUtil.getLanguage())
            .post(params.toJSONString().toRequestBody("application/json".toMediaType()))
            .build()

        try {
            val response=okHttpClient.newCall(request).execute()
            val jsonStr = response.body?.string()

            val data=gson.fromJson(jsonStr, DATA::class.java)
            return BaseHttpResult.OnSuccess(
                data,
                jsonStr
            )
        } catch (e:Exception) {
            e.printStackTrace()
            msg=e.localizedMessage ?:(e.message?:"")
            return BaseHttpResult.OnError(-1,msg!!)
        }
    }

    /**
     * post请求
     * @param url url地址
     * @param params 请求参数
     */
    inline fun <reified DATA:BaseEntity> post(url:String,params: HashMap<String, String>):BaseHttpResult<DATA>{
        params["from_app"]="1"
        params["v"]="2.5"
        //加密必传参数
        // A call that signs itself has already set the timestamp it signed.
        val time=params["timestamp"]?.toLongOrNull() ?: (System.currentTimeMillis()/1000)
        params["timestamp"]=time.toString()

        var msg=""

        //签名
        if(params["appKey"].isNullOrEmpty()){
            var appkey=Config.User.appkey()
            if(Config.User.appkey()==""){
                appkey="YOUR_DEFAULT_APP_KEY"
            }
            params["appKey"]=appkey

            val sign=DigestUtil.mathMd5(appkey+Config.User.memberID()+time, 0)
            params["sign"]=sign
        }

        //参数
        val bodyBuilder=FormBody.Builder()
        for(key in params.keys){
            bodyBuilder.add(key,params[key]!!)
        }

        //请求
        val  request=Request.Builder()
            .url(url)
            .addHeader("user-agent", TSystemUtil.getUserAgent())
            .addHeader("App-Channel","ABW")
            .addHeader("local",LanguageUtil.getLanguage())
            .post(bodyBuilder.build())
            .build()

        try {
            val response=okHttpClient.newCall(request).execute()
            val jsonStr = response.body?.string()

            val data=gson.fromJson(jsonStr, DATA::class.java)
            return BaseHttpResult.OnSuccess(
                data,
                jsonStr
            )
        } catch (e:Exception) {
            e.printStackTrace()
            msg=e.localizedMessage ?:(e.message?:"")
            return BaseHttpResult.OnError(-1,msg!!)
        }
    }

    /**
     * Same fields, signing and JSON body as postJSON.
     */
    inline fun <reified DATA:BaseEntity>postBody(url:String,params: JSONObject):BaseHttpResult<DATA>{
        params["from_app"]="1"
        params["v"]="2.5"
        //加密必传参数
        val time=System.currentTimeMillis()/1000
        params["timestamp"]=time.toString()

        var msg=""

        //签名
        var appkey=Config.User.appkey()
        if(Config.User.appkey()==""){
            appkey="YOUR_DEFAULT_APP_KEY"
        }
        params["appKey"]=appkey

        val sign=DigestUtil.mathMd5(appkey+Config.User.memberID()+time, 0)
        params["sign"]=sign

        val body:RequestBody=params.toJSONString().toRequestBody("application/json".toMediaType())
        //请求
        val  request=Request.Builder()
            .url(url)
            .addHeader("user-agent", TSystemUtil.getUserAgent())
            .addHeader("App-Channel","ABW")
            .addHeader("local",LanguageUtil.getLanguage())
            .post(body)
            .build()


        try {
            val response=okHttpClient.newCall(request).execute()
            val jsonStr = response.body?.string()

            val data=gson.fromJson(jsonStr, DATA::class.java)
            return BaseHttpResult.OnSuccess(
                data,
                jsonStr
            )
        } catch (e:Exception) {
            e.printStackTrace()
            msg=e.localizedMessage ?:(e.message?:"")
            return BaseHttpResult.OnError(-1,msg!!)
        }
    }

    /**
     * 请求一个地址，返回body的string文本
     * @param url 地址
     * @return string文本内容
     */
    @Throws(IOException::class)
    fun getUrl(url:String):String?{
        // Sends no common fields, sign or extra headers, and lets IOException propagate instead of
        // returning OnError; returns null for a null body.
        val request = Request.Builder()
        request.url(url).get()
        return okHttpClient.newCall(request.build()).execute().body?.string()
    }

}
