/*
 * Lifecycle stages, each with a lowercase name as its label.
 */
package com.solvofen.lumiapp.common.logger

enum class State(val stateName: String) {
    CREATE("create"),
    START("start"),
    PAUSE("pause"),
    RESUME("resume"),
    STOP("stop"),
    DESTROY("destroy")
}
