package com.zenlator.pda.library.entity;

import android.os.Bundle;

/**
 * Values kept under string keys in a Bundle, so they travel in a Message; subclasses turn them
 * into the bytes of the device protocol and back.
 */
public abstract class DataBundle {
    private final Bundle mBundle = new Bundle();

    public DataBundle() {
    }

    /**
     * Decodes the bytes through setByteArray.
     */
    public DataBundle(byte[] bytes) {
        setByteArray(bytes);
    }

    public abstract byte[] getByteArray();

    public abstract void setByteArray(byte[] bytes);

    /**
     * A copy of every value, e.g. for Message.setData.
     */
    public Bundle getAll() {
        return new Bundle(mBundle);
    }

    /**
     * Replaces every value with those of the bundle; null leaves it empty.
     */
    public void setAll(Bundle bundle) {
        mBundle.clear();
        if (bundle != null) {
            mBundle.putAll(bundle);
        }
    }

    protected void clearBundle() {
        mBundle.clear();
    }

    /**
     * 0 when the key was never set.
     */
    protected int getInt(String key) {
        return mBundle.getInt(key);
    }

    protected void setInt(String key, int value) {
        mBundle.putInt(key, value);
    }

    protected short getShort(String key) {
        return mBundle.getShort(key);
    }

    protected void setShort(String key, short value) {
        mBundle.putShort(key, value);
    }

    protected byte[] getBytes(String key) {
        return mBundle.getByteArray(key);
    }

    protected void setBytes(String key, byte[] value) {
        mBundle.putByteArray(key, value);
    }
}
