// Stand-in for the engagement SDK's (MoEngage) in-app engine enums: a campaign's evaluation outcome,
// the lifecycle callback, why a test session ended, and the campaign-state update kind.
package com.moengage.inapp.internal.model.enums

enum class EvaluationStatusCode { SUCCESS, CANCELLED_BEFORE_DELAY, EXPIRED, CONTEXT_MISMATCH, INVALID_SCREEN, ORIENTATION_NOT_SUPPORTED }

enum class LifecycleType { SHOWN, DISMISS }

enum class SessionTerminationType { SESSION_TIMEOUT, NEW_SESSION_STARTED }

enum class StateUpdateType { SHOWN, CLICKED }

/** The direction a container lays its widgets out in. */
enum class Orientation { HORIZONTAL, VERTICAL }
