/*
 * Repeats each record in place as many times as its d field says, so d of 0 drops the record and d
 * of 3 yields three references to it.
 */
package metadata

fun expandRecords(list: List<nv.a_2.e_2.c_2>): List<nv.a_2.e_2.c_2> {
    val list1 = ArrayList<nv.a_2.e_2.c_2>()
    list1.ensureCapacity(list.size)
    for (record in list) {
        val n = record.d
        for (i in 0 until n)
            list1.add(record)
    }
    list1.trimToSize()
    return list1
}
