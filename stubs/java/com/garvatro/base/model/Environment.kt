// Stand-in for the card-tokenization SDK's environment type (the SDK is not served by any registry).
package com.garvatro.base.model

/** Which tokenization environment a public key belongs to. */
enum class Environment { SANDBOX, PRODUCTION }
