/*
 * Describes an identity document and carries it between Android components as a Parcelable, with
 * the issuing country written as a Serializable. writeToParcel and Creator.createFromParcel must
 * keep one field order. completed decides whether the document holds the data its type requires.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable
import com.solvofen.lumiapp.home.booking.ui.DocumentType

data class Document(
    val extension: String? = null,
    val id: Int? = null,
    val type: DocumentType,
    val url: String? = null,
    val documentNo: String?,
    val version: String? = null,
    val expiry: String? = null,
    val hijrahExpiry: String? = null,
    val issuedPlace: Country? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extension)
        // Nullable int: presence flag first, then the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Written by name so createFromParcel can rebuild it with valueOf. Renaming a constant
        // makes parcels written under the old name throw on read.
        parcel.writeString(type.name)
        parcel.writeString(url)
        parcel.writeString(documentNo)
        parcel.writeString(version)
        parcel.writeString(expiry)
        parcel.writeString(hijrahExpiry)
        parcel.writeSerializable(issuedPlace)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()
    }

    class Creator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                DocumentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Country?
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A license needs a non-blank number plus either expiry form, so documentNo "123" with only
     * hijrahExpiry set passes. The other types need only the number. The when has no else, so a
     * new DocumentType constant needs a branch here.
     */
    fun completed() = when (this.type) {
        DocumentType.PASSPORT, DocumentType.IQAMA, DocumentType.ID -> !this.documentNo.isNullOrBlank()
        DocumentType.LICENSE -> !this.documentNo.isNullOrBlank() &&
                (!this.expiry.isNullOrBlank() || !this.hijrahExpiry.isNullOrBlank())
    }
}
