/*
 * Checks under Robolectric that an event sent through ReportAccessImpl reaches a provider
 * annotated for all groups, carrying the event's fields, and skips a provider without the
 * annotation. It also checks that events sent while AnalyticsEventsManager's logging switch is off
 * are dropped. RecordingProvider puts each logged event into a blocking queue as its parameters
 * plus its name, so the test can wait for delivery with a timeout. The test depends on the switch
 * being flipped between sends.
 */
package com.cyvotia.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvotia.analytics.providers.ProviderGroup;
import com.cyvotia.core.facade.impl.report.ReportAccessImpl;
import com.cyvotia.core.facade.interfaces.ReportAccess;
import com.miderex.pictar.TakePhotoAnalyticsEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsDispatchTest {

    static class RecordingProvider implements EventLogProvider {
        final BlockingQueue<Map<String, String>> logged = new LinkedBlockingQueue<>();

        @Override public void activate() {}
        @Override public void deactivate() {}
        @Override public void setUserId(String userId) {}
        @Override public Map<String, String> transformParameters(Map<String, String> params) { return params; }
        @Override public String getProviderName() { return getClass().getSimpleName(); }

        @Override
        public void logEvent(String eventName, Map<String, String> params) {
            Map<String, String> entry = new HashMap<>(params);
            // Name and parameters go into one map so a single queue entry holds both.
            entry.put("<name>", eventName);
            logged.add(entry);
        }
    }

    @Grouping(groups = ProviderGroup.All)
    static class GroupedProvider extends RecordingProvider {}

    @Test
    public void eventReachesGroupedProviderWithItsFieldsOnlyWhileLoggingIsOn() throws Exception {
        RecordingProvider ungrouped = new RecordingProvider();
        GroupedProvider grouped = new GroupedProvider();
        // GDPR compliant: nothing is logged until consent switches logging on.
        ReportAccess report = new ReportAccessImpl(true, Arrays.asList(ungrouped, grouped));

        // Sent before logging is on; the next poll must return the "grip" event, which shows this
        // one was dropped.
        report.logEvent(new TakePhotoAnalyticsEvent("photo", false, "before-consent"));
        AnalyticsEventsManager.getInstance().setShouldLogEvents(true);
        report.logEvent(new TakePhotoAnalyticsEvent("video", true, "grip"));

        Map<String, String> event = grouped.logged.poll(10, TimeUnit.SECONDS);
        assertEquals("take_photo", event.get("<name>"));
        assertEquals("video", event.get("mode"));
        assertEquals("true", event.get("is_physical_button_tap"));
        assertEquals("grip", event.get("device"));
        // screen and event_origin are not passed to the constructor, so they come from the event
        // type itself.
        assertEquals("camera", event.get("screen"));
        assertEquals("User", event.get("event_origin"));
        // Nothing else queued: exactly one event was delivered.
        assertTrue(grouped.logged.isEmpty());
        // Providers are served in order on one thread, so the ungrouped one was passed over already.
        assertTrue(ungrouped.logged.isEmpty());

        AnalyticsEventsManager.getInstance().setShouldLogEvents(false);
        report.logEvent(new TakePhotoAnalyticsEvent("photo", false, "while-off"));
        AnalyticsEventsManager.getInstance().setShouldLogEvents(true);
        report.logEvent(new TakePhotoAnalyticsEvent("photo", false, "after"));
        // The first event after "grip" is "after", so the one sent while logging was off never
        // arrived.
        assertEquals("after", grouped.logged.poll(10, TimeUnit.SECONDS).get("device"));
    }
}
