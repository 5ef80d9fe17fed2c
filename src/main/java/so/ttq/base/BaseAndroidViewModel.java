/*
 * Abstract base for view models that need the Application, which it passes straight to
 * AndroidViewModel.
 */
package so.ttq.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class BaseAndroidViewModel extends AndroidViewModel {
    public BaseAndroidViewModel(Application application) {
        super(application);
    }
}
