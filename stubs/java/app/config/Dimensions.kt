// Stand-in for the engagement SDK's (MoEngage) pixel size of a screen or view.
package app.config

data class Dimensions(var width: Int, var height: Int)
