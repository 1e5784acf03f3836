/*
 * Checks the contact search screen against a fake contacts provider. The provider answers every
 * query with two fixed rows. The test checks that the screen lists both and that typing a filter
 * narrows the list to one. Clicking the remaining row must end the screen with result code 101 and
 * the chosen contact in its extras. Both returned values have their spaces removed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.renbenix.elecvehicle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneBookSearchActivityTest {
    /** The phone's contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Zhao Yun", "139 0000 0001"});
            c.addRow(new Object[]{"Li Lei", "138 0000 0002"});
            return c;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the write methods change nothing
         * and report no rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picksAContactFoundBySearch() {
        // The provider is registered before the activity is built, because the list already holds
        // both rows right after setup.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PhoneBookSearchActivity activity = Robolectric.buildActivity(PhoneBookSearchActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.country_lvcountry);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.filter_edit)).setText("138");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(101, shadow.getResultCode());
        // The number comes back without its spaces, as 11 digits, and the name without its space;
        // both extras use the screen's own keys.
        assertEquals("13800000002", shadow.getResultIntent().getStringExtra("PHONE_BOOK_KEY_TEL"));
        assertEquals("LiLei", shadow.getResultIntent().getStringExtra("PHONE_BOOK_KEY_NAME"));
    }
}
