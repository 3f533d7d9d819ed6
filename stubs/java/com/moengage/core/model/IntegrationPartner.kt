// Stands in for the engagement SDK's integration partners (the SDK started through a partner's kit), as
// the InitConfig's integrationPartner names them.
package com.moengage.core.model

enum class IntegrationPartner { M_PARTICLE }
