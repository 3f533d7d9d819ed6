// Stand-in for the phone's camera, a device this host does not have: CameraX's device side (its camera factory,
// surface manager and use-case defaults) with one back camera that opens at once and answers each still capture
// with a solid-colour JPEG frame (encoded by this host's JDK). A test sets it up as the device's part with
// ProcessCameraProvider.configureInstance(StandInCamera.config()); CameraX's own fake camera (camera-testing) is not
// on Maven Central.
package camera

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraConfigs
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO

/**
 * Stands in for a phone camera on a host without one. config() hands CameraX the factory, surface
 * manager and use-case defaults below, which offer a single back camera that is always open. When
 * an image capture is set up, Defaults makes a Frames reader and records it in stills. Control
 * then answers each still request by posting a solid-colour JPEG of frameSize into that reader on
 * the main looper, so a capture taken before any image capture exists delivers no frame.
 */
object StandInCamera {
    /** The size of its frames (4:3). */
    private val frameSize = Size(640, 480)

    /** The reader the still captures deliver to (CameraX makes it through the image capture's defaults). */
    @Volatile
    private var stills: Frames? = null

    /** CameraX's configuration with this camera as the device's only camera. */
    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory }
        .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
        .setUseCaseConfigFactoryProvider { Defaults }
        .build()

    /** One solid-colour JPEG of [frameSize]. */
    private fun jpeg(): ByteArray {
        val image = BufferedImage(frameSize.width, frameSize.height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0x2E7D32); fillRect(0, 0, frameSize.width, frameSize.height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private object Factory : CameraFactory {
        override fun getCamera(cameraId: String): CameraInternal = Camera
        override fun getAvailableCameraIds(): Set<String> = setOf(Camera.id)
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create(Camera.id)))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    /** The back camera: always open, nothing streamed; still captures go to [stills]. */
    private object Camera : CameraInternal {
        const val id = "0"
        override fun open() {}
        override fun close() {}
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun getCameraState() = ConstantObservable.withValue(CameraInternal.State.OPEN)
        /**
         * Use cases are started at once, with no capture session or stream opened for them.
         */
        override fun attachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onCameraControlReady(); it.onSessionStart() }
        override fun detachUseCases(useCases: Collection<UseCase>) = useCases.forEach { it.onSessionStop() }
        override fun getCameraControlInternal(): CameraControlInternal = Control
        override fun getCameraInfoInternal(): CameraInfoInternal = Info
        override fun getCameraControl() = Control
        override fun getCameraInfo() = Info
        override fun getExtendedConfig() = CameraConfigs.defaultConfig()
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    /** The camera's controls: none of them do anything but the still capture. */
    private object Control : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()

        /** Each request is taken (started, a frame, completed) once the caller has queued its processing. */
        override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void>> {
            Handler(Looper.getMainLooper()).post {
                captureConfigs.forEach { request ->
                    request.cameraCaptureCallbacks.forEach { it.onCaptureStarted(request.id) }
                    // The request runs its started and completed callbacks even when stills is
                    // null and no frame is delivered.
                    stills?.deliver(jpeg())
                    // The completed result carries no capture metadata, unlike a real camera's
                    // result.
                    request.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(request.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
                }
            }
            // This future completes with an empty list at once, before the posted captures have
            // run, unlike the Camera2 control, which completes it when the captures finish.
            return Futures.immediateFuture(ArrayList())
        }
    }

    private object Info : CameraInfoInternal {
        override fun getCameraId() = Camera.id
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        override fun getCameraSelector(): CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        /**
         * Returns this info object itself instead of the platform's camera characteristics.
         */
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
        /**
         * Every format offers only frameSize, whatever size a use case asks for.
         */
        override fun getSupportedResolutions(format: Int) = listOf(frameSize)
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, frameSize.width, frameSize.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
        override fun getSensorRotationDegrees() = 0
        override fun getSensorRotationDegrees(relativeRotation: Int) = 0
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        override fun getZoomState(): LiveData<androidx.camera.core.ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState(): ExposureState = Exposure
        override fun getCameraState(): LiveData<CameraState> = MutableLiveData(CameraState.create(CameraState.Type.OPEN))
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_UNKNOWN
    }

    private object Exposure : ExposureState {
        override fun getExposureCompensationIndex() = 0
        override fun getExposureCompensationRange() = Range(0, 0)
        override fun getExposureCompensationStep(): Rational = Rational.ZERO
        override fun isExposureCompensationSupported() = false
    }

    private object Coordinator : CameraCoordinator {
        override fun getConcurrentCameraSelectors() = emptyList<List<CameraSelector>>()
        override fun getActiveConcurrentCameraInfos() = emptyList<CameraInfo>()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun setCameraOperatingMode(cameraOperatingMode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Every use case streams [frameSize]. */
    private object SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase) =
            SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA)

        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(newUseCaseConfigsSupportedSizeMap.mapValues { StreamSpec.builder(frameSize).build() }, emptyMap(), 30)

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** The use cases' defaults: no session or capture options to unpack; still captures read [stills]. */
    private object Defaults : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int) = OptionsBundle.from(MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { width, height, format, maxImages, _ -> Frames(width, height, format, maxImages).also { stills = it } })
            }
        })
    }

    /** The still captures' image reader: frames queue until the pipeline acquires them. */
    private class Frames(private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
        private val queue = ArrayDeque<ImageProxy>()
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null
        private val surface = Surface(SurfaceTexture(0))

        fun deliver(bytes: ByteArray) {
            // Timestamps come from uptime in milliseconds scaled to nanoseconds, so they only
            // change in steps of 1,000,000.
            queue.addLast(Frame(width, height, format, bytes, SystemClock.uptimeMillis() * 1_000_000))
            listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
        }

        /**
         * Older queued frames are dropped without being closed.
         */
        override fun acquireLatestImage(): ImageProxy? = queue.removeLastOrNull().also { queue.clear() }
        override fun acquireNextImage(): ImageProxy? = queue.removeFirstOrNull()
        override fun close() = surface.release()
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }
        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    /** One frame: the JPEG's bytes as its single plane. */
    private class Frame(private val width: Int, private val height: Int, private val format: Int, bytes: ByteArray, timestamp: Long) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(bytes)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        private val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = timestamp
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, width, height)
        }
        override fun getFormat() = format
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        /**
         * No platform image backs a frame, so this is null.
         */
        override fun getImage() = null
    }
}
