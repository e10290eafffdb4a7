/*
 * Classifies attribution as direct, indirect, unattributed or disabled, and parses names
 * case-insensitively.
 */
package channel

enum class AttributionType {
    DIRECT,
    INDIRECT,
    UNATTRIBUTED,
    DISABLED;

    val isDisabled: Boolean
        get() = this == DISABLED

    val isDirect: Boolean
        get() = this == DIRECT

    val isIndirect: Boolean
        get() = this == INDIRECT

    /**
     * Only DIRECT and INDIRECT count as attributed, so UNATTRIBUTED and DISABLED both give false.
     */
    val isAttributed: Boolean
        get() = isDirect || isIndirect

    val isUnattributed: Boolean
        get() = this == UNATTRIBUTED

    companion object AttributionTypeParser {
        fun parse(name: String?): AttributionType {
            var attributionType: AttributionType? = null
            if (name != null) {
                for (at in values()) {
                    // Compares against the constant name ignoring case, so "disabled" parses to
                    // DISABLED.
                    if (at.name.equals(name, ignoreCase = true)) {
                        attributionType = at
                        break
                    }
                }
            }
            // Null, or a name matching no constant (such as "direct " with a trailing space),
            // yields UNATTRIBUTED rather than null.
            return if (attributionType == null) UNATTRIBUTED else attributionType
        }
    }
}
