/*
 * Keeps the user profile and the list of room ids as Java-serialized objects in app-private files,
 * using the application instance as the context. The getters go through readObject and fall back
 * to a new UserInfo or an empty list when that returns null. The setters go through writeObject
 * and discard its success flag. Each write replaces the whole file.
 */
package com.pelbevia.luoboclass.utils

import android.content.Context
import com.pelbevia.luoboclass.app.Constants
import com.pelbevia.luoboclass.app.LuoBoApplication
import com.pelbevia.luoboclass.bean.UserInfo
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.ArrayList

/**
 * 描述: 用户信息工具类
 */
object UserUtil {
    fun getUserInfo(): UserInfo {
        val userInfo = readObject(LuoBoApplication.instance, Constants.USER_INFO) ?: return UserInfo()

        // The cast requires the file to hold a UserInfo; any other type throws ClassCastException
        // here.
        return userInfo as UserInfo
    }

    fun setUserInfo(userInfo: UserInfo) {
        writeObject(userInfo, Constants.USER_INFO)
    }

    /**
     * @return 房间号集合
     */
    fun getRoomIds():ArrayList<String> {
        val roomIds = readObject(LuoBoApplication.instance, Constants.ROOM_IDS) ?: return ArrayList()

        // This cast is unchecked, so the element types are not verified here.
        return roomIds as ArrayList<String>
    }

    /**
     * @param roomIds 房间号集合
     */
    fun setRoomIds(roomIds:ArrayList<String>) {
        writeObject(roomIds, Constants.ROOM_IDS)
    }

    fun readObject(context: Context, name: String): Any? {
        var obj: Any? = null
        var ois: ObjectInputStream? = null
        var fis: FileInputStream? = null
        try {
            fis = context.openFileInput(name)
            ois = ObjectInputStream(fis)
            obj = ois.readObject()
        } catch (e: Exception) {
            obj = null
        } finally {
            try {
                if (ois != null) {
                    ois.close()
                }
                // Closes the file when the object stream could not be made from it.
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return obj
    }

    fun writeObject(obj: Any, name: String): Boolean {
        var success = true
        var oos: ObjectOutputStream? = null
        try {
            // With MODE_PRIVATE, any existing file of that name is overwritten rather than
            // appended to.
            oos = ObjectOutputStream(LuoBoApplication.instance.openFileOutput(name, Context.MODE_PRIVATE))
            oos.writeObject(obj)
        } catch (e: Exception) {
            // An exception while opening or writing makes the method return false.
            success = false
        } finally {
            try {
                if (oos != null) {
                    oos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return success
    }
}
