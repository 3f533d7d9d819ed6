/*
 * Describes the navigation step from the work-email validation screen to the login graph, carrying
 * one optional request code.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.navigation.NavDirections
import android.os.Bundle
import com.solvofen.lumiapp.R

public class ActionValidateWorkEmailToLoginNav(
  public val requestCode: String? = "null",
) : NavDirections {
  public override val actionId: Int = R.id.action_validate_work_email_to_login_nav

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("requestCode", this.requestCode)
      return result
    }

  public override fun toString(): String = """ActionValidateWorkEmailToLoginNav(requestCode=$requestCode)"""

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionValidateWorkEmailToLoginNav

    if (requestCode != other.requestCode) return false

    return true
  }

  public override fun hashCode(): Int = requestCode.hashCode()
}
