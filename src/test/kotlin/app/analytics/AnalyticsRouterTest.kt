/*
 * Runs a composite router over a Mixpanel router and a no-argument router under Robolectric. It
 * feeds the composite identify, event and property calls with no network, and checks that the
 * identity reached the Mixpanel client.
 */
package app.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.event.SaveClicked
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsRouterTest {

    @Test
    fun mixpanelAndFirebaseRoutersTakeEventsOffline() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // initializeApp throws if a default app already exists, so it is only called when no app
        // is registered yet in this process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build()
            )
        }
        val mixpanel = AnalyticsRouter(app)
        // The composite forwards each call to both the Mixpanel router and the no-argument one.
        val router = AnalyticsRouter(arrayOf(mixpanel, AnalyticsRouter()))
        router.identify("u1")
        router.trackEvent(SaveClicked("Read", "", true, null, "pages", "10", false, 0).properties, "sync.finished")
        router.setUserProperty("guest", "userType")
        // A null property name is passed on as is; neither library throws for it.
        router.setUserProperty("x", null)
        // delegate is the Mixpanel client under the router; its distinct id shows that identify
        // got through.
        assertEquals("u1", (mixpanel.delegate as MixpanelAPI).distinctId)
    }
}
