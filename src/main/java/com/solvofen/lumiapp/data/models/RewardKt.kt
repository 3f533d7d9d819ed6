/*
 * Provider name constants, compiled into a Java class named RewardKt.
 */
@file:JvmName("RewardKt")

package com.solvofen.lumiapp.data.models

const val QITAF_REWARD = "QITAF"
const val AL_FURSAN_REWARD = "ALFURSAN"
const val MOKAFAA_REWARD = "MOKAFAA"
const val WALAONE_REWARD = "WALAONE"
