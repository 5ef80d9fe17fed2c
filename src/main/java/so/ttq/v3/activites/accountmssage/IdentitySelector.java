/*
 * Picker contract: set a callback and a preselected value, then show; the callback receives the
 * chosen int.
 */
package so.ttq.v3.activites.accountmssage;

public interface IdentitySelector {

    void setCallback(Callback callback);

    void setDefualt(int defualt);

    void show();

    interface Callback {
        void onCallback(int identity);
    }

}
