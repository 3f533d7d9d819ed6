/*
 * Builds the constraint set for one car card in the listing, placing each child by the layout id
 * string that CarListItem gives it. Rows stack top to bottom: tags, names, a barrier under the
 * image and names, offers, price, then the select button and a bottom spacer. The selected flag
 * moves the tags below the image and lets the names span the full width. The promo flag shows or
 * collapses the offers row.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvofen.lumiapp.home.details.ui.DrawBehindToggleLambda
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class CarItemConstraints(
    private val isSelected: Boolean,
    private val hasPromo: Boolean
) : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        scope.run {
            // These id strings must match the layoutId values set on the children in CarListItem,
            // or the constraints below never reach those children.
            val tagsRow = createRefFor("tags_row")
            val namesRow = createRefFor("names_row")
            val offersRow = createRefFor("offers_row")
            val priceRow = createRefFor("price_row")
            val imageCar = createRefFor("image_car")
            val buttonSelect = createRefFor("button_select")
            val spacerBottom = createRefFor("spacer_bottom")
            constrain(tagsRow) {
                start.linkTo(parent.start, Dimens.spacingDefault)
                // When selected, tags hang from the image's bottom instead of the card's top, so
                // the image is the first thing in the stack.
                if (isSelected) {
                    top.linkTo(imageCar.bottom, Dimens.selectedTagsSpacing)
                } else {
                    top.linkTo(parent.top, Dimens.spacingDefault)
                }
            }
            // Unselected, names end at the image's start so the text stays beside the image;
            // fillToConstraints stretches the width to fill the space between the start and end
            // links.
            constrain(namesRow) { top.linkTo(tagsRow.bottom, Dimens.spacingDefault); start.linkTo(parent.start, Dimens.spacingDefault); end.linkTo(if (isSelected) parent.end else imageCar.start); width = Dimension.fillToConstraints }
            constrain(imageCar, DrawBehindToggleLambda(isSelected, 1))
            // The barrier sits at whichever bottom is lower, image or names, so offers always
            // clear the taller of the two.
            val nameBias =
                createBottomBarrier(imageCar, namesRow)

            constrain(offersRow) {
                top.linkTo(nameBias, Dimens.spacingDefault)
                start.linkTo(parent.start, Dimens.spacingDefault)

                // Offers are only shown for cars with a promotion
                val offerOrDiscountSide =
                    if (hasPromo) Visibility.Visible else Visibility.Gone

                // Gone takes the row out of the layout, so priceRow, which links to the bottom of
                // offersRow, moves up toward the barrier.
                visibility = offerOrDiscountSide
            }
            constrain(priceRow) { top.linkTo(offersRow.bottom, Dimens.spacingDefault); start.linkTo(parent.start, Dimens.spacingDefault); end.linkTo(parent.end); width = Dimension.fillToConstraints }

            constrain(buttonSelect) {
                // Only the top and end are linked, so the button lines up with the price row's top
                // at the card's end.
                top.linkTo(priceRow.top)
                end.linkTo(parent.end, Dimens.spacingDefault)
            }

            // The barrier tracks only the button's bottom, so the spacer follows the button.
            val SpaceStart =
                createBottomBarrier(buttonSelect)
            constrain(spacerBottom) {
                top.linkTo(SpaceStart)
                width = Dimension.matchParent
                // This fixed-height, full-width spacer gives the wrap-content card its bottom
                // padding.
                height = Dimension.value(Dimens.spacingDefault)
            }
        }
    }
}
