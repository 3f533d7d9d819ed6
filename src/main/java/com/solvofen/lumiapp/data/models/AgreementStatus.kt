/*
 * Lists the four states a rental agreement can be in.
 */
package com.solvofen.lumiapp.data.models

enum class AgreementStatus {
    PENDING , OPEN , CLOSE , NO_SHOW
}
