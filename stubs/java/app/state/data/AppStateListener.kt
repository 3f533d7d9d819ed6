// Stand-in for the engagement SDK's (MoEngage) observer of app-state changes.
package app.state.data

fun interface AppStateListener {
    fun onStateChanged()
}
