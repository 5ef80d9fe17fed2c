package so.ttq.tv3.consult.acitvity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.consult.protocol.AddConsultOrderCommentProtocol;
import so.ttq.tv3.consult.protocol.ConsultSubmitProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import stubs.server.Server;

/** Consults: the member's consults list (ttq://consult/list) and a consult's details; the rules of submitting and rating one. */
@RunWith(AppTestRunner.class)
public class ConsultTest {

    private static final String TEMPLATE = "{\"basic\":[],\"other\":[]}";

    private static AppDataParcel submit(int type, int payType, String question) throws Exception {
        return (AppDataParcel) new ConsultSubmitProtocol(1, type, payType, "张三", "13912345678", question, TEMPLATE, "").submit();
    }

    @Test
    public void myConsultsAndTheirDetails() throws Exception {
        Activity main = signedInMain();
        // A free image-text consult, as the consult form submits it.
        assertTrue(submit(1, 0, "空腹血糖偏高怎么办").isSucceed());
        SampleEnter.enterFormApp(main, "ttq://consult/list");
        MyConsultActivity list = follow(MyConsultActivity.class);
        for (int i = 0; i < 2; i++) idle();
        RecyclerView rows = list.findViewById(R.id.id_recyclerview);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("等待医生确认") && shown.contains("空腹血糖偏高怎么办") && shown.contains("王医生"));
        assertTrue(rows.getChildAt(0).performClick());
        MyConsultDetailsActivity details = follow(MyConsultDetailsActivity.class);
        String detail = texts(details.getWindow().getDecorView());
        assertTrue(detail, detail.contains("空腹血糖偏高怎么办") && detail.contains("(图文付费咨询)") && detail.contains("张三"));
    }

    @Test
    public void submitAndRateRules() throws Exception {
        signedInMain();
        // The phone consult is paid: not as free, and by the payment platforms it stays unpaid.
        AppDataParcel asFree = submit(2, 0, "胰岛素怎么打");
        assertFalse(asFree.isSucceed());
        assertEquals("该咨询需要付费", asFree.message());
        assertTrue(submit(2, 2, "胰岛素怎么打").isSucceed());
        // A question left empty is refused.
        assertFalse(submit(1, 0, "  ").isSucceed());
        // An unfinished consult can't be rated.
        String sn = submit(1, 0, "餐后血糖多少正常").getDataJSONObject().getString("order_sn");
        AppDataParcel rated = (AppDataParcel) new AddConsultOrderCommentProtocol(sn, "很好", 5, 0).submit();
        assertFalse(rated.isSucceed());
        assertEquals("咨询完成后才能评价", rated.message());
    }

    @Test
    public void aRoomsConsultPageListsTheDoctorsTakingConsults() throws Exception {
        signedInMain();
        // As a room whose doctor service ended opens its btn_url (ChatingPresenter.disposeIntoQuestion).
        String page = Jobs.page(Server.url() + "/html/consult/index.html?chatID=1");
        assertTrue(page, page.contains("王医生 内分泌科 主治医师 图文咨询 ¥0.00 电话咨询 ¥50.00")
                && page.contains("mCall.callWebHrefApp('ttq://consult/list')"));
    }
}
