package so.ttq.v3.activites.chat.chating;

/**
 * Bit flags for a member's state in a chat room. Several states are combined with OR in one int.
 */
public final class MemberInChatRoomStatus {

    /**
     * 被禁言了。
     */
    public static final int SHUTUP = 0x01;

    /**
     * 被屏蔽了。
     */
    public static final int SHIELD = 0x02;


    private MemberInChatRoomStatus() {
    }

    /**
     * 是否被屏蔽了。
     */
    public static boolean isShield(int inChatRoomState) {
        return containsStatus(inChatRoomState, SHIELD);
    }

    /**
     * 是否被禁言了。
     */
    public static boolean isShutup(int inChatRoomState) {
        return containsStatus(inChatRoomState, SHUTUP);
    }

    /**
     * 是否包含了某种状态。
     */
    public static boolean containsStatus(int inChatRoomState, int state) {
        // True if any bit of state is set. For example, containsStatus(3, SHUTUP) is true.
        return (inChatRoomState & state) != 0;
    }

    /**
     * 将 {@code inChatRoomStatus} 合并 {@code alterState} 形成新的聊天状态返回。
     *
     * @param alterState 创建新状态的 因子。
     *                   1.当 = {@link MemberInChatRoomStatus#SHUTUP} 会添加【禁言】状态。
     *                   2.当 = {@link MemberInChatRoomStatus#SHIELD} 会添加【屏蔽】状态。
     *                   3.当为负值时，移除其绝对值对应的状态。
     */
    public static int mergeState(int inChatRoomStatus, int alterState) {
        if (alterState > 0) {
            return inChatRoomStatus | alterState;
        } else {
            // A negative value clears the bits of its magnitude: mergeState(3, -1) = 3 & ~1 = 2.
            // An alterState of 0 returns the state unchanged.
            return inChatRoomStatus & ~(-alterState);
        }
    }
}
