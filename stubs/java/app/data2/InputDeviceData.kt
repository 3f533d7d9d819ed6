// Stands in for the fingerprint SDK's input-device record (absent from the first commit): the vendor and name
// an input device reports.
package app.data2

class InputDeviceData(val vendor: String, val name: String)
