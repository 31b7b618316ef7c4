package com.garlafen.module.home.main.data

/**
 * 专题: its name and the covers of its first works.
 */
data class SpecialTopic(
    val topicId: String,
    val topicName: String,
    val smallPictureList: List<TopicPicture>
) {
    data class TopicPicture(
        val id: String,
        val smallPicture: String
    )
}
