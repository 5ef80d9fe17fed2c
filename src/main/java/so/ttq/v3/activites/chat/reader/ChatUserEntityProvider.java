/*
 * Provides user entities through a load that does no work and always returns null.
 */
package so.ttq.v3.activites.chat.reader;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;

import java.util.List;

import so.ttq.v3.database.chat.ChatUserEntity;

class ChatUserEntityProvider implements DataProvider<List<ChatUserEntity>>{

    @Override
    public List<ChatUserEntity> load() {
        return null;
    }
}
