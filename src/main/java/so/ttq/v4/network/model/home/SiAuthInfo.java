package so.ttq.v4.network.model.home;

/**
 * Authorisation info of a CGM platform account (method getSiAuthInfo); parsed by Gson, type is the requested
 * platform type.
 */
public class SiAuthInfo {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
