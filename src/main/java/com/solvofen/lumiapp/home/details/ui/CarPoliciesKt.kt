/*
 * Renders every CarBenefit constant as a horizontally scrolling row of tappable icon-and-label
 * entries. CarBenefitList supplies the constants and passes the caller's click handler down
 * unchanged, so each CarBenefitItem reports its own benefit back to that caller.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvofen.lumiapp.R

@Composable
fun CarBenefitItem(
    benefit: CarBenefit, onClick: (CarBenefit) -> Unit
) {
    Row(
        modifier = Modifier
            .clickable {
                onClick(benefit)
            }
            .padding(end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = benefit.icon),
            contentDescription = null,
            tint = Color.Unspecified

        )

        Text(
            text = stringResource(id = benefit.title),
            modifier = Modifier.padding(start = 10.dp),

            color =
            colorResource(id = R.color.grey_text),
            fontSize = 12.sp
        )
    }
}

@Composable
fun CarBenefitList(onClick: (CarBenefit) -> Unit) {
    // values() returns the constants in declaration order, which sets the order of the row.
    val benefits: Array<CarBenefit> = CarBenefit.values()

    LazyRow(
        modifier = Modifier.padding(vertical = 16.dp)
    ) {
        items(benefits) { benefit ->
            CarBenefitItem(benefit, onClick)
        }
    }
}
