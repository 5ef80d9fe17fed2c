/*
 * Gives one shared access point to the app's private preferences file, created lazily from the
 * application context. putCommit picks the typed editor call from the value's runtime class and
 * commits synchronously; reads return the caller's default for a missing key. Lists are stored as
 * JSON strings by putList and rebuilt by getList from an element class supplied at runtime.
 */
package so.ttq.v4.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbefen.common.Constant;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.v3.parser.GsonSupport;

/**
 * The app's own preferences file ({@link Constant#SP_NAME}); lists are kept as JSON.
 */
public final class SPTools {

    private static volatile SPTools instance;

    private final SharedPreferences sp;

    private SPTools(Context context) {
        sp = context.getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPTools getInstance() {
        if (instance == null) {
            // The volatile field plus this second check under the lock mean only one SPTools is
            // built and other threads see it fully constructed.
            synchronized (SPTools.class) {
                if (instance == null) {
                    instance = new SPTools(AppAgentX.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * Writes at once (commit). Supports String, Integer, Long, Float and Boolean values.
     */
    public void putCommit(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is written as its string: a Double 1.5 becomes "1.5". Null stores a
            // null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    public <T> void putList(String key, List<T> list) {
        putCommit(key, GsonSupport.IMPL.toJson(list));
    }

    /**
     * @return the stored list, or an empty list when nothing is stored under key.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // getParameterized builds the type List<cls>, so Gson creates elements of cls rather than
        // generic maps; for example, String.class gives a List<String>.
        List<T> list = GsonSupport.IMPL.parseJson(json, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }
}
