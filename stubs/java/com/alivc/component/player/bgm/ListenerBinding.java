// Stand-in for the Aliyun live pusher SDK's ListenerBinding (com.alivc.component.player.bgm): a listener
// interface of the player and the object that implements it.
package com.alivc.component.player.bgm;

class ListenerBinding {
    final Class<?> listener;
    final Object handler;

    ListenerBinding(Class<?> listener, Object handler) {
        this.listener = listener;
        this.handler = handler;
    }
}
