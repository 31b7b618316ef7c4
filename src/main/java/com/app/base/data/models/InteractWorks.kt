/*
 * Abstract model that adds an amount, pixel size, a subscription flag and model-name, URL, state
 * and portfolio-id strings to BaseInteractWorks. The strings start empty and are read and written
 * only through their explicit getter and setter pairs.
 */
package com.app.base.data.models

abstract class InteractWorks : BaseInteractWorks() {
    var amount: Int = 0

    var height: Int = 0

    //是否订阅  true: 已订阅   false：未订阅
    var isSubscribe: Boolean = false

    private var modelName: String = ""
    private var url: String = ""

    var width: Int = 0

    fun getModelName(): String {
        return modelName
    }

    fun setModelName(modelName: String) {
        this.modelName = modelName
    }

    fun getUrl(): String {
        return url
    }

    fun setUrl(url: String) {
        this.url = url
    }


    fun getState(): String {
        return state
    }

    fun setState(state: String) {
        this.state = state
    }

    /**
     * Declared below its accessors, yet still set to empty when the instance is built, before any
     * accessor can run.
     */
    private var state: String = ""

    fun getPortfolioId(): String {
        return portfolioId
    }

    fun setPortfolioId(portfolioId: String) {
        this.portfolioId = portfolioId
    }

    private var portfolioId: String = ""

}
