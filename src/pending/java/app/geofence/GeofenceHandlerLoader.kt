package app.geofence

import app.logging.Logger

/** Loads the optional geofence module by reflection; null when it is not available. */
object GeofenceHandlerLoader {
  /**
   * This is evaluated once, when the object is first initialized.
   */
  val geofenceHandler: GeofenceHandler? =
      try {
        val clazz = Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl")
        clazz.newInstance() as GeofenceHandler
      } catch (e: Throwable) {
        Logger.print(3, message = GeofenceLogMessage(0))
        null
      }
}
