// Stand-in for the engagement SDK's (MoEngage) push message listener, which apps extend to follow
// pushes; this default one does nothing with them.
package com.moengage.pushbase.push

open class PushMessageListener
