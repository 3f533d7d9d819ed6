// Stands in for the engagement SDK's tracked attribute (absent from the first commit): a name, its value and
// its kind.
package app.config

import com.moengage.core.internal.model.AttributeType

class Attribute(val name: String, val value: Any, val type: AttributeType)
