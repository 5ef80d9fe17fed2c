/*
 * Singleton access to the User box of the ObjectBox store held by UserDatabase. Writes go through
 * insert, and getAll builds a query with no conditions, so it returns every stored User.
 */
package com.zenlator.app_sdk.datasvaed.dao;

import android.content.Context;

import com.zenlator.app_sdk.datasvaed.db.UserDatabase;
import com.zenlator.app_sdk.entity.User;

import io.objectbox.BoxStore;

import java.util.List;

public class UserDao {

    private BoxStore boxStore;

    private static volatile UserDao instance;


    private UserDao(Context context) {
        boxStore = UserDatabase.getInstance(context).getBoxStore();
    }


    /**
     * The method is synchronized, so only the first caller's context builds the instance; contexts
     * passed on later calls are ignored.
     */
    public static synchronized UserDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserDao(context);
        }
        return instance;
    }

    public void insert(User user) {
        boxStore.boxFor(User.class).put(user);
    }


    public List<User> getAll() {
        return boxStore.boxFor(User.class).query().build().find();
    }

}
