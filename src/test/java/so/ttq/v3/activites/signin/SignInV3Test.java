/*
 * Checks that, for a member who has just signed in, the V3 sign-in page opened from the main
 * activity shows a total of 5 points, a run of 1 day and one free draw.
 */
package so.ttq.v3.activites.signin;

import static org.junit.Assert.assertEquals;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;

/** The check-in page that the home screen's sign popup opens: the day signed with its points, run of days and free draw. */
@RunWith(AppTestRunner.class)
public class SignInV3Test {

    @Test
    public void theSignPageShowsTheDaySigned() throws Exception {
        Activity main = signedInMain();
        SignInActivity_V3.intoIndex(main);
        SignInActivity_V3 page = follow(SignInActivity_V3.class);
        TextView total = page.findViewById(R.id.v3_signin_totalscore);
        // The total is filled in only after the page's data arrives, so the looper is idled up to
        // 20 times until the text is not empty. If it stays empty, the equality check below fails
        // and shows the empty text.
        for (int round = 0; round < 20 && total.getText().toString().isEmpty(); round++) idle();
        assertEquals("总积分：5", total.getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.v3_signin_continueday)).getText().toString());
        assertEquals("可免费抽奖1次", ((TextView) page.findViewById(R.id.id_daily_chance)).getText().toString());
    }
}
