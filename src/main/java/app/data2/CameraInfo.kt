package app.data2

/**
 * One camera as CameraListProvider lists it: its index as text, its facing ("back", "front" or
 * "") and its orientation in degrees as text.
 */
data class CameraInfo(val cameraName: String, val cameraType: String, val cameraOrientation: String)
