package com.solvofen.lumiapp.common.preferences;

import com.solvofen.lumiapp.data.models.User;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

import org.jetbrains.annotations.NotNull;

public interface UserSessionPreferences {
    void logout(@NotNull LogoutReason reason);

    void saveUser(User user);

    void setRememberMe(boolean rememberMe);

    User getUser();

    @NotNull
    UserPreferencesImpl$observeUser$$inlined$map$1 observeUser();

    @NotNull
    CallbackFlowBuilder userFlow();
}
