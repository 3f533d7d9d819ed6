/*
 * Carries the dialog's two strings in both directions. As navigation directions it names the
 * global action and packs both strings into a Bundle. fromBundle reads them back from the same
 * keys into a new instance. Equality, hashing and toString all use just these two strings.
 */
package com.solvofen.lumiapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import androidx.navigation.NavDirections;

import java.util.Objects;

/**
 * The payment-failed dialog's title and description: the global action that opens the dialog, and
 * the arguments the dialog reads back.
 */
public final class PaymentFailedDialogArgs implements NavDirections, NavArgs {
    public final String title;
    public final String description;

    public PaymentFailedDialogArgs(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @NonNull
    public static PaymentFailedDialogArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PaymentFailedDialogArgs.class.getClassLoader());
        // Bundle.getString gives null for a missing key, so either field may be null.
        return new PaymentFailedDialogArgs(bundle.getString("title"), bundle.getString("description"));
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_paymentFailedDialog;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These keys must match the ones fromBundle reads; renaming one side alone loses the
        // value.
        bundle.putString("title", title);
        bundle.putString("description", description);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentFailedDialogArgs)) {
            return false;
        }
        PaymentFailedDialogArgs that = (PaymentFailedDialogArgs) other;
        // Objects.equals counts two nulls as equal, so two instances read from bundles lacking
        // both keys are equal.
        return Objects.equals(title, that.title) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, description);
    }

    @NonNull
    @Override
    public String toString() {
        return "ActionGlobalPaymentFailedDialog(title=" + title + ", description=" + description + ")";
    }
}
