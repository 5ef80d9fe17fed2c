/*
 * Shared string keys for extras passed between activities, held as constants in a deprecated
 * interface so sender and receiver use the same spelling.
 */
package so.ttq.pool;

@Deprecated
public interface ActivityIntentDataMark {

    String IS_IN_EDIT_MODE = "is_in_edit_mode";
    
    String NOTIFY_TYPE = "notify_type";
    
    String IMAGE_PATHS = "image_paths";

    String DELETE_IDS = "delete_ids";
    
    String RECORD_ID = "record_id";
    
    String NEW_RECORD = "new_record";
    
    String CITY_NAME = "city_name";
    
    String GROUP = "group";
    
    String INSULINTYPE = "insulinType";
    
    String MEMBERID = "memberId";
    
    String SHARE_ID = "shareId";
    
    String TYPE = "type";
    
    String NICKNAME = "nickName";
    
    String SIGNATURE = "signature";
    
    String ACCOUNT = "account";
    
    String PASSWORD = "password";
    
    String AREACODE = "areaCode";
    
    /**
     * DATA1 to DATA5 are generic slots; nothing here fixes what each one carries.
     */
    String DATA1 = "data1";
    
    String DATA2 = "data2";
    
    String DATA3 = "data3";
    
    String DATA4 = "data4";
    
    String DATA5 = "data5";
    
    String PLAN = "plan";
    
    String MODE = "mode";
}
