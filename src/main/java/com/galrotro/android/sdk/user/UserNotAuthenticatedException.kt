/*
 * Unchecked exception signalling that an operation needs an authenticated user.
 */
package com.galrotro.android.sdk.user

public class UserNotAuthenticatedException : RuntimeException()
