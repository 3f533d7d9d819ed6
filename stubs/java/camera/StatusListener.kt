// Stands in for the camera SDK's camcorder-profile lookup interface (absent from the first commit), as
// OptInHelper implements it.
package camera

import android.media.CamcorderProfile

interface StatusListener {
    fun getCamcorderProfile(camcorderProfileId: Int, cameraProfileLevel: Int): CamcorderProfile
    fun hasCamcorderProfile(camcorderProfileId: Int, cameraProfileLevel: Int): Boolean
}
