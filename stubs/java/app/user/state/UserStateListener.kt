// Stand-in for the engagement SDK's (MoEngage) observer of user-state changes.
package app.user.state

interface UserStateListener {
    fun onStateChange(data: UserStateData)

    fun onUserStateChanged(data: UserStateData) = onStateChange(data)
}
