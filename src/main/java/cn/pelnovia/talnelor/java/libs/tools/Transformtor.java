package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 此接口用于从源类型S的对象，转换到泛型目标T
 * @param <S> 源类型
 * @param <T> 目标类型
 */
public interface Transformtor<S,T> {

	/**
	 * 执行转换
	 * @return 返回转换后的目标对象
	 */
	public T transform(S source);
    


	/**
	 * 此类包含了两个静态方法，可以将一个集合或数组转换为一个新的集合<br>
	 * 其中每个元素由传入的{@link Transformtor}进行转换
	 */
	public final class Kit{
		private Kit(){
			throw new UndefinedConstructorException("undefined Constructor");
		}
		
		/**
		 * 对集合执行转换
		 * @param c 源集合
         * @param t 源对象的转换接口
		 * @param <S> 源对象类型
		 * @param <T> 目标对象类型
		 * @return 返回转换后T类型的新集合
		 */
		public static <S,T> List<T> transformList(Collection<S> c,Transformtor<S, T> t){
			// Returns a new list; the source collection is not changed.
			return transform(c.iterator(),t);
		}
		
		/**
		 * 对数组执行转换
		 * @param arr 源数组
         * @param t 源对象的转换接口
		 * @param <S> 源对象类型
		 * @param <T> 目标对象类型
		 * @return 返回转换后T类型的新集合
		 */
		public static <S,T> List<T> transformList(S[] arr,Transformtor<S, T> t){
			// Elements are read through ArrayIterator, in array order.
			return transform(new IteratorKit.ArrayIterator<S>(arr), t);
		}
		
		/**
		 * Every element, null included, is passed to transformtor in iterator order; nothing is
		 * skipped.
		 */
		static <S,T> List<T> transform(final Iterator<S> iterator, final Transformtor<S, T> transformtor){
			final List<T> targetList = new ArrayList<T>();
			IteratorKit.itera(iterator, new IteratorKit.IteraCallback<S>() {
				@Override
				public boolean call(S next, final int position, Iterator<S> iterator) {
					targetList.add(transformtor.transform(next));
					return true;
				}
			});
			return targetList;
		}
	}
}
