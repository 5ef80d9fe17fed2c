/*
 * Defines a yes/no interception check over an argument array. Kit asks a series of interceptors in
 * order until one answers true. Group holds a list of interceptors that answers as a single one.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface Interceptor{
	public boolean isIntercep(Object[] args);
	
	public static class Kit{
		private Kit(){
			
		}
		
		public static boolean delegatedPerform(Interceptor interceptor,Object[] args){
            return delegatedPerform(new Interceptor[]{interceptor}, args);
		}
		
		public static boolean delegatedPerform(List<Interceptor> interceptors,Object[] args){
			return delegatedPerform(interceptors.toArray(new Interceptor[interceptors.size()]), args);
		}
		
		/**
		 * Stops at the first true answer; an empty array yields false.
		 */
		public static boolean delegatedPerform(Interceptor[] interceptors,Object[] args){
			boolean isIntercep = false;
			for (int i = 0; i < interceptors.length; i++) {
				isIntercep = interceptors[i].isIntercep(args);
				if(isIntercep){
					break;
				}
			}
			return isIntercep;
		}
	}
	
	public static class Group implements Interceptor{
		/**
		 * Synchronized, so add, remove and clear may come from several threads; an interceptor
		 * equal to one already held is not added again.
		 */
		private final List<Interceptor> group = Collections.synchronizedList(new ArrayList<Interceptor>());
		public void add(Interceptor interceptor){
			CheckKit.checkNull(interceptor, "args is null");
			if(!group.contains(interceptor)){
				group.add(interceptor);
			}
		}
		
		public void remove(Interceptor interceptor){
			CheckKit.checkNull(interceptor, "args is null");
			if(group.contains(interceptor)){
				group.remove(interceptor);
			}
		}
		
		public void clear(){
			group.clear();
		}

		@Override
		public final boolean isIntercep(Object[] args) {
			// The check runs over an array copy of the list, taken at call time.
			return Kit.delegatedPerform(group, args);
		}
	}
}
