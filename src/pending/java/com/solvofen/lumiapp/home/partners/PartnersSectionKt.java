package com.solvofen.lumiapp.home.partners;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m0_2;
import androidx.compose.ui.Modifier;

import spotlight.SpotlightLayoutKt;
import com.solvofen.lumiapp.home.details.ui.DetailsSectionLambda;

public final class PartnersSectionKt {
    public static final void PartnersSection(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1425204680);
        // When bits 1 and 2 of changed are clear, dirty takes 4 or 2 from
        // composerImpl.changed(modifier). For example, changed 0 with H true gives 4, then (4 & 14) | 48
        // = 52.
        int dirty = (changed & 6) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            // Reading the holder makes sure the call-out lambda class is initialized.
            ComposableLambdaImpl callOutContent = CallOutLambdas.callOutContent;
            SpotlightLayoutKt.showSpotlightContent(modifier, composerImpl, (dirty & 14) | 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        m0_2 scope = composerImpl.W();
        if (scope != null) {
            // The incoming changed is used here, not dirty. When scope is null, nothing is stored.
            scope.d = new DetailsSectionLambda(modifier, changed, 2);
        }
    }
}
