/*
 * Turns a parsed JSON login response into a LoginBean in two steps. performParse reads app_key and
 * member_id into an intermediate LoginDataSource, and rinse later copies those two values into a
 * new bean.
 */
package so.ttq.v3.activites.login;

import so.ttq.v3.domain.Rinseable;
import so.ttq.v3.parser.BasisJsonObjectParser;

/**
 * 登录数据源`转`对象的解析器
 */
class LoginDataSourceParser extends BasisJsonObjectParser<Rinseable<LoginBean>> {
    /**
     * @see Rinseable#rinse()
     */
    private static class LoginDataSource implements Rinseable<LoginBean> {
        String app_key;
        int member_id;
        int data_mask;
        long update_time;

        @Override
        public LoginBean rinse() {
            LoginBean lb = new LoginBean();
            lb.appkey = app_key;
            lb.memberId = member_id;
            return lb;
        }
    }

    @Override
    protected Rinseable<LoginBean> performParse() {
        LoginDataSource lds = new LoginDataSource();
        lds.app_key = getString("app_key");
        lds.member_id = getInt("member_id");
        return lds;
    }
}
