// Stands in for the analytics SDK's component provider interface (absent from the first commit), as
// OptInHelper implements it: builds the analytics connector from Firebase's component container.
package app.runtime

import com.google.firebase.components.ComponentContainer

interface ComponentProvider {
    fun createAnalyticsConnector(analyticsConnectorRequest: ComponentContainer): Any
}
