/*
 * Makes a game entry Parcelable: writeToParcel writes the four fields in declaration order and the
 * constructor reads them back in that same order.
 */
package com.pelbevia.luoboclass.bean

import android.os.Parcel
import android.os.Parcelable

data class Game(
    val gameId: Int,
    val gameState: Boolean,
    val type: Int,
    var courseId:String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()!=0,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gameId)
        parcel.writeInt(if (gameState) 1 else 0)
        parcel.writeInt(type)
        parcel.writeString(courseId)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return Game(parcel)
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
