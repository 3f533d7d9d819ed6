/*
 * Identity categories a driver can hold, stored in Driver.idType.
 */
package com.solvofen.lumiapp.data.models

enum class DriverIdType {
    SAUDI_NATIONAL,
    RESIDENT ,
    GCC,
    VISITOR
}
