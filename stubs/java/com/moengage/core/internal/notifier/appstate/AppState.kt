// Stand-in for the engagement SDK's (MoEngage) app-state kinds announced to observers.
package com.moengage.core.internal.notifier.appstate

enum class AppState { FOREGROUND, BACKGROUND }
