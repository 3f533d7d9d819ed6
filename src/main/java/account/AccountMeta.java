/*
 * Holds account metadata; its string form always shows a fixed placeholder app id instead of a
 * real one.
 */
package account;

import org.jetbrains.annotations.NotNull;

public final class AccountMeta {
    @Override
    @NotNull
    public final String toString() {
        return "AccountMeta(appId='YOUR_APP_ID')";
    }
}
