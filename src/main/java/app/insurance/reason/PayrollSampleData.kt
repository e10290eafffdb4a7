/*
 * Holds in-memory sample records for payroll-related lists: work-time rows of the imported
 * PayrollWorkTimeVo type, break-time spans, validation messages, per-employee working-status rows
 * and payroll progress rows. Four small data classes declared inside the singleton describe the
 * local record shapes, and each list is built once from literals when the object is first
 * accessed. The object declares no methods, so any filtering, sorting or display happens in the
 * code that reads the lists. Because every list is a mutable ArrayList held in a shared singleton,
 * a change made by one reader is seen by every later reader while the object stays loaded.
 */
package app.insurance.reason

import com.bradarex.albamowner.network.payday.data.response.ResponseWorkConditionDataForPayroll.ResponseData.PayrollWorkTimeVo

/**
 * As a Kotlin object this is a single instance whose properties are initialized in declaration
 * order the first time any member is touched. Each list is built only during that initialization.
 * The val properties fix each list reference but not its contents: add, remove, clear or set on
 * any of them changes what all callers see. A caller that needs to edit rows privately, such as
 * toggling selections, should copy the list first, for example with toMutableList(). That copies
 * the list structure but still shares the element objects, so changing a var field on an element
 * still shows through.
 */
object PayrollSampleData {
    /**
     * One payroll process row, built as five label/date pairs followed by a completion label and a
     * numeric step. Every field is a String except processValue, so the date slots accept any
     * text: the sample rows mix calendar dates with relative labels like "D+1" and "D-10", and
     * nothing here checks either form. All twelve parameters are vals and are passed by position
     * below, so inserting or reordering a parameter would shift every later argument between the
     * label and date slots. Being a data class, equality and hashCode cover all twelve fields.
     */
    data class PayrollList(
        val workingStatusCheck: String,
        val workingStatusCheckDate: String,
        val payrollCheck : String,
        val payrollCheckDate: String,
        val depositOfTotalSalary: String,
        val depositOfTotalSalaryDate: String,
        val salaryTransfer :String,
        val salaryTransferDate : String,
        val withholdingTaxPayment : String,
        val withholdingTaxPaymentDate :String,
        val processingCompleted :String,
        val processValue :Int
    )

    /**
     * One employee row for a working-status list: an image source, name, position, status text, a
     * working-day count and a selection flag. isChecked is the only var, so selection can be
     * flipped in place without copy(). The generated equals and hashCode include isChecked, so
     * toggling it changes both, and a row kept as a key in a hashed set or map must be taken out
     * before it is toggled. totalWorkingDay is text with a unit suffix, so ordering by it is
     * lexical, giving "12일", "22일", "5일", "7일" rather than numeric order.
     */
    data class WorkingStatusList(
        val image : String,
        val name : String,
        val position :String,
        val status :String,
        val totalWorkingDay : String,
        var isChecked : Boolean
    )


    /**
     * A break interval held as two text times rather than parsed values, so no order between start
     * and end is enforced here. With zero-padded 24-hour strings such as "12:30" and "13:30",
     * plain string comparison agrees with time order ("12:30" < "13:30"), and parsing both with
     * java.time.LocalTime gives a 60-minute gap. An unpadded value such as "9:00" would sort after
     * "13:30" as a string, because '9' compares greater than '1'.
     */
    data class BreakTime(
        val startTime: String,
        val endTime: String
    )

    /**
     * Wraps one message string and adds nothing else. As a data class, two instances with the same
     * text are equal and hash alike, so distinct() over a list of them drops repeats and
     * contains() finds a message by its text alone. toString() yields the Validation(text=...)
     * form, so rendering an instance directly shows that wrapper rather than the bare message;
     * read text for the message itself.
     */
    data class Validation(
        val text : String
    )

    /**
     * The first constructor argument is passed by position as null and all the others by name.
     * These rows therefore stay bound correctly if later parameters of PayrollWorkTimeVo are
     * reordered, but not if its first parameter changes. staff_num is a String, so sorting these rows
     * by it gives "3", "5", "77", "8" rather than numeric order. Each row has a different
     * store_staff_id value (11, 22, 33, 44), which can tell rows apart where other
     * fields repeat.
     */
    val payrollWorkTimes: ArrayList<PayrollWorkTimeVo> = arrayListOf(
        PayrollWorkTimeVo(
            null,
            staff_num = "77",
            staff_name = "청알밤",
            staff_state = "재직",
            salary_type = 2,
            work_day = 10,
            work_time = 3583,
            work_time_is_changed = false,
            work_time_allowance_overtime = 156,
            work_time_allowance_overtime_is_changed = false,
            work_time_allowance_night = 38,
            work_time_allowance_night_is_changed = false,
            work_time_allowance_holiday = 49,
            work_time_allowance_holiday_is_changed = false,
            work_time_allowance_weekly_count = 2,
            work_time_allowance_weekly_count_is_changed = false,
            isChecked = true,
            isDetailed = true,
            isError = false,
            payroll_staff_id = 0,
            store_staff_id = 11,
            payroll_staff_enabled = false
        ),
        PayrollWorkTimeVo(
            null,
            staff_num = "5",
            staff_name = "이대리",
            staff_state = "재직",
            salary_type = 1,
            work_day = 20,
            work_time = 7622,
            work_time_is_changed = false,
            work_time_allowance_overtime = 376,
            work_time_allowance_overtime_is_changed = false,
            work_time_allowance_night = 141,
            work_time_allowance_night_is_changed = false,
            work_time_allowance_holiday = 0,
            work_time_allowance_holiday_is_changed = false,
            work_time_allowance_weekly_count = 4,
            work_time_allowance_weekly_count_is_changed = false,
            isChecked = true,
            isDetailed = false,
            isError = false,
            payroll_staff_id = 0,
            store_staff_id = 22,
            payroll_staff_enabled = false
        ),
        PayrollWorkTimeVo(
            null,
            staff_num = "8",
            staff_name = "김주임",
            staff_state = "재직",
            salary_type = 1,
            work_day = 21,
            work_time = 7439,
            work_time_is_changed = false,
            work_time_allowance_overtime = 299,
            work_time_allowance_overtime_is_changed = false,
            work_time_allowance_night = 187,
            work_time_allowance_night_is_changed = false,
            work_time_allowance_holiday = 180,
            work_time_allowance_holiday_is_changed = false,
            work_time_allowance_weekly_count =4,
            work_time_allowance_weekly_count_is_changed = false,
            isChecked = true,
            isDetailed = false,
            isError = false,
            payroll_staff_id = 0,
            store_staff_id = 33,
            payroll_staff_enabled = false
        ),
        PayrollWorkTimeVo(
            null,
            staff_num = "3",
            staff_name = "최실장",
            staff_state = "퇴사",
            salary_type = 3,
            work_day = 7,
            work_time = 1811,
            work_time_is_changed = false,
            work_time_allowance_overtime = 0,
            work_time_allowance_overtime_is_changed = false,
            work_time_allowance_night = 0,
            work_time_allowance_night_is_changed = false,
            work_time_allowance_holiday = 0,
            work_time_allowance_holiday_is_changed = false,
            work_time_allowance_weekly_count = 1,
            work_time_allowance_weekly_count_is_changed = false,
            isChecked = true,
            isDetailed = false,
            isError = false,
            payroll_staff_id = 0,
            store_staff_id = 44,
            payroll_staff_enabled = false
        )
    )



    /**
     * Holds a single break interval. The trailing comma after the one element is allowed by Kotlin
     * and does not add an empty entry, so this is a one-element ArrayList<BreakTime> with the type
     * inferred from its argument. Index 0 is the only valid position, and first() and single()
     * both return that interval; single() would start throwing once a second break is added.
     * Summing end minus start over the list, once both are parsed, gives 60 minutes for this
     * sample.
     */
    val breakTimes =   arrayListOf(
        BreakTime("12:30" , "13:30"),
    )


    /**
     * Two messages kept in insertion order, so index 0 is the first one listed and index 1 the
     * second; removing the first shifts the second to index 0. The texts are plain literals with
     * no keys or format placeholders, so callers use them as they stand. Changing the wording
     * means editing these literals, since nothing here looks them up elsewhere.
     */
    val validations = arrayListOf(
        Validation("안된다고 안된다고 안된다고 안된다고"),
        Validation("안된다면 안되는줄 알아")
    )

    /**
     * Six status rows, each built by position in the order image, name, position, status,
     * totalWorkingDay, isChecked. The first two carry a full data URI (a "data:image/jpeg;base64,"
     * prefix followed by encoded bytes) in the image slot, and the other four pass an empty string
     * there, so the list holds both forms. All six start with isChecked false, and every row has
     * the same position text. The status column holds two distinct values: counting rows whose
     * status matches the second row's gives 4 (rows one, two, five and six). Three rows have "22일"
     * as the working-day text.
     */
    val workingStatusLists = arrayListOf(
        WorkingStatusList(
            "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBxISEhUSExMVFRUXFRUVFhcXFRUWFhUVFRUWFhUVFRUYHSggGBolGxUVITEhJSkrLi4uFx8zODMtNygtLisBCgoKDg0OGhAQGy0lHyUtLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLf/AABEIALcBFAMBIgACEQEDEQH/xAAbAAABBQEBAAAAAAAAAAAAAAAEAQIDBQYAB//EADYQAAEDAwMCBAQFAwUBAQAAAAEAAhEDBCEFEjFBUQZhcYETIpGxFDJCocEV0fAjUoLh8WJD/8QAGQEAAwEBAQAAAAAAAAAAAAAAAQIDBAAF/8QAMREAAgIBAgMGBQMFAQAAAAAAAAECEQMEIRIxQRMiUWGh8DJxgZHBFLHRI0JS4fEF/9oADAMBAAIRAxEAPwDBhicArywsWOxux1kTB8kfU8LTljvZbJanHF0zItJkkrRllI1am28IlwO50GDHUT0lZqpQLSWkZBIPqE+PPDJai+RPJgnjSclzGQnhc5pHKUKpJjmqVRBSBE4VcAuCcEAHbUrWpwC4tROFICYQnwmlMAbC7alXSuOE2pITly4I2EsJwC5xQoA1LK5cAg0cclDU8NTg1AIwNXFxRDWqOoxAI347u6jBJTi1PYFwBadEoplJEW1OUW+gApuQ6RWliTaETVYQhCcrgMnY2cJic1y4ogI1ykhq5dZxDYacwEH4kdwcFXovKbCNtTI5kiOeChLfw5uBL6wY7oBwfMqFmiN3xu3N78+0hebKeObdy5eXuz2YwnBJRj6mso3TXsJaQMZ4KwWrBvxHQ4HzHX/tHXj69MFjJaySOn3hVdvYue7ALhOSOPqqaXAsdyvb3zJavM51Dh398hKOnVHxAknPn6+SjrWbmmHCD2K3vhiw2Nh7HSRySGg+TY590J4uo0BtiGvnM9R/KeOsvL2aX1Jz0SWLjvfzMWaJiYx3XbVvdG0WnWpSZdI6kgegHqhLrQms3TTIExM48iD2VI62Dk49UJLQzSUk9mY4BOCs7/THU5lse8+8oCFrjNSVoxSi4umKwKZoaogVwTNCBraTXRCS5sIEtyo6NXaiA5x/LxP79lN2mMgCpbxHWVzqBAnH1Vs+3EfNuDpgjp/mFXVmAHBn/OkIxlYZRog+GiWaXVdw0H/k3+SkpNaQQcHp290rKbmn5TPoubfJHKub9+hC+2qNMFjhGOCoj2K2WnaW5zJe6McgQB79VntWti135twkweqnDMpS4f5LZMDhFS/grYTwE0IqnUGZCqzOQNCka1EOa3oonIWAXaonBSMqZS1YKajgVydTTCUoKDQS1sqoHKmqXaqGPUwJKRxQyewRcV5Q0roShq7Y4VoXb1xSQgjjpXJ+1cus4ZqNZ1V5IJ6CAf4Q9S0rsn88CMiYyARkeRCO0e6Yxw4PeQt9b3tNjN8YIEhebl1EsNRjG0exDTxzXJypmL0SqyCX0nVIjuQc5mcRwtRZXVBo3sY2lPMCJjuOvPK691G3e0ljw1wBjOJ7FZIa85u5lRjHgnrn6FS4Jai3wteVv87FXkjp6TafnS/G56HUrU6rY6c4Me6831bVajy6m525rXHa4tggDjPKEN8QDsLm+hUVOpufufLsyek579Fq0uj7Ftvfw8UYtVrO1SUdvHwfv5F94e8RuonYW7m9AO/8o7U/GD3YYwdZJH2CzV20BxLQAJMAEGB04S0i+oWt5PQf3PZWelxSl2jiR/VZors1IsmudVbHxAT0YARM9BHJ8kS7ws/aD8Rm4idkOn7KI+H7r8wpH/gWmPoUZZazUogMP5mzuDxweIECRhdJya/otPy29/nzClC/68WvB7/n/nkU2paRUokB0GexmPIhBtYtL/Vartzmw10HdAHAGIKrqtSiWn5XbzGZEeeFaEp13l9vf5ZDJHHdwe3n7/CK9rVNTJHEqek+mGkFu4nrJEf3RWnvp/kcOTzMH0800nS5E4q2lYO3UXtBiATIJiXQfMqthHaiwB5AEAf5lDbUYKKVoE5Sum+RFCVpI4Kk+GiLfTar/wArHEdwMfVFtJbgim3SQtvqNVjS0O+U9P7IKpJ5RF3bOpuLHAghDEroxi911DJy+F9PQdRt9xiQrC807Y1rmkO6GO/og7eqzq0k+X8IkV3sdBY6T0PJ7YSy4uL8eI8eGt/v4ehGLB8TGYmMyBMZ7KOvTaGB28Ekxt6x3K0Nxq76dPa6htDuN33WV2uOYME9vslxzlLd7fbcbLCEKUd3Xg1Qw1EwvT3UjEwVEr2RoclCRqUFccSBStKhlOBSBCmtlShqHpPRO9JQbIagTmsUzQCiG0JR5CWBCmuRwtCuQtB3M7blazTZe0CJAhZC2qwVsNBrNgGcrFq4tRs9bSTUnRUeKNJfTql7W/6T4c2OG4yCOnVUgaey9lt7CnU2lzQ6Mie6qPE2m2tECsaII3ARJDc9wFDT/wDpcsbjb5e9/UOo0C4nNSrqea0aDnEBoJJ4AEo52kV2/mYR0yMeWeFq6fiyhTEMosaQCJa0DE4HHGSUFd+LnO/KI4xOMei1rNqJPbHS82Zng08Vvkt+SKeto1amAXgNmIk8z6LV+E/D7HNcawY4YiCD5lZitqxqEF44Hl3lNbqr2F3wnOY104xEHkRwmywzZIcN0/f1FhPBjnxJWvfTkb8a/Rp1TSBDWtbnBkxEbe+FntY1ehXqgjIH+6QCSJ6cLLUWOe6Bz5kAYHcpu0oYtFjhK0969sOTXZJqmlV/t0+hY2mommXQBBEERII85RLbi2+GQabt+YdIEH+yqWHoU4rU4Jvw+RkjkklWz+aslFI89O6cKZHKjaSp6Tu6LsmGfBYaeXAOHHykl3qeEIKSc+OiaHEJEqHcrZY2ljTLC5z9pB4P8BXeh2jyYYA5s5Id9+3os87VKm0NkQMD5WyPQxKkoazWaA0OgDtjPcnqs+THkkma8WbFBr3+aNbc+FGVXOe95yIAnj3Kwmr6eaFQsOYMgyDI81orPxW9oh43ec58lSatffGduLQD5dfVT0sc8JtTew+qnp5wuHxX5hWnVbaq8GpTDIM4MDHSOoV4+/svygCeBAk+kQsI5qWk9zTLTBV8mmUnfE/lZPHrHH+1ebr/AIbW+0gVWFzXOcQMMMH6Twf8lZ1+kV6bA5/ysB3OaD8w6dOqjbrVUAAQMQSJk+Zyj7Cu2q0itWkk/K3Ig+Z49lJRyYlu7XytlZTxZXsmnXjS+v8AHoQ3ukPeBUY3EZaRBwORkz+ygoeHaj8yGjn5sAeqvdE31XO/1MNB25GBOPXhGVdOcZhxJOQYwfKOApvUSg+FtepVaaE+/T3MTeaY+nglp82mR6IZrQcf5K19bTD+sRjgd1VXNkwHGO8LRDOpIy5NM1uihq0tphI0q1uKecHPmh6tsD5FXjkT5kJY2mQg+ae2VEacFObWITEwqnVAI6ow3WIhVXxAUVRYXISo5IsKdwI5C5DfAXKdj8JmAjLO6c04KEAUrAqSSa3OjJp2jeeHfFW2G1DhT+Lr38Vto085BMZ3GSB7DJWHp093BAK0Oh6bWa4Ohjpz+bMdvIrzJ6fFjn2q2a6dLPUx5p5Y8Ela8fIzt7aOpPdTf+ZpgxkexUYV/wCMbctrkkQSAZ5Dscg9VRBq9DFk44KXijzc2Ps8jiujOC4KRrU4MVLJUNYSCCORlTunqZPrP7pA1SAIWdyIwFI1idCVGxRQ1cFwShccKEpCkaxE2tpuzJ9BklBySCotukAlqatRV0mkBBa7LflcOjv/AKBPRZ404KSGRT5FMuGWP4iCU6hS3GJA9fsnuYo2tMp35CLnuWFfTqJA+HVkxkER9FVOpQiZIIPWZVna37cBzB5kiVG5RXiXqGR/4/einp2zncCVGaZBVx8QbnFrQASYx/AwhPhZRU2+YHjjWwou9jg6lIwJ7HvI7LTWfi5xgOpA+YMH2B5WUqMU9rBcA8kN8uihlwY5rvK/3L4c84S2fP7G5bqFKqPyEfRcy3pPkRntCqtOvG0yGtf8vXcMxz0591bUdYovMQBHsvMnilF91OvqetDIn8TQLV0ejJIZlD3lvT2mWAdMjPstAx9F4kEH3QeoUmdJnySRyytXYZY41tRjLiwYJ+QjPmgbi0pkYBBWkr2u6fmM9kDU08jPK9OGXxZ5+TAnyRnmWbkWy1IVm61hStox0VHmJLTrqVuwrlcfDb/gXJe1D+n8zz4KQJkJ4WxsxUT0XZRxv6ggBxEZ90BSRgpKUqsvDirYPtdQ3uAuCXsAMA9DBAOOvmq+pSEmOJx6JWtU7GpUuF7f6Hlc13v9g4pp4Yp9i4hNxEpQICFwTy1N2J0yLR0rkm1KAmsWh7GT1hEPt2iCHh3sRH1TKFUtMj0SEoO7DtQ4FTOdHkeUK4pA5GhbDqV5n5huHmSlu4PzCAD0mYQG9dvMQhw77B49qZOwqdjJQLXomnWhFo5MJbbT0Vha6SXdFBZX0EK4drrA2G891CfFyReDh1CKegS3hPb4ZBQNHXD3iFaWesl3VZ5RyLqbI5MT6FPqegbIhVrNLfMQtFqupBpw6VWu1Mx0TRc6FmsXER07Ut+VzdzfTPsiKWn0ejjPac/uoW6piOqg3yS6f7rnCT60cs0F0sMcW0iQ07pHJ6JbGtnLihCGkTPKM06zaTJdASSglHceGVuSS5Foym0/p91FVtIPcK1pWYjBUgoRzlee5pcjeovqZ82w7J5tRCuKlr2Tfw57IrKwOBWCzCRWvwvJcjxyO4UeJtYSiDaPAmCi6lF9PIAg4mFZabUBaMAnueF6sszq0edHTpumZ9gIVlYVRIBVpc6K4guaPMj+yqDQIPYpVljkWwexljZoa4pU4eWEA57zHYnqpHX9kcljpIyPPvPRU1W5eaew5bMjyPkq8tKnHDxfE39H73KzzuPwpfYsX1GzjjpKjLlDbtyiK9u9o3FpDT15HpKvy2MrtqyMLgEzek+KqEHRNtTSEz4ycHptxGODVxCXelBXCkZCSFI4pqaxaE2pdqUFcSjZ1DSk3LiVHKICUPUjaqFJSbk1HBf4iOE9t47ugdySUHFHJh9S7LlxuTwgg5JuS8KDxMMbcJ4rkoEPUzXpWhkyypV+Fq9IvmugOa3GAepWJpvRtte7Vmy4+JGvDlUGeg3FYfpIHugrnVHU4HMqn05/xD8zo68wjKzKTgBucT6LH2ST725v7Vtd3YezXXk/lx6qwt9SnkFVNnYtJySrW4sNrQRMfv8ARCUcLfDVAUs0Vbdon/qQ/wBq5ACmuTfp8fgL28/dHmNldbMES08jt5hG8wWCR6R9VBcWDmmCCpbSuWcKrp96IVa2Zo9NuTAa4OHHPEdUXeaPTqD/AE+f2PunabfUqzNpgO7HHA7oyzpkYgGeCMgLy5TcZbbM3qFrfdGc/o7mnIUFezg4bhbwUCYnKiraU2Z4TLWNPcR6ddDD0bAzgLTaNTBaabx8pEEEYPsUU62Y3EJS3G5nTp1RyZ+0VM6GLgexivFGlC3q7WklpEiQRHcSefUKllazxhRqVSKsfI1scjB64WU2L1tLkcsa4nb6njarHw5HS26e/mICnArgxODVpszUKHJwcmhqWEbBQ/cklNhLCIrQ4uTS5dtXALrOoQppT0jgjxAoiJSblzgoynTBQ/ek3JiWE1nDwU8BRtap2tU2xkcGqTalaxSspqbY6RGAnByMp2sp34NJxofs5C2lcq/0t8nzQNhpc5Vxb0dgLY5WfJNPY04sUo95ljaVQDkI9g38oKywILZ7GeFbUTjAhYcsEvhRvxybW5GNOb5/Urk+pXIMZXJay/5Aax3y9CnNnSqgy36/wVS3vhLMsMhSUq1elEy5vY5+k8Kwo6sCf1NPY5bKyRWSG8WbJOEvi9TNa3orqQaWjpn2VfpepOovBIdE5AOCOuF6Cy5D8ODfqP2QL9GY53SOwjCvDUdzgyKycsXe4ougY69QqQQ8scJg8R5we6P07VGuZue9vJHIGRhZ7WfDYZ8zDIJ9x6qq/o1YZAJHcZ+yK0+GcbjKvmK82SLpxv5HpAq0jB+XPBkJj7drsheZ1qTh1P2Run6vWo4aZHYrnoZJXGV+n8irVK90/wBzY3enU3y0jlZLWvDjqTpY1xYY8yD1GFeaVrHxSGvJBPGQB9lpKTXAfNkJYZcmnlXoNPHjzRv1PJzbnsmGkvSL7w5Sqne1xYT2iD7LL6nYPpOLHD0MYI7helh1cMnLmedk0ziZ3YpBSVgyylFMssLR2iIrA2UzaJT/AMOVdU7SUfT04EJXloZaezLfhylNqVpzpgnhFN0vpCXthlpjF/hyn/hStPcacG8hMo2TThHtgfpjKvtT2UDqC29bRwRhBHSei5alAekZkzRTRSWor6THRAv089lVZ0yUtNJFQKZUoYVZ/gw3lN+H5I9pYjw0B0mFWVrZFySnShXem0wGy4wJU5TfQpCCvcipWgHKKpUmA8Su1C5YGjYQZPv9FLo1WXw4Az+yjKO1svHJ3lFIsqFKG/Lif3UtpZgHJz5oyu6m0RgH04TGBp//AEj1j7rJTavdG1ySfiGULYAYTqlEHk47cIK7qFo+Uk+YI/8AVXVLh5wSfRGGCT34iWTUKO1Bl2x5d8rXQBC5V/4l/wDuP1XLQsb92Znlg3e/oWbQ2MEEJzbam79IWc1DX6NAZrgkfpifbHCxd/42rl8sdsHYfysa0MpPuv39jc9ZFLf8Hq405g6fskfSa3gxK8nq+O7tzdu/3gSq6l4irh274jpmTkqkf/NydZE3r4I9aqUzu5n1CLp2zDgiPRYSx8fP2gPphxGCSTn+ylpeMXOP5QB2H90Ho8gy1ePmjW3WmW5/MYPmUC7w605BBHdQUr0VQC08909tV7MSY/ZUjilHbiElmi96I/6O0dco+0u6jPlJ3Dz5+qdRrkgzj0An6lDvrgdCT36Jnj49pbivNwboPdVFQ5JbHbj2KFvbFjgS5/zeZCr6t2/jAXW4a4kOPA7rlpuHdOhHrE9qK2odpUJuyEXfW0SQQql7StkYJmGeefiSuv3BSs1B/dCspylpsMwE/DEn2s/E0OnagOXfWUSdXk9MKiZaujAVjZacTzhScI8y0M0+QVfVmvIgomyot5lSs0xkJWWu08SoSgmqs1xzNO2iVlLfgKR+mx1SscQRAVqza4LLkjKG6NWPIpcym/p6Cu9OzgT3WodQCiNGFFTnZWotGSOj7ucISrprR1n0WvuKBIQf4A8kCFpjOfUlKEfAx9xQIQbnPOFqtRoNBiI7ICnag/pWmOSkZcmFNlGHOaRhXmkFx/T1lH2ukhzsiFeWdo2nxEqeTU9EtxsWkp8VgzqDnYyfXhS0KT24gGccIqjdAzMA/sp21GrM5ZFs1saEoPvRZW3FqQMCD3B/7Va8K9rX1MYOfaUG+tQPTb7LRjnL+5MzZccG+60VSVPqOE4GEiuY6XieH1rguMkyVH8RNa0pdi3EbZMyonblA1ieCuODbZ2VodHoBzgPNZmgVeadqbmcdlKZSJv2aeIPTtGFJYUHhp3GR0Cx9DV6rz8zytBpNepySXA9FFxZRSLJ7TlRU60YkfymXF26Y2yP3+qW2pMeJgzP0QS2A3Y91qX5Uf4cNGQZRzaI4EjzUFejUiAZHnlcmK49SO3t2vnv6qG505oySjtMt3NMuCOqUGkyu4qZyhcdzK1KMcBJQt3HotSbBhQOoWraYkOhMslivFW4NbEt5lWFrX7kQOpwqinfz8oIEdZTatV8QJIK5q+YFKt0aJmq0TjeEUyo13BB9DKwgoE8oq3aaZDtxb5yg8S8Ro531RsyUoKrbfUwQJIz2CLFyw4DgfTKlTLqSCW1iDMrvjlDtqAmAQSpaTN3EfVI6XMrFyeyF+IOv3TbsgjD4gcZRH4PzQ1zatGSfupqcL2ZZRydUA/gi6C52PqUQbXb+Uj35Tq16yBtbkeUfuq2tWc50kx6Irjl5L6HXCHLd/Unq3Dt4BM+mE4VXl+JInrhSULZ5Icc5GVY/I0EmeUssqjtFWFY293t1EbQEFz2+eDwg6ri7G7A7n7Ka5vREN2n1Bx7FAVKhccx+w+yfEpVciWZxuo+/qK93koCUVVpOA4x3GVG23cecDuVZNGdwldCMuoEbW/Rcodv+SFy6kcpTPLHaIdgcPfhV9ayIyuXLSpMgnuILUpzbMrlyNsZoLo6cTnsjbDTy5wC5clbYqZqrLQe5H0V/a2rWCAOEq5RbKRQr6U+SAr0i3gkHywkXLkzpBthVeYDs/dWAXLkrGQruFV31Nzf1Ez5pFyMeYJrYqq+qVKeGn3P8Kkv9Te/LnEpFy144rmY22yG2uRI3THktFS1ii0ANJ85bP7rlyM4JnJtchLzUKIGCSSexCgsqtOofnmfdcuU3Go7FIu5blgHMGGhF27ZwCR6YSrllyOo2bcXelTJwR0g/WVb6f2kfRcuS5PhHxbToJYXyZOBhD39wOB9ly5QW8rNO6hRVVLrZkiR2PCSlf03DdtzPZcuVlFNWScuF0XH4sbRA6LM61robgNO90nnED/xIuQwYoXaQNRllwgmi6y6uS1wgziFf06Ia4bifNKuRytqfCuQunipQ4pcwi7vDwwwBhVtdzncuJSrk0IqK2I5Jyk3bK+o10/9rly5UsjSP//Z",
            "이아아", "월급직", "재직중", "22일",false
        ),
        WorkingStatusList(
            "data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBxISEhUSExMVFRUXFRUVFhcXFRUWFhUVFRUWFhUVFRUYHSggGBolGxUVITEhJSkrLi4uFx8zODMtNygtLisBCgoKDg0OGhAQGy0lHyUtLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLS0tLf/AABEIALcBFAMBIgACEQEDEQH/xAAbAAABBQEBAAAAAAAAAAAAAAAEAQIDBQYAB//EADYQAAEDAwMCBAQFAwUBAQAAAAEAAhEDBCEFEjFBUQZhcYETIpGxFDJCocEV0fAjUoLh8WJD/8QAGQEAAwEBAQAAAAAAAAAAAAAAAQIDBAAF/8QAMREAAgIBAgMGBQMFAQAAAAAAAAECEQMEIRIxQRMiUWGh8DJxgZHBFLHRI0JS4fEF/9oADAMBAAIRAxEAPwDBhicArywsWOxux1kTB8kfU8LTljvZbJanHF0zItJkkrRllI1am28IlwO50GDHUT0lZqpQLSWkZBIPqE+PPDJai+RPJgnjSclzGQnhc5pHKUKpJjmqVRBSBE4VcAuCcEAHbUrWpwC4tROFICYQnwmlMAbC7alXSuOE2pITly4I2EsJwC5xQoA1LK5cAg0cclDU8NTg1AIwNXFxRDWqOoxAI347u6jBJTi1PYFwBadEoplJEW1OUW+gApuQ6RWliTaETVYQhCcrgMnY2cJic1y4ogI1ykhq5dZxDYacwEH4kdwcFXovKbCNtTI5kiOeChLfw5uBL6wY7oBwfMqFmiN3xu3N78+0hebKeObdy5eXuz2YwnBJRj6mso3TXsJaQMZ4KwWrBvxHQ4HzHX/tHXj69MFjJaySOn3hVdvYue7ALhOSOPqqaXAsdyvb3zJavM51Dh398hKOnVHxAknPn6+SjrWbmmHCD2K3vhiw2Nh7HSRySGg+TY590J4uo0BtiGvnM9R/KeOsvL2aX1Jz0SWLjvfzMWaJiYx3XbVvdG0WnWpSZdI6kgegHqhLrQms3TTIExM48iD2VI62Dk49UJLQzSUk9mY4BOCs7/THU5lse8+8oCFrjNSVoxSi4umKwKZoaogVwTNCBraTXRCS5sIEtyo6NXaiA5x/LxP79lN2mMgCpbxHWVzqBAnH1Vs+3EfNuDpgjp/mFXVmAHBn/OkIxlYZRog+GiWaXVdw0H/k3+SkpNaQQcHp290rKbmn5TPoubfJHKub9+hC+2qNMFjhGOCoj2K2WnaW5zJe6McgQB79VntWti135twkweqnDMpS4f5LZMDhFS/grYTwE0IqnUGZCqzOQNCka1EOa3oonIWAXaonBSMqZS1YKajgVydTTCUoKDQS1sqoHKmqXaqGPUwJKRxQyewRcV5Q0roShq7Y4VoXb1xSQgjjpXJ+1cus4ZqNZ1V5IJ6CAf4Q9S0rsn88CMiYyARkeRCO0e6Yxw4PeQt9b3tNjN8YIEhebl1EsNRjG0exDTxzXJypmL0SqyCX0nVIjuQc5mcRwtRZXVBo3sY2lPMCJjuOvPK691G3e0ljw1wBjOJ7FZIa85u5lRjHgnrn6FS4Jai3wteVv87FXkjp6TafnS/G56HUrU6rY6c4Me6831bVajy6m525rXHa4tggDjPKEN8QDsLm+hUVOpufufLsyek579Fq0uj7Ftvfw8UYtVrO1SUdvHwfv5F94e8RuonYW7m9AO/8o7U/GD3YYwdZJH2CzV20BxLQAJMAEGB04S0i+oWt5PQf3PZWelxSl2jiR/VZors1IsmudVbHxAT0YARM9BHJ8kS7ws/aD8Rm4idkOn7KI+H7r8wpH/gWmPoUZZazUogMP5mzuDxweIECRhdJya/otPy29/nzClC/68WvB7/n/nkU2paRUokB0GexmPIhBtYtL/Vartzmw10HdAHAGIKrqtSiWn5XbzGZEeeFaEp13l9vf5ZDJHHdwe3n7/CK9rVNTJHEqek+mGkFu4nrJEf3RWnvp/kcOTzMH0800nS5E4q2lYO3UXtBiATIJiXQfMqthHaiwB5AEAf5lDbUYKKVoE5Sum+RFCVpI4Kk+GiLfTar/wArHEdwMfVFtJbgim3SQtvqNVjS0O+U9P7IKpJ5RF3bOpuLHAghDEroxi911DJy+F9PQdRt9xiQrC807Y1rmkO6GO/og7eqzq0k+X8IkV3sdBY6T0PJ7YSy4uL8eI8eGt/v4ehGLB8TGYmMyBMZ7KOvTaGB28Ekxt6x3K0Nxq76dPa6htDuN33WV2uOYME9vslxzlLd7fbcbLCEKUd3Xg1Qw1EwvT3UjEwVEr2RoclCRqUFccSBStKhlOBSBCmtlShqHpPRO9JQbIagTmsUzQCiG0JR5CWBCmuRwtCuQtB3M7blazTZe0CJAhZC2qwVsNBrNgGcrFq4tRs9bSTUnRUeKNJfTql7W/6T4c2OG4yCOnVUgaey9lt7CnU2lzQ6Mie6qPE2m2tECsaII3ARJDc9wFDT/wDpcsbjb5e9/UOo0C4nNSrqea0aDnEBoJJ4AEo52kV2/mYR0yMeWeFq6fiyhTEMosaQCJa0DE4HHGSUFd+LnO/KI4xOMei1rNqJPbHS82Zng08Vvkt+SKeto1amAXgNmIk8z6LV+E/D7HNcawY4YiCD5lZitqxqEF44Hl3lNbqr2F3wnOY104xEHkRwmywzZIcN0/f1FhPBjnxJWvfTkb8a/Rp1TSBDWtbnBkxEbe+FntY1ehXqgjIH+6QCSJ6cLLUWOe6Bz5kAYHcpu0oYtFjhK0969sOTXZJqmlV/t0+hY2mommXQBBEERII85RLbi2+GQabt+YdIEH+yqWHoU4rU4Jvw+RkjkklWz+aslFI89O6cKZHKjaSp6Tu6LsmGfBYaeXAOHHykl3qeEIKSc+OiaHEJEqHcrZY2ljTLC5z9pB4P8BXeh2jyYYA5s5Id9+3os87VKm0NkQMD5WyPQxKkoazWaA0OgDtjPcnqs+THkkma8WbFBr3+aNbc+FGVXOe95yIAnj3Kwmr6eaFQsOYMgyDI81orPxW9oh43ec58lSatffGduLQD5dfVT0sc8JtTew+qnp5wuHxX5hWnVbaq8GpTDIM4MDHSOoV4+/svygCeBAk+kQsI5qWk9zTLTBV8mmUnfE/lZPHrHH+1ebr/AIbW+0gVWFzXOcQMMMH6Twf8lZ1+kV6bA5/ysB3OaD8w6dOqjbrVUAAQMQSJk+Zyj7Cu2q0itWkk/K3Ig+Z49lJRyYlu7XytlZTxZXsmnXjS+v8AHoQ3ukPeBUY3EZaRBwORkz+ygoeHaj8yGjn5sAeqvdE31XO/1MNB25GBOPXhGVdOcZhxJOQYwfKOApvUSg+FtepVaaE+/T3MTeaY+nglp82mR6IZrQcf5K19bTD+sRjgd1VXNkwHGO8LRDOpIy5NM1uihq0tphI0q1uKecHPmh6tsD5FXjkT5kJY2mQg+ae2VEacFObWITEwqnVAI6ow3WIhVXxAUVRYXISo5IsKdwI5C5DfAXKdj8JmAjLO6c04KEAUrAqSSa3OjJp2jeeHfFW2G1DhT+Lr38Vto085BMZ3GSB7DJWHp093BAK0Oh6bWa4Ohjpz+bMdvIrzJ6fFjn2q2a6dLPUx5p5Y8Ela8fIzt7aOpPdTf+ZpgxkexUYV/wCMbctrkkQSAZ5Dscg9VRBq9DFk44KXijzc2Ps8jiujOC4KRrU4MVLJUNYSCCORlTunqZPrP7pA1SAIWdyIwFI1idCVGxRQ1cFwShccKEpCkaxE2tpuzJ9BklBySCotukAlqatRV0mkBBa7LflcOjv/AKBPRZ404KSGRT5FMuGWP4iCU6hS3GJA9fsnuYo2tMp35CLnuWFfTqJA+HVkxkER9FVOpQiZIIPWZVna37cBzB5kiVG5RXiXqGR/4/einp2zncCVGaZBVx8QbnFrQASYx/AwhPhZRU2+YHjjWwou9jg6lIwJ7HvI7LTWfi5xgOpA+YMH2B5WUqMU9rBcA8kN8uihlwY5rvK/3L4c84S2fP7G5bqFKqPyEfRcy3pPkRntCqtOvG0yGtf8vXcMxz0591bUdYovMQBHsvMnilF91OvqetDIn8TQLV0ejJIZlD3lvT2mWAdMjPstAx9F4kEH3QeoUmdJnySRyytXYZY41tRjLiwYJ+QjPmgbi0pkYBBWkr2u6fmM9kDU08jPK9OGXxZ5+TAnyRnmWbkWy1IVm61hStox0VHmJLTrqVuwrlcfDb/gXJe1D+n8zz4KQJkJ4WxsxUT0XZRxv6ggBxEZ90BSRgpKUqsvDirYPtdQ3uAuCXsAMA9DBAOOvmq+pSEmOJx6JWtU7GpUuF7f6Hlc13v9g4pp4Yp9i4hNxEpQICFwTy1N2J0yLR0rkm1KAmsWh7GT1hEPt2iCHh3sRH1TKFUtMj0SEoO7DtQ4FTOdHkeUK4pA5GhbDqV5n5huHmSlu4PzCAD0mYQG9dvMQhw77B49qZOwqdjJQLXomnWhFo5MJbbT0Vha6SXdFBZX0EK4drrA2G891CfFyReDh1CKegS3hPb4ZBQNHXD3iFaWesl3VZ5RyLqbI5MT6FPqegbIhVrNLfMQtFqupBpw6VWu1Mx0TRc6FmsXER07Ut+VzdzfTPsiKWn0ejjPac/uoW6piOqg3yS6f7rnCT60cs0F0sMcW0iQ07pHJ6JbGtnLihCGkTPKM06zaTJdASSglHceGVuSS5Foym0/p91FVtIPcK1pWYjBUgoRzlee5pcjeovqZ82w7J5tRCuKlr2Tfw57IrKwOBWCzCRWvwvJcjxyO4UeJtYSiDaPAmCi6lF9PIAg4mFZabUBaMAnueF6sszq0edHTpumZ9gIVlYVRIBVpc6K4guaPMj+yqDQIPYpVljkWwexljZoa4pU4eWEA57zHYnqpHX9kcljpIyPPvPRU1W5eaew5bMjyPkq8tKnHDxfE39H73KzzuPwpfYsX1GzjjpKjLlDbtyiK9u9o3FpDT15HpKvy2MrtqyMLgEzek+KqEHRNtTSEz4ycHptxGODVxCXelBXCkZCSFI4pqaxaE2pdqUFcSjZ1DSk3LiVHKICUPUjaqFJSbk1HBf4iOE9t47ugdySUHFHJh9S7LlxuTwgg5JuS8KDxMMbcJ4rkoEPUzXpWhkyypV+Fq9IvmugOa3GAepWJpvRtte7Vmy4+JGvDlUGeg3FYfpIHugrnVHU4HMqn05/xD8zo68wjKzKTgBucT6LH2ST725v7Vtd3YezXXk/lx6qwt9SnkFVNnYtJySrW4sNrQRMfv8ARCUcLfDVAUs0Vbdon/qQ/wBq5ACmuTfp8fgL28/dHmNldbMES08jt5hG8wWCR6R9VBcWDmmCCpbSuWcKrp96IVa2Zo9NuTAa4OHHPEdUXeaPTqD/AE+f2PunabfUqzNpgO7HHA7oyzpkYgGeCMgLy5TcZbbM3qFrfdGc/o7mnIUFezg4bhbwUCYnKiraU2Z4TLWNPcR6ddDD0bAzgLTaNTBaabx8pEEEYPsUU62Y3EJS3G5nTp1RyZ+0VM6GLgexivFGlC3q7WklpEiQRHcSefUKllazxhRqVSKsfI1scjB64WU2L1tLkcsa4nb6njarHw5HS26e/mICnArgxODVpszUKHJwcmhqWEbBQ/cklNhLCIrQ4uTS5dtXALrOoQppT0jgjxAoiJSblzgoynTBQ/ek3JiWE1nDwU8BRtap2tU2xkcGqTalaxSspqbY6RGAnByMp2sp34NJxofs5C2lcq/0t8nzQNhpc5Vxb0dgLY5WfJNPY04sUo95ljaVQDkI9g38oKywILZ7GeFbUTjAhYcsEvhRvxybW5GNOb5/Urk+pXIMZXJay/5Aax3y9CnNnSqgy36/wVS3vhLMsMhSUq1elEy5vY5+k8Kwo6sCf1NPY5bKyRWSG8WbJOEvi9TNa3orqQaWjpn2VfpepOovBIdE5AOCOuF6Cy5D8ODfqP2QL9GY53SOwjCvDUdzgyKycsXe4ougY69QqQQ8scJg8R5we6P07VGuZue9vJHIGRhZ7WfDYZ8zDIJ9x6qq/o1YZAJHcZ+yK0+GcbjKvmK82SLpxv5HpAq0jB+XPBkJj7drsheZ1qTh1P2Run6vWo4aZHYrnoZJXGV+n8irVK90/wBzY3enU3y0jlZLWvDjqTpY1xYY8yD1GFeaVrHxSGvJBPGQB9lpKTXAfNkJYZcmnlXoNPHjzRv1PJzbnsmGkvSL7w5Sqne1xYT2iD7LL6nYPpOLHD0MYI7helh1cMnLmedk0ziZ3YpBSVgyylFMssLR2iIrA2UzaJT/AMOVdU7SUfT04EJXloZaezLfhylNqVpzpgnhFN0vpCXthlpjF/hyn/hStPcacG8hMo2TThHtgfpjKvtT2UDqC29bRwRhBHSei5alAekZkzRTRSWor6THRAv089lVZ0yUtNJFQKZUoYVZ/gw3lN+H5I9pYjw0B0mFWVrZFySnShXem0wGy4wJU5TfQpCCvcipWgHKKpUmA8Su1C5YGjYQZPv9FLo1WXw4Az+yjKO1svHJ3lFIsqFKG/Lif3UtpZgHJz5oyu6m0RgH04TGBp//AEj1j7rJTavdG1ySfiGULYAYTqlEHk47cIK7qFo+Uk+YI/8AVXVLh5wSfRGGCT34iWTUKO1Bl2x5d8rXQBC5V/4l/wDuP1XLQsb92Znlg3e/oWbQ2MEEJzbam79IWc1DX6NAZrgkfpifbHCxd/42rl8sdsHYfysa0MpPuv39jc9ZFLf8Hq405g6fskfSa3gxK8nq+O7tzdu/3gSq6l4irh274jpmTkqkf/NydZE3r4I9aqUzu5n1CLp2zDgiPRYSx8fP2gPphxGCSTn+ylpeMXOP5QB2H90Ho8gy1ePmjW3WmW5/MYPmUC7w605BBHdQUr0VQC08909tV7MSY/ZUjilHbiElmi96I/6O0dco+0u6jPlJ3Dz5+qdRrkgzj0An6lDvrgdCT36Jnj49pbivNwboPdVFQ5JbHbj2KFvbFjgS5/zeZCr6t2/jAXW4a4kOPA7rlpuHdOhHrE9qK2odpUJuyEXfW0SQQql7StkYJmGeefiSuv3BSs1B/dCspylpsMwE/DEn2s/E0OnagOXfWUSdXk9MKiZaujAVjZacTzhScI8y0M0+QVfVmvIgomyot5lSs0xkJWWu08SoSgmqs1xzNO2iVlLfgKR+mx1SscQRAVqza4LLkjKG6NWPIpcym/p6Cu9OzgT3WodQCiNGFFTnZWotGSOj7ucISrprR1n0WvuKBIQf4A8kCFpjOfUlKEfAx9xQIQbnPOFqtRoNBiI7ICnag/pWmOSkZcmFNlGHOaRhXmkFx/T1lH2ukhzsiFeWdo2nxEqeTU9EtxsWkp8VgzqDnYyfXhS0KT24gGccIqjdAzMA/sp21GrM5ZFs1saEoPvRZW3FqQMCD3B/7Va8K9rX1MYOfaUG+tQPTb7LRjnL+5MzZccG+60VSVPqOE4GEiuY6XieH1rguMkyVH8RNa0pdi3EbZMyonblA1ieCuODbZ2VodHoBzgPNZmgVeadqbmcdlKZSJv2aeIPTtGFJYUHhp3GR0Cx9DV6rz8zytBpNepySXA9FFxZRSLJ7TlRU60YkfymXF26Y2yP3+qW2pMeJgzP0QS2A3Y91qX5Uf4cNGQZRzaI4EjzUFejUiAZHnlcmK49SO3t2vnv6qG505oySjtMt3NMuCOqUGkyu4qZyhcdzK1KMcBJQt3HotSbBhQOoWraYkOhMslivFW4NbEt5lWFrX7kQOpwqinfz8oIEdZTatV8QJIK5q+YFKt0aJmq0TjeEUyo13BB9DKwgoE8oq3aaZDtxb5yg8S8Ro531RsyUoKrbfUwQJIz2CLFyw4DgfTKlTLqSCW1iDMrvjlDtqAmAQSpaTN3EfVI6XMrFyeyF+IOv3TbsgjD4gcZRH4PzQ1zatGSfupqcL2ZZRydUA/gi6C52PqUQbXb+Uj35Tq16yBtbkeUfuq2tWc50kx6Irjl5L6HXCHLd/Unq3Dt4BM+mE4VXl+JInrhSULZ5Icc5GVY/I0EmeUssqjtFWFY293t1EbQEFz2+eDwg6ri7G7A7n7Ka5vREN2n1Bx7FAVKhccx+w+yfEpVciWZxuo+/qK93koCUVVpOA4x3GVG23cecDuVZNGdwldCMuoEbW/Rcodv+SFy6kcpTPLHaIdgcPfhV9ayIyuXLSpMgnuILUpzbMrlyNsZoLo6cTnsjbDTy5wC5clbYqZqrLQe5H0V/a2rWCAOEq5RbKRQr6U+SAr0i3gkHywkXLkzpBthVeYDs/dWAXLkrGQruFV31Nzf1Ez5pFyMeYJrYqq+qVKeGn3P8Kkv9Te/LnEpFy144rmY22yG2uRI3THktFS1ii0ANJ85bP7rlyM4JnJtchLzUKIGCSSexCgsqtOofnmfdcuU3Go7FIu5blgHMGGhF27ZwCR6YSrllyOo2bcXelTJwR0g/WVb6f2kfRcuS5PhHxbToJYXyZOBhD39wOB9ly5QW8rNO6hRVVLrZkiR2PCSlf03DdtzPZcuVlFNWScuF0XH4sbRA6LM61robgNO90nnED/xIuQwYoXaQNRllwgmi6y6uS1wgziFf06Ia4bifNKuRytqfCuQunipQ4pcwi7vDwwwBhVtdzncuJSrk0IqK2I5Jyk3bK+o10/9rly5UsjSP//Z",
            "김태리","월급직","재직중","22일",false
        ),WorkingStatusList(
            "","뉴진스","월급직","퇴직","5일",false
        ),
        WorkingStatusList(
            "","아이유", "월급직","퇴직", "7일",false
        ),
        WorkingStatusList(
            "", "꼬부기","월급직","재직중","12일",false
        ),
        WorkingStatusList(
            "","박보검","월급직", "재직중", "22일",false
        )
    )

    /**
     * Four progress rows whose eleven text fields are identical in every row; only the final
     * processValue differs, running 1, 1, 2, 3. The first two rows are therefore equal under the
     * data-class equals, so indexOf on the second row returns 0 and distinct() leaves three rows.
     * Filtering for processValue >= 2 keeps the last two rows, and the values sum to 7. Each
     * argument list reads label, date, label, date and so on, with the leading commas starting
     * each pair, and ends with the completion label and processValue.
     */
    val payrollLists = arrayListOf(
        PayrollList(
            "근무현황 확인", "2022-09-01"
            , "급여대장 확인", "2022-09-03"
            , "급여총액 입금", "D+1"
            , "급여이체", "D-3"
            , "원천세 납부", "D-10"
            , "처리완료",1
        ),
        PayrollList(
            "근무현황 확인", "2022-09-01"
            , "급여대장 확인", "2022-09-03"
            , "급여총액 입금", "D+1"
            , "급여이체", "D-3"
            , "원천세 납부", "D-10"
            , "처리완료",1
        ),
        PayrollList(
            "근무현황 확인", "2022-09-01"
            , "급여대장 확인", "2022-09-03"
            , "급여총액 입금", "D+1"
            , "급여이체", "D-3"
            , "원천세 납부", "D-10"
            , "처리완료",2
        ),
        PayrollList(
            "근무현황 확인", "2022-09-01"
            , "급여대장 확인", "2022-09-03"
            , "급여총액 입금", "D+1"
            , "급여이체", "D-3"
            , "원천세 납부", "D-10"
            , "처리완료",3
        )
    )
}
