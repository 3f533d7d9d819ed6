/*
 * One AppUrlConfigs per environment, each defaulting to the config held by that environment's
 * object.
 */
package com.solvofen.lumiapp.config

data class EnvironmentConfigs(

    val prod: AppUrlConfigs = ProductionEnvironment.config,
    val dev: AppUrlConfigs = DevEnvironment.config,
    val staging: AppUrlConfigs = StagingEnvironment.config,
    val onDemand: AppUrlConfigs = DevEnvironmentAlt.config


)
