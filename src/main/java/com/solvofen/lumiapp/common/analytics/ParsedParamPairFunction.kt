package com.solvofen.lumiapp.common.analytics

// Function reference to Tracker.getParsedParamPair, used when parsing event params.
class ParsedParamPairFunction(
    private val tracker: Tracker<*>
) : ((String, Any) -> Pair<String, Any>) {
    /**
     * Because this implements the function type, it can be passed to any (String, Any) -> Pair
     * parameter.
     */
    override fun invoke(
        name: String,
        value: Any,
    ): Pair<String, Any> {
        return Tracker.getParsedParamPair(value, name)
    }
    
}
