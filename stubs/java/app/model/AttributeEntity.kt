// Stands in for the engagement SDK's cached user attribute (absent from the first commit): name, value as
// text, when it was last tracked, and its data type.
package app.model

data class AttributeEntity(val name: String, @JvmField val value: String, val lastTrackedTime: Long, val dataType: String) {
    /** The same, in the entity mapper's argument order. */
    constructor(lastTrackedTime: Long, name: String, value: String, dataType: String) : this(name, value, lastTrackedTime, dataType)
}
