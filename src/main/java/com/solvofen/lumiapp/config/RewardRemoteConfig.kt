package com.solvofen.lumiapp.config

/**
 * Model representing configuration for loyalty program providers
 */
data class RewardRemoteConfig(
    val provider: String,
    val campaign: Boolean,
    val highlight: Boolean,
    val enabled: Boolean,
    val multiplier: Int,
    val banner: Boolean,
)
