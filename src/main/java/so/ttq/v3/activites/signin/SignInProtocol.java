/*
 * Private GET request that adds the single argument method=signIn, unlike GetSignInInfoProtocol,
 * which sends getSignIn.
 */
package so.ttq.v3.activites.signin;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class SignInProtocol extends AppHttpPrivateGetProtocol {

	@Override
	protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
		textArgs.add(ArgumentsFatory.create("method", "signIn"));
	}

}
