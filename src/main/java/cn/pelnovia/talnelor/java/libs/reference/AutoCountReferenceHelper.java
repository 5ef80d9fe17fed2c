/*
 * Creates an object lazily through Creater on the first get and counts holders: each get adds one,
 * clear subtracts one, and at 0 the release function receives the object and it is dropped, so the
 * next get creates a fresh one. Unlike AutoCountReference, the count starts at 0 and no object
 * exists until one is asked for.
 */
package cn.pelnovia.talnelor.java.libs.reference;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 简要说明：
 *      用于持有引用对象，同时获得该引用对象的计数
 *      当引用计数为0的时候自动执行对象释放操作
 * 			需要外界在初始化持有对象的时候进行传递
 *
 */
public final class AutoCountReferenceHelper<T> {

	/**
	 * 是否打印执行信息
	 */
	public static boolean isPrint = true;

	static void sysPrint(String content){
		if(isPrint){
			System.out.println(content);
		}
	}

	/**
	 * 持有对象的事件处理
	 */
	private AutoCountReference.ReleaseFunction<T> mReleaseFunction;

	/**
	 * 新建持有对象
	 * @param <T>
	 */
	public interface Creater<T> {
		T onCreate();
	}

	private final Creater<T> mCreater;
	/**
	 * 持有对象，引用处自己初始化
	 */
	private T mReference;

	/**
	 * 计数器
	 */
	private final AtomicInteger mAtomicInteger;

	public AutoCountReferenceHelper(Creater creater) {
		mCreater = creater;
		mAtomicInteger = new AtomicInteger(0);
	}

	/**
	 * 事件监听
	 * @param releaseFunction
	 */
	public synchronized void setReleaseFunction(AutoCountReference.ReleaseFunction<T> releaseFunction){
		mReleaseFunction = releaseFunction;
	}

	public synchronized T get(){
		// Example: get, get gives count 2; clear, clear reaches 0 and releases; a following get
		// calls onCreate again and brings the count to 1.
		if(mReference == null){
			// 创建一个新的持有对象
			mReference = mCreater.onCreate();
			sysPrint("create reference count:"+ mAtomicInteger.get());
		}
		// count of get mReference
		mAtomicInteger.incrementAndGet();

		sysPrint("get reference count:"+ mAtomicInteger.get());
		return mReference;
	}


	public synchronized void clear(){
		if(mReference != null){
			// 释放持有对象的使用资源, 如果是一般的组件，那么就无所谓了，因为本身就不持有一些共享资源
			int optRet = mAtomicInteger.decrementAndGet();

			sysPrint("clear reference count:"+ mAtomicInteger.get());

			if(optRet <= 0){
				// 不在释放之后 使用 对象
				// 释放后所有的 get操作都将失效，但是成员方法已经删除了
				if(mReleaseFunction != null){
					// 清除用户（使用者）持有的资源
					mReleaseFunction.onReleasle(mReference); // 持有的内部对象为空时，外部是否支持参数是null的释放呢
				}

				// 清除数据
				// 如果要释放对象又持有该对象的成员（1）比如从工厂中获取的子类，在关闭子类的时候，该子类持有的字段（2）该子类已经从工厂中释放了
				mReference = null;

				sysPrint("release reference count:"+ mAtomicInteger.get());
			}
		}
	}

	public synchronized void release(){
		if(mReference != null){
			// Setting the count to 1 makes the following clear hit 0, so the object is released
			// regardless of outstanding gets; with no object yet, nothing happens.
			mAtomicInteger.set(1);
			clear();
		}
	}
}
