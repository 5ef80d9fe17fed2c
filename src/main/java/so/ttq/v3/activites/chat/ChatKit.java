/*
 * Builds an id string: "1" followed by System.nanoTime() written in base 36.
 */
package so.ttq.v3.activites.chat;

import java.math.BigInteger;

public class ChatKit {

	public static String createCodeId() {
		return "1" + new BigInteger("" + System.nanoTime()).toString(36);
	}

}
