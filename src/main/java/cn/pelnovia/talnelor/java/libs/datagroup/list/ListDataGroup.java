/*
 * Declares a positional list store on top of the get/set data group, where get and set work on the
 * whole List and each add, insert and delete comes as both a varargs and a List overload.
 */
package cn.pelnovia.talnelor.java.libs.datagroup.list;

import cn.pelnovia.talnelor.java.libs.datagroup.AbstarctDataGroup;

import java.util.List;

public interface ListDataGroup<Data> extends AbstarctDataGroup<List<Data>> {

    void set(final Data... data);

    Data getDataByPosition(final int position);

    void appendTop(final Data... data);

    void appendTop(final List<Data> data);

    void appendBottom(final Data... data);

    void appendBottom(final List<Data> data);

    void insert(final int position, final Data... data);

    void insert(final int position, final List<Data> data);

    Data delete(final int position);

    void delete(final List<Data> data);

    void delete(final Data... data);

    Data update(final int position, final Data data);

    int count();

}
