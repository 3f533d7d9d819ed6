/*
 * A UiEvent subtype with two nested payload-free singletons, ResendAction and VerifyAction; a
 * handler receiving a VerificationAction can tell them apart by reference or by equals.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public interface VerificationAction extends UiEvent {

    /**
     * Its toString gives "Resend" rather than the class name, so logs show the shorter label.
     */
    public final class ResendAction implements VerificationAction {
        @NotNull
        public static final ResendAction INSTANCE = new ResendAction();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof ResendAction) ? false : true;
        }

        @NotNull
        public String toString() {
            return "Resend";
        }

        public int hashCode() {
            return 715570664;
        }
    }

    public final class VerifyAction implements VerificationAction {
        @NotNull
        public static final VerifyAction INSTANCE = new VerifyAction();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof VerifyAction) ? false : true;
        }

        @NotNull
        public String toString() {
            // As with ResendAction, this returns a short label instead of the class name.
            return "Verify";
        }

        public int hashCode() {
            return 830061094;
        }
    }
}
