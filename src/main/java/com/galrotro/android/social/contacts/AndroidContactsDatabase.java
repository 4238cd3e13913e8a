/*
 * Answers contact searches by running SQL LIKE queries against the Android contacts provider
 * through the injected Context, and builds Contact objects from the rows. A filter search goes
 * through queryProvider, which picks the email, phone and name queries by SearchType and merges
 * their streams. mergeByContactId then folds rows that share a contact id into one Contact before
 * queryForMatching sorts the single resulting list. Name matches run further per-contact queries
 * that add every email and phone to one shared Contact instance. queryByUri is separate: it reads
 * the first row of an arbitrary URI lazily on subscription and never merges.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.galrotro.android.rx.QueryDelegate;
import com.galrotro.android.rx.QueryMapper;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.java.util.SgTextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.GroupedObservable;

/**
 * This class queries android provider to find matching contacts based on a filter.
 * The class tries to match filter to either emails, phone numbers or names based on
 * the {@link ContactsDatabase.SearchType} passed to {@link #queryForMatching(String, ContactsDatabase.SearchType)}
 * <p>
 * For queries on the whole contacts database '{@link SearchType#ALL}' emails, phones and names are all
 * queried and the results are merged.
 * <p>
 * The cursors are mapped to {@link Contact} instances by column index. The mapping done is based on
 * assumption that the provided {@link #PHONE_PROJECTION} and other projections ({@link #BASE_PROJECTION}, {@link #EMAIL_PROJECTION}) are correct.
 * <p>
 * Contacts are grouped by {@link Contact#id} when collected, so contacts from multiple
 * {@link #queryProvider(String, ContactsDatabase.SearchType)} results may be merged into the same contact instance.
 * See implementation {@link #mergeByContactId()}
 */
public class AndroidContactsDatabase implements ContactsDatabase {

  /**
   * Every query in this class goes through this context's content resolver; ContactsModule
   * supplies the context qualified as application_context.
   */
  final Context context;

  public AndroidContactsDatabase(Context context) {
    this.context = context;
  }

  /**
   * toPhoneContact reads these columns by position: 0 contact id, 1 display name, 2 photo URI, 3
   * number, so reordering them breaks the mapping.
   */
  private static final String[] PHONE_PROJECTION = {
      ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
      ContactsContract.Contacts.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
      ContactsContract.CommonDataKinds.Phone.DATA1 //phone number
  };

  /**
   * Same layout as PHONE_PROJECTION with the email address at index 3, read by position in
   * toEmailContact.
   */
  private static final String[] EMAIL_PROJECTION = {
      ContactsContract.CommonDataKinds.Email.CONTACT_ID,
      ContactsContract.Contacts.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Email.PHOTO_URI,
      ContactsContract.CommonDataKinds.Email.DATA // email address
  };

  /**
   * Only indexes 0 to 2 exist here, read by toBaseContact; name matches get their emails and
   * phones from addEmails and addPhones instead.
   */
  private static final String[] BASE_PROJECTION = {
      ContactsContract.Contacts._ID,
      ContactsContract.Contacts.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Contactables.PHOTO_URI };

  /**
   * Emits exactly one list; null names compare as the empty string and so sort first, and
   * String.compareTo is case-sensitive, so "bob" sorts after "Zed".
   */
  @Override
  public Observable<List<Contact>> queryForMatching(final String filter,
      ContactsDatabase.SearchType searchType) {
    // TextUtils.isEmpty is true for both null and "", so neither reaches the provider and one
    // empty list is emitted.
    if (TextUtils.isEmpty(filter)) {
      return Observable.just(Collections.<Contact>emptyList());
    }

    // Merging must happen before sorting: one contact can arrive from the email, phone and name
    // queries, and toSortedList compares the merged instances by name (Contact is not Comparable).
    return queryProvider(filter, searchType)
        .compose(mergeByContactId())
        .toSortedList((first, second) ->
            (first.name == null ? "" : first.name).compareTo(second.name == null ? "" : second.name));
  }

  @Override
  public Observable<Contact> queryByUri(final Uri providerUri) {

    // Wrapping the query in a Callable defers it until subscription; an exception thrown inside
    // reaches the subscriber as onError.
    Callable<Contact> databaseQuery = new Callable<Contact>() {
      @Override
      public Contact call() {
        // A null projection returns every column the URI exposes, so positions are unknown and
        // each column index is looked up by name below.
        Cursor cursor = context.getContentResolver()
            .query(providerUri, null, null, null, null);

        try {
          // Only the first row is read; a null or empty cursor becomes an
          // IllegalArgumentException.
          if (cursor != null && cursor.moveToFirst()) {
            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int emailColumnIndex =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);
            int photoColumnIndex =
                cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
            String name = cursor.getString(nameColumnIndex);
            // getColumnIndex returns -1 when the URI has no email column; like the photo column
            // below, a missing column leaves the contact without an email instead of failing.
            String email = emailColumnIndex > -1 ? cursor.getString(emailColumnIndex) : null;

            String imageUriString = null;

            if(photoColumnIndex > -1){
              imageUriString = cursor.getString(photoColumnIndex);
            }
            // A null or empty photo string leaves imageUri null instead of parsing it.
            Uri imageUri =
                SgTextUtils.isEmpty(imageUriString) ? null : Uri.parse(imageUriString);
            // The id is never assigned here, so this contact keeps whatever default id Contact
            // gives it.
            Contact contact = new Contact();
            contact.name = name;
            // When the email column exists its value is added even if that cell is null.
            if (emailColumnIndex > -1) {
              contact.emails.add(email);
            }
            contact.imageUri = imageUri;
            return contact;
          } else {
            throw new IllegalArgumentException("Data could not be parsed");
          }
        } finally {
          // Runs on both the return and the throw path, so the cursor is closed either way.
          if (cursor != null) {
            cursor.close();
          }
        }
      }
    };
    // Each subscription calls the Callable again and so runs a fresh provider query.
    return Observable.fromCallable(databaseQuery);
  }

  /**
   * Observable.merge interleaves the sources as they emit, so arrival order is not fixed; a null
   * searchType throws NullPointerException from the switch.
   */
  private Observable<Contact> queryProvider(String filter, SearchType searchType) {
    switch (searchType) {
      case EMAIL:
        return queryByEmail(filter);
      case PHONE:
        return queryByPhone(filter);
      case NAME:
        return queryByName(filter);
      case EMAIL_OR_NAME:
        return Observable.merge(queryByEmail(filter), queryByName(filter));
      case ALL:
      default:
        // Sharing the branch with default means any SearchType value not listed above runs all
        // three queries.
        return Observable.merge(queryByEmail(filter), queryByPhone(filter), queryByName(filter));
    }
  }

  private Observable<Contact> queryByEmail(final String filter) {
    final String whereFilter = "%" + filter.replaceAll("[\\s]", "") + "%";

    // Rows come back ordered by contact id and distinct keeps the first emission per address, so
    // an address stored under contacts 5 and 9 yields only contact 5.
    return RxUtils.abstractCursorQuery(new QueryDelegate() {
      @Override
      public Cursor query() {
        return context.getContentResolver()
            .query(getEmailContentUri(), EMAIL_PROJECTION,
                ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ?",
                new String[]{whereFilter},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID);
      }
    }, new QueryMapper<Contact>() {
      @Override
      public Contact map(Cursor cursor) {
        return toEmailContact(cursor);
      }
    })
        .flatMap(Observable::from)
        .distinct(contact -> contact.emails.get(0));
  }

  private Observable<Contact> queryByPhone(final String filter) {
    // Punctuation and whitespace are stripped so a formatted filter can match NORMALIZED_NUMBER:
    // "+1 (555) 123-4567" becomes "%15551234567%". distinct below then keeps one row per number.
    final String whereFilter = "%" + filter.replaceAll("[\\p{Punct}+\\s]", "") + "%";
    return RxUtils.abstractCursorQuery(new QueryDelegate() {
      @Override
      public Cursor query() {
        return context.getContentResolver()
            .query(getPhoneContentUri(), PHONE_PROJECTION,
                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ?",
                new String[]{whereFilter},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
      }
    }, new QueryMapper<Contact>() {
      @Override
      public Contact map(Cursor cursor) {
        return toPhoneContact(cursor);
      }
    })
        .flatMap(Observable::from)
        .distinct(contact -> contact.phones.get(0));
  }

  /**
   * For each name result, we query and fetch all it's phones and emails
   */
  private Observable<Contact> queryByName(final String filter) {
    // Unlike the email and phone filters, the name filter keeps its spaces, so "Ann Lee" only
    // matches that exact substring.
    final String whereFilter = "%" + filter + "%";
    // addPhones runs once per emission of addEmails, so a contact with 2 emails and 3 phones is
    // emitted 2 × 3 = 6 times before mergeByContactId collapses the copies.
    return RxUtils.abstractCursorQuery(new QueryDelegate() {
      @Override
      public Cursor query() {
        return context.getContentResolver()
            .query(getContactsContentUri(), BASE_PROJECTION,
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?",
                new String[]{whereFilter},
                ContactsContract.Contacts.DISPLAY_NAME);
      }
    }, new QueryMapper<Contact>() {
      @Override
      public Contact map(Cursor cursor) {
        return toBaseContact(cursor);
      }
    })
        .flatMap(Observable::from)
        .flatMap(addEmails())
        .flatMap(addPhones());
  }

  /**
   * Each emission is the same mutated contact instance, once per phone row. A contact with N
   * phones is emitted N times and later collapsed by mergeByContactId; with none it is emitted once.
   */
  private Func1<Contact, Observable<Contact>> addPhones() {
    return new Func1<Contact, Observable<Contact>>() {
      @Override
      public Observable<Contact> call(final Contact contact) {
        return RxUtils.abstractCursorQuery(new QueryDelegate() {
          @Override
          public Cursor query() {
            // Selects only the phone rows whose CONTACT_ID equals this contact's id, passed as a
            // string argument.
            return context.getContentResolver().query(getPhoneContentUri(),
                new String[] { ContactsContract.CommonDataKinds.Phone.DATA1},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[] { String.valueOf(contact.id) },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
          }
        }, new QueryMapper<Contact>() {
          @Override
          public Contact map(Cursor cursor) {
            // The projection has a single column, so index 0 is the number.
            contact.phones.add(cursor.getString(0));
            return contact;
          }
        }).flatMap(Observable::from).defaultIfEmpty(contact);
      }
    };
  }

  /**
   * This mirrors addPhones: one emission of the shared contact per email row, and one emission
   * when the contact has none.
   */
  private Func1<Contact, Observable<Contact>> addEmails() {
    return new Func1<Contact, Observable<Contact>>() {
      @Override
      public Observable<Contact> call(final Contact contact) {
        return RxUtils.abstractCursorQuery(new QueryDelegate() {
          @Override
          public Cursor query() {
            // Selects only the email rows whose CONTACT_ID equals this contact's id.
            return context.getContentResolver().query(getEmailContentUri(),
                new String[] { ContactsContract.CommonDataKinds.Email.DATA},
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                new String[] { String.valueOf(contact.id) },
                ContactsContract.CommonDataKinds.Email.CONTACT_ID);
          }
        }, new QueryMapper<Contact>() {
          @Override
          public Contact map(Cursor cursor) {
            contact.emails.add(cursor.getString(0));
            return contact;
          }
        }).flatMap(Observable::from).defaultIfEmpty(contact);
      }
    };
  }

  /**
   * Each call builds a new URI with REMOVE_DUPLICATE_ENTRIES set, asking the provider to drop
   * duplicate data rows; the phone and contacts URIs below do the same.
   */
  private Uri getEmailContentUri() {
    return ContactsContract.CommonDataKinds.Email.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
        .build();
  }

  private Uri getPhoneContentUri() {
    return ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
        .build();
  }

  private Uri getContactsContentUri() {
    return ContactsContract.Contacts.CONTENT_URI.buildUpon()
        .appendQueryParameter(ContactsContract.REMOVE_DUPLICATE_ENTRIES, Boolean.TRUE.toString())
        .build();
  }

  /**
   * Each email row becomes a Contact with exactly one email, which is what the distinct key in
   * queryByEmail depends on.
   */
  private Contact toEmailContact(final Cursor cursor) {
    long contactId = cursor.getLong(0);
    String contactName = cursor.getString(1);
    String imageUriString = cursor.getString(2);
    String emailAddress = cursor.getString(3);
    Uri imageUri = (SgTextUtils.isEmpty(imageUriString)) ? null : Uri.parse(imageUriString);
    Contact contact = new Contact();
    contact.id = contactId;
    contact.name = contactName;
    contact.imageUri = imageUri;
    contact.emails.add(emailAddress);
    return contact;
  }

  /**
   * Each phone row becomes a Contact with exactly one phone, the distinct key in queryByPhone.
   */
  private Contact toPhoneContact(final Cursor cursor) {
    long contactId = cursor.getLong(0);
    String contactName = cursor.getString(1);
    String imageUriString = cursor.getString(2);
    String phoneNumber = cursor.getString(3);
    Uri imageUri = (SgTextUtils.isEmpty(imageUriString)) ? null : Uri.parse(imageUriString);
    Contact contact = new Contact();
    contact.id = contactId;
    contact.name = contactName;
    contact.imageUri = imageUri;
    contact.phones.add(phoneNumber);
    return contact;
  }

  /**
   * The new Contact starts with no emails or phones; addEmails and addPhones fill them in.
   */
  private Contact toBaseContact(final Cursor cursor) {
    long contactId = cursor.getLong(0);
    String contactName = cursor.getString(1);
    String imageUriString = cursor.getString(2);
    Uri imageUri = (SgTextUtils.isEmpty(imageUriString)) ? null : Uri.parse(imageUriString);
    Contact contact = new Contact();
    contact.id = contactId;
    contact.name = contactName;
    contact.imageUri = imageUri;
    return contact;
  }

  /**
   * Groups contacts by id and collects each group into a new Contact, so a merged contact is
   * emitted only when its group completes. Emails and phones are unioned in arrival order without
   * repeats: rows {7, email a}, {7, phone 555}, {7, email a} give one contact with emails [a] and
   * phones [555].
   */
  private Observable.Transformer<Contact, Contact> mergeByContactId() {
    return new Observable.Transformer<Contact, Contact>() {
      @Override
      public Observable<Contact> call(Observable<Contact> contactObservable) {
        return contactObservable
            .groupBy(new Func1<Contact, Object>() {
              @Override
              public Object call(Contact contact) {
                return contact.id;
              }
            })
            .flatMap(new Func1<GroupedObservable<Object, Contact>, Observable<Contact>>() {
              @Override
              public Observable<Contact> call(GroupedObservable<Object, Contact> contactHolderGroup) {
                return contactHolderGroup
                    .collect(Contact::new, (contact, contactData) -> {
                      // A freshly created Contact carries no id, so it is copied from each row;
                      // within a group every row has the same id.
                      contact.id = contactData.id;
                      for (String email : contactData.emails) {
                        if (!contact.emails.contains(email)) {
                          contact.emails.add(email);
                        }
                      }
                      for (String phone : contactData.phones) {
                        if (!contact.phones.contains(phone)) {
                          contact.phones.add(phone);
                        }
                      }
                      // Only a missing image is filled, so the first non-null photo URI to arrive
                      // is kept.
                      if (contact.imageUri == null) {
                        contact.imageUri = contactData.imageUri;
                      }
                      // Likewise the first non-empty name to arrive is kept, even if later rows
                      // carry a different one.
                      if (SgTextUtils.isEmpty(contact.name)) {
                        contact.name = contactData.name;
                      }
                    });
              }
            });
      }
    };
  }
}
