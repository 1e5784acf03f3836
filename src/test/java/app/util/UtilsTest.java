/*
 * Exercises the shared helpers: the control password stored through PrefHelper and CryptoUtil, the
 * CoordinateConverter shift to map coordinates and back, the TimeUtils parsing and formatting
 * rules, and the ClickUtils repeat-click guard.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.GeoPoint;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsTest {

    @Test
    public void controlPasswordIsStoredEncryptedAndReadBack() {
        // PrefHelper must be initialised with the application and the preference file name before
        // any put or get.
        PrefHelper.init(RuntimeEnvironment.getApplication(), "PrefsSys");
        // as PersonInfoCallback stores it and MainFragment reads it
        PrefHelper.putString("second_name", CryptoUtil.encrypt("123456", CryptoUtil.getKey(), 1));
        // The stored value is cipher text. Mode 1 encrypts here and mode 2 decrypts.
        assertNotEquals("123456", PrefHelper.getString("second_name"));
        // Reading back uses getVehiclePassword with getCryptoKey, which must decode what encrypt
        // produced with getKey.
        assertEquals("123456", CryptoUtil.getVehiclePassword(PrefHelper.getString("second_name"), CryptoUtil.getCryptoKey(), 2));
        // no password stored, or one that doesn't decode: empty, so the screens ask for it
        assertEquals("", CryptoUtil.crypt("", CryptoUtil.getKey(), 2));
        assertEquals("", CryptoUtil.crypt("not-a-cipher-text", CryptoUtil.getKey(), 2));
    }

    @Test
    public void devicePositionIsShiftedForTheMapAndBackForStorage() {
        GeoPoint map = CoordinateConverter.convert(39.908722, 116.397499);
        // GCJ-02 lies a few hundred metres off WGS-84 in Beijing
        assertEquals(39.910, map.getLatitude(), 0.001);
        assertEquals(116.404, map.getLongitude(), 0.001);
        // toStoragePoint undoes convert to within 1e-6 degree.
        GeoPoint stored = CoordinateConverter.toStoragePoint(map.getLatitude(), map.getLongitude());
        assertEquals(39.908722, stored.getLatitude(), 1e-6);
        assertEquals(116.397499, stored.getLongitude(), 1e-6);
        // outside China nothing is shifted
        assertEquals(2.35, CoordinateConverter.convert(48.85, 2.35).getLongitude(), 0);
    }

    @Test
    public void timeTextAndSpans() {
        // Midnight of the parsed day plus 1000 ms gives 00:00:01.
        assertEquals("2024-03-01 00:00:01", TimeUtils.formatTime(TimeUtils.toMillis("2024-03-01"), 1000L));
        // Two hours is 2 × 3,600,000 = 7,200,000 ms.
        assertEquals(7200000L, TimeUtils.timeDiff("2024-03-01 10:00:00", "2024-03-01 12:00:00"));
        // exceedsDays is strict: exactly one day does not exceed one day, while one second more
        // does.
        assertTrue(TimeUtils.exceedsDays("2024-03-01 00:00:00", "2024-03-02 00:00:01", 1));
        assertFalse(TimeUtils.exceedsDays("2024-03-01 00:00:00", "2024-03-02 00:00:00", 1));
        // Six days after the 27th crosses the end of a 29-day February and lands on the 4th.
        assertEquals("2024-03-04", TimeUtils.shiftDate("2024-02-27", 6));
        // 3930 s is 1 h 5 min 30 s, each part zero-padded to two digits.
        assertEquals("[01, 05, 30]", TimeUtils.splitDuration(3930).toString());
        assertEquals("星期五", TimeUtils.getWeekDay("2024-03-01 08:00:00"));
        // The 59 extra seconds do not appear in the text.
        assertEquals("2小时", TimeUtils.formatTimeDiff(7200000L + 59000L));
    }

    @Test
    public void repeatedClickOnTheSameViewIsDropped() {
        // The first call for an id is not a repeat, and an immediate second call with the same id
        // is. A different id right after is not counted as a repeat.
        assertFalse(ClickUtils.isFastClick(1));
        assertTrue(ClickUtils.isFastClick(1));
        assertFalse(ClickUtils.isFastClick(2));
    }
}
