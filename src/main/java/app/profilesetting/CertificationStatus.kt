package app.profilesetting

/**
 * Result of checking typed email or phone input against the saved value.
 */
enum class CertificationStatus {
    SEND_CERTIFICATION,         // 이메일 or 전화번호 형식이 올바르며 기존 정보와 다른 경우
    COMPLETE_CERTIFICATION,     // 이메일 or 전화번호 형식이 올바르며 기존 정보와 같은 경우
    INVALID_CERTIFICATION,      // 이메일 or 전화번호 형식이 잘못 된 경우
    NONE_CERTIFICATION          // 이메일 or 전화번호가 입력되지 않은 경우
}
