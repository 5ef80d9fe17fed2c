/*
 * Lazily creates one shared Bt4ThFacadeImpl; the synchronized getter keeps concurrent first calls
 * from creating two.
 */
package so.ttq.dybg.ble;

import so.ttq.dybg.ble.impl.Bt4ThFacadeImpl;

/**
 * 单例模式（Singleton）：只运行一个实例的存在;提供的接口；
 */
public class Bt4ThFacadeSingleton {
    private static Bt4ThFacade instance;

    private Bt4ThFacadeSingleton() {

    }

    public static synchronized Bt4ThFacade getInstance() {
        if (instance == null) {
            instance = new Bt4ThFacadeImpl();
        }
        return instance;
    }
}
