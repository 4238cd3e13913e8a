package com.galrotro.android.counting;

/**
 * A counter whose every read hands out the next number, e.g. for notification ids and
 * PendingIntent request codes.
 */
public interface CountingRepository {
  /**
   * Returns int because notification ids and PendingIntent request codes are ints.
   */
  int getAndIncrement();
}
