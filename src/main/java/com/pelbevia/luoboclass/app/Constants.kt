/*
 * Holds app-wide keys and URLs. The three server addresses are read from string resources through
 * the application instance when Constants is first accessed.
 */
package com.pelbevia.luoboclass.app

import com.pelbevia.luoboclass.R

object Constants {

    const val USER_INFO: String = "user_info"
    const val ROOM_IDS = "roomIds"

    const val PRIVACY_URL="https://company.example/privacy.html"
    const val USER_AGREEMENT_URL="https://company.example/user-agreement.html"

    /**
     * This needs LuoBoApplication.onCreate to have set the instance first. An earlier access
     * throws.
     */
    @JvmField
    val BASE_URL: String = LuoBoApplication.instance.resources.getString(R.string.base_url)

    /**
     * socket服务器
     */
    @JvmField
    val WS_URL: String = LuoBoApplication.instance.resources.getString(R.string.ws_url)

    /**
     * game服务器
     */
    @JvmField
    val GAME_URL: String = LuoBoApplication.instance.resources.getString(R.string.game_url)

}
