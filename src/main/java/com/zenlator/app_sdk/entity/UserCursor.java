/*
 * Writes User objects to the ObjectBox store: the Factory creates a cursor for each transaction,
 * and put packs the name and age into one native collect call, using property ids cached from
 * User_ so they match the model.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    private final static int __ID_name = User_.name.id;
    private final static int __ID_age = User_.age.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(User entity) {
        String name = entity.getName();
        // A null name is passed with property id 0, so the name field is left out of the stored
        // record.
        int __id2 = name != null ? __ID_name : 0;

        long id = collect313311(cursor, entity.getId(), 3, __id2, name, 0, null, 0, null, 0, null,
                __ID_age, entity.getAge(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id the store returns is written back into the entity, so later puts of the same
        // object carry it.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
