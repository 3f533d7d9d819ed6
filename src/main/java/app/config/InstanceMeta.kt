package app.config

/**
 * Facts about one SDK instance that are fixed when it is created.
 */
class InstanceMeta(val isTestEnvironment: Boolean)
