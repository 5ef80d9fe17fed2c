// Stand-in for the Aliyun live pusher SDK's PlayerListeners (com.alivc.component.player.bgm): implements the
// player's listener interfaces by reflection (each event is let pass) and keeps the last seek asked for.
package com.alivc.component.player.bgm;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class PlayerListeners {

    volatile long seekPosition = -1;

    ListenerBinding infoListener() {
        return bind("com.aliyun.player.IPlayer$OnInfoListener");
    }

    ListenerBinding stateListener() {
        return bind("com.aliyun.player.IPlayer$OnStateChangedListener");
    }

    ListenerBinding errorListener() {
        return bind("com.aliyun.player.IPlayer$OnErrorListener");
    }

    ListenerBinding renderListener() {
        return bind("com.aliyun.player.IPlayer$OnRenderFrameCallback");
    }

    void seekTo(long ms) {
        seekPosition = ms;
    }

    private ListenerBinding bind(String interfaceName) {
        final Class<?> type;
        try {
            type = Class.forName(interfaceName);
        } catch (ClassNotFoundException e) {
            return new ListenerBinding(null, null);
        }
        Object handler = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    return "equals".equals(method.getName()) ? proxy == args[0]
                            : "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : type.getName();
                }
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            }
        });
        return new ListenerBinding(type, handler);
    }
}
