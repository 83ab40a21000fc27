/*
 * Groups a ClassSchedule list with the radishGoldCoinCount value.
 */
package com.pelbevia.luoboclass.bean

data class ClassScheduleBean(
    val classScheduleList: List<ClassSchedule>,
    val radishGoldCoinCount: Int
)
