/*
 * Shows a booking confirmation screen and turns the view model's UI events into navigation,
 * dialogs, an email draft and document uploads. handleAction consumes UiEvents and handleEffect
 * consumes ViewEffects, and the two are linked: the early-cancel dialog sends DismissAction back
 * through the view model, and handleEffect answers it. Gallery picking is split across calls:
 * selectedDocumentType is stored first, then read by the result callback, and the permission
 * callback relaunches the gallery after a grant. onViewCreated loads the order and may queue
 * ConfirmAction, and the lifecycle callbacks keep sessionHandler in step with start, stop and
 * resume.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvofen.lumiapp.NotificationPermissionDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.sendEmail
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.exts.showAlertDialog
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.config.RemoteConfigsManager
import app.databinding.BookingConfirmationBinding2
import app.databinding.DocumentButtonsBindingBase
import logging.ErrorLogger
import app.session.InAppReviewConstants
import app.session.SessionHandler
import com.solvofen.lumiapp.designsystem.theme.LumiTheme
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingConfirmationFragment : BaseFragment<BookingConfirmationBinding2, BookingConfirmationViewModel>() {

    /**
     * Holds the document sheet that is currently shown, so a new sheet, a ChooseImage action or
     * view destruction can dismiss it; it is null when no sheet is shown.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override val layoutId: Int = R.layout.booking_confirmation
    override val viewModel by viewModel<BookingConfirmationViewModel>()
    val appConfig: RemoteConfigsManager by inject()
    /**
     * referenceNo loads the order, and navigationSource is forwarded to the cancellation and
     * camera screens and also decides the toolbar and review setup.
     */
    private val navArgs by navArgs<BookingConfirmationFragmentArgs>()
    private val sessionHandler: SessionHandler = get()

    /**
     * Returns true when this method consumes the event; any event type not listed here reaches
     * else and returns false.
     */
    override fun handleAction(action: UiEvent): Boolean {
        when (action) {
            is BookingAction.EmailUs -> {
                val activity = requireActivity()
                appConfig.captchaConfig
                sendEmail(
                    activity,
                    "booking@company.example",
                    getString(
                        R.string.email_subject,
                        action.order.displayId
                    ),
                    getString(R.string.email_content, "2.61.0(717)")
                )
            }
            is BookingAction.CancelBooking -> {
                // Branch order matters: an order that is already cancelled goes to the
                // cancellation confirmation even if it is flagged cancellable, and a cancellable
                // value of null or false falls through to the warning dialog.
                action.order.let { order ->
                    when {
                        order.isCancelled -> {
                            findNavController().navigate(BookingConfirmationToCancellationConfirmationDirections(order))
                        }
                        order.cancellable == true -> {
                            findNavController().navigate(BookingConfirmationToCancellationDirections(order, navArgs.navigationSource))
                        }
                        else -> {
                            // The callback passed after the done label sends DismissAction as an
                            // effect, and handleEffect answers it with the sync-message dialog.
                            requireActivity().showAlertDialog(
                                getString(R.string.cancel_booking),
                                getString(R.string.msg_early_cancel_warning),
                                getString(R.string.done),
                                {
                                    viewModel.sendEffect(BookingAction2.DismissAction.instance)
                                }, getString(R.string.cancel)
                            )
                        }
                    }
                }
            }
            is BookingAction.ModifyBooking -> {
                appConfig.captchaConfig
                // The phone string is formatted first and then inserted into the modify message,
                // so the dialog shows it inside that text.
                val supportPhone = getString(R.string.support_phone, "000000000000")
                requireActivity().showAlertDialog(
                    null,
                    getString(R.string.msg_modify_confirmation, supportPhone),
                    onClick = { }
                )
            }
            is BookingAction.NavToSummary -> {
                findNavController().navigate(
                    BookingConfirmationToBookingSummaryDirections(
                        action.order,
                        action.loyaltyProgramSummary,
                        100,
                        action.isBookingExtended
                    )
                )
            }
            is BookingAction.UploadDocument -> showDocumentSheet(action.type)
            is BookingAction.RetakeDocument -> showDocumentSheet(action.type)
            is BookingAction.MagnifyDocument -> {
                // The url is only written into the view model's pendingImageFlow; this method does
                // nothing else with it.
                viewModel.pendingImageFlow.value = action.url
            }
            is BookingAction.ChooseImage -> {
                // The sheet is dismissed before either route, so it does not stay open over the
                // camera screen or the picker.
                bottomSheetDialog?.dismiss()
                // The camera screen receives the document type as its ordinal, so reordering
                // DocumentType constants changes the value it gets.
                if (action.imageSource == ImageSource.CAMERA) {
                    findNavController().navigate(
                        BookingConfirmationToCameraDirections(
                            action.order,
                            action.type.ordinal,
                            navArgs.navigationSource
                        )
                    )
                } else {
                    // This must be set before launching, because the gallery callback uses it to
                    // know which document the picked uri belongs to.
                    selectedDocumentType = action.type
                    // On API 33 and later the storage permission is not checked. Below that, the
                    // gallery opens at once only if the permission is granted; otherwise the
                    // permission request runs, and a grant opens the gallery from its callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        galleryLauncher.launch("image/*")
                    } else permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            is BookingAction.OpenExtendBooking -> {
                // A null referenceNo is passed as an empty string.
                findNavController().navigate(
                    ExtendBookingAction(
                        action.order.referenceNo.orEmpty(),
                        action.order,
                        action.rewardDetails
                    )
                )
            }
            else -> return false
        }
        return true
    }

    /**
     * Follows the same contract as handleAction: it returns true when it handles the effect and
     * false otherwise.
     */
    override fun handleEffect(effect: ViewEffect): Boolean {
        when (effect) {
            is BookingAction2.DismissAction -> {
                requireActivity().showAlertDialog(
                    null,
                    getString(R.string.msg_sync_booking),
                    getString(R.string.ok)
                )
                return true
            }
            is BookingAction2.ConfirmAction -> {
                context?.let {
                    // Only API 33 or later with POST_NOTIFICATIONS denied opens the permission
                    // screen; in every other case nothing is shown, but the effect still counts as
                    // handled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        findNavController().navigate(NotificationPermissionDirections(false))
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * It is set only by the gallery branch of ChooseImage; while it is null, gallery results are
     * ignored.
     */
    private var selectedDocumentType: DocumentType? = null

    /**
     * It is registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A null uri from a cancelled picker uploads
     * nothing.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        selectedDocumentType?.let { type ->
            uri?.also { viewModel.uploadDoc(requireContext(), it, type) }
        }
    }
    /**
     * On a denial nothing further happens, and no picker opens.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) galleryLauncher.launch("image/*")
    }

    /**
     * Each call inflates a new binding tied to the fragment's view model and view lifecycle owner,
     * with the requested document type.
     */
    private fun showDocumentSheet(type: DocumentType) {
        val documentBinding = DocumentButtonsBindingBase.inflate(layoutInflater).apply {
            viewModel = this@BookingConfirmationFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            documentType = type
        }
        // The previous sheet is dismissed before its reference is replaced, so at most one sheet
        // is shown and none is left open without a reference.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(documentBinding.root)
        }
        bottomSheetDialog!!.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used below, so the base inflation must run first.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        binding!!.composeHeader.apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it
            // does not outlive the view after navigation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LumiTheme(false) {
                    CarDeliveryNoticeContent(fragment = this@BookingConfirmationFragment)
                }
            }
        }
        binding!!.composeFooter.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(BookingComposables.cardLambda as @Composable () -> Unit)
        }
        return v
    }

    override fun onResume() {
        super.onResume()
        // Both session calls run on every resume, in this order; if there is no context, both are
        // skipped.
        context?.let {
            sessionHandler.initialise(it)
            sessionHandler.onForeground(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // The excluded keys are set on every start; the clearState call in onStop pairs with it
        // for each start and stop cycle.
        sessionHandler.setExcludedKeys(InAppReviewConstants.excludedKeys)
    }

    override fun onStop() {
        super.onStop()
        sessionHandler.clearState()
    }

    override fun onDestroyView() {
        // The sheet is dismissed and its reference dropped before the view is torn down, so no
        // dialog outlives the view whose lifecycle its binding uses.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadOrder(navArgs.referenceNo, navArgs.navigationSource)
        viewModel.updateDriverInfo()
        // The stored int is matched against RequestPushStatus ordinals; for example, 0 maps to the
        // first declared constant, and a value that matches no constant makes first throw
        // NoSuchElementException.
        val pushStatusOrdinal = viewModel.generalPreferences.getCurrencyIndex()
        if (RequestPushStatus.values().first { it.ordinal == pushStatusOrdinal }.showInBookingConfirmation())
            viewModel.sendEffect(BookingAction2.ConfirmAction.instance)

        // The up arrow is hidden only when the screen was opened from MyBookings.
        setupToolbar(
            binding!!.includedToolbar.toolbar,
            getString(R.string.booking),
            showUpNavigation = navArgs.navigationSource != BookingConfirmationSource.MyBookings
        )
        // The in-app review block is shown only when the screen was not opened from MyBookings and
        // the flag is on; otherwise both values are logged.
        if (navArgs.navigationSource != BookingConfirmationSource.MyBookings && appConfig.featureFlags.appRatingIosEnabled) {
            binding!!.composePrice.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { InAppReviewContent(fragment = this@BookingConfirmationFragment) }
            }
        } else {
            ErrorLogger.log("no need for in-app review: MyBooking: ${navArgs.navigationSource}, FeatureEnabled: ${appConfig.featureFlags.appRatingIosEnabled}")
        }
        // The callback is bound to viewLifecycleOwner, so it is removed automatically when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BookingBackHandler(this)
        )

    }


}
