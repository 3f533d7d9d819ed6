package viewfinder

/** Log level the server asks the SDK to use. */
data class ViewFinder(val logLevel: Int)
