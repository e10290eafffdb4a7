/*
 * Contract for loading the permit info and percent settings, both as suspend calls.
 */
package app.seltadex

interface SeltaDexPresenter {
    suspend fun getEnterprisePermitInfo()
    suspend fun getPercent()
}
