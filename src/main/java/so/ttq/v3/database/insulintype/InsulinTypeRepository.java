/*
 * Holds two file-name constants for an insulin type database.
 */
package so.ttq.v3.database.insulintype;

public interface InsulinTypeRepository {

    String TARGET_NAME = "insulinType_v2.de";
    String ASSETS_PATH = "res/insulinType.db";
}
