/*
 * Queries the contacts provider's phone rows for display name and number and turns each row into a
 * PhoneDto, so a contact with several numbers yields several entries.
 */
package support.app.data.contacts;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.renbenix.elecvehicle.bean.PhoneDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone book: each phone number with its contact's name.
 */
public class ContactLoader {

    private final Activity activity;

    public ContactLoader(Activity activity) {
        this.activity = activity;
    }

    public List<PhoneDto> loadContacts() {
        List<PhoneDto> phones = new ArrayList<>();
        // Try-with-resources closes the cursor. A null cursor from query is skipped by both the
        // close and the loop, leaving an empty list.
        try (Cursor c = activity.getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                // Indexes 0 and 1 follow the projection order: name first, then number.
                phones.add(new PhoneDto(c.getString(0), c.getString(1)));
            }
        }
        return phones;
    }
}
