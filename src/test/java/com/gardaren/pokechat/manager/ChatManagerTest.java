/*
 * Each test moves the ChatManager to a test location, starts it, writes messages into the server
 * tree as another device would, and then checks the local rows by server key. Messages are written
 * after start, so the assertions show what the running listeners save on arrival.
 */
package com.gardaren.pokechat.manager;

import static com.gardaren.pokechat.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.gardaren.pokechat.model.database.main.chatmessage.ChatMessageManager;
import com.gardaren.pokechat.model.database.types.MessageType;
import com.gardaren.pokechat.model.firebase.FirebaseManager;
import com.gardaren.pokechat.model.firebase.InMessage;
import com.gardaren.pokechat.service.LocationService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The receiving rules, through the app's ChatManager and FirebaseManager; places at 65-66 N, 24 E. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    private static final long HOUR = 3600_000L;

    /**
     * buildService().get() only constructs LocationService, without calling onCreate, and lends
     * its chatManager field.
     */
    private final ChatManager chat = Robolectric.buildService(LocationService.class).get().chatManager;
    private final ChatMessageManager rows = chat.getChatMessageManager();

    private static Location at(double lat) {
        Location location = new Location("test");
        location.setLatitude(lat);
        // Longitude is fixed, so distances come from latitude alone, about 111 km per degree.
        location.setLongitude(24);
        return location;
    }

    /** Writes a message as another device would: the message under its push key, then its GeoFire entry. */
    private String put(String text, double lat, long age) {
        FirebaseManager server = chat.getFirebaseManager();
        String key = server.getMessageRef().push().getKey();
        // The timestamp is now minus age, so age sets how old the message looks.
        server.getMessageRef().updateChildren(Map.<String, Object>of("/" + key, Map.of("user", "other8", "team", 1, "type", 0,
                "message", text, "latitude", lat, "longitude", 24.0, "timestamp", System.currentTimeMillis() - age)), null);
        new GeoFire(server.getGeoFireRef()).setLocation(key, new GeoLocation(lat, 24), null);
        // Runs the server and GeoFire callbacks, so ChatManager has reacted before put returns.
        idle();
        return key;
    }

    @Test
    public void onlyMessagesYoungerThan36HoursAreSavedAndOnlyOnce() {
        chat.updateLocation(at(65));
        chat.start();
        // 37 hours lies past the 36-hour limit in the test's name, 35 hours within it.
        String old = put("too old", 65.01, 37 * HOUR);
        String fresh = put("fresh", 65.02, 35 * HOUR);
        assertFalse(rows.keyExists(old));
        // A second delivery of the same key with changed text; the saved row must still read
        // "fresh".
        chat.onMessage(fresh, new InMessage("other8", 1, 0, "changed", 65.02, 24, System.currentTimeMillis()));
        assertEquals("fresh", rows.findByServerKey(fresh).getMessage());
        assertEquals(1, (int) rows.findAllByMessageTypeRx(MessageType.GROUP).count().toBlocking().single());
    }

    @Test
    public void messageBeyondTheRadiusIsSavedOnceTheLocationTakesItIn() {
        chat.updateLocation(at(66));
        chat.start();
        // 0.27 degrees north, about 30 km: outside the query radius from 66, as the test expects.
        String far = put("thirty km off", 66.27, 0);
        assertFalse(rows.keyExists(far));
        // The new center lies about 0.07 degrees, roughly 8 km, from the message.
        chat.updateLocation(at(66.2));
        idle();
        assertTrue(rows.keyExists(far));
    }
}
