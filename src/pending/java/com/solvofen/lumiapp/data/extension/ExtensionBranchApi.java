package com.solvofen.lumiapp.data.extension;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.Branch;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ExtensionBranchApi {
    /**
     * branchId is a primitive int, so a null id cannot be passed.
     */
    Object fetchBranch(int branchId, @NotNull Continuation<? super DataResult<Branch>> continuation);
}
