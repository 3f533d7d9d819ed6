/*
 * Shows a loyalty program as a bottom sheet whose body is Compose content hosted in a data-binding
 * layout. When the fragment starts, it finds the remote reward config whose provider matches the
 * program passed in the navigation arguments and publishes that config's campaign flag through a
 * StateFlow. The top-level composable builds the sheet from a LoyaltyProgramClientConfig: a hero
 * header with a drag handle, a title, a description and a detail block. Each detail string is
 * formatted with the multiplier truncated to an integer, and a campaign line is added when
 * showCampaign is true.
 */
package com.solvofen.lumiapp.home.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import app.databinding.ComposeOnlyBindingBase2
import app.ui.theme.ThemedContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.runtime.currentComposer
import com.solvofen.lumiapp.common.ui.Campaign
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.appendStyled
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

class LoyaltyProgramInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Arguments are parsed lazily, so reading navArgs before the fragment has arguments throws
     * IllegalStateException.
     */
    val navArgs by NavArgsLazy(LoyaltyProgramInfoBottomSheetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val rewardConfig: RemoteConfigsManager by inject()
    /**
     * Starts as false and changes only when a matching reward config is found, so an unmatched
     * provider leaves it false.
     */
    val campaignState = MutableStateFlow<Boolean?>(false)

    private var binding: ComposeOnlyBindingBase2? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)

        lifecycleScope.launch {
            // The lookup reruns each time the lifecycle reaches STARTED and is cancelled when the
            // fragment stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The provider name is compared ignoring case, so "Qitaf" and "qitaf" match, and
                // the first matching config wins.
                val config = rewardConfig.rewardConfigs
                    .firstOrNull { it.provider.equals(navArgs.loyaltyProgram.providerName, ignoreCase = true) }
                if (config != null) {
                    campaignState.value = config.campaign
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not attached to the container because the dialog attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.compose_only_binding_base,
            container,
            false
        )
        binding?.composeView?.apply {

            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {

                    // The content composable receives the fragment itself and is called directly
                    // with the current composer.
                    LoyaltyInfoSheetContent(this@LoyaltyProgramInfoBottomSheet).invoke(currentComposer, 0)

                }
            }
        }


        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view hierarchy while the
        // fragment instance may live on. onCreateView inflates a new binding.
        binding = null
    }
}

/**
 * Every color, image and string id comes from programConfig. The multiplier is used only after
 * truncation to Int, so 2.9 is formatted as 2.
 */
@Composable
fun LoyaltyProgramInfoBottomSheet(
    programConfig: LoyaltyProgramClientConfig,
    showCampaign: Boolean,
    multiplier: Double,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius))
            .background(color = Color.White)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(color = programConfig.heroBg),
        ) {
            Spacer(
                modifier = Modifier
                    .padding(top = Dimens.handleTopPadding)
                    .size(width = Dimens.handleWidth, height = Dimens.handleHeight)
                    .background(color = AppColors.handle, shape = RoundedCornerShape(100))
                    .align(Alignment.TopCenter)
            )
            Image(
                painter = painterResource(id = programConfig.heroImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = Dimens.heroImagePadding)
                    .fillMaxWidth(fraction = 0.46f)
                    .aspectRatio(2.3f)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        }
        HeightSpacer(Dimens.contentPadding)
        Text(
            text = stringResource(
                id = programConfig.infoTitle
            ),
            style = LocalAppTypography.current.title,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding)
        )
        HeightSpacer(Dimens.textSpacing)
        Text(
            text = stringResource(
                id = programConfig.infoDescription
            ),
            style = LocalAppTypography.current.body,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding)
        )
        HeightSpacer(Dimens.contentPadding)

        // Each infoDetails id is formatted with the integer multiplier and passed to appendStyled
        // with the body font size and a newline. Lines keep the order of infoDetails, and an empty
        // list adds nothing.
        val text = buildAnnotatedString {
            programConfig.infoDetails.forEach {
                appendStyled(
                    stringResource(
                        id = it,
                        multiplier.toInt()
                    ),
                    LocalAppTypography.current.body.fontSize,
                    "\n"
                )
            }
            if (showCampaign) {
                // A Qitaf campaign uses a plain string resource. Any other campaign uses a plural
                // resource, where the integer multiplier both selects the quantity form and fills
                // the format argument; in English, 1.0 selects the "one" form.
                appendStyled(
                    if (programConfig.campaign == Campaign.Qitaf) stringResource(
                        id = programConfig.campaign.infoDetail,
                        multiplier.toInt()
                    ) else pluralStringResource(
                        id = programConfig.campaign.infoDetail,
                        multiplier.toInt(),
                        multiplier.toInt()
                    ),
                    LocalAppTypography.current.body.fontSize,
                    "\n"
                )
            }
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.bottomSpacing)
    }
}
