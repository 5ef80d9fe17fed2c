package so.ttq;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host (Robolectric) returns from SystemClock.sleep at once, moving its clock on; a device keeps the calling thread
 * asleep while the time passes. A background thread's sleep loop (AppServiceSocket's 60-second ping, the lecture
 * room's ping thread, count-downs) then spins. Off the main thread this sleeps as a device does: until the host's clock
 * (which the main looper's idling moves) or the real time has moved on by the given time. The main thread keeps the
 * host's way. Registered in robolectric.properties.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class HostShadowSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        long hostEnd = uptimeMillis() + millis;
        long realEnd = System.nanoTime() + millis * 1_000_000L;
        boolean interrupted = false;
        // As SystemClock.sleep: an interrupt doesn't end the sleep, and is kept for the caller.
        while (uptimeMillis() < hostEnd && System.nanoTime() < realEnd) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }
}
