/*
 * ObjectBox metadata for the DbHistory entity: entity id 2, the same name for Java and the
 * database, and eight properties, each with an ordinal and a model id. It also holds the cursor
 * factory and id getter that ObjectBox uses to read and write rows. DbHistoryCursor reads the
 * model ids from these Property fields when it writes each value, so they must match the stored
 * model.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbHistory_ implements EntityInfo<DbHistory> {

    public static final String __DB_NAME = "DbHistory";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "DbHistory";

    public static final Class<DbHistory> __ENTITY_CLASS = DbHistory.class;
    public static final CursorFactory<DbHistory> __CURSOR_FACTORY = new DbHistoryCursor.Factory();
    @SuppressWarnings("unused")
    static final DbHistoryIdGetter __ID_GETTER = new DbHistoryIdGetter();

    /**
     * Declared before the Property fields because static fields initialize in textual order. If it
     * were moved below them, each Property would be built with a null entity.
     */
    public final static DbHistory_ __INSTANCE = new DbHistory_();

    // Single properties
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Arguments are entity, ordinal, model id, type and name. Here each id is its ordinal plus
     * one; for example, rf_address is ordinal 1 and id 2.
     */
    public final static Property rf_address = new Property(__INSTANCE, 1, 2, String.class, "rf_address");
    public final static Property date_time = new Property(__INSTANCE, 2, 3, long.class, "date_time");
    public final static Property event_index = new Property(__INSTANCE, 3, 4, int.class, "event_index");
    public final static Property event_type = new Property(__INSTANCE, 4, 5, int.class, "event_type");
    public final static Property supplement_value = new Property(__INSTANCE, 5, 6, int.class, "supplement_value");
    public final static Property sensorIndex = new Property(__INSTANCE, 6, 7, int.class, "sensorIndex");

    public final static Property value = new Property(__INSTANCE, 7, 8, int.class, "value");

    /**
     * Order follows the ordinals, so index 0 is id and index 7 is value. The array must come after
     * the fields it lists, or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            rf_address,
            date_time,
            event_index,
            event_type,
            supplement_value,
            sensorIndex,
            value
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbHistory";
    }

    @Override
    public int getEntityId() {
        // Returns the same 2 as __ENTITY_ID; the two must change together.
        return 2;
    }

    @Override
    public Class<DbHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbHistory";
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
    public IdGetter<DbHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    static final class DbHistoryIdGetter implements IdGetter<DbHistory> {
        @Override
        public long getId(DbHistory entity) {
            return entity.getId();
        }
    }

}
