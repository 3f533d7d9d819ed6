/*
 * Defines a fixed set of four environment constants.
 */
package com.solvofen.lumiapp.config

enum class AppEnvironment { DEV, STAGING, PROD, ON_DEMAND }
