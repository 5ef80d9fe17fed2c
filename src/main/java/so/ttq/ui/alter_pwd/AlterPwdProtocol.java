/*
 * Builds the form arguments of the POST request that sets a new password, using the two passwords
 * given at construction.
 */
package so.ttq.ui.alter_pwd;

import com.google.common.base.Strings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterPwdProtocol extends AppHttpPrivatePostProtocol {
    private final String oldPassword;
    private final String newPassword;

    AlterPwdProtocol(String oldPwd,String newPwd){
        this.oldPassword = oldPwd;
        this.newPassword = newPwd;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","setting"));
        textArguments.add(ArgumentsFatory.create("opItem",4));
        // The old password is left out when null or empty, such as when the hidden old-password
        // field was left blank.
        if(!Strings.isNullOrEmpty(oldPassword)){
            textArguments.add(ArgumentsFatory.create("oldPassword",oldPassword));
        }
        textArguments.add(ArgumentsFatory.create("newPassword",newPassword));
    }
}
