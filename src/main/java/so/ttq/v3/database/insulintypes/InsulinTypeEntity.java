/*
 * Holds one insulin type record as five package-visible fields and has no behavior.
 */
package so.ttq.v3.database.insulintypes;

class InsulinTypeEntity {

    int id;
    int pid;
    int order_by;
    int value;
    String title;
}
