package com.zenlator.app_sdk.datasvaed.db;

import android.content.Context;

import com.zenlator.app_sdk.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The SDK's ObjectBox store (entities of MyObjectBox), opened once for the application.
 */
public class UserDatabase {

    private static volatile UserDatabase instance;

    private final BoxStore boxStore;

    private UserDatabase(Context context) {
        boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).build();
    }

    /**
     * Only the first caller's context opens the store.
     */
    public static synchronized UserDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new UserDatabase(context);
        }
        return instance;
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
