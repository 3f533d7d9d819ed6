// Stand-in for the engagement SDK's (MoEngage) screen record: the screen and orientation show-in-app
// was last called for (null and -1 when none).
package screen

data class ScreenData(val screenName: String?, val orientation: Int)
