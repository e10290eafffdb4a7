/*
 * Presenter contract of the commute policy screen: load the stored policy, or save one made of
 * seven settings.
 */
package policy

interface CommutePolicyPresenter {

    fun getCommutePolicy()

    fun commutePolicy(
        applyDate: Long,
        applyDateOff: Int,
        breakTime: Int,
        breakTimeOnOff: Int,
        enuriTime: Int,
        enuriTimeE: Int,
        unitTime: Int
    )
}
