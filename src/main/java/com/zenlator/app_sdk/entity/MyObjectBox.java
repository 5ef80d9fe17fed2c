/*
 * Builds the ObjectBox store setup: getModel encodes the schema of the DbHistory, DbRawHistory and
 * User entities into a byte array, and builder wraps that array in a BoxStoreBuilder and then
 * registers each entity's info object. Every entity and property carries a numeric id paired with
 * a long UID, and these ids have to agree with the entity info classes, as User_ does with entity
 * id 4 and property ids 1 to 3.
 */
package com.zenlator.app_sdk.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        
        builder.entity(DbHistory_.__INSTANCE);
        

        builder.entity(DbRawHistory_.__INSTANCE);
        

        builder.entity(User_.__INSTANCE);
        
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder builder = new ModelBuilder();
        // The last entity id and UID repeat those of User, the highest-numbered entity, so a new
        // entity has to raise them to its own.
        builder.lastEntityId(4, 4173184854646679744L);
            builder.lastIndexId(0, 0L);
            builder.lastRelationId(0, 0L);
        {
            EntityBuilder eb = builder.entity("DbHistory");
            // lastPropertyId names property 8, the highest id in this entity, and must stay in
            // step with it.
            eb.id(2, 5124918560345326020L).lastPropertyId(8, 8999804082260969952L);
            eb.flags(1);
                eb.property("id", 6).id(1, 2875875085062048988L)
                        .flags(5);
                eb.property("rf_address", 9).id(2, 2082699751814049186L);
                eb.property("date_time", 6).id(3, 749856464873197889L).flags(4);
                eb.property("event_index", 5).id(4, 4322585846736192349L).flags(4);
                eb.property("event_type", 5).id(5, 6391221323989810853L).flags(4);
                eb.property("supplement_value", 5).id(6, 4326182457216199187L).flags(4);
                eb.property("sensorIndex", 5).id(7, 2547889360420920579L).flags(4);
                eb.property("value", 5).id(8, 8999804082260969952L)
                        .flags(4);
            eb.entityDone();
        }
        {
            EntityBuilder eb = builder.entity("DbRawHistory");
            // Property ids here do not follow declaration order: record_no is 18 and split is 19,
            // so lastPropertyId points at split rather than at p4, the last one listed.
            eb.id(3, 7525970208249778026L).lastPropertyId(19, 2328743805372645088L);
            eb.flags(1);
                eb.property("id", 6).id(1, 4111465329461587456L)
                        .flags(5);
                eb.property("device_id", 9).id(2, 1653779534691751177L);
                eb.property("record_no", 9).id(18, 2466501851863589714L);
                eb.property("date_time", 6).id(3, 98188019043950019L).flags(4);
                eb.property("sensorIndex", 5).id(4, 8447437082281680368L).flags(4);
                eb.property("event_index", 5).id(5, 6610979847404675209L).flags(4);
                eb.property("event_type", 5).id(6, 7470676286712255793L).flags(4);
                eb.property("value", 5).id(7, 2729967098482451415L)
                        .flags(4);
                eb.property("split", 5).id(19, 2328743805372645088L)
                        .flags(4);
                eb.property("p1", 5).id(8, 6022723523057875604L)
                        .flags(4);
                eb.property("p2", 5).id(9, 7768896258255242175L)
                        .flags(4);
                eb.property("p3", 5).id(10, 2450380994304035756L)
                        .flags(4);
                eb.property("p4", 5).id(11, 6392657469749845062L)
                        .flags(4);
            eb.entityDone();
        }
        {
            EntityBuilder eb = builder.entity("User");
            eb.id(4, 4173184854646679744L).lastPropertyId(3, 4541182616378965053L);
            eb.flags(1);
                eb.property("id", 6).id(1, 4820045624334370255L)
                        .flags(5);
                // The second argument is a type code; comparing with User_, 6 matches the long id,
                // 9 the String name and 5 the int age.
                eb.property("name", 9).id(2, 319993874759881699L);
                eb.property("age", 5).id(3, 4541182616378965053L)
                        .flags(4);
            eb.entityDone();
        }
        return builder.build();
    }
}
