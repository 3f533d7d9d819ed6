// Stands in for the engagement SDK's stored device attribute (absent from the first commit): its name and value.
package app.config

class DeviceAttributeEntity(val attributeName: String, val attributeValue: String)
