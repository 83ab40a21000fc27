package com.pelbevia.luoboclass.bean

import java.io.Serializable

//返回数据
class UserInfo:Serializable {
    /**
     * The default of 0 is neither teacher nor student, so treat it as unset.
     */
    val type:Int=0//用户类型 1-老师，2-学生
    val userId:Int=0//用户id
    val nickName:String=""//用户昵称
    val mobile:String=""//用户账号
    var password:String=""//密码
}
