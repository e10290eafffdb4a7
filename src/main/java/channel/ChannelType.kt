/*
 * Maps channel kinds to lowercase wire names, which toString returns and the parser reads back.
 */
package channel

enum class ChannelType(private val wireName: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString(): String {
        return wireName
    }

    /**
     * The comparison is exact and case-sensitive, so "IAM" does not match IAM, whose wire name is
     * "iam".
     */
    fun matchesName(otherName: String): Boolean {
        return wireName == otherName
    }

    companion object ChannelTypeParser {
        fun parse(name: String?): ChannelType {
            var channelType: ChannelType? = null
            if (name != null) {
                for (ct in ChannelType.values()) {
                    if (ct.matchesName(name)) {
                        channelType = ct
                        break
                    }
                }
            }
            // A null or unknown name defaults to NOTIFICATION.
            return if (channelType == null) ChannelType.NOTIFICATION else channelType
        }
    }
}
