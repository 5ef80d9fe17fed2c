package com.zenlator.app_sdk.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names
 * (e.g. standard SQL SELECT commands).
 */
public final class User_ implements EntityInfo<User> {

    public final static String __DB_NAME = "User";

    /**
     * Must equal the User entity id 4 in MyObjectBox's model and the value returned by
     * getEntityId.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "User";

    public final static Class<User> __ENTITY_CLASS = User.class;

    public final static CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    public final static User_ __INSTANCE = new User_();

    /**
     * The arguments are the entity, ordinal, model property id, type, name, an id flag and the database name.
     * Ids 1 to 3 must match the User property ids in the model, and UserCursor reads the name and
     * age ids from here.
     */
    public final static Property id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property name = new Property(__INSTANCE, 1, 2, String.class, "name");

    public final static Property age = new Property(__INSTANCE, 2, 3, Integer.TYPE, "age");

    /**
     * Array order follows the ordinals 0 to 2.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            name,
            age
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Literal copy of __ENTITY_NAME, and the two must stay equal.
        return "User";
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        // Literal copy of __DB_NAME, and the two must stay equal.
        return "User";
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
