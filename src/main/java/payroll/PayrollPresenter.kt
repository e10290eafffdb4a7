/*
 * Declares the payroll presenter calls; validation and posting take the same store, staff and two
 * integer lists.
 */
package payroll

interface PayrollPresenter{
    fun pageInfo(page:Int, pageDate:Int)
    fun getStaffWorkLog(storeStaffId: Int)
    fun processValidationCheck(storeId: Int, staffId:Int, addArr:ArrayList<Int>, myArr:ArrayList<Int>)
    fun postUpdatedStaffWorkLog(storeId: Int, staffId:Int, addArr:ArrayList<Int>, myArr:ArrayList<Int>)
}
