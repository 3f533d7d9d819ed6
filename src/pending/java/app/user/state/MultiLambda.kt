/*
 * Runs one of several unrelated single-argument callbacks, chosen by the kind fixed at
 * construction. The two captured values and the call argument are cast to whatever types that
 * branch expects. Nothing ties the captured types to kind, so a mismatch shows up only when invoke
 * runs, as a ClassCastException or NullPointerException.
 */
package app.user.state

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.recyclerview.widget.RecyclerView
import app.datamap.DataMapBuilder
import app.runtime.SharedHelpers
import com.solvofen.lumiapp.designsystem.foundation.AppColors as ThemeColors
import com.solvofen.lumiapp.common.base.SelectableAdapter
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.login.EmailRegisterLoginViewModel
import com.solvofen.lumiapp.login.LoginAction
import com.solvofen.lumiapp.login.VerifyBy
import j0.i_2
import k0.e_2

/**
 * Callback holding two captured values, dispatched by kind:
 *   0 - stores identities and previous identities in a data map
 *   1 - unlocks a mutex for the captured owner
 *   2 - toggles the selection of a clicked holder
 *   3 - handles the user lookup result of the e-mail login
 *   other - draws a small triangle along the top edge
 */
internal class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as DataMapBuilder
                builder.setMap(first as Map<*, *>, "identities")
                builder.setMap(second as Map<*, *>, "previousIdentities")
            }
            1 -> {
                // This branch ignores p1 and passes only field b of the second value to b on the
                // first.
                val stale = first as kotlinx.coroutines.sync.a_2
                val rightMarker = (second as kotlinx.coroutines.sync.a_2.a_3).b
                stale.b(rightMarker)
            }
            2 -> {
                val holder = second as RecyclerView.C_2
                holder.b()
                val adapter = first as SelectableAdapter<*, *>
                // The clicked position comes from holder.b(), and a click on an adapter with no
                // items is ignored.
                val pos = holder.b()
                // -1: the holder has no position
                if (pos != -1 && adapter.items.isNotEmpty()) {
                    // Modes other than SINGLE and MULTIPLE reach the empty branch and leave the
                    // selection as it is.
                    when (adapter.selectionMode) {
                        SelectableAdapter.SelectionMode.SINGLE -> {
                            val selected = adapter.selectedItems
                            // In SINGLE mode, one key taken from the current selection is removed
                            // and passed to adapter.a.d with 1 and null before the clicked
                            // position is toggled.
                            if (selected.keys.isNotEmpty()) {
                                val k = selected.keys.K()
                                selected.remove(k)
                                adapter.a.d(k, 1, null)
                            }
                            adapter.toggleSelection(pos)
                        }
                        SelectableAdapter.SelectionMode.MULTIPLE -> adapter.toggleSelection(pos)
                        else -> { }
                    }
                }
            }
            3 -> {
                val result = p1 as UiResult<*>
                // Any UiResult other than Success sends no action.
                if (result is UiResult.Success) {
                    val exists = (result.data as FindUserResponse).existingUser
                    val vm = first as EmailRegisterLoginViewModel
                    val email = second as String?
                    if (exists) {
                        // An existing user logs in at once, with biometrics enabled and the
                        // captured e-mail on the new User.
                        vm.sendAction(
                            LoginAction.LoginSuccess(
                                User(biometricEnabled = true, email = email),
                            ),
                        )
                    } else {
                        // A new user is sent to e-mail verification, and email!! throws if the
                        // captured e-mail is null.
                        vm.sendAction(LoginAction.VerifyRequired(VerifyBy.VerifyByEmail(email!!)))
                    }
                }
            }
            else -> {
                val scope = p1 as e_2
                val diagonalPath = first as Path
                diagonalPath.q()
                val layout = second as LayoutDirection
                val width = spotlight.SpotlightLayoutKt.diagonalSize
                val step = spotlight.SpotlightLayoutKt.radius
                val originX = spotlight.SpotlightLayoutKt.unitSize
                // Both directions add three points, with the middle one raised to -step. For
                // example, originX 8, step 6 and width 12 give (8,0), (14,-6), (20,0)
                // left-to-right. Right-to-left starts at x = i_2.d(scope.t()) - 8 and mirrors
                // these offsets toward smaller x.
                if (layout == LayoutDirection.Rtl) {
                    val x = i_2.d(scope.t()) - originX
                    diagonalPath.h(x, 0f)
                    diagonalPath.p(x - step, -step)
                    diagonalPath.p(x - width, 0f)
                } else {
                    diagonalPath.h(originX, 0f)
                    diagonalPath.p(originX + step, -step)
                    diagonalPath.p(originX + width, 0f)
                }
                SharedHelpers.drawPathFilled(scope, diagonalPath, ThemeColors.pointerColor)
            }
        }
    }
}
