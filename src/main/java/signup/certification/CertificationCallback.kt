/*
 * Declares the two sign-up verification steps: requesting a code and checking the code entered.
 */
package signup.certification

interface CertificationCallback {
    fun verification(account: String, userId:String, type: Int)
    fun verifyCodeExt(account: String, userId:String, password: String, type: Int ,verifyCode: String)
}
