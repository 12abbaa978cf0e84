/*
 * Starts the SDK, then builds each stamp and checks one or two keys of its map: some against the
 * Robolectric device and the app's package, others expected to be null or false in a fresh test
 * application.
 */
package ir.dorravo;

import app.stamps.AcquisitionInfoStamp;
import app.stamps.AppInfoStamp;
import app.stamps.ConnectionInfoStamp;
import app.stamps.DeviceInfoStamp;
import app.stamps.LocationInfoStamp;
import app.stamps.ReferrerInfoStamp;
import app.stamps.SimInfoStamp;
import app.stamps.SystemAttributesStamp;
import app.stamps.UserInfoStamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StampsTest {
    @Test
    public void eachStampBuildsItsMapFromTheDeviceAndTheStoredValues() throws Exception {
        SdkTests.start();
        Map<String, Object> device = new DeviceInfoStamp().toMap();
        assertEquals("android", device.get("os"));
        // The expected model and OS version are what the Robolectric device reports.
        assertEquals(35, device.get("osVersion"));
        assertEquals("robolectric", device.get("model"));
        // Screen is a nested map; only the presence of width is checked, since its value follows
        // the emulated display.
        assertTrue(((Map<String, Object>) device.get("screen")).containsKey("width"));
        assertEquals("ir.turboo.app.android", new AppInfoStamp().toMap().get("packageName"));
        assertEquals("1.0.1", new AppInfoStamp().toMap().get("sdkVersion"));
        // Connection type and carrier are checked for presence only, not for their values.
        assertTrue(new ConnectionInfoStamp().toMap().containsKey("connectionType"));
        assertFalse((Boolean) new ReferrerInfoStamp().toMap().get("available"));
        assertNull(new LocationInfoStamp().toMap().get("lat"));
        assertTrue(new SimInfoStamp().toMap().containsKey("carrier"));
        assertNull(new UserInfoStamp().toMap().get("userId"));
        assertNull(new SystemAttributesStamp().toMap().get("trackerToken"));
        assertNull(new AcquisitionInfoStamp().toMap().get("source"));
    }
}
