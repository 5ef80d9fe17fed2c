/*
 * Treats a user's in-room state as a bit set and offers tests and updates on it; SHUTUP and SHIELD
 * are separate bits.
 */
package so.ttq.v3.activites.chat;

public class ChatUserInRoomStates {
	/** 禁言 */
	public static final int SHUTUP = 1;
	/** 屏蔽 */
	public static final int SHIELD = 2;

	public static boolean isShield(int inChatRoomState) {
		return containsStatus(inChatRoomState, SHIELD);
	}

	public static boolean isShutup(int inChatRoomState) {
		return containsStatus(inChatRoomState, SHUTUP);
	}

	public static boolean containsStatus(int inChatRoomState, int state) {
		return (inChatRoomState & state) != 0;
	}

	/**
	 * A positive alterState sets its bits; a negative one clears the bits of its magnitude, e.g. 3
	 * with -2 gives 3 & ~2 = 1; zero leaves the state unchanged.
	 */
	public static int mergeState(int inChatRoomStatus, int alterState) {
		if (alterState > 0) {
			inChatRoomStatus = inChatRoomStatus | alterState;
		} else {
			inChatRoomStatus = inChatRoomStatus & (~((-alterState)));
		}
		return inChatRoomStatus;
	}
}
