package com.zenlator.app_sdk.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbHistoryCursor extends Cursor<DbHistory> {

    static final class Factory implements CursorFactory<DbHistory> {
        @Override
        public Cursor<DbHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbHistoryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbHistory_.DbHistoryIdGetter ID_GETTER = DbHistory_.__ID_GETTER;


    private final static int __ID_rf_address = DbHistory_.rf_address.id;
    private final static int __ID_date_time = DbHistory_.date_time.id;
    private final static int __ID_event_index = DbHistory_.event_index.id;
    private final static int __ID_event_type = DbHistory_.event_type.id;
    private final static int __ID_supplement_value = DbHistory_.supplement_value.id;
    private final static int __ID_sensorIndex = DbHistory_.sensorIndex.id;
    private final static int __ID_value = DbHistory_.value.id;

    public DbHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given DbHistory in the database.
     * This method must return the ID of the DbHistory
     * If the ID property is 0 or null a new ID will be assigned and put in the object.
     * Otherwise the object will just be put/updated in the database.
     *
     * @return The ID of the entity
     */
    @Override
    public final long put(DbHistory entity) {
        String rf_address = entity.getRf_address();
        // A null address is passed with slot id 0, so no value is written for rf_address.
        int __id2 = rf_address != null ? __ID_rf_address : 0;


        // The whole row goes in this one call. Each value sits right after its property id, and
        // slots given id 0 carry nothing, so ids and values must stay paired.
        long __assignedId = collect313311(
                cursor, entity.getId(), 3,
                __id2, rf_address, 0, null, 0, null, 0, null,
                __ID_date_time, entity.getDate_time(),
                __ID_event_index, entity.getEvent_index(),
                __ID_event_type, entity.getEvent_type(),
                __ID_supplement_value, entity.getSupplement_value(),
                __ID_sensorIndex, entity.getSensorIndex(),
              __ID_value, entity.getValue(), 0, 0.0f, 0, 0.0);
        // Writing the returned id back makes the next put of this object update the same row
        // instead of inserting a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
