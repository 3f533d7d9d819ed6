/*
 * Logout payload that hands its AccountMeta to the AccountPayload constructor; its toString embeds
 * that meta's own string form.
 */
package account;

import org.jetbrains.annotations.NotNull;

public final class LogoutData
extends AccountPayload {
    public LogoutData(@NotNull AccountMeta accountMeta) {
        super(accountMeta);
    }

    @Override
    @NotNull
    public final String toString() {
        return "LogoutData(accountMeta=" + this.accountMeta + ")";
    }
}
