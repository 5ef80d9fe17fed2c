package so.ttqv2.services.appservices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.Jobs;
import stubs.server.Push;

/**
 * AppService's live socket: the signed-in main screen starts the service, which opens the WebSocket
 * of WebContract.USER_LIVE_SOCKET on the stand-in and authorizes as the member; the stand-in's ping reaches the app,
 * which acknowledges it; an event the app doesn't know is ignored and the socket stays.
 */
@RunWith(AppTestRunner.class)
public class AppServiceTest {

    private ServiceController<AppService> service;

    @After
    public void close() {
        AppServiceSocket.Companion.getInstance().disconnect(1000, "test end");
        if (service != null) service.destroy();
    }

    /** Signs in to main and creates the AppService that main starts. */
    private void startMainsService() throws Exception {
        Jobs.signedInMain();
        Intent started = null;
        for (int round = 0; round < 20 && started == null; round++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next == null) Jobs.idle();
            else if (AppService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        assertNotNull("main started AppService", started);
        service = Robolectric.buildService(AppService.class, started).create();
    }

    @Test
    public void theMainScreensServiceAuthorizesOnTheSocketAndAnswersTheStandInsPing() throws Exception {
        startMainsService();

        long member = Config.User.memberID();
        boolean authorized = Push.socketSend(member, "unknownEvent");
        for (int round = 0; round < 30 && !authorized; round++) {
            Jobs.idle();
            authorized = Push.socketSend(member, "unknownEvent");
        }
        assertTrue("the app authorized on the socket as its member", authorized);
        String ping = Push.socketPing(member);
        for (int round = 0; round < 30 && !Push.socketAcked(ping); round++) Jobs.idle();
        assertTrue("the app acknowledged the stand-in's ping", Push.socketAcked(ping));

    }

    /** The server's reply to the authorization leaves the socket answering the server's pings. */
    @Test
    public void pingsAreStillAnsweredAfterTheServersAuthorizeReply() throws Exception {
        startMainsService();
        long member = Config.User.memberID();
        boolean replied = Push.socketSend(member, "authorize");
        for (int round = 0; round < 30 && !replied; round++) {
            Jobs.idle();
            replied = Push.socketSend(member, "authorize");
        }
        assertTrue("the app authorized on the socket as its member", replied);
        String ping = Push.socketPing(member);
        for (int round = 0; round < 30 && !Push.socketAcked(ping); round++) Jobs.idle();
        assertTrue("the app acknowledged the ping after the authorize reply", Push.socketAcked(ping));
    }
}
