/*
 * Holds the text of a modal popup and gives it value equality over all five constructor fields,
 * including the private roleId.
 */
package app.settings2

import access.PopupType

class ResignModalPopupInfo(private val roleId: PopupType, val title : String, val text : String, val blueButtonText: String, val normalButtonText : String?){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResignModalPopupInfo) return false
        
        if (roleId != other.roleId) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (blueButtonText != other.blueButtonText) return false
        if (normalButtonText != other.normalButtonText) return false
        
        return true
    }
    
    /**
     * Folds each field with multiplier 31 in the same order equals compares them; a null
     * normalButtonText contributes 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = roleId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + blueButtonText.hashCode()
        result = 31 * result + (normalButtonText?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Includes the private roleId, which has no public getter.
     */
    override fun toString(): String {
        return "ResignModalPopupInfo(roleId=$roleId, title=$title, text=$text, blueButtonText=$blueButtonText, normalButtonText=$normalButtonText)"
    }
}
