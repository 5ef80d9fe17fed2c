/*
 * Bundles a Boolean state, the data and a LoadDataResult outcome as LiveData. Its getters return
 * the mutable types, while UILoadData users see plain LiveData.
 */
package so.ttq.v4.domain;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public class LoadData<T> implements UILoadData<T> {

    private final MutableLiveData<Boolean> state;
    private final MediatorLiveData<T> data;
    private final MutableLiveData<LoadDataResult> result;

    public LoadData(MutableLiveData<Boolean> state, MediatorLiveData<T> data, MutableLiveData<LoadDataResult> result) {
        this.state = state;
        this.data = data;
        this.result = result;
    }

    /**
     * Creates fresh holders with no value set, so observers receive nothing until a value is
     * posted.
     */
    public LoadData() {
        this(new MutableLiveData<>(), new MediatorLiveData<>(), new MutableLiveData<>());
    }

    @Override
    public MutableLiveData<Boolean> getState() {
        return state;
    }

    @Override
    public MediatorLiveData<T> getData() {
        return data;
    }

    @Override
    public MutableLiveData<LoadDataResult> getResult() {
        return result;
    }
}
