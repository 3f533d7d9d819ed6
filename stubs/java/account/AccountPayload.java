// Stand-in for the engagement SDK's account payload base (absent from the first commit): the account meta it carries.
package account;

import org.jetbrains.annotations.NotNull;

public abstract class AccountPayload {
    @NotNull
    public final AccountMeta accountMeta;

    protected AccountPayload(@NotNull AccountMeta accountMeta) {
        this.accountMeta = accountMeta;
    }
}
