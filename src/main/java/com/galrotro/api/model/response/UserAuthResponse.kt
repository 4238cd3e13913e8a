package com.galrotro.api.model.response

/**
 * Body returned by the password change endpoints; callers only wait for it.
 */
class UserAuthResponse
