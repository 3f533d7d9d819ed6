/*
 * Action subtype that only passes its action type to Action2 and prefixes the inherited string
 * form with its own name.
 */
package inapp.action;

import com.moengage.inapp.model.enums.ActionType;

import model.Action2;

import org.jetbrains.annotations.NotNull;

public final class NavigateToSettingsAction extends Action2 {
    @Override
    @NotNull
    public final String toString() {
        return "NavigateToSettingsAction() " + super.toString();
    }

    public NavigateToSettingsAction(ActionType actionType) {
        super(actionType);
    }
}
