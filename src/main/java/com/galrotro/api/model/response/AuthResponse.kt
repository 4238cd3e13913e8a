/*
 * Carries the result of an authentication call (meta, numeric user id, optional access token),
 * with Gson names mapping the snake_case JSON keys, and flattens it into a Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: meta, userId, then
 * a presence flag before any token data.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.response.meta.Meta

data class AuthResponse(
    @JvmField
    var meta: Meta? = null,
    @JvmField
    @SerializedName("user_id")
    var userId: Int = 0,
    @JvmField
    @SerializedName("access_token")
    var accessToken: AccessToken? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readParcelable<Meta>(AuthResponse::class.java.classLoader),
        source.readInt(),
        source.readInt().takeIf { it != 0 }?.let { AccessToken.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(meta, flags)
        writeInt(userId)
        // The token is written inline with a 1/0 marker instead of through writeParcelable, so the
        // reader can call AccessToken.CREATOR directly; a null token costs one int.
        if (accessToken != null) {
            writeInt(1)
            accessToken!!.writeToParcel(dest, 0)
        } else writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthResponse> = object : Parcelable.Creator<AuthResponse> {
            override fun createFromParcel(source: Parcel): AuthResponse = AuthResponse(source)
            override fun newArray(size: Int): Array<AuthResponse?> = arrayOfNulls(size)
        }
    }
}
