package app.data2

/**
 * Base of the reasons a probe gives instead of a value (e.g. PermissionDeniedReason).
 */
abstract class ProbeBase
