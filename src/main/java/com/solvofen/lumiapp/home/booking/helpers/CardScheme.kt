/*
 * Identifies a card scheme from the leading digits of a number and supplies its icon, input mask
 * and CVV length. Each constant pairs a prefix regex with these values. fromCardNumber strips
 * spaces and tests the patterns, falling back to UNKNOWN.
 */
package com.solvofen.lumiapp.home.booking.helpers

import androidx.annotation.DrawableRes
import com.solvofen.lumiapp.R
import kotlin.text.Regex

enum class CardScheme(
    val cardName: String,
    val patternRegx: Regex,
    @DrawableRes val iconResId: Int,
    val cardFormat: String = "0000 0000 0000 0000",
    val cvvLength: Int = 3,
) {
    /**
     * VISA and AMEX need four leading digits to match, so 412 doesn't match VISA yet, while
     * MASTERCARD already matches at 51.
     */
    VISA(
        cardName = "Visa",
        patternRegx = """^4[0-9]{3}.*?""".toRegex(),
        iconResId = R.drawable.ic_card_visa
    ),
    MADA(
        cardName = "Mada",
        patternRegx = """^(4(0(0861|1757|7(197|395)|9201)|1(0685|7633|9593)|2(281(7|8|9)|8(331|67(1|2|3)))|3(1361|2328|4107|9954)|4(0(533|647|795)|5564|6(393|404|672))|5(5(036|708)|7865|8456)|6(2220|854(0|1|2|3))|8(301(0|1|2)|4783|609(4|5|6)|931(7|8|9))|93428)|5(0(4300|8160)|13213|2(1076|4(130|514)|9(415|741))|3(0906|1095|2013|5(825|989)|6023|7767|9931)|4(3(085|357)|9760)|5(4180|7606|8848)|8(5265|8(8(4(5|6|7|8|9)|5(0|1))|98(2|3))|9(005|206)))|6(0(4906|5141)|36120)|9682(0(1|2|3|4|5|6|7|8|9)|1(0|1)))""".toRegex(),
        iconResId = R.drawable.ic_card_mada
    ),
    MASTERCARD(
        cardName = "Mastercard",
        patternRegx = """^(2[3-7]|22[2-9]|5[1-5])""".toRegex(),
        iconResId = R.drawable.ic_card_mastercard
    ),
    /**
     * Masks 15 digits as 4-6-5 and needs a four-digit CVV. The defaults are 16 digits in groups of
     * four and a three-digit CVV.
     */
    AMEX(
        cardName = "Amex",
        patternRegx = """^3[47][0-9]{2}.*?""".toRegex(),
        iconResId = R.drawable.ic_card_amex,
        cardFormat = "0000 000000 00000",
        cvvLength = 4
    ),
    UNKNOWN(
        cardName = "unknown",
        patternRegx = """^[0-9]*$""".toRegex(),
        iconResId = R.drawable.ic_card_unknown
    );

    companion object {
        fun fromCardNumber(cardNumber: String?): CardScheme {
            cardNumber?.let {
                val text = it.replace(" ", "")
                // MADA is checked first; otherwise the first scheme in declaration order whose pattern
                // matches wins, so reordering constants changes results for overlapping prefixes.
                if (MADA.patternRegx.containsMatchIn(text)) return MADA
                return CardScheme.values().firstOrNull { scheme: CardScheme ->
                    scheme.patternRegx.containsMatchIn(text)
                } ?: UNKNOWN
            } ?: return UNKNOWN
        }
    }
}
