/*
 * Stores a Serializable object in shared preferences as a string: save Java-serializes it,
 * Base64-encodes the bytes and hands the text to SPUtils, and get reads that text back and
 * deserializes it. Failures while writing or reading the object stream print a stack trace and
 * yield null rather than throwing.
 */
package com.zenlator.app_sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zenlator.pda.library.utility.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @Description: 使用SharedPreference保存对象列表信息，其依然还是通过对SharedPreferences中的key-value进行操作
 */
public class SpObjectListSaveUtil {

    /**
     * 将对象转换为字符串形式的编码
     *
     * @param obj 对象
     * @return 字符串形式的编码
     */
    public static String Object2String(Object obj) {
        // 实例化一个字节数组输出流，用于保存对象的字节数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A value that is not Serializable throws NotSerializableException, an IOException, so
        // null is returned.
        try {
            // 实例化对象输出流，并将字节输出流作为其构造参数
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
            // 将对象的字节数组写入到baos
            oos.writeObject(obj);
            // 将字节数组转换为String
            String str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            oos.close();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从String数据中恢复出对象
     *
     * @param str Base64编码的字符串
     * @return 恢复出的对象，失败时为null
     */
    public static Object String2Object(String str) {
        // 将字符串转换为byte数组
        byte[] mByte = Base64.decode(str.getBytes(), Base64.DEFAULT);
        // 创建一个ByteArrayInputStream对象，用于读取byte数组
        ByteArrayInputStream bais = new ByteArrayInputStream(mByte);

        ObjectInputStream ois = null;
        // Decoding runs before this try, so a null or malformed str throws out of the method; only
        // stream and class-loading errors below return null.
        try {
            // 将字节输入流传给对象输入流
            ois = new ObjectInputStream(bais);
            // readObject 方法负责从流中读取并重构对象
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存对象
     *
     * @param context
     * @param key 存储对象的key
     * @param value 保存对象信息
     */
    public static void save(Context context, String key, Object value) {
        // If serialization fails, Object2String returns null and that null is what is passed to
        // SPUtils.put.
        SPUtils.put(context, key, Object2String(value));

    }

    /**
     * 获取存储的对象值
     *
     * @param context
     * @param key     存储对象的key
     * @return 存储的对象，不存在时为null
     */
    public static Object get(Context context, String key) {
        // An absent key defaults to the empty string, which returns null without attempting to
        // decode.
        String msg = (String) SPUtils.get(context, key, "");
        if (!TextUtils.isEmpty(msg)) {
            return String2Object(msg);
        } else {
            return null;
        }
    }
}
