/*
 * Opens the classroom websocket and wraps each outgoing command in a JSON frame. The frame holds
 * commandId, the logged-in userId and a body that Gson serializes to a JSON string. Joining and
 * leaving use command 1, heartbeats 2, microphone and camera changes 4, and game events 5. Every
 * send goes through the one socket field. Commands issued before webSocketConnect or after
 * closeWebsocket therefore go nowhere, and send returns false.
 */
package com.pelbevia.luoboclass.viewmodel

import android.app.Application
import com.google.gson.Gson
import com.pelbevia.luoboclass.app.Constants
import com.pelbevia.luoboclass.bean.LeaveRoom
import com.pelbevia.luoboclass.bean.Operate
import com.pelbevia.luoboclass.bean.RxBusEvent
import com.pelbevia.luoboclass.net.HttpUtils
import com.pelbevia.luoboclass.utils.RxBus
import com.pelbevia.luoboclass.utils.UserUtil
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * 教室的websocket连接：连上后发出"connectSuccess"，每条消息以"handleMessage"经RxBus在主线程送达
 */
class ClassRoomViewModel(application: Application) : BaseViewModel(application) {
    private var webSocket: WebSocket? = null

    fun webSocketConnect() {
        val request = Request.Builder().url(Constants.WS_URL).build()
        // newWebSocket returns at once and connects in the background. The listener's callbacks
        // run off the main thread, and RxBus moves delivery onto it.
        webSocket = HttpUtils.getDefaultClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                RxBus.getDefault().post(RxBusEvent("connectSuccess", ""))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                RxBus.getDefault().post(RxBusEvent("handleMessage", text))
            }
        })
    }

    fun closeWebsocket() {
        // 1000 is the websocket normal-closure code. Clearing the field makes later sends return
        // false.
        webSocket?.close(1000, null)
        webSocket = null
    }

    /**
     * 进入(true)或离开(false)教室
     */
    fun join(join: Boolean, roomId: String) {
        val userId = UserUtil.getUserInfo().userId
        send(1, LeaveRoom(roomId, join, 1, userId))
    }

    /**
     * @return 心跳包是否已排入发送队列
     */
    fun sendHeartbeat(time: Long, heartRate: Int): Boolean {
        return send(2, mapOf("clientTime" to time, "heartRate" to heartRate))
    }

    /**
     * 打开(true)或关闭(false)自己的麦克风(type 1)或摄像头(type 2)
     */
    fun operateMedio(state: Boolean, type: Int) {
        val userId = UserUtil.getUserInfo().userId
        send(4, Operate(userId, type, state, 4, userId))
    }

    fun gameLoadEnd(gameId: Int) {
        // All game events share command 5 and differ by the body's type: 2 here, 4 from gameOver
        // and 6 from gameData.
        send(5, mapOf("type" to 2, "gameId" to gameId))
    }

    fun gameOver(gameId: Int) {
        send(5, mapOf("type" to 4, "gameId" to gameId))
    }

    fun gameData(data: String) {
        send(5, mapOf("type" to 6, "data" to data))
    }

    private fun send(commandId: Int, body: Any): Boolean {
        val frame = JSONObject()
        frame.put("commandId", commandId)
        frame.put("userId", UserUtil.getUserInfo().userId)
        // The body is nested as a string, not as an object, so a receiver parses it a second time.
        // RoomClient.bodies in the tests does this.
        frame.put("body", Gson().toJson(body))
        // Returns false when no socket exists. OkHttp's send also returns false once the socket is
        // closing or its outgoing queue is full.
        return webSocket?.send(frame.toString()) ?: false
    }
}
