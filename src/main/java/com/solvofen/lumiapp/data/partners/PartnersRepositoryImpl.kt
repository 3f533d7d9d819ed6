/*
 * Keeps a local cache of promotions for name search. fetchPagedPromos loads promotions on the IO
 * dispatcher and turns thrown exceptions into Failure. Only on Success does it replace the shared
 * partners list. fetchPromos searches that list on the computation dispatcher, so a search returns
 * nothing until a load has succeeded.
 */
package com.solvofen.lumiapp.data.partners

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class PartnersRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService,
) : PartnersApi {
    /**
     * Each successful load replaces this list rather than appending to it.
     */
    private var partners = emptyList<Promo>()

    override suspend fun fetchPromos(text: String): List<Promo> {
        return withContext(dispatchers.computation) {
            when {
                // An empty query returns the whole cached list unfiltered.
                text.isEmpty() -> partners
                else -> {
                    // The first character's script picks the localized name to match: a query
                    // starting with an Arabic letter searches name.ar, and any other query,
                    // including digits, searches name.en.
                    val isArabic = Character.UnicodeBlock.of(text[0]) == Character.UnicodeBlock.ARABIC
                    // Case-insensitive prefix matches go first, and rest keeps the others, so no
                    // promo is listed twice.
                    val (first, rest) = partners.partition {
                        when {
                            isArabic -> it.name.ar.startsWith(text, true)
                            else -> it.name.en.startsWith(text, true)
                        }
                    }

                    // For the query "ca", "Cafe" lands in first and "Alcazar" lands here.
                    val second = rest.filter {
                        when {
                            isArabic -> it.name.ar.contains(text, true)
                            else -> it.name.en.contains(text, true)
                        }
                    }

                    // Names starting with the text come before names containing it
                    first + second
                }
            }
        }
    }

    override suspend fun fetchPagedPromos(quoteId: String?): DataResult<ListResponse<Promo>> {
        return withContext(dispatchers.io) {
            try {
                apis.getCorporatePromotions(quoteId).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }.also {
                // Cache the loaded partners for local searching
                if (it is Success) {
                    // A Failure leaves the previously cached partners in place.
                    partners = it.data.data
                }
            }
        }
    }
}
