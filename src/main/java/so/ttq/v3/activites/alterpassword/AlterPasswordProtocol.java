/*
 * Builds the private HTTP POST that changes the password. It sends the fixed method "setting" and
 * opItem 4 together with the old and new passwords as text arguments, and no stream arguments.
 */
package so.ttq.v3.activites.alterpassword;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterPasswordProtocol extends AppHttpPrivatePostProtocol {
    private final String oldPassword;
    private final String newPassword;

    AlterPasswordProtocol(String oldPasswrd, String newPassword){
        this.oldPassword = oldPasswrd;
        this.newPassword = newPassword;
    }


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> text, List<ArgumentsFatory.StreamArguments> stream) {
        text.add(ArgumentsFatory.create("method", "setting"));
        text.add(ArgumentsFatory.create("opItem", 4));
        text.add(ArgumentsFatory.create("oldPassword",oldPassword));
        text.add(ArgumentsFatory.create("newPassword",newPassword));
    }
}
