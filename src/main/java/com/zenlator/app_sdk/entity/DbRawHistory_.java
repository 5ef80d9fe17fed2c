/*
 * ObjectBox metadata for DbRawHistory: entity id 3, thirteen properties with ordinals 0 to 12, and
 * the cursor factory and id getter tied to DbRawHistoryCursor. Ordinals give each property's place
 * in __ALL_PROPERTIES. The model ids the cursor uses do not follow that order: record_no and split
 * carry ids 18 and 19, and p1 to p4 carry ids 8 to 11.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DbRawHistory_ implements EntityInfo<DbRawHistory> {

    public static final String __DB_NAME = "DbRawHistory";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "DbRawHistory";

    public static final Class<DbRawHistory> __ENTITY_CLASS = DbRawHistory.class;
    public static final CursorFactory<DbRawHistory> __CURSOR_FACTORY = new DbRawHistoryCursor.Factory();
    @SuppressWarnings("unused")
    static final DbRawHistoryIdGetter __ID_GETTER = new DbRawHistoryIdGetter();

    /**
     * Must stay above the Property fields, because static initializers run top to bottom and each
     * Property takes this instance as its entity.
     */
    public final static DbRawHistory_ __INSTANCE = new DbRawHistory_();

    // Single properties
    public final static Property id = new Property(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property device_id = new Property(__INSTANCE, 1, 2, String.class, "device_id");
    /**
     * Ordinal 2 but model id 18. The cursor writes by id, so this number decides which stored
     * property receives record_no.
     */
    public final static Property record_no = new Property(__INSTANCE, 2, 18, String.class, "record_no");
    public final static Property date_time = new Property(__INSTANCE, 3, 3, long.class, "date_time");
    public final static Property sensorIndex = new Property(__INSTANCE, 4, 4, int.class, "sensorIndex");

    public final static Property event_index = new Property(__INSTANCE, 5, 5, int.class, "event_index");
    public final static Property event_type = new Property(__INSTANCE, 6, 6, int.class, "event_type");

    public final static Property value = new Property(__INSTANCE, 7,7,int.class,"value");
    /**
     * split sits at ordinal 8 with id 19, and p1 at ordinal 9 with id 8. Ids 8 to 11 therefore
     * belong to p1 to p4, not to split.
     */
    public final static Property split = new Property(__INSTANCE, 8,19,int.class,"split");
    public final static Property  p1 =new Property(__INSTANCE, 9,8,int.class,"p1");
    public final static Property  p2 =new Property(__INSTANCE, 10,9,int.class,"p2");
    public final static Property  p3 =new Property(__INSTANCE, 11,10,int.class,"p3");
    public final static Property  p4 =new Property(__INSTANCE, 12,11,int.class,"p4");

    /**
     * Thirteen entries in ordinal order, from id at 0 to p4 at 12.
     */
    @SuppressWarnings("unchecked")
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            device_id,
            record_no,
            date_time,
            sensorIndex,
            event_index,
            event_type,
            value,
            split,
            p1,
            p2,
            p3,
            p4
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DbRawHistory";
    }

    @Override
    public int getEntityId() {
        // Returns the same 3 as __ENTITY_ID; the two must change together.
        return 3;
    }

    @Override
    public Class<DbRawHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DbRawHistory";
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
    public IdGetter<DbRawHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DbRawHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }


    static final class DbRawHistoryIdGetter implements IdGetter<DbRawHistory> {
        @Override
        public long getId(DbRawHistory entity) {
            return entity.getId();
        }
    }

}
