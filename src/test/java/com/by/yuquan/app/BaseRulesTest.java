/*
 * Checks small shared rules against the running test server. They cover numeric version
 * comparison, the countdown's message sequence and tap debouncing. They also check how a service
 * call turns a reply or a network failure into a map handed to success or fail.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class BaseRulesTest extends AppTestBase {

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Parts are compared as numbers, so 10 beats 9 even though "10" sorts before "9" as text.
        assertTrue(UpdateAppUtil.compare("1.0.10", "1.0.9") > 0);
        assertTrue(UpdateAppUtil.compare("1.0.0", "1.1.0") < 0);
        assertEquals(0, UpdateAppUtil.compare("1.1", "1.1.0"));
    }

    @Test
    public void countdownIgnoresAStartWhileCountingAndEndsWithWhat1() {
        List<Integer> whats = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), message -> {
            whats.add(message.what);
            return false;
        });
        int[] executed = {0};
        CountDownTime countDown = new CountDownTime();
        countDown.start(handler, () -> executed[0]++);
        countDown.start(handler, () -> executed[0]++);
        // Sixty-one seconds cover one message for each count from 60 down to 1, plus the end
        // message once left reaches 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, executed[0]);
        // Sixty counting messages and one end message; the second start added nothing.
        assertEquals(61, whats.size());
        assertEquals(Integer.valueOf(1), whats.get(60));
        // left is back to 0 after the end message, so a new start runs the listener again.
        countDown.start(handler, () -> executed[0]++);
        assertEquals(2, executed[0]);
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        // Makes sure at least half a second separates the clock from the reset last-tap time, so
        // the first tap passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ClickUtils.isFastClick());
        assertFalse(ClickUtils.isFastClick());
        // 600 ms is more than the 500 ms gap, so the next tap is allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ClickUtils.isFastClick());
    }

    private static HashMap call(boolean[] succeeded) {
        AtomicReference<HashMap> answer = new AtomicReference<>();
        MySelfService.getInstance(null).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                succeeded[0] = true;
                answer.set(map);
            }

            @Override
            public void fail(HashMap map) {
                answer.set(map);
            }
        });
        // waitFor idles the main looper while it polls, so a callback posted there also gets to
        // run.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void repliesArriveAsMapsWithLongsAndFailuresGoToFail() {
        boolean[] succeeded = {false};
        HashMap data = (HashMap) call(succeeded).get("data");
        assertTrue(succeeded[0]);
        // Whole numbers in the reply arrive as Long, so the id equals 1L and not an Integer or a
        // Double.
        assertEquals(1L, data.get("id"));
        assertEquals("1690000000", String.valueOf(data.get("created_at")));

        // With the server stopped, the request fails at the network level, and fail receives a map
        // whose code is -1.
        server.stop();
        succeeded[0] = false;
        HashMap failure = call(succeeded);
        assertFalse(succeeded[0]);
        assertEquals("-1", String.valueOf(failure.get("code")));
    }
}
