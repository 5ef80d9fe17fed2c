/*
 * Writes DbRawHistory objects through an ObjectBox cursor. The factory creates one cursor per
 * transaction-bound native cursor, getId defers to the id getter from DbRawHistory_, and put sends
 * every property by its model id. The first collect call's scalar slots are all used, so put
 * spreads the fields over two native calls and takes the id only from the second.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class DbRawHistoryCursor extends Cursor<DbRawHistory> {

    static final class Factory implements CursorFactory<DbRawHistory> {
        @Override
        public Cursor<DbRawHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DbRawHistoryCursor(tx, cursor, boxStore);
        }
    }

    private static final DbRawHistory_.DbRawHistoryIdGetter ID_GETTER = DbRawHistory_.__ID_GETTER;


    /**
     * Model ids are copied once from DbRawHistory_ at class load. record_no resolves to 18 and
     * split to 19, not to their ordinals.
     */
    private final static int __ID_device_id = DbRawHistory_.device_id.id;
    private final static int __ID_record_no = DbRawHistory_.record_no.id;
    private final static int __ID_date_time = DbRawHistory_.date_time.id;
    private final static int __ID_sensorIndex = DbRawHistory_.sensorIndex.id;
    private final static int __ID_event_index = DbRawHistory_.event_index.id;
    private final static int __ID_event_type = DbRawHistory_.event_type.id;
    private final static int __ID_value = DbRawHistory_.value.id;
    private final static int __ID_split = DbRawHistory_.split.id;
    private final static int __ID_p1 = DbRawHistory_.p1.id;
    private final static int __ID_p2 = DbRawHistory_.p2.id;
    private final static int __ID_p3 = DbRawHistory_.p3.id;
    private final static int __ID_p4 = DbRawHistory_.p4.id;

    public DbRawHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DbRawHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DbRawHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given DbRawHistory in the database.
     * This method must return the ID of the DbRawHistory
     * If the ID property is 0 or null a new ID will be assigned and put in the object.
     * Otherwise the object will just be put/updated in the database.
     *
     * @return The ID of the entity
     */
    @Override
    public final long put(DbRawHistory entity) {
        String device_id = entity.getDevice_id();
        // A null string is sent with property id 0, which marks its slot as empty, so that field
        // is not written. The unused string slots below are passed the same way.
        int __id2 = device_id != null ? __ID_device_id : 0;
        String record_no = entity.getRecord_no();
        int __id3 = record_no != null ? __ID_record_no : 0;

        // The first call passes key 0 and flag 1 and carries the strings and six scalars; its
        // return value is discarded.
        collect313311(
                cursor, 0, 1,
                __id2, device_id, __id3, record_no, 0, null, 0, null,
                __ID_date_time, entity.getDate_time(),
                __ID_sensorIndex, entity.getSensorIndex(),
                __ID_event_index, entity.getEvent_index(),
                __ID_event_type, entity.getEvent_type(),
          __ID_value, entity.getValue(),
                __ID_split, entity.getSplit(), 0, 0.0f, 0, 0.0);
        // The second call passes the entity's own id with flag 2 and adds p1 to p4. Only this
        // call's return is the id written back to the entity.
        long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_p1, entity.getP1(), __ID_p2, entity.getP2(), __ID_p3, entity.getP3(), __ID_p4, entity.getP4());
        entity.setId(__assignedId);
        return __assignedId;
    }
}
