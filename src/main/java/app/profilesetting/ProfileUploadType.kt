package app.profilesetting

/**
 * Source of a new profile picture, used to pick which permissions to check.
 */
enum class ProfileUploadType {
    // 카메라로 촬영
    CAMERA,

    // 앨범에서 선택
    GALLERY
}
