/*
 * Holds one scheduled class and makes it Parcelable. writeToParcel writes the ten fields in
 * declaration order, and the secondary constructor reads them back in that same order. CREATOR
 * sends each Parcel read to that constructor.
 */
package com.pelbevia.luoboclass.bean

import android.os.Parcel
import android.os.Parcelable

data class ClassSchedule(
    val classScheduleId: Long,
    val courseDescribe: String,
    val courseId: Int,
    val courseName: String,
    val courseSession: String,
    val endTime: Long,
    val roomId: String,
    val serverTime: Long,
    val startTime: Long,
    var isCheckStand: Boolean
): Parcelable {
    /**
     * Each read must match the type and position of its write, because swapping two longs such as
     * startTime and endTime would mix values silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt()!=0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(classScheduleId)
        parcel.writeString(courseDescribe)
        parcel.writeInt(courseId)
        parcel.writeString(courseName)
        parcel.writeString(courseSession)
        parcel.writeLong(endTime)
        parcel.writeString(roomId)
        parcel.writeLong(serverTime)
        parcel.writeLong(startTime)
        parcel.writeInt(if (isCheckStand)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassSchedule> {
        override fun createFromParcel(parcel: Parcel): ClassSchedule {
            return ClassSchedule(parcel)
        }

        override fun newArray(size: Int): Array<ClassSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
