// Stand-in for the engagement SDK's (MoEngage) record of why a test in-app session ended.
package testsession

import com.moengage.inapp.internal.model.enums.SessionTerminationType
import testinappmodel.NewSessionMeta

data class SessionTerminationMeta(val type: SessionTerminationType, val sessionMeta: NewSessionMeta)
