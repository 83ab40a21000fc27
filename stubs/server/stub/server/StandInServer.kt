// Stand-in for the app's servers, which cannot be had here: one program on a loopback port that
// serves the REST API, the classroom's room websocket (/room) and a tiny game page (/game/), from
// the data file data.json beside it. Start: mvn -q test-compile exec:java
package stub.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger

const val PORT = 18080

fun main() {
    val server = StandInServer(File("stubs/server"))
    server.start(PORT)
    println("Stand-in server on http://127.0.0.1:$PORT/ (Ctrl+C stops it)")
    Thread.currentThread().join()
}

class User(val userId: Int, val type: Int, val nickName: String, val mobile: String, val password: String, var coins: Int)

class Schedule(
    val classScheduleId: Long, val courseId: Int, val courseName: String, val courseSession: String,
    val courseDescribe: String, val roomId: String, val startInMinutes: Long, val lengthMinutes: Long,
    val teacherId: Int, val students: List<Int>
)

class Goods(val id: Int, val name: String, val detail: String, val image: String, val price: Int)

class Reward(val userId: Int, val type: Int, val detail: String, val minutesAgo: Long)

class Data(val users: List<User>, val schedules: List<Schedule>, val goods: List<Goods>, val rewards: List<Reward>)

/** A reward record as the app reads it. */
class RewardRecord(val userId: Int, val type: Int, val detail: String, val createTime: Long)

/** A seat in a room, in the shape of the app's RoomMember. */
class Member(
    val userId: Int, val userName: String, val userType: Int, var seatId: Int, val teacherId: Int,
    val token: String, var audioOpen: Boolean = true, var videoOpen: Boolean = true,
    var standUp: Boolean = false, var mvp: Boolean = false, var struggleHerd: Boolean = false,
    var pkOpen: Boolean = false, var rewardCount: Int = 0, var ranking: Int = 0
)

class Room(val schedule: Schedule) {
    val members = LinkedHashMap<Int, Member>()
    val sockets = HashMap<Int, WebSocket>()
    /** The last Member of everyone who joined, so what a student earned outlasts a rejoin. */
    val joined = HashMap<Int, Member>()
}

class StandInServer(private val dir: File) {
    private val gson = Gson()
    private val data = gson.fromJson(File(dir, "data.json").readText(), Data::class.java)
    private val startedAt = System.currentTimeMillis()
    private val records = data.rewards.map {
        RewardRecord(it.userId, it.type, it.detail, startedAt - it.minutesAgo * 60_000)
    }.toMutableList()
    private val rooms = HashMap<String, Room>()
    private val server = MockWebServer()

    fun start(port: Int) {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StandInServer) {
                answer(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() {
        server.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trimStart('/')
        fun int(name: String) = url.queryParameter(name)?.toIntOrNull() ?: 0
        return when {
            path == "room" -> MockResponse().withWebSocketUpgrade(RoomListener())
            path.startsWith("img/") -> file(path, "image/png")
            path.startsWith("game/") -> file("game.html", "text/html; charset=utf-8")
            path == "user/login" -> login(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            path == "classSchedule/listClassScheduleByUserId" -> schedules(int("userId"))
            path == "goods" -> ok(mapOf("records" to page(data.goods.map { goods(it, url.toString()) }, int("current"), int("size"))))
            path == "user/reward/listByRewardType" -> rewardList(int("userId"), int("rewardType"), int("current"), int("size"))
            path == "user/reward/queryRewardCount" -> rewardCount(int("userId"))
            path == "goods/purchase" -> purchase(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun file(name: String, type: String): MockResponse {
        val file = File(dir, name)
        if (!file.isFile) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file.readBytes()))
    }

    private fun json(code: Int, msg: String, body: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to body)))

    private fun ok(body: Any?) = json(200, "success", body)

    private fun <T> page(list: List<T>, current: Int, size: Int): List<T> =
        list.drop((current.coerceAtLeast(1) - 1) * size).take(size)

    private fun user(userId: Int) = data.users.firstOrNull { it.userId == userId }

    private fun login(body: JsonObject): MockResponse {
        val mobile = body.get("mobile")?.asString
        val user = data.users.firstOrNull { it.mobile == mobile }
        if (user == null || user.password != body.get("password")?.asString) {
            return json(1001, "账号或密码错误", null)
        }
        return ok(mapOf("type" to user.type, "userId" to user.userId, "nickName" to user.nickName, "mobile" to user.mobile))
    }

    private fun schedules(userId: Int): MockResponse {
        val user = user(userId) ?: return json(1002, "用户不存在", null)
        val now = System.currentTimeMillis()
        val list = data.schedules.filter { userId == it.teacherId || userId in it.students }.map {
            val start = startedAt + it.startInMinutes * 60_000
            mapOf(
                "classScheduleId" to it.classScheduleId, "courseDescribe" to it.courseDescribe,
                "courseId" to it.courseId, "courseName" to it.courseName, "courseSession" to it.courseSession,
                "endTime" to start + it.lengthMinutes * 60_000, "roomId" to it.roomId,
                "serverTime" to now, "startTime" to start
            )
        }
        return ok(mapOf("classScheduleList" to list, "radishGoldCoinCount" to user.coins))
    }

    private fun goods(goods: Goods, base: String) = mapOf(
        "id" to goods.id, "name" to goods.name, "detail" to goods.detail, "price" to goods.price,
        "image" to base.substringBefore("/goods") + "/" + goods.image
    )

    private fun rewardList(userId: Int, type: Int, current: Int, size: Int): MockResponse {
        val list = records.filter { it.userId == userId && it.type == type }.sortedByDescending { it.createTime }
        return ok(mapOf("total" to list.size, "records" to page(list, current, size)))
    }

    private fun rewardCount(userId: Int): MockResponse {
        val user = user(userId) ?: return json(1002, "用户不存在", null)
        return ok(mapOf(
            "mvpCount" to records.count { it.userId == userId && it.type == 2 },
            "radishGoldCoinCount" to user.coins,
            "struggleHerdCount" to records.count { it.userId == userId && it.type == 3 }
        ))
    }

    private fun purchase(body: JsonObject): MockResponse {
        val user = user(body.get("userId")?.asInt ?: 0) ?: return json(1002, "用户不存在", null)
        val goods = data.goods.firstOrNull { it.id == body.get("goodsId")?.asInt } ?: return json(1004, "商品不存在", null)
        if (user.coins < goods.price) return json(1003, "萝卜币不足", null)
        user.coins -= goods.price
        records.add(RewardRecord(user.userId, 1, "兑换${goods.name} -${goods.price}", System.currentTimeMillis()))
        return ok(user.coins)
    }

    private fun frame(commandId: Int, userId: Int, body: Any?, status: Boolean = true, msg: String = "") =
        gson.toJson(mapOf(
            "commandId" to commandId, "commandType" to 0, "userId" to userId, "status" to status,
            "msg" to msg, "body" to if (body is String) body else gson.toJson(body)
        ))

    /** One websocket client of the room server. */
    private inner class RoomListener : WebSocketListener() {
        private var room: Room? = null
        private var userId = 0
        private var socket: WebSocket? = null

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@StandInServer) {
            val message = JsonParser.parseString(text).asJsonObject
            val body = JsonParser.parseString(message.get("body").asString).asJsonObject
            val from = message.get("userId").asInt
            when (message.get("commandId").asInt) {
                1 -> if (body.get("roomState").asBoolean) join(webSocket, from, body.get("roomId").asString) else leave()
                2 -> webSocket.send(frame(2, from, mapOf("clientTime" to body.get("clientTime").asLong)))
                3 -> if (isTeacher()) reward(body, text)
                4 -> operate(body, text)
                5 -> game(text)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            synchronized(this@StandInServer) { leave() }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) =
            synchronized(this@StandInServer) { leave() }

        private fun isTeacher() = room?.members?.get(userId)?.userType == 1

        private fun join(webSocket: WebSocket, from: Int, roomId: String) {
            leave()
            val schedule = data.schedules.firstOrNull { it.roomId == roomId }
            val user = user(from)
            val error = when {
                schedule == null -> "教室不存在"
                user == null || (from != schedule.teacherId && from !in schedule.students) -> "您不在这个教室的名单里"
                else -> null
            }
            if (error != null) {
                webSocket.send(frame(1, from, "", false, error))
                return
            }
            val room = rooms.getOrPut(roomId) { Room(schedule!!) }
            val teacher = from == schedule!!.teacherId
            val seat = if (teacher) 0 else (1..6).firstOrNull { s -> room.members.values.none { it.seatId == s } }
            if (seat == null) {
                webSocket.send(frame(1, from, "", false, "教室已满"))
                return
            }
            val member = Member(from, user!!.nickName, user.type, seat, schedule.teacherId, "token-$roomId-$from")
            room.joined[from]?.let {
                member.rewardCount = it.rewardCount
                member.mvp = it.mvp
                member.struggleHerd = it.struggleHerd
            }
            room.joined[from] = member
            room.members[from] = member
            room.sockets[from] = webSocket
            this.room = room
            this.userId = from
            this.socket = webSocket
            val list = mapOf("roomMembers" to room.members.values, "radishGoldCoin" to false, "radishGoldCoinLeaderboard" to null)
            room.sockets.forEach { (id, socket) -> socket.send(frame(1, id, list)) }
        }

        fun leave() {
            val room = room ?: return
            this.room = null
            if (room.sockets[userId] !== socket) return
            room.members.remove(userId)
            room.sockets.remove(userId)
            val notice = mapOf("roomId" to room.schedule.roomId, "roomState" to false, "commandId" to 1, "userId" to userId)
            room.sockets.forEach { (id, socket) -> socket.send(frame(1, id, notice)) }
        }

        /** Sends the frame to everyone in the room, each with their own userId. */
        private fun relay(text: String, to: Collection<Int>) {
            val message = JsonParser.parseString(text).asJsonObject
            val body = message.get("body").asString
            to.forEach { id -> room!!.sockets[id]?.send(frame(message.get("commandId").asInt, id, body)) }
        }

        private fun targets(targetUserId: Int) = room!!.members.values.filter {
            if (targetUserId == 0) it.userType != 1 else it.userId == targetUserId
        }

        /** Rewards the member, or with rewardUserId 0 a gold coin to every student, and records it. */
        private fun reward(body: JsonObject, text: String) {
            val type = body.get("rewardType").asInt
            val to = body.get("rewardUserId").asInt
            val courseName = room!!.schedule.courseName
            for (member in if (to == 0 && type != 1) emptyList() else targets(to)) {
                val detail = when (type) {
                    1 -> "课堂奖励萝卜币".also { member.rewardCount++; user(member.userId)!!.coins++ }
                    2 -> "$courseName MVP".also { member.mvp = true }
                    3 -> "$courseName 拼搏奖".also { member.struggleHerd = true }
                    else -> continue
                }
                records.add(RewardRecord(member.userId, type, detail, System.currentTimeMillis()))
            }
            relay(text, room!!.sockets.keys)
        }

        private fun operate(body: JsonObject, text: String) {
            val room = room ?: return
            val target = if (isTeacher()) body.get("operateToUserId").asInt else userId
            val state = body.get("operateState").asBoolean
            for (member in targets(target)) {
                when (body.get("operateType").asInt) {
                    1 -> member.audioOpen = state
                    2 -> member.videoOpen = state
                    3 -> member.standUp = state
                }
            }
            relay(text, room.sockets.keys)
        }

        private fun game(text: String) {
            val room = room ?: return
            relay(text, if (isTeacher()) room.sockets.keys else room.members.values.filter { it.userType == 1 }.map { it.userId })
        }
    }
}
