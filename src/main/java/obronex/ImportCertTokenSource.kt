/*
 * Suspending contract the import-certificate view holds as its presenter type.
 */
package obronex

interface ImportCertTokenSource {
    suspend fun getFinanceToken()
}
