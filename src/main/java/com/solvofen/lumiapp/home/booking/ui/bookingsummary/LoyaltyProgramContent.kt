/*
 * Renders a loyalty program card, padded horizontally by Dimens.x5 and stretched to full width,
 * with fixed spacing below it in a full-width column.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.BottomSpacer
import app.ui.components.HeightSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary

@Composable
fun LoyaltyProgramContent(loyaltyProgramSummary: LoyaltyProgramSummary) {
	Column(modifier = Modifier.fillMaxWidth()) {
		LoyaltyProgramCard(loyaltyProgramSummary, Modifier.padding(horizontal = Dimens.x5).fillMaxWidth())
		HeightSpacer(height = Dimens.x4)
		BottomSpacer()
	}
}
