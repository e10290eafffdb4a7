/*
 * Splits store staff IDs into checked and unchecked mutable ArrayList<Int> lists.
 */
package com.bradarex.albamowner.network.payday.data.request

import java.util.ArrayList

data class RequestProcessZeroValidationCheck(
    val checkedStoreStaffIds: ArrayList<Int>,
    val unCheckedStoreStaffIds: ArrayList<Int>
)
