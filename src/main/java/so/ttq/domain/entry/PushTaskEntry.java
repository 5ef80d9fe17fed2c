/*
 * Abstract base for pushed tasks that holds the task id, type, target member and alert text. It
 * gives default answers to the save, dialog and notification interfaces: not saved, no dialog, no
 * notification, with -1 or 0 for the type and id methods. Subclasses override these methods to
 * take part in any of those paths.
 */
package so.ttq.domain.entry;

import so.ttq.factory.DialogActivityFactory;
import so.ttq.factory.NotificationFactory;
import so.ttq.factory.PushTaskSaveFactory;

public abstract class PushTaskEntry implements DialogActivityFactory.PopDialogActivityble, PushTaskSaveFactory.Saveable,
        NotificationFactory.Notificationable {
    public static final int TASK_TYPE_CHAT = 1;

    @Deprecated
    public static final int TASK_TYPE_SHARE_MESSAGE = 2;

    public static final int TASK_TYPE_ABOUT_ME = 3;

    public static final int TASK_TYPE_HOME = 4;

    public static final int TASK_TYPE_NOTIFY = 6;

    public static final int TASK_TYPE_HINT_MESSAGE = 7;

    public static final int TASK_TYPE_ATME = 8;

    public int taskId;
    public int taskType;
    public int isWhole;
    /**
     * Defaults to 0 until a subclass or parser sets a receiving member.
     */
    public long receiveMemberId =0;
    public String alertTitle;
    public String alertBody;
    public String alertUrl;

    public boolean isWhole() {
        // The check is inverted from the field's value: a stored 0, which is also the field's
        // default, reads as true.
        return isWhole ==0;
    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public int saveType() {
        return -1;
    }

    @Override
    public boolean isPopDialogActivity() {
        return false;
    }

    @Override
    public int dialogActivityType() {
        return 0;
    }

    @Override
    public boolean isPopNotification() {
        return false;
    }

    @Override
    public int notificationType() {
        return -1;
    }

    @Override
    public int sendId() {
        return -1;
    }
}
