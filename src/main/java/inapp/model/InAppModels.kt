package inapp.model

/** An RGBA colour of an in-app widget. */
data class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float)

/** Outer spacing of a widget, in percent of the container. */
data class Margin(val left: Double, val right: Double, val top: Double, val bottom: Double)

/** Inner spacing of a widget, in percent of the container. */
data class Padding(val left: Double, val right: Double, val top: Double, val bottom: Double)

/** A widget's border. */
data class BorderStyle(val color: Color?, val radius: Double, val width: Double)

/** A widget's background: a colour and/or an image address. */
data class Background(val color: Color?, val content: String?)

/** A text font. */
data class Font(val name: String, val size: Int, val color: Color)

/** Entry and exit animation resources of a campaign. */
data class Animation(val entry: Int, val exit: Int)
