package com.solvofen.lumiapp.home.partners

/** Where the partners flow was entered from: the partners list, or a promo code entered by hand. */
enum class PartnersNavigationSource {
    List,
    CodeEntered
}
