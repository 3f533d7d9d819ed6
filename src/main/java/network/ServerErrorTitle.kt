package network

import app.network.isExpectationFailed
import com.solvofen.lumiapp.common.network.ServerError

/**
 * An expectation-failed error carries the generic "try again" message, so its alert takes the
 * generic title rather than one named after the code.
 */
fun ServerError.hasGenericTitle(): Boolean = isExpectationFailed
