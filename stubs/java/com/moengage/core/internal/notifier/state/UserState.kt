// Stand-in for the engagement SDK's (MoEngage) user-state kinds announced to observers.
package com.moengage.core.internal.notifier.state

enum class UserState { LOGOUT_STARTED, LOGOUT_COMPLETED, USER_IDENTITY_SET, USER_UNIQUE_ID_SET, USER_IDENTITY_UPDATED, SESSION_CHANGED }
