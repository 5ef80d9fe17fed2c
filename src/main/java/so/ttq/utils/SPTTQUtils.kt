/*
 * Wraps SPUtils preferences, by default the "ttq.sp" file, with typed getters and setters and two
 * encodings for structured values. Parcelables are written to a Parcel, marshalled to bytes and
 * stored as Base64 text; getParcelable reverses those steps with the caller's Creator. Hash maps
 * are stored as Gson JSON, optionally in another preference file.
 */
package so.ttq.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import java.util.HashMap

object SPTTQUtils {

    val fileName = "ttq.sp"

    fun getSPUtils(): SPUtils = SPUtils.getInstance(fileName)

    fun getSPUtils(spName: String): SPUtils = SPUtils.getInstance(spName)

    /**
     * True when the key is missing or holds an empty string.
     */
    fun valueIsEmpty(key: String) = getSPUtils().getString(key)?.isEmpty() ?: true

    fun removeParcelable(key: String) {
        getSPUtils().remove(key)
    }

    fun saveParcelable(key: String, parcelable: Parcelable) {
        // DEFAULT output contains line breaks; decoding with the same flag accepts them.
        val data = marshall(parcelable)?.let { byteArrayToBase64String(it) }
        getSPUtils().put(key, data)
    }

    fun <T> getParcelable(key: String, creator: Parcelable.Creator<T>): T? {
        val text = getSPUtils().getString(key)
        // A missing or empty value gives null before any decoding is tried.
        if (text.isNullOrEmpty()) return null

        val data: ByteArray = base64StringToByteArray(text) ?: return null
        return unmarshall(data, creator)
    }

    fun getInt(key: String, default: Int = 0) = getSPUtils().getInt(key, default)
    fun putInt(key: String, value: Int) = getSPUtils().put(key, value)

    fun getBoolean(key: String, default: Boolean = false) = getSPUtils().getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = getSPUtils().put(key, value)

    fun getString(key: String, default: String = "") = getSPUtils().getString(key, default)
    fun putString(key: String, value: String) = getSPUtils().put(key, value)

    fun getLong(key: String, default: Long = 0) = getSPUtils().getLong(key, default)
    fun putLong(key: String, value: Long) = getSPUtils().put(key, value)

    fun byteArrayToBase64String(byteArray: ByteArray) =
        Base64.encodeToString(byteArray, Base64.DEFAULT)

    fun base64StringToByteArray(string: String): ByteArray? =
        Base64.decode(string, Base64.DEFAULT)

    fun marshall(parcelable: Parcelable): ByteArray? {
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /**
     * A null spFileName uses the default "ttq.sp" file; getHashMap must be given the same name to
     * read the value back.
     */
    fun putHashMap(key: String, map: HashMap<*, *>, spFileName: String?) {
        val spUtils: SPUtils
        if (spFileName != null) {
            spUtils = SPUtils.getInstance(spFileName)
        } else {
            spUtils = getSPUtils()
        }
        spUtils.put(key, GsonUtils.toJson(map))
    }

    fun getHashMap(key: String, spFileName: String?): HashMap<*, *>? {
        val spUtils: SPUtils
        if (spFileName != null) {
            spUtils = SPUtils.getInstance(spFileName)
        } else {
            spUtils = getSPUtils()
        }
        return try {
            // Gson reads into a raw HashMap, so JSON numbers come back as Double and nested
            // objects as maps; a missing key yields an empty string and so null.
            GsonUtils.fromJson(spUtils.getString(key), HashMap::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    fun <T> unmarshall(bytes: ByteArray, creator: Parcelable.Creator<T>): T? {
        try {
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data, so it is rewound before the
            // Creator reads.
            parcel.setDataPosition(0)

            val result = creator.createFromParcel(parcel)

            parcel.recycle()
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
