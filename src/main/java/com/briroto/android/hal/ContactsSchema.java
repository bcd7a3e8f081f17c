/*
 * Resolves ContactsContract column names and content URIs through reflection. From them it builds
 * static projections, selections and sort orders for phone, email and postal queries.
 * loadContactColumns must run before any of these fields are read; until a load succeeds,
 * POSTAL_SORT_ORDER stays null. POSTAL_SORT_ORDER is assigned last, so it serves as the loaded
 * flag: once it is set, later calls return at once, while a failed load leaves it null and the
 * next call retries. The four projections share one column order, so the COL_* indexes apply to
 * each.
 */
package com.briroto.android.hal;

import android.net.Uri;

import com.briroto.android.lib.Debug;

@SuppressWarnings("deprecation")
abstract class ContactsSchema
{
    //
    //  Column indexes.
    //

    public static final int COL_CONTACT_ID  = 0;
    /**
     * Indexes into each projection built in loadContactColumns, which all list id, display name,
     * given name, family name, type, label and the value column in this order.
     */
    public static final int COL_DISPLAY_NAME= 1;
    public static final int COL_GIVEN_NAME  = 2;
    public static final int COL_FAMILY_NAME = 3;
    public static final int COL_TYPE        = 4;
    public static final int COL_LABEL       = 5;
    public static final int COL_VALUE       = 6;

    //  Member variables that reference the ContactsContract columns, resolved by
    //  reflection rather than referenced directly.
    public static String[] PHONE_PROJECTION = null;
    public static String[] PHONE_LOOKUP_PROJECTION = null;
    public static String[] EMAIL_PROJECTION = null;
    /**
     * After loading, this refers to the same array as EMAIL_PROJECTION.
     */
    public static String[] EMAIL_PROJECTION_ALIAS = null;
    public static String[] POSTAL_PROJECTION = null;
    public static Uri PHONE_CONTENT_URI = null;
    public static Uri EMAIL_CONTENT_URI = null;
    public static Uri POSTAL_CONTENT_URI = null;
    public static Uri PHONE_LOOKUP_FILTER_URI = null;
    public static Uri EMAIL_LOOKUP_URI = null;
    public static String PHONE_SORT_ORDER = null;
    public static String PHONE_SELECTION = null;
    public static String EMAIL_SELECTION = null;
    public static String EMAIL_SORT_ORDER = null;
    public static String EMAIL_SELECTION_ALIAS = null;
    public static String POSTAL_SELECTION = null;
    public static String POSTAL_SORT_ORDER = null;

    //--------------------------------------------------------------------------
    public static void loadContactColumns()
    {
        // Uses the last field assigned as the loaded flag, so a partly failed earlier load is
        // retried from the start.
        if (POSTAL_SORT_ORDER == null)
        {
            try
            {
                //  Make a list of class names we want to load and reflect against.
                final String CLASS_CONTACTSCONTRACT_CONTACTS = "android.provider.ContactsContract$Contacts";
                final String CLASS_CONTACTSCONTRACT_STRUCTUREDNAME = "android.provider.ContactsContract$CommonDataKinds$StructuredName";
                final String CLASS_CONTACTSCONTRACT_PHONE = "android.provider.ContactsContract$CommonDataKinds$Phone";
                final String CLASS_CONTACTSCONTRACT_EMAIL = "android.provider.ContactsContract$CommonDataKinds$Email";
                final String CLASS_CONTACTSCONTRACT_POSTAL= "android.provider.ContactsContract$CommonDataKinds$StructuredPostal";
                final String CLASS_CONTACTSCONTRACT_PHONELOOKUP = "android.provider.ContactsContract$PhoneLookup";


                //  Load the classes.
                Class<?> CONTACTS_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_CONTACTS);
                // Class.forName throws ClassNotFoundException when a class is absent, which the
                // catch below turns into a log entry.
                Class<?> STRUCTUREDNAME_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_STRUCTUREDNAME);
                Class<?> PHONE_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_PHONE);
                Class<?> EMAIL_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_EMAIL);
                Class<?> POSTAL_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_POSTAL);
                Class<?> PHONELOOKUP_CLASS = Class.forName(CLASS_CONTACTSCONTRACT_PHONELOOKUP);


                //  From each class find the item we want.
                final String DISPLAY_NAME = (String)CONTACTS_CLASS.getField("DISPLAY_NAME").get(null);
                final String GIVEN_NAME = (String)STRUCTUREDNAME_CLASS.getField("GIVEN_NAME").get(null);
                final String FAMILY_NAME = (String)STRUCTUREDNAME_CLASS.getField("FAMILY_NAME").get(null);

                final String PHONE_CONTACT_ID = (String)PHONE_CLASS.getField("CONTACT_ID").get(null);
                final String PHONE_LABEL = (String)PHONE_CLASS.getField("LABEL").get(null);
                final String PHONE_TYPE = (String)PHONE_CLASS.getField("TYPE").get(null);
                final String PHONE_NUMBER = (String)PHONE_CLASS.getField("NUMBER").get(null);

                // The lookup projection starts with PhoneLookup's _ID rather than a CONTACT_ID
                // column, but it fills the same slot 0.
                final String PHONELOOKUP_ID = (String)PHONELOOKUP_CLASS.getField("_ID").get(null);
                final String PHONELOOKUP_LABEL = (String)PHONELOOKUP_CLASS.getField("LABEL").get(null);
                final String PHONELOOKUP_TYPE = (String)PHONELOOKUP_CLASS.getField("TYPE").get(null);
                final String PHONELOOKUP_NUMBER = (String)PHONELOOKUP_CLASS.getField("NUMBER").get(null);

                final String EMAIL_CONTACT_ID = (String)EMAIL_CLASS.getField("CONTACT_ID").get(null);
                final String EMAIL_ADDRESS = (String) EMAIL_CLASS.getField("ADDRESS").get(null);
                final String EMAIL_TYPE = (String)EMAIL_CLASS.getField("TYPE").get(null);
                final String EMAIL_LABEL = (String)EMAIL_CLASS.getField("LABEL").get(null);

                final String POSTAL_CONTACT_ID = (String)POSTAL_CLASS.getField("CONTACT_ID").get(null);
                final String POSTAL_ADDRESS = (String)POSTAL_CLASS.getField("FORMATTED_ADDRESS").get(null);
                final String POSTAL_TYPE = (String)POSTAL_CLASS.getField("TYPE").get(null);
                final String POSTAL_LABEL = (String)POSTAL_CLASS.getField("LABEL").get(null);

                //  Build the projections that will be passed to the SQL query.
                PHONE_PROJECTION = new String[] { PHONE_CONTACT_ID, DISPLAY_NAME, GIVEN_NAME, FAMILY_NAME, PHONE_TYPE, PHONE_LABEL, PHONE_NUMBER };
                PHONE_LOOKUP_PROJECTION = new String[] { PHONELOOKUP_ID, DISPLAY_NAME, GIVEN_NAME, FAMILY_NAME, PHONELOOKUP_TYPE, PHONELOOKUP_LABEL, PHONELOOKUP_NUMBER };
                // The chained assignment makes both names reference one array.
                EMAIL_PROJECTION_ALIAS = (EMAIL_PROJECTION = new String[] { EMAIL_CONTACT_ID, DISPLAY_NAME, GIVEN_NAME, FAMILY_NAME, EMAIL_TYPE, EMAIL_LABEL, EMAIL_ADDRESS } );
                POSTAL_PROJECTION = new String[] { POSTAL_CONTACT_ID, DISPLAY_NAME, GIVEN_NAME, FAMILY_NAME, POSTAL_TYPE, POSTAL_LABEL, POSTAL_ADDRESS };

                //  Store off the columns and lookup the URIs so that when
                //  queries are generated they work with ContactsContract.
                PHONE_CONTENT_URI = (Uri)PHONE_CLASS.getField("CONTENT_URI").get(null);
                EMAIL_CONTENT_URI = (Uri)EMAIL_CLASS.getField("CONTENT_URI").get(null);
                POSTAL_CONTENT_URI = (Uri)POSTAL_CLASS.getField("CONTENT_URI").get(null);
                PHONE_LOOKUP_FILTER_URI = (Uri)PHONELOOKUP_CLASS.getField("CONTENT_FILTER_URI").get(null);
                EMAIL_LOOKUP_URI = (Uri)EMAIL_CLASS.getField("CONTENT_LOOKUP_URI").get(null);

                //  Same deal with the query and sort order.
                PHONE_SORT_ORDER = PHONE_CONTACT_ID + " ASC";

                // The value column is compared case-insensitively with one bound argument, so an
                // argument that differs only in letter case still matches.
                EMAIL_SELECTION = "LOWER(" + EMAIL_PROJECTION[ContactsSchema.COL_VALUE] +") == LOWER(?)";
                EMAIL_SORT_ORDER = EMAIL_PROJECTION[ContactsSchema.COL_CONTACT_ID] + " ASC";
                // Postal rows match on the whole formatted address, again ignoring case.
                POSTAL_SELECTION = "LOWER(" + POSTAL_PROJECTION[ContactsSchema.COL_VALUE] +") == LOWER(?)";
                POSTAL_SORT_ORDER = POSTAL_PROJECTION[ContactsSchema.COL_CONTACT_ID] + " ASC";

            }
            catch (Throwable t)
            {
                // Every failure, whether a missing class, field or cast, ends here. Fields
                // assigned before the failure keep their values.
                Debug.log(3, "ContactsContract class not found.  Reverting back to just using older Contacts class.");
            }
        }
    }
}
