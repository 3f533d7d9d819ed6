// Stand-in for the engagement SDK's (MoEngage) executor kinds.
package com.moengage.core.internal.executor

enum class ExecutorServiceType { UNRESTRICTED_POOL_SIZE, RESTRICTED_POOL_SIZE, SCHEDULED_POOL }
