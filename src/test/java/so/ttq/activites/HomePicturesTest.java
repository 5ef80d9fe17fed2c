package so.ttq.activites;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.domain.info.HomePhotoInfo;
import so.ttq.manager.homedisplay.TTQHomeDisplayManager;
import so.ttq.ui.dlgs.AppUpdateDialogTest;

/**
 * The home's pictures, as the stand-in's data file publishes them: the loading after a login (LoginIng) keeps them for
 * the home. The stand-in starts again (same port) with them.
 */
@RunWith(AppTestRunner.class)
public class HomePicturesTest {

    private File data;

    @Before
    public void publishAPicture() throws Exception {
        data = AppUpdateDialogTest.publish(300000, "\"tables\": {\"homeBanners\": [{\"id\": 7, \"title\": \"世界糖尿病日\", \"summary\": \"义诊活动\","
                + " \"title_img\": \"\", \"url\": \"/html/site/termsService.html\", \"add_time\": 1765000000}]}");
    }

    /** The stand-in goes on with its accounts but without the picture. */
    @After
    public void unpublish() throws Exception {
        AppUpdateDialogTest.unpublish(data, "tables.homeBanners");
    }

    @Test
    public void theLoginKeepsTheHomesPictures() throws Exception {
        Jobs.signedInMain();
        List<HomePhotoInfo> photos = TTQHomeDisplayManager.getManager().getHomePhotoInfos();
        assertEquals(1, photos.size());
        assertEquals(7, photos.get(0).id());
        assertEquals("世界糖尿病日", photos.get(0).title());
    }
}
