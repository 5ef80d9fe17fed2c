/*
 * Pairs a chat user entity with its relation entity. Both start null and are set by the bind
 * methods or copied together by replace. userTag reads from the user entity, so it throws until
 * bindUserEntity has been called.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatUserEntity;

public class ChatingUser {
    private ChatUserEntity userEntity;
    private ChatRelEntity relEntity;

    public String userTag() {
        return this.userEntity.getUserTag();
    }

    public void replace(ChatingUser user) {
        this.userEntity = user.userEntity;
        this.relEntity = user.relEntity;
    }

    public ChatUserEntity userEntity() {
        return userEntity;
    }

    public ChatRelEntity relEntity() {
        return relEntity;
    }

    public void bindRelEntity(ChatRelEntity relEntity) {
        this.relEntity = relEntity;
    }

    public void bindUserEntity(ChatUserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
