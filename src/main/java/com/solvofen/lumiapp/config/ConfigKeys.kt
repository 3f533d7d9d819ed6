package com.solvofen.lumiapp.config

/**
 * Environment configuration value objects.
 */

data class ConfigKeys(
    val prod: ServiceKeys,
    val dev: ServiceKeys,
    val staging: ServiceKeys,
)
