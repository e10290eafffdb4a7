/*
 * Names the two address levels, city and district.
 */
package address

enum class AddressType {
    CITY,
    DISTRICT
}
