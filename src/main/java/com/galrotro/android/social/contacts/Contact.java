package com.galrotro.android.social.contacts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One person of the device's contacts, with every email address and phone number found for them.
 */
public class Contact {
  public long id;
  public String name;
  /**
   * Both lists start empty, not null, and may hold several entries per person.
   */
  public List<String> emails = new ArrayList<>();
  public List<String> phones = new ArrayList<>();
  public Uri imageUri;
}
