/*
 * Defines four chat room type codes and maps each to its own bit (1, 2, 4, 8), so that several
 * types can be combined into one mask; an unknown code maps to 0 and adds nothing.
 */
package so.ttq.v3.activites.chat;

import androidx.annotation.IntDef;

public abstract class ChatRoomType {
	public static final int TYPE_P2P = 1;
	public static final int TYPE_SERVICE = 2;
	public static final int TYPE_CONSULT = 3;
	public static final int TYPE_SYSTEM = 4;

	public static int chatType2TypeBit(int chatRoomType) {
		int typeBit = 0;
		switch (chatRoomType) {
		case TYPE_P2P:
			typeBit = 1;
			break;
		case TYPE_SERVICE:
			typeBit = 2;
			break;
		case TYPE_CONSULT:
			typeBit = 4;
			break;
		case TYPE_SYSTEM:
			typeBit = 8;
			break;
		}
		return typeBit;
	}

	/**
	 * ORs the bit of every listed type, e.g. {TYPE_P2P, TYPE_CONSULT} gives 1 | 4 = 5; an empty
	 * array gives 0 and a null array throws NullPointerException.
	 */
	public static int chatTypes2TypeBit(int[] chatRoomTypes) {
		int typeBit = 0;
		for (int index = 0; index < chatRoomTypes.length; index++) {
			typeBit |= chatType2TypeBit(chatRoomTypes[index]);
		}
		return typeBit;
	}

	@IntDef({ TYPE_P2P, TYPE_SERVICE, TYPE_CONSULT, TYPE_SYSTEM })
	public @interface Def {

	}

}
