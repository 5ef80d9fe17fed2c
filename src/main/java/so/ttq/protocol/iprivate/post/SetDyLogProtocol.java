/*
 * Submits a log string under method log with srcType 2, along with a token computed when the
 * arguments are built.
 */
package so.ttq.protocol.iprivate.post;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.util.List;

import so.ttq.Config;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 日志提交
 */
public class SetDyLogProtocol extends AppHttpPrivatePostProtocol {

    private String log;

    public SetDyLogProtocol(String log) {
        super();
        this.log = log;
    }

    /**
     * The token is the MD5 of three parts joined in order: appkey, the MD5 of memberID as text,
     * and the current epoch seconds. It changes every second, so two calls can give different
     * values.
     */
    public String getToken(){
        String token =   DigestUtil.mathMd5( Config.User.appkey() + DigestUtil.mathMd5( String.valueOf( Config.User.memberID() ),0 ) + System.currentTimeMillis() / 1000,0 );
        return token;
    }



    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> listText, List<ArgumentsFatory.StreamArguments> listStream) {
        listText.add(ArgumentsFatory.create("method", "log" ));
        // The token is computed while the arguments are built, not at construction.
        listText.add(ArgumentsFatory.create("token", getToken() ));
        listText.add(ArgumentsFatory.create("data", log ));
        listText.add(ArgumentsFatory.create("srcType", 2));
    }
}
