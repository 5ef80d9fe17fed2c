package so.ttq.data.hardwares.ndf;

/**
 * Answer of the urine test SDK host to usersign/isbind: {error (0 = ok), data: {usertoken}}.
 */
public class UserTokenEntity {

    private int error;
    private DataDTO data;

    public int getError() {
        return error;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String usertoken;

        public String getUsertoken() {
            return usertoken;
        }
    }
}
