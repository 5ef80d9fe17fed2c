package so.ttq.v4.network.model.perfect;

/**
 * Review state of an identity (role) application; parsed by Gson.
 */
public class PerfectAdvanceData {

    private int status;//0 审核中 1 通过 2 未通过

    private int apply_role_status;//申请的身份（位标志）

    private String official_memo;//未通过的说明

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApply_role_status() {
        return apply_role_status;
    }

    public void setApply_role_status(int apply_role_status) {
        this.apply_role_status = apply_role_status;
    }

    public String getOfficial_memo() {
        return official_memo;
    }

    public void setOfficial_memo(String official_memo) {
        this.official_memo = official_memo;
    }
}
