/*
 * Holds the extra data of an auth error: user info, a login token, the two-factor mode and partial
 * hints for the backup code and phone number. Gson fills it from the named JSON keys, and it
 * travels between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * handle the same fields in the same order, so a change to one must be made in the other.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.ProtectedString

data class AuthApiErrorData(
    @JvmField
    @SerializedName("user_info")
    var user: UserInfo?,
    @JvmField
    @SerializedName("login_token")
    var loginToken: ProtectedString?,
    @JvmField
    @SerializedName("twofa_mode")
    var twoFAMode: TwoFAMode?,
    @JvmField
    @SerializedName("twofa_backup_code_first_four")
    var twoFABackupCodeFirstFour: String?,
    @JvmField
    @SerializedName("phone_number_last_four")
    var twoFAPhoneNumberLastFour: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order user, token, mode, then the two strings. Each object field is
     * preceded by a flag, 1 if present and 0 if absent. The mode is written by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (user != null) {
            dest.writeInt(1)
            user!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (loginToken != null) {
            dest.writeInt(1)
            loginToken!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (twoFAMode != null) {
            dest.writeInt(1)
            dest.writeString(twoFAMode!!.name)
        } else {
            dest.writeInt(0)
        }
        // These strings need no flag, because writeString records null itself and readString gives
        // it back.
        dest.writeString(twoFABackupCodeFirstFour)
        dest.writeString(twoFAPhoneNumberLastFour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthApiErrorData> = object : Parcelable.Creator<AuthApiErrorData> {
            // Any nonzero flag counts as present. The mode is rebuilt with valueOf, so a name that
            // is not a TwoFAMode constant throws.
            override fun createFromParcel(`in`: Parcel): AuthApiErrorData {
                return AuthApiErrorData(
                    if (`in`.readInt() != 0) UserInfo.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) ProtectedString.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) TwoFAMode.valueOf(`in`.readString()!!) else null,
                    `in`.readString(),
                    `in`.readString(),
                )
            }

            override fun newArray(size: Int): Array<AuthApiErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
