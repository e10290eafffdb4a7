/*
 * Holds process-wide configuration in a singleton object, with a nested singleton Environment2 for
 * user profile fields. Both are Parcelable, but writeToParcel writes only the int 1, and each
 * creator reads that int and returns the same singleton. So the mutable fields travel only as
 * shared in-process state, never inside the parcel.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable

object AppConfig: Parcelable {
var baseUrl: String? = null
var apiUrl: String? = null
var hostList: Array<String>? = null
/**
 * Defaults to the nested singleton, so this is non-null from the start.
 */
var environment: Environment2 = Environment2
object Environment2: Parcelable {
var displayName: String? = null
var id: String? = null
var familyName: String? = null
var givenName: String? = null
var email: String? = null
var photoUrl: String? = null

  @JvmField
  val CREATOR = Environment2Creator()

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  class Environment2Creator: Parcelable.Creator<Environment2> {
    override fun createFromParcel(source: Parcel): Environment2 {
      // Consumes the marker int so the parcel's read position matches what writeToParcel wrote.
      source.readInt()
      return Environment2
    }

    override fun newArray(size: Int): Array<Environment2?> {
      return arrayOfNulls(size)
    }
  }
}

  @JvmField
  val CREATOR = AppConfigCreator()

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  class AppConfigCreator: Parcelable.Creator<AppConfig> {
    override fun createFromParcel(source: Parcel): AppConfig {
      source.readInt()
      return AppConfig
    }

    override fun newArray(size: Int): Array<AppConfig?> {
      return arrayOfNulls(size)
    }
  }
}
