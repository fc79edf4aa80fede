/*
 * Parses the server's JSON with the Gson from IamGsonBuilder, where the "_type" fields pick the
 * concrete classes, and runs the result through the response mappers. The messages test feeds four
 * messages and expects only the complete HTML one to survive. The configuration test checks how
 * the polling interval is converted and which touch-point policy is chosen. The JSON uses single
 * quotes, which Gson's lenient fromJson accepts.
 */
package com.cyvotia.inapp.network.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvotia.inapp.Action;
import com.cyvotia.inapp.HtmlIamPresentationModel;
import com.cyvotia.inapp.IamGsonBuilder;
import com.cyvotia.inapp.InAppMessage;
import com.cyvotia.inapp.TimeBasedTouchPolicyValidator;
import com.cyvotia.inapp.network.responses.GetInAppConfigResponse;
import com.cyvotia.inapp.network.responses.GetInAppMessagesResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;

/**
 * The server's in-app replies as the SDK reads them: typed by "_type", mapped, and incomplete
 * messages dropped.
 */
public class InAppResponseMappingTest {

    private final Gson mGson = new IamGsonBuilder().build();

    @Test
    public void messagesAreMappedAndIncompleteOnesDropped() {
        String html = "'presentation':{'_type':'HtmlInappModel','content':'<a href=\\\"cplt://ok\\\">OK</a><a href=\\\"cplt://shop\\\">Shop</a>',"
                + "'ctas':[{'redirectId':'ok','shouldDismiss':true,'report':'ok'},"
                + "{'redirectId':'shop','shouldDismiss':false,'action':{'_type':'WebNavigation','url':'https://example.com'}}]}";
        // The link points at "gone", but the only CTA is "ok", so the link has no CTA to match.
        String htmlLinkWithoutCta = "'presentation':{'_type':'HtmlInappModel','content':'<a href=\\\"cplt://gone\\\">Go</a>',"
                + "'ctas':[{'redirectId':'ok','shouldDismiss':true}]}";
        // A ButtonCta with colours and dismissal but no text field.
        String buttonWithoutText = "'presentation':{'_type':'SimpleInappModel','title':'Hi','ctas':[{'_type':'ButtonCta',"
                + "'backgroundColorHex':'#000000','textColorHex':'#FFFFFF','shouldDismiss':true}]}";
        // The last message reuses the complete HTML presentation but has no trigger, so the
        // presentation alone does not keep a message.
        String json = "{'messages':["
                + "{'id':'html','trigger':{'_type':'NoEventTrigger'}," + html + "},"
                + "{'id':'broken-link','trigger':{'_type':'NoEventTrigger'}," + htmlLinkWithoutCta + "},"
                + "{'id':'no-text','trigger':{'_type':'OneOfEventTrigger','events':[{'name':'x'}]}," + buttonWithoutText + "},"
                + "{'id':'no-trigger'," + html + "}]}";

        List<InAppMessage> messages = new InAppMessagesResponseMapper(mGson.fromJson(json, GetInAppMessagesResponse.class)).map();

        // Of the four messages, only "html" is kept; the others lack, in turn, a CTA for a link, a
        // button's text and a trigger.
        assertEquals(1, messages.size());
        InAppMessage message = messages.get(0);
        assertEquals("html", message.getId());
        assertEquals(InAppMessage.Status.Ready, message.getStatus());
        HtmlIamPresentationModel model = (HtmlIamPresentationModel) message.getModel();
        assertEquals(2, model.getHtmlCtas().size());
        // The CTAs keep the order of the JSON: the "ok" CTA, which has no action, maps to
        // Action.None, and the "shop" CTA maps to its web URL.
        assertEquals(Action.None.INSTANCE, model.getHtmlCtas().get(0).getAction());
        assertEquals("https://example.com", ((Action.WebNavigationData) model.getHtmlCtas().get(1).getAction()).getUrl());
    }

    @Test
    public void configurationIntervalIsInSecondsAndThePolicyTimeBased() {
        String json = "{'activated':true,'pollingInterval':60,'touchpointPolicy':{'_type':'TimeBased','minSecondsBetweenInteractions':30}}";

        InAppConfiguration configuration = new InAppConfigurationResponseMapper(mGson.fromJson(json, GetInAppConfigResponse.class)).map();

        assertTrue(configuration.getActivated());
        // The server gives seconds, and the mapper gives milliseconds: 60 × 1000 = 60000.
        assertEquals(60000L, configuration.getMessagesPollingIntervalMillis());
        assertTrue(configuration.getTouchPolicyValidator() instanceof TimeBasedTouchPolicyValidator);
    }
}
