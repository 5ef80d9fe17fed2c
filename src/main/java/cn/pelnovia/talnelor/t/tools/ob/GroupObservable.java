/*
 * Contract like DataGroupObservable, but notifications carry no data: observers are grouped by key
 * and notified per group or all at once.
 */
package cn.pelnovia.talnelor.t.tools.ob;

public interface GroupObservable<Group> {
    public void notifyGroupObserver(Group key);

    public void notifyAllObserver();

    public void registerObserver(Group key, Observer ob);

    public void unRegisterObserver(Group key, Observer ob);

    public void releaseGroup(Group key);

    public void releaseAll();
}
