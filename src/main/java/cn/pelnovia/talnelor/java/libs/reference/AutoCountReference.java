/*
 * Holds one object with a use count: the constructor starts it at 1, get adds one, clear subtracts
 * one, and when clear reaches 0 the release function is called with the object and the object is
 * dropped. release forces this end at once. set releases the current object and starts over with a
 * new one at count 1. All state changes are synchronized on the instance.
 */
package cn.pelnovia.talnelor.java.libs.reference;

import cn.pelnovia.talnelor.java.libs.tools.CheckKit;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 简要说明:
 *      如果设置的初试mReference为空则直接报空指针错误(构造方法中已经表明不允许空)
 * 			也就是说计数器已经出现问题了
 * 			持有对象可能为null 访问mReference的所有方法都需要对mReference判断空值
 *
 */
public final class AutoCountReference<T> {
	/**
	 * 必须要有一个释放条件
	 * @param <T>
	 */
	public interface ReleaseFunction<T> {
		void onReleasle(T reference);
	}

	/**
	 * 是否打印执行信息
	 */
	public static boolean isPrint = true;

	static void sysPrint(String content){
		if(isPrint){
			System.out.println(content);
		}
	}

	private final AtomicInteger mAtomicInteger;

	/**
	 * 持有对象，引用处自己初始化
	 */
	private T mReference;

	private ReleaseFunction<T> mReleaseFunction;


	/**
	 * 完全初始化
	 * @param initReference 提供初始化需要持有的对象，如果为空会有空指针异常
	 */
	public AutoCountReference(T initReference) {
		mReference = CheckKit.checkNull(initReference,"mReference is null");
		// Count 1 stands for the constructing caller's own hold; for example, construct and then
		// get twice gives 3, and three clear calls are needed before the release function fires.
		mAtomicInteger = new AtomicInteger(1);

	}

	public synchronized void setReleaseFunction(ReleaseFunction<T> releaseFunction){
		mReleaseFunction = releaseFunction;
	}

	public synchronized void set(T reference){
		// The old object gets the release callback before it is replaced; after an earlier release
		// the count is 0 and no callback runs.
		if(mAtomicInteger.get() > 0){
			release();
		}
		// 初始化计数器为 1
		mAtomicInteger.set(1);
		mReference = reference;
		sysPrint("new reference "+ mReference  + ":count=" + mAtomicInteger.get());
	}

	public synchronized void release(){
		// 如果计数器小于等于0，表名已经被释放过了，直接返回
		if(mAtomicInteger.get() <= 0){
			return;
		}

		// 避免没有释放器导致无法将内部信息置空
		if(mReleaseFunction != null){
			// 清除用户（使用者）持有的资源
			mReleaseFunction.onReleasle(mReference); // 持有的内部对象为空时，外部是否支持参数是null的释放呢
		}
		// 清除增加的引用内容
		mReference = null;
		// 重置释放计数器，防止释放后继续调用 get 导致计数器值出现逻辑问题
		mAtomicInteger.set(0);

		sysPrint("release reference "+ mReference  + ":count=" + mAtomicInteger.get());
	}

	/**
	 * Once the count is 0, get returns null without changing the count, so a released holder stays
	 * released until set is called.
	 */
	public synchronized T get(){
		// 如果计数器出现小于等于0的情况，表明初试化失败，或者已经被释放
		if(mAtomicInteger.get() <= 0){
			return null;
		}

		// count of get mReference
		mAtomicInteger.incrementAndGet();

		sysPrint("get reference "+ mReference  + ":count=" + mAtomicInteger.get());
		return mReference;
	}


	public synchronized void clear(){
		// 如果计数器小于等于0，表名已经被释放过了，直接返回
		if(mAtomicInteger.get() <= 0){
			return;
		}

		// 释放持有对象的使用资源, 如果是一般的组件，那么就无所谓了，因为本身就不持有一些共享资源
		int optRet = mAtomicInteger.decrementAndGet();

		sysPrint("clear reference "+ mReference  + ":count=" + mAtomicInteger.get());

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

			sysPrint("release reference "+ mReference  + ":count=" + mAtomicInteger.get());
		}
	}
}
