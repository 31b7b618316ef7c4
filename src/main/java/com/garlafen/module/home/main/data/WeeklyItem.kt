package com.garlafen.module.home.main.data

/**
 * One week of the weekly picks; its id selects the works of that week.
 */
data class WeeklyItem(
    val id: String,
    val name: String
)
