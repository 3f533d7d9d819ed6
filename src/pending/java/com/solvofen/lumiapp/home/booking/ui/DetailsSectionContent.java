/*
 * A lambda that calls one of two item composables again with captured arguments. The constructor
 * used fixes caseIndex. The DocumentTypeTabUi constructor sets 0 and leads to DocumentTypeTab. The
 * RentalPolicy constructor sets 1 and leads to RentalPolicyItem. As a result, data always holds
 * the type its branch casts to.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.data.models.RentalPolicy;
import com.solvofen.lumiapp.home.details.ui.RentalPoliciesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsSectionContent implements Function2 {
    public final int changed;
    public final int caseIndex;
    public final Object data;
    public final boolean selected;
    public final Function1 onSelect;

    public DetailsSectionContent(RentalPolicy policy, boolean selected, Function1 onSelect, int changed) {
        this.caseIndex = 1;
        this.data = policy;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int index = this.caseIndex;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // caseIndex comes only from the constructor used, never from the invoke arguments.
        switch (index) {
            case 0:
                // Bit 1 is set on the stored flags before conversion, so a stored 4 becomes 5. The
                // result is passed as the callee's changed argument.
                int b = androidx.compose.runtime.y0_2.b(this.changed | 1);
                DocumentsInfoFormKt.DocumentTypeTab(this.selected, (DocumentTypeTabUi) this.data, this.onSelect, composer, b);
                return Unit.INSTANCE;
            // RentalPolicy is handled by the default case rather than case 1, so any index other
            // than 0 would land here. Only the two constructors set the index.
            default:
                int b2 = androidx.compose.runtime.y0_2.b(this.changed | 1);
                RentalPoliciesScreenKt.RentalPolicyItem((RentalPolicy) this.data, this.selected, this.onSelect, composer, b2);
                return Unit.INSTANCE;
        }
    }

    public DetailsSectionContent(boolean selected, DocumentTypeTabUi tab, Function1 onSelect, int changed) {
        this.caseIndex = 0;
        this.selected = selected;
        this.data = tab;
        this.onSelect = onSelect;
        this.changed = changed;
    }
}
