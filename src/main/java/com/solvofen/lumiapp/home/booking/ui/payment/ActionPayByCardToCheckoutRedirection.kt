/*
 * Describes one navigation step from the card payment screen to the checkout redirection screen.
 * It carries a start URL, an optional stop URL and a title. The navigation library reads actionId
 * and arguments, and equals and hashCode compare all three values.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

public class ActionPayByCardToCheckoutRedirection(
  public val startUrl: kotlin.String,
  public val stopUrl: kotlin.String?,
  public val title: kotlin.String,
) : NavDirections {
  override public val actionId: kotlin.Int = R.id.action_pay_by_card_fragment_to_checkout_redirection_fragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("startUrl", this.startUrl)
      // stopUrl may be null, and putString stores the null under its key, so the receiving side
      // finds the key present but with no value.
      result.putString("stopUrl", this.stopUrl)
      result.putString("title", this.title)
      return result
    }

  override fun toString(): kotlin.String =
      "ActionPayByCardFragmentToCheckoutRedirectionFragment(startUrl=${this@ActionPayByCardToCheckoutRedirection.startUrl}, stopUrl=${this@ActionPayByCardToCheckoutRedirection.stopUrl}, title=${this@ActionPayByCardToCheckoutRedirection.title})"

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ActionPayByCardToCheckoutRedirection) return false
    if (this.startUrl != other.startUrl) return false
    if (this.stopUrl != other.stopUrl) return false
    if (this.title != other.title) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = this.startUrl.hashCode()
    // A null stopUrl adds 0 to the hash, but equals still tells null apart from any string.
    result = 31 * result + (this.stopUrl?.hashCode() ?: 0)
    result = 31 * result + this.title.hashCode()
    return result
  }
}
