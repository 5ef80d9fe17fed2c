package so.ttq.data.hardwares.ndf;

/**
 * Answer of the urine test SDK host to opensdk/yunaddrecord: {error (0 = ok), data}. The record
 * that data describes is only passed on, none of its fields is read.
 */
public class NdfScanEntity {

    private int error;
    private DataDTO data;

    public int getError() {
        return error;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
    }
}
