/*
 * Read-only view of a load's state, data and result streams.
 */
package so.ttq.v4.domain;

import androidx.lifecycle.LiveData;

public interface UILoadData<T> {

    LiveData<Boolean> getState();

    LiveData<T> getData();

    LiveData<LoadDataResult> getResult();
}
