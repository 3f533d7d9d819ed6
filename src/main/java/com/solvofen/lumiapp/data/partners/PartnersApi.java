package com.solvofen.lumiapp.data.partners;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.Promo;
import com.solvofen.lumiapp.data.models.list.ListResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PartnersApi {
    Object fetchPagedPromos(String segmentId,
            @NotNull Continuation<? super DataResult<ListResponse<Promo>>> continuation);

    /**
     * The result is a bare List rather than a DataResult, so no error wrapper reaches the caller.
     */
    Object fetchPromos(@NotNull String category, @NotNull Continuation<? super List<Promo>> continuation);
}
