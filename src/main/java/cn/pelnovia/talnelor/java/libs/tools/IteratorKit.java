/*
 * Walks iterators, lists, arrays and map entries through one callback, which gets the element, its
 * zero-based position and the iterator, and stops when the callback returns false. Arrays are
 * wrapped in ArrayIterator, which the transform kits also use.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class IteratorKit{
	
	private IteratorKit(){
		throw new UndefinedConstructorException("undefined Constructor");
	}
	
	public static <T> void itera(final Iterator<T> iterator,final IteraCallback<T> callback){
		int position = 0;
		while (iterator.hasNext()) {
			boolean isBreak = callback.call(iterator.next() , position ,iterator);
			position++;
			// The element whose callback returned false has still been taken from the iterator.
			if(!isBreak)break;
		}
	}
	
	public static <T> void itera(final List<T> list,final IteraCallback<T> callback){
		itera(list.iterator(), callback);
	}
	
	public static <T> void itera(final T[] arr,final IteraCallback<T> callback){
		itera(new ArrayIterator<T>(arr),callback);
	}
	
	public static <K, V> void itera(final Map<K, V> map,final IteraCallback<Map.Entry<K, V>> callback){
		Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
		itera(iterator, callback);
	}
	
	public static interface IteraCallback<T>{
		
		/**
		 * 每迭代一次所执行的回调方法
		 * @param next 当次元素
		 * @param position 当次元素的索引位置
		 * @param iterator 迭代器本身
		 * @return 如果返回false则退出本次迭代 
		 */
		public boolean call(final T next,final int position, Iterator<T> iterator);
	}
	
	public static class ArrayIterator<T> implements Iterator<T>{
        private final T[] array;
        /**
         * Index of the element last returned; -1 means next has not been called yet.
         */
        private int index = -1;

		public ArrayIterator(T[] arr) {
			this.array = arr;
		}

		@Override
		public boolean hasNext() {
			// For a 3-element array this is true at index -1, 0 and 1, and false after the third
			// next.
			return index<array.length-1;
		}

        @Override
		public T next() {
			return array[++index];
		}

		@Override
		public void remove() {
			// Sets the last returned slot to null rather than shrinking the array; before any call
			// to next it throws.
			if(-1!=index&&index<=array.length){
				array[index] = null;
			}else{
				throw new IndexOutOfBoundsException("index ="+index);
			}
		}
	}
}
