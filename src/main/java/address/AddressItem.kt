/*
 * Holds a region's display name with its numeric city code.
 */
package address

data class AddressItem (
    val regionName: String,
    val cityCode: Int
)
