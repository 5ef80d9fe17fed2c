package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 此接口用于转换到泛型目标T的一对一转换
 * @param <T> 目标类型
 */
public interface Transformable<T> {
	
	/**
	 * 执行转换
	 * @return 返回转换后的目标对象
	 */
	public T transform();
	
	/**
	 * 此类包含了两个静态方法，可以将一个集合或数组转换为一个新的集合<br>
	 * 其中List或是数组的元素必须实现了{@link Transformable}接口
	 */
	public final class Kit{
		private Kit(){
			throw new UndefinedConstructorException("undefined Constructor");
		}
		
		/**
		 * 对集合执行转换
		 * @param c 源集合
		 * @param <S> 源对象类型
		 * @param <T> 目标对象类型
		 * @return 返回转换后T类型的新集合
		 */
		public static <S extends Transformable<T>,T> List<T> transformList(Collection<S> c){
			// Returns a new list; the source collection is not changed.
			return transform(c.iterator());
		}
		
		/**
		 * 对数组执行转换
		 * @param arr 源数组
		 * @param <S> 源对象类型
		 * @param <T> 目标对象类型
		 * @return 返回转换后T类型的新集合
		 */
		public static <S extends Transformable<T>,T> List<T> transformList(S[] arr){
			// Elements are read through ArrayIterator, in array order.
			return transform(new IteratorKit.ArrayIterator<S>(arr));
		}
		
		/**
		 * Every element is transformed in iterator order, since the callback always continues; a
		 * null element throws NullPointerException.
		 */
		static <S extends Transformable<T>,T> List<T> transform(Iterator<S> iterator){
			final List<T> targetList = new ArrayList<T>();
			IteratorKit.itera(iterator, new IteratorKit.IteraCallback<S>() {
				@Override
				public boolean call(S next, final int position, Iterator<S> iterator) {
					targetList.add(next.transform());
					return true;
				}
			});
			return targetList;
		}
	}
}
