package so.ttqv2.analysis;

import static org.junit.Assert.assertEquals;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/** The own analytics: user actions are buffered in Room and sent in batches when the app goes to the background; sent rows are not sent again. */
@RunWith(AppTestRunner.class)
public class UploadActionTest {

    @Before
    public void resetBatchCount() throws Exception {
        // The helper's count toward a batch of 20 lives as long as the process: earlier tests' actions would count in it.
        Field count = ActionEntryHelper.class.getDeclaredField("userActionCount");
        count.setAccessible(true);
        count.setInt(null, 0);
    }

    private static int pending() throws InterruptedException {
        final int[] count = {-1};
        ExposureTaskManager.INSTANCE.submit(() -> count[0] = DBConstant.INSTANCE.getUserActionDao().queryNeedUploadEntity().size());
        for (int i = 0; i < 20 && count[0] < 0; i++) idle();
        return count[0];
    }

    /** The pending count once it reaches the expected one (the queue's tasks may still be on their way). */
    private static int awaitPending(int expected) throws InterruptedException {
        int count = pending();
        for (int i = 0; i < 10 && count != expected; i++) count = pending();
        return count;
    }

    @Test
    public void actionsAreBufferedThenSentOnce() throws Exception {
        signedInMain();
        int before = pending();
        for (int i = 0; i < 3; i++) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.FINGERTIP_BLOOD_GLUCOSE_PAGE,
                    ActionCode.FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_SHARE);
        }
        assertEquals(before + 3, awaitPending(before + 3));

        UploadActionManager.INSTANCE.inBackground();
        assertEquals(0, awaitPending(0));
    }
}
