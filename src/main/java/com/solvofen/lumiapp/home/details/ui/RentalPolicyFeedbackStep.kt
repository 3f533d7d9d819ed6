/*
 * Steps of the rental policy feedback flow; only MODAL_FORM shows the sheet.
 */
package com.solvofen.lumiapp.home.details.ui

enum class RentalPolicyFeedbackStep{
    NOTHING,HELPFUL_SECTION, MODAL_FORM, SUBMITTED
}
