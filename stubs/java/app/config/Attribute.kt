// Stands in for the engagement SDK's tracked attribute (absent from the first commit): a name, its value and
// its kind; serializable (the value as the first commit's AnyValueSerializer writes it) for the SDK's log data.
package app.config

import app.serialization.AnyValueSerializer
import com.moengage.core.internal.model.AttributeType
import kotlinx.serialization.Serializable

@Serializable
class Attribute(val name: String, @Serializable(with = AnyValueSerializer::class) val value: Any, val type: AttributeType)
