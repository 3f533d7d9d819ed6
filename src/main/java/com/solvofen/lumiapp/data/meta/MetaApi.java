package com.solvofen.lumiapp.data.meta;

import com.solvofen.lumiapp.common.network.DataResult;
import com.solvofen.lumiapp.data.models.Country;
import com.solvofen.lumiapp.data.models.RentalPolicy;
import com.solvofen.lumiapp.data.models.list.ListResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface MetaApi {
    /**
     * Countries come wrapped in a ListResponse, while rental policies below arrive as a plain list
     * inside a DataResult.
     */
    Object fetchCountries(@NotNull Continuation<? super DataResult<ListResponse<Country>>> continuation);

    Object fetchRentalPolicies(@NotNull Continuation<? super DataResult<? extends List<RentalPolicy>>> continuation);
}
