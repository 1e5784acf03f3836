/*
 * Wraps ContactLoader: each PhoneDto's name and number become one ContactBean in the loader's
 * order, so contacts with several numbers carry over as several beans.
 */
package support.app.data.contacts;

import android.app.Activity;

import com.renbenix.elecvehicle.bean.ContactBean;
import com.renbenix.elecvehicle.bean.PhoneDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone book as ContactBeans.
 */
public class ContactQuery {

    /**
     * Builds a new loader on each call. The activity supplies the content resolver.
     */
    public static List<ContactBean> queryContacts(Activity activity) {
        List<ContactBean> contacts = new ArrayList<>();
        for (PhoneDto phone : new ContactLoader(activity).loadContacts()) {
            contacts.add(new ContactBean(phone.getName(), phone.getTelPhone()));
        }
        return contacts;
    }
}
